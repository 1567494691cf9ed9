/*
 * Binds the order_service_list_fragment layout, whose root is itself a SwipeRefreshLayout
 * containing a RecyclerView with id serviceOrderRv. bind casts the root directly instead of
 * searching for it, then looks up the one child. If that child is absent, it throws a
 * NullPointerException carrying the child's resource name.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class OrderServiceListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView: bind fills both from the same root cast, so the refresh layout needs
   * no id lookup of its own.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView serviceOrderRv;

  private OrderServiceListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView serviceOrderRv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.serviceOrderRv = serviceOrderRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderServiceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderServiceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SwipeRefreshLayout root; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.order_service_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderServiceListFragmentBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a SwipeRefreshLayout throws
    // ClassCastException at once, even when serviceOrderRv exists.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.serviceOrderRv;
      RecyclerView serviceOrderRv = (RecyclerView) rootView.findViewById(id);
      if (serviceOrderRv == null) {
        break missingId;
      }

      // rootView is cast again here to satisfy the constructor's parameter type; it is the same
      // instance as refreshLayout.
      return new OrderServiceListFragmentBinding((SwipeRefreshLayout) rootView, refreshLayout,
          serviceOrderRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
