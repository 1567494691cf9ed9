/*
 * Provides typed handles to the integral_menu_good_item_view layout, whose root is a CardView
 * holding one ImageView and four TextViews. The inflate overloads create the tree and pass it to
 * bind, which resolves the five views by ID and throws on the first one it cannot find. Only bind
 * calls the private constructor, so a returned binding always has every field set.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class IntegralMenuGoodItemViewBinding implements ViewBinding {
  /**
   * The root is a CardView, so bind's cast and getRoot's return type both use that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView goodCommentPercent;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView saleNumber;

  private IntegralMenuGoodItemViewBinding(@NonNull CardView rootView,
      @NonNull TextView goodCommentPercent, @NonNull ImageView goodImage,
      @NonNull TextView goodName, @NonNull TextView originPriceTv, @NonNull TextView saleNumber) {
    this.rootView = rootView;
    this.goodCommentPercent = goodCommentPercent;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.originPriceTv = originPriceTv;
    this.saleNumber = saleNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralMenuGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root is returned; when attachToParent is
   * true the root is added to parent afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static IntegralMenuGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_menu_good_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralMenuGoodItemViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.goodCommentPercent;
      TextView goodCommentPercent = rootView.findViewById(id);
      if (goodCommentPercent == null) {
        break missingId;
      }

      id = R.id.goodImage;
      ImageView goodImage = rootView.findViewById(id);
      if (goodImage == null) {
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

      id = R.id.saleNumber;
      TextView saleNumber = rootView.findViewById(id);
      if (saleNumber == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; a root of any class other than CardView or a
      // subclass fails this cast with ClassCastException.
      return new IntegralMenuGoodItemViewBinding((CardView) rootView, goodCommentPercent, goodImage,
          goodName, originPriceTv, saleNumber);
    }
    // For example, with goodImage absent, id holds R.id.goodImage and the message ends in its
    // package:id/goodImage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
