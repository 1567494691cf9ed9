/*
 * Binds one service row of the order screen: a LinearLayout root holding a service image, name
 * texts, price parts and a quantity control made of add, less and number views. inflate builds the
 * row from its layout and forwards it to bind, which looks up all eleven ids in the order the
 * fields are declared and builds the binding only when every one is found. Each lookup runs
 * findViewById on the row's own root, so several rows inflated into one container each get their
 * own set of views.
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

public final class PlaceOrderServiceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RelativeLayout attrPriceView;

  @NonNull
  public final ImageView less;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final TextView price;

  /**
   * The view under serviceImage must be a RoundImageView, since the generic findViewById result is
   * cast to the declared local type in bind.
   */
  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView unit;

  private PlaceOrderServiceItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull RelativeLayout attrPriceView, @NonNull ImageView less, @NonNull TextView number,
      @NonNull LinearLayout numberView, @NonNull TextView price,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull TextView skuName, @NonNull TextView symbol, @NonNull TextView unit) {
    this.rootView = rootView;
    this.add = add;
    this.attrPriceView = attrPriceView;
    this.less = less;
    this.number = number;
    this.numberView = numberView;
    this.price = price;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.skuName = skuName;
    this.symbol = symbol;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the row stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceOrderServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_order_service_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceOrderServiceItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap: if both number and price were
      // absent, number is checked first, so the exception names number only.
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.attrPriceView;
      RelativeLayout attrPriceView = rootView.findViewById(id);
      if (attrPriceView == null) {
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

      id = R.id.numberView;
      LinearLayout numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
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

      id = R.id.skuName;
      TextView skuName = rootView.findViewById(id);
      if (skuName == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      return new PlaceOrderServiceItemViewBinding((LinearLayout) rootView, add, attrPriceView,
          less, number, numberView, price, serviceImage, serviceName, skuName, symbol, unit);
    }
    // getResourceName gives the package-qualified name, e.g. package:id/unit, so the message reads
    // Missing required view with ID: package:id/unit rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
