/*
 * Binds help_education_activity: inflate creates the tree and bind resolves five children by id,
 * one EditText and four TextViews, before the private constructor stores them in public final
 * fields. Any absent id stops the process with an exception naming that id, so callers never
 * receive a binding holding a null view.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class HelpEducationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText schoolName;

  @NonNull
  public final TextView startDate;

  private HelpEducationActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView endDate, @NonNull TextView save, @NonNull EditText schoolName,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.delete = delete;
    this.endDate = endDate;
    this.save = save;
    this.schoolName = schoolName;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpEducationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpEducationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; attaching is done by hand
    // below, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.help_education_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpEducationActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any null lookup into a jump to the error path; id is always set
    // before its search, so it holds the failing id.
    missingId: {
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.schoolName;
      // The generic findViewById result is cast by this assignment, so a view under this id that
      // is not an EditText throws ClassCastException instead of the missing-id error.
      EditText schoolName = rootView.findViewById(id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      return new HelpEducationActivityBinding((LinearLayout) rootView, delete, endDate, save,
          schoolName, startDate);
    }
    // getResourceName turns the int id into its full package:id/name form, e.g. ending in
    // id/schoolName, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
