/*
 * Binds a fragment layout whose root is a SwipeRefreshLayout wrapping a RecyclerView. bind looks
 * up cashCouponRv by id and throws with the id's resource name if it is missing. refreshLayout is
 * not looked up but is the root itself, so getRoot and refreshLayout return the same object.
 * inflate creates R.layout.coupon_cash_fragment and delegates to bind.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class CouponCashFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView cashCouponRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private CouponCashFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView cashCouponRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.cashCouponRv = cashCouponRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_cash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCashFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cashCouponRv;
      RecyclerView cashCouponRv = rootView.findViewById(id);
      if (cashCouponRv == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so a root of any other type fails this cast with
      // ClassCastException after the list lookup succeeds.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new CouponCashFragmentBinding((SwipeRefreshLayout) rootView, cashCouponRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
