/*
 * Binds the help_list_fragment layout, whose root is a SwipeRefreshLayout containing one
 * RecyclerView. inflate creates the root and hands it to bind. bind takes the refresh layout
 * straight from the root and finds the RecyclerView by ID. If the RecyclerView is missing, it
 * throws naming its ID.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the same object as rootView. Refresh control and getRoot therefore act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView waitHelpRv;

  private HelpListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView waitHelpRv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.waitHelpRv = waitHelpRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false ensures inflate returns the SwipeRefreshLayout root, which bind casts, rather
    // than parent.
    View root = inflater.inflate(R.layout.help_list_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException at once, not with the missing-ID exception.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.waitHelpRv;
      RecyclerView waitHelpRv = ViewBindings.findChildViewById(rootView, id);
      if (waitHelpRv == null) {
        break missingId;
      }

      // The second cast of the same root is what the root field receives, matching refreshLayout.
      return new HelpListFragmentBinding((SwipeRefreshLayout) rootView, refreshLayout, waitHelpRv);
    }
    // Only the waitHelpRv lookup can break out of the block, so this always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
