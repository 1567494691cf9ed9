/*
 * Creates and holds the view references of the service_order_good_item_view layout: a LinearLayout
 * root with six TextView children and one RoundImageView. inflate builds the tree from the layout
 * resource and calls bind. bind finds the seven children by id in a fixed order and builds the
 * instance through the private constructor. bind alone suits a tree that was inflated elsewhere,
 * and all fields are public, final and set once.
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

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class ServiceOrderGoodItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attrSku;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView unit;

  private ServiceOrderGoodItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attrSku, @NonNull TextView comment, @NonNull TextView number,
      @NonNull TextView price, @NonNull RoundImageView serviceImage,
      @NonNull TextView serviceName, @NonNull TextView unit) {
    this.rootView = rootView;
    this.attrSku = attrSku;
    this.comment = comment;
    this.number = number;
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
  public static ServiceOrderGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceOrderGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, with parent still used
    // for layout params. The addView below attaches it, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.service_order_good_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOrderGoodItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attrSku;
      TextView attrSku = rootView.findViewById(id);
      if (attrSku == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      // The view found here must be a RoundImageView or subclass; a view of another class throws
      // ClassCastException at this assignment.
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

      return new ServiceOrderGoodItemViewBinding((LinearLayout) rootView, attrSku, comment, number,
          price, serviceImage, serviceName, unit);
    }
    // With only unit absent, the six earlier lookups pass and id is R.id.unit. The message then
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
