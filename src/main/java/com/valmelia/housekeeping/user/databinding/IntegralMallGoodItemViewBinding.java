/*
 * Holds typed references to the seven child views of the integral_mall_good_item_view layout: one
 * ImageView and six TextViews under a LinearLayout root. Callers inflate the layout through either
 * inflate overload or hand an existing view to bind, and bind is the only place that constructs
 * the class. Because bind checks every view before building the object, each public field of an
 * instance refers to an existing view.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class IntegralMallGoodItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById and cast to ImageView on assignment, so the widget under
   * R.id.goodAvatar must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView goodAvatar;

  @NonNull
  public final TextView goodCommentPercent;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView saleNumber;

  @NonNull
  public final TextView symbol;

  private IntegralMallGoodItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodAvatar, @NonNull TextView goodCommentPercent,
      @NonNull TextView goodName, @NonNull TextView originPriceTv, @NonNull TextView price,
      @NonNull TextView saleNumber, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.goodAvatar = goodAvatar;
    this.goodCommentPercent = goodCommentPercent;
    this.goodName = goodName;
    this.originPriceTv = originPriceTv;
    this.price = price;
    this.saleNumber = saleNumber;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the root stays detached and its layout_ attributes
   * get no parent LayoutParams.
   */
  @NonNull
  public static IntegralMallGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralMallGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.integral_mall_good_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field-name order, so if several IDs are absent, only the first one,
   * starting from goodAvatar, is reported.
   */
  @NonNull
  public static IntegralMallGoodItemViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.goodAvatar;
      ImageView goodAvatar = rootView.findViewById(id);
      if (goodAvatar == null) {
        break missingId;
      }

      id = R.id.goodCommentPercent;
      TextView goodCommentPercent = rootView.findViewById(id);
      if (goodCommentPercent == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.originPriceTv;
      TextView originPriceTv = rootView.findViewById(id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.saleNumber;
      TextView saleNumber = rootView.findViewById(id);
      if (saleNumber == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, the class getRoot
      // promises.
      return new IntegralMallGoodItemViewBinding((LinearLayout) rootView, goodAvatar,
          goodCommentPercent, goodName, originPriceTv, price, saleNumber, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
