/*
 * Holds the views of one vip_support_service_item_view card: a CardView root and five children for
 * the image, the name, the unit and two prices. inflate builds the card from the layout and passes
 * it to bind. bind finds the children in a fixed order and throws on the first one that is
 * missing. Each inflate call makes a new card with its own binding, so showing several items takes
 * one binding per card.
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

public final class VipSupportServiceItemViewBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout must have a CardView as its top element.
   */
  @NonNull
  private final CardView rootView;

  /**
   * discountPrice and price are separate TextViews, so the caller fills each one and formats it on
   * its own.
   */
  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView unit;

  private VipSupportServiceItemViewBinding(@NonNull CardView rootView,
      @NonNull TextView discountPrice, @NonNull TextView price, @NonNull ImageView serviceImage,
      @NonNull TextView serviceName, @NonNull TextView unit) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.price = price;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.unit = unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSupportServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSupportServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent keeps the card's width and height attributes, because the parent supplies
    // its layout params, but the card is added only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.vip_support_service_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSupportServiceItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error report can name it after a break.
    int id;
    missingId: {
      id = R.id.discountPrice;
      TextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = rootView.findViewById(id);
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

      // Reached only when all five lookups found a view.
      return new VipSupportServiceItemViewBinding((CardView) rootView, discountPrice, price,
          serviceImage, serviceName, unit);
    }
    // Reports the first missing child by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
