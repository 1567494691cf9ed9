/*
 * Binds a row layout with thirteen named children: image views named add, less and checkbox,
 * several text labels, three containers and a RoundImageView from the app's own widget package.
 * inflate builds the tree and passes its root to bind. bind resolves the IDs in a fixed order,
 * stops at the first absent one, and otherwise builds a holder with every field non-null. The root
 * must be a LinearLayout for the final cast to succeed.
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
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class ShoppingCarGoodItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView attrSku;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * This is an ImageView, not a CheckBox, so it has no checked state of its own; any checked state
   * must be tracked outside this view.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView less;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView placeOrder;

  /**
   * The only RelativeLayout among the children; the layout must use that class for this ID.
   */
  @NonNull
  public final RelativeLayout placeOrderView;

  @NonNull
  public final TextView price;

  /**
   * Typed as the app's RoundImageView, so the layout must use that class, or a subclass, for this
   * ID.
   */
  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView unit;

  private ShoppingCarGoodItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull TextView attrSku, @NonNull LinearLayout bottomView, @NonNull ImageView checkbox,
      @NonNull ImageView less, @NonNull TextView number, @NonNull LinearLayout operateView,
      @NonNull TextView placeOrder, @NonNull RelativeLayout placeOrderView,
      @NonNull TextView price, @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.add = add;
    this.attrSku = attrSku;
    this.bottomView = bottomView;
    this.checkbox = checkbox;
    this.less = less;
    this.number = number;
    this.operateView = operateView;
    this.placeOrder = placeOrder;
    this.placeOrderView = placeOrderView;
    this.price = price;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCarGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false; the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCarGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this row's own root. Passing a parent here
    // still gives the root layout params that match that container.
    View root = inflater.inflate(R.layout.shopping_car_good_item_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCarGoodItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Worked case: if add, attrSku and bottomView resolve but checkbox is absent, the break runs
    // with id equal to R.id.checkbox, and the nine later lookups are skipped.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.attrSku;
      TextView attrSku = rootView.findViewById(id);
      if (attrSku == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = rootView.findViewById(id);
      if (less == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = rootView.findViewById(id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      TextView placeOrder = rootView.findViewById(id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.placeOrderView;
      RelativeLayout placeOrderView = rootView.findViewById(id);
      if (placeOrderView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      // The result is cast to RoundImageView, so a plain ImageView with this ID throws
      // ClassCastException instead of taking the break.
      RoundImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The argument order must match the constructor. Many arguments share the type TextView or
      // ImageView, so a swap would still compile and bind the wrong views.
      return new ShoppingCarGoodItemViewBinding((LinearLayout) rootView, add, attrSku, bottomView,
          checkbox, less, number, operateView, placeOrder, placeOrderView, price, serviceImage,
          serviceName, unit);
    }
    // Only a break reaches this line, and id then holds the first absent child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
