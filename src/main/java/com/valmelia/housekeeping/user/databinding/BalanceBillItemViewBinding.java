/*
 * Binds the balance_bill_item_view layout, whose root must be a CardView, to three TextViews.
 * Inflating goes through bind, which resolves the three ids in order and builds the binding only
 * when all are found; the first missing one is reported in a NullPointerException by resource
 * name.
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

public final class BalanceBillItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView remark;

  /**
   * Invoked only by bind; each argument is a non-null view from the same tree as rootView.
   */
  private BalanceBillItemViewBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView createDate, @NonNull TextView remark) {
    this.rootView = rootView;
    this.amount = amount;
    this.createDate = createDate;
    this.remark = remark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBillItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root is what bind receives; if attachToParent is
   * true, the root is then added to parent, which must be non-null.
   */
  @NonNull
  public static BalanceBillItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balance_bill_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with amount and createDate present but remark missing, the third check breaks out
   * with id equal to R.id.remark, and that name ends up in the message.
   */
  @NonNull
  public static BalanceBillItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      return new BalanceBillItemViewBinding((CardView) rootView, amount, createDate, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
