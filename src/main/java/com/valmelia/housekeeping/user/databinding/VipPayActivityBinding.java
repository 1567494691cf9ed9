/*
 * Wraps the vip_pay_activity layout by taking or inflating a root LinearLayout, finding ten child
 * views by resource ID and keeping them in final fields, so callers do not repeat findViewById
 * calls. Both inflate methods end in bind. bind is the only place the private constructor is
 * called, so every instance comes from a successful bind. bind checks the views in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names its
 * resource. Once built, the binding cannot change which views it holds.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class VipPayActivityBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to LinearLayout, so a layout whose
   * top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliCheckbox;

  @NonNull
  public final LinearLayout aliView;

  @NonNull
  public final ImageView balanceCheckbox;

  @NonNull
  public final LinearLayout balanceView;

  @NonNull
  public final LinearLayout cashCouponView;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payTotal;

  /**
   * This is the only CheckBox among the fields; the other payment choices hold ImageView markers,
   * which have no checked state of their own.
   */
  @NonNull
  public final CheckBox recharge;

  @NonNull
  public final ImageView wechatCheckbox;

  @NonNull
  public final LinearLayout wechatView;

  private VipPayActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView aliCheckbox,
      @NonNull LinearLayout aliView, @NonNull ImageView balanceCheckbox,
      @NonNull LinearLayout balanceView, @NonNull LinearLayout cashCouponView,
      @NonNull TextView pay, @NonNull TextView payTotal, @NonNull CheckBox recharge,
      @NonNull ImageView wechatCheckbox, @NonNull LinearLayout wechatView) {
    this.rootView = rootView;
    this.aliCheckbox = aliCheckbox;
    this.aliView = aliView;
    this.balanceCheckbox = balanceCheckbox;
    this.balanceView = balanceView;
    this.cashCouponView = cashCouponView;
    this.pay = pay;
    this.payTotal = payTotal;
    this.recharge = recharge;
    this.wechatCheckbox = wechatCheckbox;
    this.wechatView = wechatView;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params for the root, so the
    // root's own layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for the root from
    // the parent, and the add is left to the next step. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.vip_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPayActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Breaking out of this block skips the constructor and goes straight to the error report;
    // reaching its end returns normally.
    missingId: {
      id = R.id.aliCheckbox;
      ImageView aliCheckbox = rootView.findViewById(id);
      if (aliCheckbox == null) {
        break missingId;
      }

      id = R.id.aliView;
      LinearLayout aliView = rootView.findViewById(id);
      if (aliView == null) {
        break missingId;
      }

      id = R.id.balanceCheckbox;
      ImageView balanceCheckbox = rootView.findViewById(id);
      if (balanceCheckbox == null) {
        break missingId;
      }

      id = R.id.balanceView;
      LinearLayout balanceView = rootView.findViewById(id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.cashCouponView;
      LinearLayout cashCouponView = rootView.findViewById(id);
      if (cashCouponView == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payTotal;
      TextView payTotal = rootView.findViewById(id);
      if (payTotal == null) {
        break missingId;
      }

      id = R.id.recharge;
      CheckBox recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.wechatCheckbox;
      ImageView wechatCheckbox = rootView.findViewById(id);
      if (wechatCheckbox == null) {
        break missingId;
      }

      id = R.id.wechatView;
      LinearLayout wechatView = rootView.findViewById(id);
      if (wechatView == null) {
        break missingId;
      }

      // All ten lookups succeeded here, which is what the NonNull fields rely on.
      return new VipPayActivityBinding((LinearLayout) rootView, aliCheckbox, aliView,
          balanceCheckbox, balanceView, cashCouponView, pay, payTotal, recharge, wechatCheckbox,
          wechatView);
    }
    // Turns the numeric ID into its full resource name, for example one ending in id/payTotal when
    // that view is missing, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
