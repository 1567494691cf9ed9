/*
 * Binds a fragment layout whose LinearLayout root holds a RecyclerView, found by id as
 * discountServiceRv. inflate creates R.layout.discount_service_fragment and passes the root to
 * bind. bind throws a NullPointerException naming discountServiceRv if the list is absent.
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

public final class DiscountServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView discountServiceRv;

  private DiscountServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView discountServiceRv) {
    this.rootView = rootView;
    this.discountServiceRv = discountServiceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. addView below attaches the root when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountServiceFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.discountServiceRv;
      RecyclerView discountServiceRv = rootView.findViewById(id);
      if (discountServiceRv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new DiscountServiceFragmentBinding((LinearLayout) rootView, discountServiceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
