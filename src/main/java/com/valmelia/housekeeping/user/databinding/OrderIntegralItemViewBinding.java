/*
 * Holds the views of one order_integral_item_view layout, whose top view is a CardView, as typed
 * final fields. inflate inflates the layout without attaching, adds it to parent only on request,
 * and hands the top view to bind. bind looks up all twenty-one children by id and stops at the
 * first one that is absent, throwing a NullPointerException with that id's resource name. When
 * every lookup succeeds, it passes them to the private constructor, so every field of a built
 * instance is non-null. Instances hold references only and share no state with one another.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class OrderIntegralItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView confirmComplete;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final TextView lookLogistics;

  @NonNull
  public final TextView number;

  @NonNull
  public final View operateLine;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payOrder;

  @NonNull
  public final TextView point;

  @NonNull
  public final View pointLine;

  @NonNull
  public final RelativeLayout pointView;

  @NonNull
  public final TextView postPrice;

  @NonNull
  public final View postPriceLine;

  @NonNull
  public final RelativeLayout postPriceView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unit;

  /**
   * Private, so bind is the only caller. The arguments must keep bind's order; two Views or two
   * TextViews swapped would compile but bind the wrong widgets.
   */
  private OrderIntegralItemViewBinding(@NonNull CardView rootView, @NonNull TextView comment,
      @NonNull TextView confirmComplete, @NonNull ImageView goodImage, @NonNull TextView goodName,
      @NonNull TextView logistics, @NonNull TextView lookLogistics, @NonNull TextView number,
      @NonNull View operateLine, @NonNull LinearLayout operateView,
      @NonNull TextView orderStatus, @NonNull TextView payOrder, @NonNull TextView point,
      @NonNull View pointLine, @NonNull RelativeLayout pointView, @NonNull TextView postPrice,
      @NonNull View postPriceLine, @NonNull RelativeLayout postPriceView, @NonNull TextView price,
      @NonNull TextView symbol, @NonNull TextView total, @NonNull TextView unit) {
    this.rootView = rootView;
    this.comment = comment;
    this.confirmComplete = confirmComplete;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.logistics = logistics;
    this.lookLogistics = lookLogistics;
    this.number = number;
    this.operateLine = operateLine;
    this.operateView = operateView;
    this.orderStatus = orderStatus;
    this.payOrder = payOrder;
    this.point = point;
    this.pointLine = pointLine;
    this.pointView = pointView;
    this.postPrice = postPrice;
    this.postPriceLine = postPriceLine;
    this.postPriceView = postPriceView;
    this.price = price;
    this.symbol = symbol;
    this.total = total;
    this.unit = unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIntegralItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIntegralItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the CardView itself rather than parent, which is what
    // bind casts; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.order_integral_item_view, parent, false);
    if (attachToParent) {
      // Attaching separately keeps the binding rooted at the item's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIntegralItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block to the throw, skipping the return, and id still
    // holds the id of the missing view. Example: if goodImage is absent, the message names
    // R.id.goodImage.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.confirmComplete;
      TextView confirmComplete = rootView.findViewById(id);
      if (confirmComplete == null) {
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

      id = R.id.logistics;
      TextView logistics = rootView.findViewById(id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.lookLogistics;
      TextView lookLogistics = rootView.findViewById(id);
      if (lookLogistics == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.operateLine;
      View operateLine = rootView.findViewById(id);
      if (operateLine == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = rootView.findViewById(id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.payOrder;
      TextView payOrder = rootView.findViewById(id);
      if (payOrder == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointLine;
      View pointLine = rootView.findViewById(id);
      if (pointLine == null) {
        break missingId;
      }

      id = R.id.pointView;
      RelativeLayout pointView = rootView.findViewById(id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.postPrice;
      TextView postPrice = rootView.findViewById(id);
      if (postPrice == null) {
        break missingId;
      }

      id = R.id.postPriceLine;
      View postPriceLine = rootView.findViewById(id);
      if (postPriceLine == null) {
        break missingId;
      }

      id = R.id.postPriceView;
      RelativeLayout postPriceView = rootView.findViewById(id);
      if (postPriceView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast throws ClassCastException if
      // rootView is not a CardView.
      return new OrderIntegralItemViewBinding((CardView) rootView, comment, confirmComplete,
          goodImage, goodName, logistics, lookLogistics, number, operateLine, operateView,
          orderStatus, payOrder, point, pointLine, pointView, postPrice, postPriceLine,
          postPriceView, price, symbol, total, unit);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
