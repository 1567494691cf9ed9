/*
 * Binds the follow_tech_fragment layout to typed fields: a RelativeLayout root, an
 * EmptyViewBinding built from the view with id emptyView, and the followTechRv list. bind checks
 * emptyView before followTechRv. It wraps the found empty view through EmptyViewBinding.bind and
 * throws a NullPointerException that names the first id it cannot find.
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

public final class FollowTechFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as a binding, not a View, so code reaches the empty view's children through this field.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView followTechRv;

  private FollowTechFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView followTechRv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.followTechRv = followTechRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowTechFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTechFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so parent only contributes layout params.
    View root = inflater.inflate(R.layout.follow_tech_fragment, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowTechFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapping happens before followTechRv is looked up, so if this call throws, the list lookup
      // never runs.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.followTechRv;
      RecyclerView followTechRv = rootView.findViewById(id);
      if (followTechRv == null) {
        break missingId;
      }

      // This cast requires the bound tree's root to be a RelativeLayout.
      return new FollowTechFragmentBinding((RelativeLayout) rootView, binding_emptyView,
          followTechRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
