/*
 * Binds the vip_cash_coupon_item_view layout: a LinearLayout root holding amount, symbol, total,
 * desc and receive text views plus a divider line. The root itself is exposed as content as well
 * as through getRoot. inflate inflates the layout and passes the root to bind. bind finds the five
 * other views by ID and throws, naming the first one it cannot find.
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

public final class VipCashCouponItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View line;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView total;

  /**
   * content and rootView are the same object when built by bind.
   */
  private VipCashCouponItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout content, @NonNull TextView desc, @NonNull View line,
      @NonNull TextView receive, @NonNull TextView symbol, @NonNull TextView total) {
    this.rootView = rootView;
    this.amount = amount;
    this.content = content;
    this.desc = desc;
    this.line = line;
    this.receive = receive;
    this.symbol = symbol;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCashCouponItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCashCouponItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding root to parent, so root is the layout's own
    // LinearLayout that bind casts to fill content.
    View root = inflater.inflate(R.layout.vip_cash_coupon_item_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent causes a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCashCouponItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // content is the root itself, not a child lookup, so it has no null check and no ID to
      // report; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already stored in content.
      return new VipCashCouponItemViewBinding((LinearLayout) rootView, amount, content, desc, line,
          receive, symbol, total);
    }
    // Reached only by a break; for example, a missing receive view gives a message with the
    // resource name for R.id.receive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
