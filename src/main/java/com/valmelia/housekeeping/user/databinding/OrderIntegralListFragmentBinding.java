/*
 * Binds the order_integral_list_fragment layout, whose top view is a SwipeRefreshLayout containing
 * a RecyclerView. inflate inflates without attaching, optionally adds the result to parent, then
 * calls bind. bind finds only the RecyclerView by id; the refresh layout is the root itself, so
 * the refreshLayout field and getRoot return the same object.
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

public final class OrderIntegralListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView integralOrderRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private OrderIntegralListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView integralOrderRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.integralOrderRv = integralOrderRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIntegralListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIntegralListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the SwipeRefreshLayout itself, which bind then casts; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.order_integral_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIntegralListFragmentBinding bind(@NonNull View rootView) {
    // The root view itself serves as the refresh layout.
    int id;
    // Only one lookup can fail here, so an error always names R.id.integralOrderRv.
    missingId: {
      id = R.id.integralOrderRv;
      RecyclerView integralOrderRv = rootView.findViewById(id);
      if (integralOrderRv == null) {
        break missingId;
      }

      // Obtained by a cast rather than a lookup, so this step never reports a missing view. A root
      // of another type throws ClassCastException instead.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new OrderIntegralListFragmentBinding((SwipeRefreshLayout) rootView,
          integralOrderRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
