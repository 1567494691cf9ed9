/*
 * Binds the circle_child_fragment layout, whose root is a SwipeRefreshLayout wrapping the circleRv
 * list. bind looks up only circleRv; refreshLayout is not searched for but taken from the root, so
 * getRoot() and refreshLayout return the same object.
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

public final class CircleChildFragmentBinding implements ViewBinding {
  @NonNull private final SwipeRefreshLayout rootView;

  @NonNull public final RecyclerView circleRv;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  private CircleChildFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView circleRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.circleRv = circleRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and only when requested; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.circle_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleChildFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // circleRv is the only id that can be reported missing here; a root that is not a
      // SwipeRefreshLayout fails instead with ClassCastException at the casts below.
      id = R.id.circleRv;
      RecyclerView circleRv = (RecyclerView) rootView.findViewById(id);
      if (circleRv == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new CircleChildFragmentBinding((SwipeRefreshLayout) rootView, circleRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
