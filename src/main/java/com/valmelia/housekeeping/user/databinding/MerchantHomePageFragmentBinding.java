/*
 * Binds the merchant_home_page_fragment layout to typed fields. Its NestedScrollView root holds a
 * coupon card, three RecyclerViews and a small group of tech views. inflate builds the view tree
 * and passes its root to bind. bind resolves seven ids in a fixed order and either returns a
 * holder with every field set or throws, naming the first id it could not find. getRoot returns
 * the scroll view itself.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

/**
 * The holder keeps references to views, not copies, so work done through a field changes the
 * displayed layout directly. For example, setting an adapter on merchantCouponRv affects the view
 * on screen.
 */
public final class MerchantHomePageFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView couponView;

  @NonNull
  public final RecyclerView merchantCouponRv;

  @NonNull
  public final RecyclerView merchantTechRv;

  @NonNull
  public final RecyclerView supportServiceRv;

  @NonNull
  public final View techLine;

  @NonNull
  public final TextView techTotal;

  @NonNull
  public final LinearLayout techView;

  private MerchantHomePageFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView couponView, @NonNull RecyclerView merchantCouponRv,
      @NonNull RecyclerView merchantTechRv, @NonNull RecyclerView supportServiceRv,
      @NonNull View techLine, @NonNull TextView techTotal, @NonNull LinearLayout techView) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.merchantCouponRv = merchantCouponRv;
    this.merchantTechRv = merchantTechRv;
    this.supportServiceRv = supportServiceRv;
    this.techLine = techLine;
    this.techTotal = techTotal;
    this.techView = techView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. Attaching, when asked
    // for, is done with the addView below.
    View root = inflater.inflate(R.layout.merchant_home_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantHomePageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.couponView;
      CardView couponView = (CardView) rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.merchantCouponRv;
      // The RecyclerView lookups follow the same rule as the others. A view that is present but
      // has another class fails with ClassCastException, not with the missing-view error.
      RecyclerView merchantCouponRv = (RecyclerView) rootView.findViewById(id);
      if (merchantCouponRv == null) {
        break missingId;
      }

      id = R.id.merchantTechRv;
      RecyclerView merchantTechRv = (RecyclerView) rootView.findViewById(id);
      if (merchantTechRv == null) {
        break missingId;
      }

      id = R.id.supportServiceRv;
      RecyclerView supportServiceRv = (RecyclerView) rootView.findViewById(id);
      if (supportServiceRv == null) {
        break missingId;
      }

      id = R.id.techLine;
      // techLine is typed as a plain View, so any view class with this id satisfies the check.
      View techLine = rootView.findViewById(id);
      if (techLine == null) {
        break missingId;
      }

      id = R.id.techTotal;
      TextView techTotal = (TextView) rootView.findViewById(id);
      if (techTotal == null) {
        break missingId;
      }

      id = R.id.techView;
      LinearLayout techView = (LinearLayout) rootView.findViewById(id);
      if (techView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws.
      return new MerchantHomePageFragmentBinding((NestedScrollView) rootView, couponView,
          merchantCouponRv, merchantTechRv, supportServiceRv, techLine, techTotal, techView);
    }
    // Example: if couponView and merchantCouponRv are found but merchantTechRv is not, bind stops
    // at the third check and skips the other four lookups. It then reports R.id.merchantTechRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
