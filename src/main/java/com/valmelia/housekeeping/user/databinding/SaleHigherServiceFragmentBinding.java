/*
 * Binds the sale_higher_service_fragment layout, whose root is a LinearLayout holding one
 * RecyclerView, to a typed field. Both inflate overloads end in bind, which looks up the list by
 * id and throws a NullPointerException naming that id if it is absent, so a built instance always
 * holds a non-null list.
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

public final class SaleHigherServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List found by R.id.saleHigherServiceRv anywhere under the root.
   */
  @NonNull
  public final RecyclerView saleHigherServiceRv;

  private SaleHigherServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView saleHigherServiceRv) {
    this.rootView = rootView;
    this.saleHigherServiceRv = saleHigherServiceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleHigherServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleHigherServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below when the flag asks
    // for it.
    View root = inflater.inflate(R.layout.sale_higher_service_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleHigherServiceFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.saleHigherServiceRv;
      RecyclerView saleHigherServiceRv = (RecyclerView) rootView.findViewById(id);
      if (saleHigherServiceRv == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the bound view is not a LinearLayout.
      return new SaleHigherServiceFragmentBinding((LinearLayout) rootView, saleHigherServiceRv);
    }
    // Only reachable after the single lookup failed, so id holds R.id.saleHigherServiceRv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
