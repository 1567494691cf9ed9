/*
 * Binds the search_result_item_view layout, a CardView root holding a service image, name, price,
 * unit, sale count, rating percentage, store name and several icons, so an item can be filled
 * through typed fields. The three-argument inflate passes the parent to the inflater so the card
 * gets layout params from it, and adds the card only when asked. bind resolves the eleven child
 * ids in order and throws a NullPointerException naming the first that is missing. Only a complete
 * set reaches the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class SearchResultItemViewBinding implements ViewBinding {
  /**
   * bind casts the root to CardView; a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView canChooseTech;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView goodCommentPercent;

  @NonNull
  public final LinearLayout merchantView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView saleNumber;

  /**
   * RoundImageView is the app's own widget type, cast directly from the findViewById result.
   */
  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView toRight;

  @NonNull
  public final TextView unit;

  private SearchResultItemViewBinding(@NonNull CardView rootView, @NonNull TextView canChooseTech,
      @NonNull ImageView delete, @NonNull TextView goodCommentPercent,
      @NonNull LinearLayout merchantView, @NonNull TextView price, @NonNull TextView saleNumber,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull TextView storeName, @NonNull ImageView toRight, @NonNull TextView unit) {
    this.rootView = rootView;
    this.canChooseTech = canChooseTech;
    this.delete = delete;
    this.goodCommentPercent = goodCommentPercent;
    this.merchantView = merchantView;
    this.price = price;
    this.saleNumber = saleNumber;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.storeName = storeName;
    this.toRight = toRight;
    this.unit = unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the card gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false here.
    View root = inflater.inflate(R.layout.search_result_item_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.canChooseTech;
      TextView canChooseTech = (TextView) rootView.findViewById(id);
      if (canChooseTech == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.goodCommentPercent;
      TextView goodCommentPercent = (TextView) rootView.findViewById(id);
      if (goodCommentPercent == null) {
        break missingId;
      }

      id = R.id.merchantView;
      LinearLayout merchantView = (LinearLayout) rootView.findViewById(id);
      if (merchantView == null) {
        break missingId;
      }

      // price and unit are separate views, each looked up and checked alone.
      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.saleNumber;
      TextView saleNumber = (TextView) rootView.findViewById(id);
      if (saleNumber == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      // A view of another class under this id fails the cast with a ClassCastException before the
      // null check is reached; only an absent view takes the break path.
      RoundImageView serviceImage = (RoundImageView) rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = (TextView) rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = (TextView) rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.toRight;
      ImageView toRight = (ImageView) rootView.findViewById(id);
      if (toRight == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // Reached only with all eleven views present.
      return new SearchResultItemViewBinding((CardView) rootView, canChooseTech, delete,
          goodCommentPercent, merchantView, price, saleNumber, serviceImage, serviceName, storeName,
          toRight, unit);
    }
    // Error path: id names the lookup that failed, for example R.id.delete if the card lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
