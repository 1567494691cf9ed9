/*
 * Wraps the order_meal_list_fragment layout, whose root is itself a SwipeRefreshLayout around a
 * RecyclerView, in an object with typed final fields. inflate builds the layout and hands it to
 * bind. Only the RecyclerView is looked up; the refresh layout is taken from the root.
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

public final class OrderMealListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView mealOrderRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private OrderMealListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView mealOrderRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mealOrderRv = mealOrderRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMealListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMealListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_meal_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMealListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // mealOrderRv is the only child searched for, so it is the only id this method can report as
      // missing.
      id = R.id.mealOrderRv;
      RecyclerView mealOrderRv = rootView.findViewById(id);
      if (mealOrderRv == null) {
        break missingId;
      }

      // No lookup is made for refreshLayout: the root is cast and stored, so refreshLayout and
      // getRoot return the same object. A root of any other type throws a ClassCastException here,
      // not the missing-view error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // Both the root field and refreshLayout are the same cast of rootView.
      return new OrderMealListFragmentBinding((SwipeRefreshLayout) rootView, mealOrderRv,
          refreshLayout);
    }
    // Reached only when mealOrderRv is absent, because that is the only check in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
