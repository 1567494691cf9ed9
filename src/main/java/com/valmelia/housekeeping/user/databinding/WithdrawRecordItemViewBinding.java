/*
 * Binds the withdraw_record_item_view layout, a LinearLayout row with four TextViews:
 * addressTitle, amount, dateTime and status. inflate builds one row and passes it to bind. bind
 * finds the four children in that order and throws on the first one missing. Each inflate call
 * makes a new row and binding, so several rows need one binding each.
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

public final class WithdrawRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView amount;

  /**
   * Found under the resource ID date_time, not dateTime.
   */
  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView status;

  private WithdrawRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView amount, @NonNull TextView dateTime,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.amount = amount;
    this.dateTime = dateTime;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent keeps the row's layout_ attributes, because the parent supplies the layout
    // params, and the row is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.withdraw_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordItemViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing ID here.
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

      id = R.id.date_time;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout.
      return new WithdrawRecordItemViewBinding((LinearLayout) rootView, addressTitle, amount,
          dateTime, status);
    }
    // Names the first missing child in the message, for example date_time when only that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
