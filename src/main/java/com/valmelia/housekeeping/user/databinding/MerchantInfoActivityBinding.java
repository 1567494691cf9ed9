/*
 * Binds the merchant_info_activity layout: a NestedScrollView root with nine children, two
 * ImageViews and seven TextViews. inflate creates the tree and calls bind. bind looks up each id
 * under the root in field order, stops at the first id with no view, and turns that id into the
 * error message. When every lookup succeeds, the private constructor stores the root and all nine
 * views.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

/**
 * The view fields are public and final. Callers read and update the views through them, but cannot
 * swap in other views after binding.
 */
public final class MerchantInfoActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView businessLicense;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView goodCommentPercent;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView receivePercent;

  @NonNull
  public final TextView saleNumber;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView shopType;

  @NonNull
  public final TextView status;

  /**
   * The constructor takes the views in the same order in which bind finds them and stores each one
   * unchanged.
   */
  private MerchantInfoActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView businessLicense, @NonNull TextView desc,
      @NonNull TextView goodCommentPercent, @NonNull TextView merchantName,
      @NonNull TextView receivePercent, @NonNull TextView saleNumber, @NonNull TextView score,
      @NonNull ImageView shopType, @NonNull TextView status) {
    this.rootView = rootView;
    this.businessLicense = businessLicense;
    this.desc = desc;
    this.goodCommentPercent = goodCommentPercent;
    this.merchantName = merchantName;
    this.receivePercent = receivePercent;
    this.saleNumber = saleNumber;
    this.score = score;
    this.shopType = shopType;
    this.status = status;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding separately means bind always receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.merchant_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks follow the order of the fields, so businessLicense is checked first. When
      // several views are missing, only the earliest one in this order is named.
      id = R.id.businessLicense;
      ImageView businessLicense = (ImageView) rootView.findViewById(id);
      if (businessLicense == null) {
        break missingId;
      }

      // findViewById searches only the root and its descendants. The same id name used in another
      // layout, such as desc in the coupon item, does not clash here.
      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.goodCommentPercent;
      TextView goodCommentPercent = (TextView) rootView.findViewById(id);
      if (goodCommentPercent == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = (TextView) rootView.findViewById(id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.receivePercent;
      TextView receivePercent = (TextView) rootView.findViewById(id);
      if (receivePercent == null) {
        break missingId;
      }

      id = R.id.saleNumber;
      TextView saleNumber = (TextView) rootView.findViewById(id);
      if (saleNumber == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.shopType;
      // shopType is the second ImageView. The cast throws ClassCastException if the layout gives
      // this id to some other view class.
      ImageView shopType = (ImageView) rootView.findViewById(id);
      if (shopType == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast requires the layout's root to
      // be a NestedScrollView.
      return new MerchantInfoActivityBinding((NestedScrollView) rootView, businessLicense, desc,
          goodCommentPercent, merchantName, receivePercent, saleNumber, score, shopType, status);
    }
    // The failure is a NullPointerException whose message carries the resource name, not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
