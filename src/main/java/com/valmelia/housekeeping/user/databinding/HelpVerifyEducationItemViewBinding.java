/*
 * Binds help_verify_education_item_view, a LinearLayout root holding the joinDate and schoolName
 * text views. The tree is either created through inflate or taken from an existing tree through
 * bind. bind throws NullPointerException carrying the resource name of the first of the two views
 * that is missing.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpVerifyEducationItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView joinDate;

  @NonNull
  public final TextView schoolName;

  private HelpVerifyEducationItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView joinDate, @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.joinDate = joinDate;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpVerifyEducationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not matched to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpVerifyEducationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the item layout; attaching happens only through
    // the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.help_verify_education_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpVerifyEducationItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If joinDate is present but schoolName is not, the block exits with id equal to
    // R.id.schoolName, and that is the name the message then reports.
    missingId: {
      id = R.id.joinDate;
      TextView joinDate = ViewBindings.findChildViewById(rootView, id);
      if (joinDate == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HelpVerifyEducationItemViewBinding((LinearLayout) rootView, joinDate, schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
