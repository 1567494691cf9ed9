/*
 * Gives typed access to the three TextViews of the income_record_item_view layout under its
 * LinearLayout root. inflate builds the tree detached, optionally adds it to the parent, and
 * passes the root to bind. bind resolves addressTitle, amount and date_time in that order and
 * throws on the first one absent, so no binding ever exists with a null field.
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

public final class IncomeRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView dateTime;

  private IncomeRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView amount, @NonNull TextView dateTime) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.amount = amount;
    this.dateTime = dateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView attaches the view
    // afterwards, so a true attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.income_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeRecordItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addressTitle;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // The layout id is date_time while the field is dateTime, so renaming the id in the layout
      // must be matched by this constant.
      id = R.id.date_time;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      return new IncomeRecordItemViewBinding((LinearLayout) rootView, addressTitle, amount,
          dateTime);
    }
    // If amount is absent, addressTitle has already resolved and id is R.id.amount, so that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
