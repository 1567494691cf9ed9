/*
 * Holds typed references to the views of the order_group_buy_item_view layout, so callers reach
 * each child without searching by id again. Both inflate overloads inflate the layout and then
 * call bind; a caller that already has an inflated root can call bind directly. bind looks up
 * every required child by id and stops at the first one it cannot find, throwing an exception that
 * names it. On success, the private constructor sets each final field once, and the binding keeps
 * those same view instances for its whole life.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class OrderGroupBuyItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout, so a layout with a
   * different root type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView invite;

  /**
   * Always the same object as rootView: bind takes it from the root itself instead of searching
   * for it, so it is never a separate child.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView number;

  @NonNull
  public final View operateLine;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOrder;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView useMeal;

  @NonNull
  public final TextView useService;

  private OrderGroupBuyItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull RoundImageView image, @NonNull TextView invite, @NonNull LinearLayout itemView,
      @NonNull TextView number, @NonNull View operateLine, @NonNull LinearLayout operateView,
      @NonNull TextView orderTime, @NonNull TextView price, @NonNull TextView productName,
      @NonNull TextView productOrder, @NonNull TextView refund, @NonNull TextView remark,
      @NonNull TextView skuName, @NonNull TextView status, @NonNull TextView totalPrice,
      @NonNull TextView useMeal, @NonNull TextView useService) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
    this.invite = invite;
    this.itemView = itemView;
    this.number = number;
    this.operateLine = operateLine;
    this.operateView = operateView;
    this.orderTime = orderTime;
    this.price = price;
    this.productName = productName;
    this.productOrder = productOrder;
    this.refund = refund;
    this.remark = remark;
    this.skuName = skuName;
    this.status = status;
    this.totalPrice = totalPrice;
    this.useMeal = useMeal;
    this.useService = useService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied until something adds the view to a container.
   */
  @NonNull
  public static OrderGroupBuyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGroupBuyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies LayoutParams. Attaching is
    // left to the explicit addView, which throws a NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.order_group_buy_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderGroupBuyItemViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup breaks out of the block it still holds the id
    // that was not found.
    int id;
    // A view must be found for every id to reach the return. The first null breaks out and skips
    // the rest, so only one missing id is ever reported.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      // No search is needed because the root is this view, so this step cannot fail and does not
      // change id.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.operateLine;
      View operateLine = ViewBindings.findChildViewById(rootView, id);
      if (operateLine == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productOrder;
      TextView productOrder = ViewBindings.findChildViewById(rootView, id);
      if (productOrder == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.skuName;
      TextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.useMeal;
      TextView useMeal = ViewBindings.findChildViewById(rootView, id);
      if (useMeal == null) {
        break missingId;
      }

      id = R.id.useService;
      TextView useService = ViewBindings.findChildViewById(rootView, id);
      if (useService == null) {
        break missingId;
      }

      return new OrderGroupBuyItemViewBinding((LinearLayout) rootView, delete, image, invite,
          itemView, number, operateLine, operateView, orderTime, price, productName, productOrder,
          refund, remark, skuName, status, totalPrice, useMeal, useService);
    }
    // getResourceName turns the numeric id back into its full name. For example, if the status
    // lookup fails, id equals R.id.status and the message ends in ":id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
