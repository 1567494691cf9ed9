/*
 * Holds typed references to the ten child views of the vip_activity layout. These include the user
 * avatar, the name and end-date GradientTextView fields, the price and button text, the coupon and
 * service RoundLinearLayout panels, and two RecyclerView lists. inflate creates the layout,
 * optionally attaches it, and passes the root to bind. bind finds each view by ID in field order
 * and builds the instance only when all ten exist. A view that is missing or renamed makes bind
 * throw, and the message carries that view's resource name. Callers that hold the binding can
 * therefore reach the lists and text views without null checks.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;
import com.william.gradient.GradientTextView;

public final class VipActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RoundLinearLayout couponView;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundLinearLayout serviceView;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final GradientTextView username;

  @NonNull
  public final TextView vipButton;

  @NonNull
  public final RecyclerView vipCashCouponRv;

  @NonNull
  public final GradientTextView vipEndDate;

  @NonNull
  public final RecyclerView vipSupportServiceRv;

  /**
   * Private, so the only instances are those bind assembles from views it has just verified as
   * present.
   */
  private VipActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull RoundLinearLayout couponView, @NonNull TextView price,
      @NonNull RoundLinearLayout serviceView, @NonNull RoundImageView userAvatar,
      @NonNull GradientTextView username, @NonNull TextView vipButton,
      @NonNull RecyclerView vipCashCouponRv, @NonNull GradientTextView vipEndDate,
      @NonNull RecyclerView vipSupportServiceRv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.couponView = couponView;
    this.price = price;
    this.serviceView = serviceView;
    this.userAvatar = userAvatar;
    this.username = username;
    this.vipButton = vipButton;
    this.vipCashCouponRv = vipCashCouponRv;
    this.vipEndDate = vipEndDate;
    this.vipSupportServiceRv = vipSupportServiceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches root itself, so the returned view is always the LinearLayout
    // that bind casts; parent, if present, shapes only its layout params.
    View root = inflater.inflate(R.layout.vip_activity, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, control skips the return and reaches the throw, with id naming the lookup that
    // came back null.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.couponView;
      RoundLinearLayout couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.serviceView;
      RoundLinearLayout serviceView = rootView.findViewById(id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // The variable's declared type drives the generic findViewById, so a view with this ID but
      // an incompatible type throws ClassCastException rather than breaking out.
      RoundImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.username;
      GradientTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vipButton;
      TextView vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.vipCashCouponRv;
      RecyclerView vipCashCouponRv = rootView.findViewById(id);
      if (vipCashCouponRv == null) {
        break missingId;
      }

      id = R.id.vipEndDate;
      GradientTextView vipEndDate = rootView.findViewById(id);
      if (vipEndDate == null) {
        break missingId;
      }

      id = R.id.vipSupportServiceRv;
      RecyclerView vipSupportServiceRv = rootView.findViewById(id);
      if (vipSupportServiceRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException at this
      // cast.
      return new VipActivityBinding((LinearLayout) rootView, bottomView, couponView, price,
          serviceView, userAvatar, username, vipButton, vipCashCouponRv, vipEndDate,
          vipSupportServiceRv);
    }
    // If, say, vipCashCouponRv were absent, the first seven lookups succeed and the message names
    // R.id.vipCashCouponRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
