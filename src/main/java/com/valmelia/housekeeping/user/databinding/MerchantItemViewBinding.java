/*
 * Binds the merchant_item_view layout, whose root is a CardView, to seven child views: five
 * TextViews, an ImageView and a RoundImageView. Both inflate overloads create the tree and pass
 * its root to bind. bind checks each id in field order, stops at the first one with no view, and
 * throws with that id's name. Otherwise it fills the holder through the private constructor.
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

/**
 * Each instance ties one inflated card to its children. Several cards inflated from the same
 * layout each need their own binding, because the fields point to the views of one tree.
 */
public final class MerchantItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView canChooseTech;

  /**
   * delete is an ImageView. bind casts to it, so another view class with this id throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView goodCommentPercent;

  /**
   * A RoundImageView from the app's widget package. bind casts to it directly, so the layout has
   * to declare that class for this id.
   */
  @NonNull
  public final RoundImageView merchantAvatar;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView serviceNumber;

  private MerchantItemViewBinding(@NonNull CardView rootView, @NonNull TextView canChooseTech,
      @NonNull ImageView delete, @NonNull TextView goodCommentPercent,
      @NonNull RoundImageView merchantAvatar, @NonNull TextView merchantName,
      @NonNull TextView score, @NonNull TextView serviceNumber) {
    this.rootView = rootView;
    this.canChooseTech = canChooseTech;
    this.delete = delete;
    this.goodCommentPercent = goodCommentPercent;
    this.merchantAvatar = merchantAvatar;
    this.merchantName = merchantName;
    this.score = score;
    this.serviceNumber = serviceNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that leaves the root detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false here lets the inflater apply the parent's layout params. The
    // addView below attaches the root only if the caller asked for it.
    View root = inflater.inflate(R.layout.merchant_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // goodCommentPercent is also an id in the info activity layout. Lookups stay inside this
      // root, so only this card's view is found.
      id = R.id.goodCommentPercent;
      TextView goodCommentPercent = (TextView) rootView.findViewById(id);
      if (goodCommentPercent == null) {
        break missingId;
      }

      id = R.id.merchantAvatar;
      RoundImageView merchantAvatar = (RoundImageView) rootView.findViewById(id);
      if (merchantAvatar == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = (TextView) rootView.findViewById(id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.serviceNumber;
      TextView serviceNumber = (TextView) rootView.findViewById(id);
      if (serviceNumber == null) {
        break missingId;
      }

      // Runs only when no lookup was null; the root must be a CardView for the cast to succeed.
      return new MerchantItemViewBinding((CardView) rootView, canChooseTech, delete,
          goodCommentPercent, merchantAvatar, merchantName, score, serviceNumber);
    }
    // Example: if the layout lacks canChooseTech, the first check fails, the other six lookups are
    // skipped, and the message names R.id.canChooseTech.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
