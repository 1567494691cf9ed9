/*
 * Gives typed access to the integral_bill_item_view layout, whose root is a CardView holding three
 * TextViews. inflate builds the tree, and bind resolves amount, createDate and title in turn. The
 * binding is constructed only when all three exist; otherwise bind throws with the first missing
 * id.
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

public final class IntegralBillItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView title;

  private IntegralBillItemViewBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView createDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.createDate = createDate;
    this.title = title;
  }

  /**
   * Narrows the View return declared by ViewBinding to CardView, so callers can set card
   * properties without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralBillItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralBillItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind casts. addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.integral_bill_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralBillItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Binding a view that is not a CardView throws ClassCastException after the three lookups.
      return new IntegralBillItemViewBinding((CardView) rootView, amount, createDate, title);
    }
    // If only title is absent, id stays R.id.title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
