/*
 * Binds service_pay_success_activity, whose RelativeLayout root holds two TextViews that bind
 * finds with ViewBindings.findChildViewById; inflate only builds the tree, optionally attaches it,
 * and passes its root to bind.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class ServicePaySuccessActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goMain;

  @NonNull
  public final TextView orderDetail;

  private ServicePaySuccessActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView
      goMain, @NonNull TextView orderDetail) {
    this.rootView = rootView;
    this.goMain = goMain;
    this.orderDetail = orderDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the RelativeLayout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.service_pay_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePaySuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches below the root only; if rootView is not a ViewGroup this returns null and the
      // error names goMain.
      id = R.id.goMain;
      TextView goMain = ViewBindings.findChildViewById(rootView, id);
      if (goMain == null) {
        break missingId;
      }

      // With goMain present but orderDetail absent, id is orderDetail when the block is left.
      id = R.id.orderDetail;
      TextView orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ServicePaySuccessActivityBinding((RelativeLayout) rootView, goMain, orderDetail);
    }
    // The int id becomes its package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
