/*
 * Wraps the views of the order_integral_detail_activity layout in typed final fields, so callers
 * reach each view without looking it up themselves. A caller gets an instance from inflate, which
 * inflates the layout and hands its top view to bind, or calls bind directly on a tree that is
 * already inflated. bind resolves every field under the root by id and checks each one for null.
 * Only then does it run the private constructor, so any built binding holds all thirty-one views.
 * A missing view ends in a NullPointerException that names its id. The instance keeps view
 * references and no other state.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

/**
 * Implements ViewBinding, whose contract is getRoot. The root is typed as ScrollView because bind
 * casts the tree's top view to that class.
 */
public final class OrderIntegralDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView completeDate;

  @NonNull
  public final View completeDateLine;

  @NonNull
  public final RelativeLayout completeDateView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final ImageView goodAvatar;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final TextView lookLogistics;

  @NonNull
  public final View lookLogisticsLine;

  @NonNull
  public final LinearLayout lookLogisticsView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final RelativeLayout orderSnView;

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
  public final TextView telephone;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unit;

  /**
   * Private, so bind is the only way to build an instance. The arguments follow the order of
   * bind's lookups. Swapping two arguments of the same view type would still compile but would
   * wire the wrong views to the fields.
   */
  private OrderIntegralDetailActivityBinding(@NonNull ScrollView rootView, @NonNull TextView address,
      @NonNull TextView comment, @NonNull TextView complete, @NonNull TextView completeDate,
      @NonNull View completeDateLine, @NonNull RelativeLayout completeDateView,
      @NonNull TextView createDate, @NonNull ImageView goodAvatar, @NonNull TextView goodName,
      @NonNull TextView logistics, @NonNull TextView lookLogistics, @NonNull View lookLogisticsLine,
      @NonNull LinearLayout lookLogisticsView, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView orderSn, @NonNull RelativeLayout orderSnView,
      @NonNull TextView orderStatus, @NonNull TextView payOrder, @NonNull TextView point,
      @NonNull View pointLine, @NonNull RelativeLayout pointView, @NonNull TextView postPrice,
      @NonNull View postPriceLine, @NonNull RelativeLayout postPriceView, @NonNull TextView price,
      @NonNull TextView symbol, @NonNull TextView telephone, @NonNull TextView total,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.address = address;
    this.comment = comment;
    this.complete = complete;
    this.completeDate = completeDate;
    this.completeDateLine = completeDateLine;
    this.completeDateView = completeDateView;
    this.createDate = createDate;
    this.goodAvatar = goodAvatar;
    this.goodName = goodName;
    this.logistics = logistics;
    this.lookLogistics = lookLogistics;
    this.lookLogisticsLine = lookLogisticsLine;
    this.lookLogisticsView = lookLogisticsView;
    this.name = name;
    this.number = number;
    this.orderSn = orderSn;
    this.orderSnView = orderSnView;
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
    this.telephone = telephone;
    this.total = total;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIntegralDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIntegralDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view instead of parent, so bind
    // receives the ScrollView it casts, while parent still supplies layout parameters. Had
    // attachToParent been passed through as true, root would be parent itself and bind would cast
    // that container.
    View root = inflater.inflate(R.layout.order_integral_detail_activity, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps the returned binding rooted at the layout's
      // top view while still placing it under parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIntegralDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below and skip the
    // return. id always holds the last id tried, so the message names the view that was absent.
    // Example: if comment is missing, the break runs with id set to R.id.comment.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.completeDate;
      TextView completeDate = rootView.findViewById(id);
      if (completeDate == null) {
        break missingId;
      }

      id = R.id.completeDateLine;
      View completeDateLine = rootView.findViewById(id);
      if (completeDateLine == null) {
        break missingId;
      }

      id = R.id.completeDateView;
      RelativeLayout completeDateView = rootView.findViewById(id);
      if (completeDateView == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.goodAvatar;
      ImageView goodAvatar = rootView.findViewById(id);
      if (goodAvatar == null) {
        break missingId;
      }

      id = R.id.good_name;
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

      id = R.id.lookLogisticsLine;
      View lookLogisticsLine = rootView.findViewById(id);
      if (lookLogisticsLine == null) {
        break missingId;
      }

      id = R.id.lookLogisticsView;
      LinearLayout lookLogisticsView = rootView.findViewById(id);
      if (lookLogisticsView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.orderSn;
      TextView orderSn = rootView.findViewById(id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.orderSnView;
      RelativeLayout orderSnView = rootView.findViewById(id);
      if (orderSnView == null) {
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

      id = R.id.telephone;
      TextView telephone = rootView.findViewById(id);
      if (telephone == null) {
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

      // Reached only when all thirty lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a ScrollView, even though every child was found.
      return new OrderIntegralDetailActivityBinding((ScrollView) rootView, address, comment,
          complete, completeDate, completeDateLine, completeDateView, createDate, goodAvatar,
          goodName, logistics, lookLogistics, lookLogisticsLine, lookLogisticsView, name, number,
          orderSn, orderSnView, orderStatus, payOrder, point, pointLine, pointView, postPrice,
          postPriceLine, postPriceView, price, symbol, telephone, total, unit);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form that
    // getResourceName returns, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
