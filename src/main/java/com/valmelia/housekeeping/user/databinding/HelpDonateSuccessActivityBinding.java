/*
 * Binds the help_donate_success_activity layout to typed references: inflate builds the view tree
 * and passes its root to bind, which looks up three TextViews by id and hands them to the private
 * constructor. An instance exists only when every lookup succeeds; otherwise bind throws and no
 * partial binding is made.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class HelpDonateSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private HelpDonateSuccessActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDonateSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDonateSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root itself rather than parent, which
    // bind needs; parent only supplies layout parameters. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.help_donate_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDonateSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the first absent view in
    // this order; with both submit and title missing, the message names submit.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root class throws ClassCastException
      // here.
      return new HelpDonateSuccessActivityBinding((LinearLayout) rootView, count, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
