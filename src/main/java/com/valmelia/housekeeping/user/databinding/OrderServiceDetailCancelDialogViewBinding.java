/*
 * Binds the views of the order_service_detail_cancel_dialog_view layout, whose root is a
 * LinearLayout, into final fields. inflate inflates without attaching and then adds the root to
 * the parent if asked. bind looks up the six child views in order and throws a
 * NullPointerException naming the first id it cannot find, so the constructor runs only when every
 * view is present.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;

public final class OrderServiceDetailCancelDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as the app's RoundLinearLayout, so the view with id parent_content must be that class or
   * a subclass; otherwise bind's cast throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout parentContent;

  @NonNull
  public final RelativeLayout parentContentView;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView submit;

  private OrderServiceDetailCancelDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull RoundLinearLayout parentContent,
      @NonNull RelativeLayout parentContentView, @NonNull TextView refundAmount,
      @NonNull Spinner spinner, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.parentContent = parentContent;
    this.parentContentView = parentContentView;
    this.refundAmount = refundAmount;
    this.spinner = spinner;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderServiceDetailCancelDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderServiceDetailCancelDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true and a null parent, the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.order_service_detail_cancel_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderServiceDetailCancelDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The snake_case ids parent_content and parent_content_view map to camelCase fields, so any
      // rename in the layout must be followed in these R.id references.
      id = R.id.parent_content;
      RoundLinearLayout parentContent = (RoundLinearLayout) rootView.findViewById(id);
      if (parentContent == null) {
        break missingId;
      }

      id = R.id.parent_content_view;
      RelativeLayout parentContentView = (RelativeLayout) rootView.findViewById(id);
      if (parentContentView == null) {
        break missingId;
      }

      id = R.id.refundAmount;
      TextView refundAmount = (TextView) rootView.findViewById(id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new OrderServiceDetailCancelDialogViewBinding((LinearLayout) rootView, cancel,
          parentContent, parentContentView, refundAmount, spinner, submit);
    }
    // id still holds the value set just before the failing lookup, so the message names that view;
    // a missing spinner, for example, yields a name ending in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
