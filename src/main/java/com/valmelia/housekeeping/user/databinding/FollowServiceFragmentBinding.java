/*
 * Binds the follow_service_fragment layout to a RelativeLayout root, an EmptyViewBinding for the
 * view with id emptyView, and the followServiceRv list. Both inflate overloads end in bind, which
 * resolves the empty view first and the list second. If either id is not found, bind throws a
 * NullPointerException that names it instead of returning an instance.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class FollowServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included empty view; its children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView followServiceRv;

  private FollowServiceFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView followServiceRv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.followServiceRv = followServiceRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is only for layout params and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.follow_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowServiceFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view is wrapped before followServiceRv is looked up, so a failure inside this
      // call means the list is never checked.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.followServiceRv;
      RecyclerView followServiceRv = rootView.findViewById(id);
      if (followServiceRv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FollowServiceFragmentBinding((RelativeLayout) rootView, binding_emptyView,
          followServiceRv);
    }
    // For example, if emptyView exists but followServiceRv does not, id holds R.id.followServiceRv
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
