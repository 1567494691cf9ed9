/*
 * Binds the withdraw_activity layout, a ScrollView holding the applyWithdraw and balance TextViews
 * and the inputNumber EditText. inflate builds the tree and passes it to bind. bind checks the
 * three children in that order and throws a NullPointerException naming the first one missing.
 * Only inputNumber is editable; the other two are TextViews.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class WithdrawActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView applyWithdraw;

  @NonNull
  public final TextView balance;

  /**
   * Found under the resource ID input_number, not inputNumber.
   */
  @NonNull
  public final EditText inputNumber;

  private WithdrawActivityBinding(@NonNull ScrollView rootView, @NonNull TextView applyWithdraw,
      @NonNull TextView balance, @NonNull EditText inputNumber) {
    this.rootView = rootView;
    this.applyWithdraw = applyWithdraw;
    this.balance = balance;
    this.inputNumber = inputNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.withdraw_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path names the one that failed.
    int id;
    missingId: {
      id = R.id.applyWithdraw;
      TextView applyWithdraw = rootView.findViewById(id);
      if (applyWithdraw == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = rootView.findViewById(id);
      if (inputNumber == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new WithdrawActivityBinding((ScrollView) rootView, applyWithdraw, balance,
          inputNumber);
    }
    // Gives the missing view's resource name instead of its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
