/*
 * Binds the service provider search layout, a LinearLayout root holding one RecyclerView exposed
 * as serviceProviderRv. Calls to either inflate overload end in bind, after the root is inflated
 * unattached and optionally added to parent. bind resolves serviceProviderRv by id, then returns
 * an immutable holder or throws an error naming the missing id. Populating the list is left to
 * whoever holds the binding.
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

public final class ConditionsSearchServiceProviderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceProviderRv;

  private ConditionsSearchServiceProviderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceProviderRv) {
    this.rootView = rootView;
    this.serviceProviderRv = serviceProviderRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionsSearchServiceProviderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionsSearchServiceProviderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root rather than parent. That root is
    // passed to bind and later returned by getRoot.
    View root = inflater.inflate(R.layout.conditions_search_service_provider_view, parent, false);
    // If attachToParent is true, parent has to be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionsSearchServiceProviderViewBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    missingId: {
      id = R.id.serviceProviderRv;
      // A null result here means the layout lacks this id, and the labeled block is left early.
      RecyclerView serviceProviderRv = rootView.findViewById(id);
      if (serviceProviderRv == null) {
        break missingId;
      }

      // Runs only when the list was found. The root is cast to LinearLayout, which fails for any
      // other root type.
      return new ConditionsSearchServiceProviderViewBinding((LinearLayout) rootView,
          serviceProviderRv);
    }
    // The id that failed is turned into its resource name, so the error message is readable
    // instead of numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
