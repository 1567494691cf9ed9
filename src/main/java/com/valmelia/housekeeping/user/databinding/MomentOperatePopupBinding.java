/*
 * Binds the moment_operate_popup layout, whose root is a RoundLinearLayout holding two
 * LinearLayout rows, comment and report. getRoot returns the RoundLinearLayout type itself, so
 * callers can use its own methods without a cast. inflate builds the tree, and bind finds both
 * rows once.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;

public final class MomentOperatePopupBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final LinearLayout report;

  private MomentOperatePopupBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout comment, @NonNull LinearLayout report) {
    this.rootView = rootView;
    this.comment = comment;
    this.report = report;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentOperatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentOperatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent. The view is added
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_operate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentOperatePopupBinding bind(@NonNull View rootView) {
    int id;
    // comment is looked up before report; whichever lookup fails first leaves its id in id for the
    // message below.
    missingId: {
      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout throws ClassCastException at this cast.
      return new MomentOperatePopupBinding((RoundLinearLayout) rootView, comment, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
