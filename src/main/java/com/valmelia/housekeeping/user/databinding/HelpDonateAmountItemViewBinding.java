/*
 * Binds the help_donate_amount_item_view layout, whose root is a RoundRelativeLayout holding an
 * amount TextView and a check ImageView. bind requires both children, then exposes the root twice:
 * through getRoot and through the itemView field. inflate can create the tree with or without a
 * parent, and every path ends in bind.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

public final class HelpDonateAmountItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView check;

  /**
   * The same object as rootView, exposed as a public field under the root's own id.
   */
  @NonNull
  public final RoundRelativeLayout itemView;

  private HelpDonateAmountItemViewBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView amount, @NonNull ImageView check,
      @NonNull RoundRelativeLayout itemView) {
    this.rootView = rootView;
    this.amount = amount;
    this.check = check;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDonateAmountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDonateAmountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach as false, so the value returned is the item root and not the parent.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.help_donate_amount_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDonateAmountItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      // If the amount view is missing, the exception names amount and check is never looked up.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById looks only
      // below rootView and would not return the root itself. If the root is not a
      // RoundRelativeLayout, this cast throws a ClassCastException.
      RoundRelativeLayout itemView = (RoundRelativeLayout) rootView;

      return new HelpDonateAmountItemViewBinding((RoundRelativeLayout) rootView, amount, check,
          itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
