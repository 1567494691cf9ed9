/*
 * Binds the withdraw_success_activity layout, a ScrollView with one looked-up child, the goBack
 * TextView. inflate builds the tree and bind checks for that child, throwing a
 * NullPointerException that names it if it is absent.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class WithdrawSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only child the binding holds; bind ensures it is non-null before the constructor runs.
   */
  @NonNull
  public final TextView goBack;

  private WithdrawSuccessActivityBinding(@NonNull ScrollView rootView, @NonNull TextView goBack) {
    this.rootView = rootView;
    this.goBack = goBack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root unless attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sole lookup, so this is the ID any error report will name.
      id = R.id.goBack;
      TextView goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new WithdrawSuccessActivityBinding((ScrollView) rootView, goBack);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
