/*
 * Binds a screen layout whose LinearLayout root holds a single RecyclerView, exposed as
 * cashCouponRv. inflate builds R.layout.coupon_cash_choose_activity and passes the root to bind,
 * which resolves the list by id and throws if it is absent.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class CouponCashChooseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cashCouponRv;

  private CouponCashChooseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cashCouponRv) {
    this.rootView = rootView;
    this.cashCouponRv = cashCouponRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCashChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCashChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added at most once, by addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_cash_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCashChooseActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      // With only one lookup, a failure always reports the cashCouponRv id.
      id = R.id.cashCouponRv;
      RecyclerView cashCouponRv = rootView.findViewById(id);
      if (cashCouponRv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new CouponCashChooseActivityBinding((LinearLayout) rootView, cashCouponRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
