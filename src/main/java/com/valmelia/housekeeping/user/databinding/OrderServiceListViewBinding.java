/*
 * Holds typed references to the views of the order_service_list_view layout, whose root is a
 * CardView. Either inflate overload creates the view tree and hands its root to bind, which looks
 * up eighteen child views by id and throws a NullPointerException naming the first id it cannot
 * find. bind can also be called directly on a view that is already inflated. Once built, the
 * object only stores these references and returns the root from getRoot; it keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class OrderServiceListViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as CardView because bind casts the passed view to that class; it
   * is private and reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addPrice;

  @NonNull
  public final TextView buyAgain;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final TextView confirmComplete;

  @NonNull
  public final TextView mealTimes;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payOrder;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final TextView serviceCode;

  @NonNull
  public final ImageView serviceCodeAbout;

  @NonNull
  public final LinearLayout serviceCodeView;

  @NonNull
  public final RecyclerView serviceOrderGoodRv;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView toRight;

  /**
   * Stores the views in argument order, and bind passes them by position. Most parameters are
   * TextView, so two swapped arguments would still compile while wiring a field to the wrong view.
   * A new view must go into the field list, this parameter list and the bind call at the same
   * position.
   */
  private OrderServiceListViewBinding(@NonNull CardView rootView, @NonNull TextView addPrice,
      @NonNull TextView buyAgain, @NonNull TextView cancelOrder, @NonNull TextView cancelReason,
      @NonNull TextView confirmComplete, @NonNull TextView mealTimes, @NonNull TextView orderStatus,
      @NonNull TextView payOrder, @NonNull TextView priceTotal, @NonNull TextView serviceCode,
      @NonNull ImageView serviceCodeAbout, @NonNull LinearLayout serviceCodeView,
      @NonNull RecyclerView serviceOrderGoodRv, @NonNull TextView serviceTime,
      @NonNull TextView statusDesc, @NonNull ImageView storeIcon, @NonNull TextView storeName,
      @NonNull ImageView toRight) {
    this.rootView = rootView;
    this.addPrice = addPrice;
    this.buyAgain = buyAgain;
    this.cancelOrder = cancelOrder;
    this.cancelReason = cancelReason;
    this.confirmComplete = confirmComplete;
    this.mealTimes = mealTimes;
    this.orderStatus = orderStatus;
    this.payOrder = payOrder;
    this.priceTotal = priceTotal;
    this.serviceCode = serviceCode;
    this.serviceCodeAbout = serviceCodeAbout;
    this.serviceCodeView = serviceCodeView;
    this.serviceOrderGoodRv = serviceOrderGoodRv;
    this.serviceTime = serviceTime;
    this.statusDesc = statusDesc;
    this.storeIcon = storeIcon;
    this.storeName = storeName;
    this.toRight = toRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static OrderServiceListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching. The parent still supplies layout
   * parameters, but the inflater returns the layout's own root rather than the parent, and that
   * root is what bind needs; addView then attaches it. A true attachToParent needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static OrderServiceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_service_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order. For example, with add_price present but buy_again absent, the
   * block exits while id still holds the buy_again id, and the exception message carries that id's
   * resource name. The CardView cast comes only after every lookup succeeds, so a root of another
   * class passes all the lookups and then throws ClassCastException.
   */
  @NonNull
  public static OrderServiceListViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add_price;
      TextView addPrice = rootView.findViewById(id);
      if (addPrice == null) {
        break missingId;
      }

      id = R.id.buy_again;
      TextView buyAgain = rootView.findViewById(id);
      if (buyAgain == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      TextView cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.cancelReason;
      TextView cancelReason = rootView.findViewById(id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.confirm_complete;
      TextView confirmComplete = rootView.findViewById(id);
      if (confirmComplete == null) {
        break missingId;
      }

      id = R.id.meal_times;
      TextView mealTimes = rootView.findViewById(id);
      if (mealTimes == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pay_order;
      TextView payOrder = rootView.findViewById(id);
      if (payOrder == null) {
        break missingId;
      }

      id = R.id.priceTotal;
      TextView priceTotal = rootView.findViewById(id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.service_code;
      TextView serviceCode = rootView.findViewById(id);
      if (serviceCode == null) {
        break missingId;
      }

      id = R.id.serviceCodeAbout;
      ImageView serviceCodeAbout = rootView.findViewById(id);
      if (serviceCodeAbout == null) {
        break missingId;
      }

      id = R.id.service_code_view;
      LinearLayout serviceCodeView = rootView.findViewById(id);
      if (serviceCodeView == null) {
        break missingId;
      }

      id = R.id.serviceOrderGoodRv;
      RecyclerView serviceOrderGoodRv = rootView.findViewById(id);
      if (serviceOrderGoodRv == null) {
        break missingId;
      }

      id = R.id.service_time;
      TextView serviceTime = rootView.findViewById(id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.status_desc;
      TextView statusDesc = rootView.findViewById(id);
      if (statusDesc == null) {
        break missingId;
      }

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

      return new OrderServiceListViewBinding((CardView) rootView, addPrice, buyAgain, cancelOrder,
          cancelReason, confirmComplete, mealTimes, orderStatus, payOrder, priceTotal, serviceCode,
          serviceCodeAbout, serviceCodeView, serviceOrderGoodRv, serviceTime, statusDesc, storeIcon,
          storeName, toRight);
    }
    // Turns the numeric id into its resource name so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
