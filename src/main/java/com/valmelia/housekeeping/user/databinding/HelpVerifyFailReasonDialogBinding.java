/*
 * Binds help_verify_fail_reason_dialog, whose root is a CardView, to its cancel CheckBox and its
 * dateTime and remark text views. inflate creates the tree and delegates to bind. bind fills all
 * three fields or throws NullPointerException naming the first id it could not find.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpVerifyFailReasonDialogBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot gives callers a CardView without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView remark;

  private HelpVerifyFailReasonDialogBinding(@NonNull CardView rootView, @NonNull CheckBox cancel,
      @NonNull TextView dateTime, @NonNull TextView remark) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dateTime = dateTime;
    this.remark = remark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpVerifyFailReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpVerifyFailReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the card; when requested, the add
    // happens explicitly below.
    View root = inflater.inflate(R.layout.help_verify_fail_reason_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpVerifyFailReasonDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is cancel, dateTime, remark. A layout lacking both dateTime and remark reports
    // only dateTime, since the first failure ends the search.
    missingId: {
      id = R.id.cancel;
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new HelpVerifyFailReasonDialogBinding((CardView) rootView, cancel, dateTime, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
