/*
 * Binds the merchant_coupon_item_view layout, whose root is a CardView, to six named child views.
 * Both inflate overloads end in bind, which checks the children in field order. It builds the
 * holder only when all six are present; a missing one stops it with a NullPointerException that
 * names its id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class MerchantCouponItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  /**
   * Typed as a plain View, so bind assigns it without a cast and accepts a view of any class that
   * carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView symbol;

  private MerchantCouponItemViewBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull LinearLayout content, @NonNull TextView desc, @NonNull View line,
      @NonNull TextView receive, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.amount = amount;
    this.content = content;
    this.desc = desc;
    this.line = line;
    this.receive = receive;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCouponItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCouponItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done separately with addView. This lets
    // the root be bound the same way whether or not it was attached.
    View root = inflater.inflate(R.layout.merchant_coupon_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCouponItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.content;
      // The cast throws ClassCastException if the view with this id is not a LinearLayout. Only a
      // null result is reported as a missing view.
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = (TextView) rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = (TextView) rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new MerchantCouponItemViewBinding((CardView) rootView, amount, content, desc, line,
          receive, symbol);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
