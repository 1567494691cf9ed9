/*
 * Binds integral_mall_good_list_fragment, a FrameLayout root holding one RecyclerView,
 * integralGoodRv. inflate builds the tree and passes it to bind. bind returns the binding when
 * that view is found and otherwise throws NullPointerException with its resource name.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

/**
 * Holds only the root and one list view, both fixed when bind runs.
 */
public final class IntegralMallGoodListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView integralGoodRv;

  private IntegralMallGoodListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView integralGoodRv) {
    this.rootView = rootView;
    this.integralGoodRv = integralGoodRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralMallGoodListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not set against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralMallGoodListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so the result is the FrameLayout; a requested attach
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.integral_mall_good_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralMallGoodListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A single lookup, so when it fails, id is always R.id.integralGoodRv and the message names
    // it.
    missingId: {
      id = R.id.integralGoodRv;
      RecyclerView integralGoodRv = ViewBindings.findChildViewById(rootView, id);
      if (integralGoodRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new IntegralMallGoodListFragmentBinding((FrameLayout) rootView, integralGoodRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
