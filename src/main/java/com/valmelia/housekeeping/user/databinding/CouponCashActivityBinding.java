/*
 * Binds the coupon screen layout, a LinearLayout root holding a MagicIndicator and a ViewPager.
 * inflate creates the root unattached, may attach it to parent, and then calls bind. bind resolves
 * the indicator first and the pager second, and throws an error naming whichever id it first fails
 * to find. The binding only holds the two views; it does not link the indicator to the pager or
 * set a pager adapter, so the caller must do both.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.MagicIndicator;

public final class CouponCashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private CouponCashActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned and searched by bind. The root takes its
    // layout params from parent.
    View root = inflater.inflate(R.layout.coupon_cash_activity, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCashActivityBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    // The first null lookup breaks out. If both views are absent, magicIndicator is checked first,
    // so only its id appears in the message.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findViewById is generic, so a view with this id that is not a ViewPager throws
      // ClassCastException at this assignment.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children are non-null here. The cast still requires the root itself to be a
      // LinearLayout.
      return new CouponCashActivityBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // Reached only through a break, with id naming the missing view, and its resource name becomes
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
