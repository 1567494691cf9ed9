/*
 * Binds the support-service item card: a CardView root holding a RoundImageView and five TextViews
 * that callers fill for each item. inflate builds the tree from the item layout and passes it to
 * bind. bind finds each child by id in a fixed order, then either returns a binding with all of
 * them set or throws for the first one missing.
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

public final class SupportServiceItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView goodCommentPercent;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView saleNumber;

  /**
   * Typed as the app's RoundImageView, so the layout must declare that class for this id.
   */
  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView unit;

  private SupportServiceItemViewBinding(@NonNull CardView rootView,
      @NonNull TextView goodCommentPercent, @NonNull TextView price, @NonNull TextView saleNumber,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.goodCommentPercent = goodCommentPercent;
    this.price = price;
    this.saleNumber = saleNumber;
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
  public static SupportServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the caller decides. With attachToParent true the parent must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.support_service_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportServiceItemViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the child that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared throw below. The return inside
    // runs only when all six children are found.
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

      id = R.id.saleNumber;
      TextView saleNumber = rootView.findViewById(id);
      if (saleNumber == null) {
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

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a CardView.
      return new SupportServiceItemViewBinding((CardView) rootView, goodCommentPercent, price,
          saleNumber, serviceImage, serviceName, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
