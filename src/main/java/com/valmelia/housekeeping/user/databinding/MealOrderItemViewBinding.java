/*
 * Wraps meal_order_item_view, whose root is a CardView, and exposes twelve child views: nine
 * TextViews, two ImageViews and one RoundImageView. The inflate overloads build the tree and pass
 * it to bind. bind resolves all twelve ids in order and calls the private constructor only when
 * every one is found. The first id that resolves to null aborts with a NullPointerException naming
 * it. The references are final, so a holder stays tied to the views present at bind time.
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
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class MealOrderItemViewBinding implements ViewBinding {
  /**
   * Unlike most holders in this package, the root is a CardView, so getRoot returns CardView and
   * bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attrSku;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView mealRefund;

  @NonNull
  public final TextView mealTimes;

  @NonNull
  public final TextView needService;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView toRight;

  @NonNull
  public final TextView total;

  /**
   * Nine of the parameters are TextViews, several of them adjacent, so a swapped argument in the
   * call at the end of bind would compile and bind the wrong text field.
   */
  private MealOrderItemViewBinding(@NonNull CardView rootView, @NonNull TextView attrSku,
      @NonNull TextView expireTime, @NonNull TextView mealRefund, @NonNull TextView mealTimes,
      @NonNull TextView needService, @NonNull TextView orderStatus,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull ImageView storeIcon, @NonNull TextView storeName, @NonNull ImageView toRight,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.attrSku = attrSku;
    this.expireTime = expireTime;
    this.mealRefund = mealRefund;
    this.mealTimes = mealTimes;
    this.needService = needService;
    this.orderStatus = orderStatus;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.storeIcon = storeIcon;
    this.storeName = storeName;
    this.toRight = toRight;
    this.total = total;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the CardView root rather than parent, then attaches by
    // hand only if asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.meal_order_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealOrderItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order, and each one that succeeds is kept only until a later one
    // fails. For example, if serviceImage is absent, the six TextViews before it are found and
    // discarded, id is R.id.serviceImage, and the message names that id.
    missingId: {
      id = R.id.attrSku;
      TextView attrSku = rootView.findViewById(id);
      if (attrSku == null) {
        break missingId;
      }

      id = R.id.expireTime;
      TextView expireTime = rootView.findViewById(id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.mealRefund;
      TextView mealRefund = rootView.findViewById(id);
      if (mealRefund == null) {
        break missingId;
      }

      id = R.id.mealTimes;
      TextView mealTimes = rootView.findViewById(id);
      if (mealTimes == null) {
        break missingId;
      }

      id = R.id.needService;
      TextView needService = rootView.findViewById(id);
      if (needService == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      RoundImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      // The XML id is store_icon in snake case while the field is storeIcon, so renaming the id in
      // the layout means changing this lookup.
      id = R.id.store_icon;
      ImageView storeIcon = rootView.findViewById(id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.toRight;
      ImageView toRight = rootView.findViewById(id);
      if (toRight == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The cast to CardView runs only after all twelve lookups succeed, so a different root type
      // throws ClassCastException here rather than the missing-view message.
      return new MealOrderItemViewBinding((CardView) rootView, attrSku, expireTime, mealRefund,
          mealTimes, needService, orderStatus, serviceImage, serviceName, storeIcon, storeName,
          toRight, total);
    }
    // Reached only through a break; id holds the first lookup that returned null, and
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
