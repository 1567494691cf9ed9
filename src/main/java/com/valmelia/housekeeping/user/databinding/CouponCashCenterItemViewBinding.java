/*
 * Wraps a coupon card layout whose root is a CardView and keeps direct references to its seven
 * child views, so callers can reach them without repeated lookups. inflate builds
 * R.layout.coupon_cash_center_item_view and hands the root to bind, or bind can be called on a
 * root that was inflated elsewhere. bind looks each child up by id in a fixed order. It either
 * returns a binding whose fields are all non-null or throws on the first id it cannot find.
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

public final class CouponCashCenterItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView use;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the views
   * is null.
   */
  private CouponCashCenterItemViewBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ImageView avatar, @NonNull TextView date, @NonNull TextView desc,
      @NonNull TextView shopName, @NonNull TextView title, @NonNull TextView use) {
    this.rootView = rootView;
    this.amount = amount;
    this.avatar = avatar;
    this.date = date;
    this.desc = desc;
    this.shopName = shopName;
    this.title = title;
    this.use = use;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static CouponCashCenterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCashCenterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.coupon_cash_center_item_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCashCenterItemViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so on a break it holds the first unresolved id in
      // the order amount, avatar, date, desc, shopName, title, use. A layout lacking both date and
      // title reports date.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use;
      TextView use = rootView.findViewById(id);
      if (use == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws ClassCastException
      // here even when all seven children were found.
      return new CouponCashCenterItemViewBinding((CardView) rootView, amount, avatar, date, desc,
          shopName, title, use);
    }
    // getResourceName yields the qualified package:type/entry name of the id, for example ending
    // in id/use, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
