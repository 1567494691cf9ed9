/*
 * Binds the balance_bill_fragment layout, whose root must be a LinearLayout, to its single
 * RecyclerView. Both inflate methods delegate to bind, which throws a NullPointerException naming
 * R.id.billRv if that view is absent and otherwise wraps root and list in a new binding.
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

public final class BalanceBillFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView billRv;

  private BalanceBillFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView billRv) {
    this.rootView = rootView;
    this.billRv = billRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only shapes its layout parameters, and a true
    // attachToParent adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.balance_bill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceBillFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.billRv;
      RecyclerView billRv = rootView.findViewById(id);
      if (billRv == null) {
        break missingId;
      }

      // With a single lookup, reaching here means billRv exists; a root that is not a LinearLayout
      // makes this cast throw.
      return new BalanceBillFragmentBinding((LinearLayout) rootView, billRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
