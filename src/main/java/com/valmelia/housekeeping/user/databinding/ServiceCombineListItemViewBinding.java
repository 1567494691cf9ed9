/*
 * Wraps the inflated service_combine_list_item_view layout, whose root is itself a RecyclerView,
 * so callers get typed access to it. Both inflate overloads lead into bind, which casts the root
 * and stores it twice: once as the root and once as serviceCombineRv.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ServiceCombineListItemViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView serviceCombineRv;

  private ServiceCombineListItemViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView serviceCombineRv) {
    this.rootView = rootView;
    this.serviceCombineRv = serviceCombineRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCombineListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCombineListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it never attaches the view itself. Attaching happens
    // below instead, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.service_combine_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCombineListItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root is the RecyclerView, so serviceCombineRv and
    // getRoot return the same object. A root of any other type throws ClassCastException.
    RecyclerView serviceCombineRv = (RecyclerView) rootView;

    return new ServiceCombineListItemViewBinding((RecyclerView) rootView, serviceCombineRv);
  }
}
