/*
 * Holds the six child views of a service card whose root is a CardView: text views
 * goodCommentPercent, price, serviceName, unit and vipPrice, plus a RoundImageView serviceImage.
 * inflate creates R.layout.discount_service_item_view and hands the root to bind. bind looks the
 * children up by id in that declaration order, starting with goodCommentPercent and ending with
 * vipPrice. It either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not resolve.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class DiscountServiceItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView goodCommentPercent;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView vipPrice;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DiscountServiceItemViewBinding(@NonNull CardView rootView,
      @NonNull TextView goodCommentPercent, @NonNull TextView price,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName, @NonNull TextView unit,
      @NonNull TextView vipPrice) {
    this.rootView = rootView;
    this.goodCommentPercent = goodCommentPercent;
    this.price = price;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.unit = unit;
    this.vipPrice = vipPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the root is added at most once, by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_service_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountServiceItemViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.goodCommentPercent;
      TextView goodCommentPercent = rootView.findViewById(id);
      if (goodCommentPercent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      // The lookup is typed to RoundImageView, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-id path.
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

      // Last lookup, so a missing vipPrice is reported only when all five earlier ids were found.
      id = R.id.vipPrice;
      TextView vipPrice = rootView.findViewById(id);
      if (vipPrice == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new DiscountServiceItemViewBinding((CardView) rootView, goodCommentPercent, price,
          serviceImage, serviceName, unit, vipPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
