/*
 * Gives typed access to the integral_pay_success_activity layout: its RelativeLayout root, the
 * goMain and orderDetail text views and the paySuccessIcon image. Both inflate overloads build the
 * view tree and pass it to bind, which looks up each child by ID, and bind can also wrap a tree
 * inflated elsewhere. Every path to the private constructor runs through bind's null checks, so no
 * field of a returned instance is null.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class IntegralPaySuccessActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to RelativeLayout, so passing a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goMain;

  @NonNull
  public final TextView orderDetail;

  @NonNull
  public final ImageView paySuccessIcon;

  private IntegralPaySuccessActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goMain, @NonNull TextView orderDetail, @NonNull ImageView paySuccessIcon) {
    this.rootView = rootView;
    this.goMain = goMain;
    this.orderDetail = orderDetail;
    this.paySuccessIcon = paySuccessIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralPaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralPaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. The addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.integral_pay_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralPaySuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID that failed in it. For example, if
    // goMain is found but orderDetail is not, the exception names orderDetail and paySuccessIcon
    // is never searched.
    missingId: {
      id = R.id.goMain;
      TextView goMain = rootView.findViewById(id);
      if (goMain == null) {
        break missingId;
      }

      id = R.id.orderDetail;
      TextView orderDetail = rootView.findViewById(id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.paySuccessIcon;
      ImageView paySuccessIcon = rootView.findViewById(id);
      if (paySuccessIcon == null) {
        break missingId;
      }

      return new IntegralPaySuccessActivityBinding((RelativeLayout) rootView, goMain, orderDetail,
          paySuccessIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
