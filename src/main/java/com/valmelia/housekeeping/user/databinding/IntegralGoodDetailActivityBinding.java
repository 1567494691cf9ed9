/*
 * Gives typed access to twenty views of the integral_good_detail_activity layout under a
 * RelativeLayout root. They comprise nine TextViews, two ImageViews, five plain Views, a
 * LinearLayout, a RecyclerView, a NestedScrollView and a nested RelativeLayout. Both inflate
 * overloads lead to bind, which looks up every child by id in field order. On the first absent
 * child it leaves the labeled block and throws a NullPointerException with that child's resource
 * name. The private constructor is reached only from bind after every lookup succeeds, so every
 * public field is non-null for the binding's life.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class IntegralGoodDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * brandLine and the other View-typed fields accept any widget class under their ids, but only
   * View methods are reachable without a cast.
   */
  @NonNull
  public final View brandLine;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final LinearLayout brandView;

  @NonNull
  public final TextView buyGood;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final RecyclerView imageDetailRv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView postPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceLeftTopLine;

  @NonNull
  public final View priceRightTopLine;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView saleNumber;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sendPlace;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View toolbarBack;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * There are twenty-one positional parameters, nine of them TextView and five plain View, so
   * swapping two arguments of the same type compiles but attaches the wrong widget to a field.
   */
  private IntegralGoodDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull View brandLine, @NonNull TextView brandName,
      @NonNull LinearLayout brandView, @NonNull TextView buyGood, @NonNull ImageView goodImage,
      @NonNull TextView goodName, @NonNull RecyclerView imageDetailRv,
      @NonNull TextView originPriceTv, @NonNull TextView postPrice, @NonNull TextView price,
      @NonNull View priceLeftTopLine, @NonNull View priceRightTopLine,
      @NonNull TextView priceTitle, @NonNull TextView saleNumber, @NonNull NestedScrollView scrollView,
      @NonNull TextView sendPlace, @NonNull View statusBarView, @NonNull View toolbarBack,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.back = back;
    this.brandLine = brandLine;
    this.brandName = brandName;
    this.brandView = brandView;
    this.buyGood = buyGood;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.imageDetailRv = imageDetailRv;
    this.originPriceTv = originPriceTv;
    this.postPrice = postPrice;
    this.price = price;
    this.priceLeftTopLine = priceLeftTopLine;
    this.priceRightTopLine = priceRightTopLine;
    this.priceTitle = priceTitle;
    this.saleNumber = saleNumber;
    this.scrollView = scrollView;
    this.sendPlace = sendPlace;
    this.statusBarView = statusBarView;
    this.toolbarBack = toolbarBack;
    this.toolbarContent = toolbarContent;
  }

  /**
   * Returns the RelativeLayout root exactly as given to bind, narrowed from the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralGoodDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralGoodDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root rather than the parent. addView then
    // attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.integral_good_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralGoodDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the first absent id in that
      // order is the one reported.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.brandLine;
      View brandLine = rootView.findViewById(id);
      if (brandLine == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.brandView;
      LinearLayout brandView = rootView.findViewById(id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.buyGood;
      TextView buyGood = rootView.findViewById(id);
      if (buyGood == null) {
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

      id = R.id.imageDetailRv;
      RecyclerView imageDetailRv = rootView.findViewById(id);
      if (imageDetailRv == null) {
        break missingId;
      }

      id = R.id.originPriceTv;
      TextView originPriceTv = rootView.findViewById(id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.postPrice;
      TextView postPrice = rootView.findViewById(id);
      if (postPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLeftTopLine;
      View priceLeftTopLine = rootView.findViewById(id);
      if (priceLeftTopLine == null) {
        break missingId;
      }

      id = R.id.priceRightTopLine;
      View priceRightTopLine = rootView.findViewById(id);
      if (priceRightTopLine == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.saleNumber;
      TextView saleNumber = rootView.findViewById(id);
      if (saleNumber == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendPlace;
      TextView sendPlace = rootView.findViewById(id);
      if (sendPlace == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      View toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The id keeps its underscore as toolbar_content while the field is toolbarContent, so a
      // rename in the layout must change this constant.
      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, and the cast
      // needs rootView to be a RelativeLayout.
      return new IntegralGoodDetailActivityBinding((RelativeLayout) rootView, back, brandLine,
          brandName, brandView, buyGood, goodImage, goodName, imageDetailRv, originPriceTv,
          postPrice, price, priceLeftTopLine, priceRightTopLine, priceTitle, saleNumber, scrollView,
          sendPlace, statusBarView, toolbarBack, toolbarContent);
    }
    // If both price and sendPlace are missing, the break at price comes first, so id is R.id.price
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
