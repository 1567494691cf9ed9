/*
 * Binds home_seckill_service_item_view to its discountPrice and price text views, its image
 * ImageView and its saleOutView RelativeLayout, under a LinearLayout root. inflate creates the
 * tree and hands it to bind. bind looks the four views up in field order and builds the binding
 * only when all are found. Otherwise it throws NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HomeSeckillServiceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  /**
   * The only container among the fields; it is held as a RelativeLayout, so the layout must
   * declare that id on a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout saleOutView;

  private HomeSeckillServiceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountPrice, @NonNull ImageView image, @NonNull TextView price,
      @NonNull RelativeLayout saleOutView) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.image = image;
    this.price = price;
    this.saleOutView = saleOutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSeckillServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the item's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSeckillServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root stays the item layout; the explicit add below handles
    // attachment.
    View root = inflater.inflate(R.layout.home_seckill_service_item_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSeckillServiceItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is discountPrice, image, price, saleOutView; if image and saleOutView are both
    // missing, only image is reported.
    missingId: {
      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.saleOutView;
      // The assignment checks the found view's type, so a view with this id that is not a
      // RelativeLayout raises ClassCastException instead of the missing-view error.
      RelativeLayout saleOutView = ViewBindings.findChildViewById(rootView, id);
      if (saleOutView == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout.
      return new HomeSeckillServiceItemViewBinding((LinearLayout) rootView, discountPrice, image,
          price, saleOutView);
    }
    // The id is turned into its resource name so the message shows the view's name rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
