/*
 * Binds the withdraw_record_fragment layout, a LinearLayout holding one RecyclerView. bind checks
 * for that view and fails with the name of its ID if it is absent. In a fragment's onCreateView,
 * attachToParent should be false, because the host adds the returned root itself and adding a view
 * that already has a parent throws.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class WithdrawRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child the binding holds. bind ensures it exists before the binding is built.
   */
  @NonNull
  public final RecyclerView withdrawRv;

  private WithdrawRecordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView withdrawRv) {
    this.rootView = rootView;
    this.withdrawRv = withdrawRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the container gives the root layout params from it without adding it,
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.withdraw_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sole lookup, so this is the only ID the error path can report.
      id = R.id.withdrawRv;
      RecyclerView withdrawRv = rootView.findViewById(id);
      if (withdrawRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new WithdrawRecordFragmentBinding((LinearLayout) rootView, withdrawRv);
    }
    // Builds the exception message from the resource name of the missing RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
