/*
 * Gives typed access to the integral_bill_fragment layout, a LinearLayout root holding one
 * RecyclerView. Both inflate overloads end in bind. bind returns a binding only when that
 * RecyclerView is found under the root, and otherwise throws naming its id.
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

public final class IntegralBillFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView billRv;

  private IntegralBillFragmentBinding(@NonNull LinearLayout rootView,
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
  public static IntegralBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that root is the layout's top view for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.integral_bill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralBillFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.billRv;
      RecyclerView billRv = rootView.findViewById(id);
      if (billRv == null) {
        break missingId;
      }

      // rootView must itself be the layout's LinearLayout root, or this cast throws
      // ClassCastException.
      return new IntegralBillFragmentBinding((LinearLayout) rootView, billRv);
    }
    // Only one lookup exists, so id here is always R.id.billRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
