/*
 * Binds the system-message screen, whose root SwipeRefreshLayout wraps a RecyclerView. inflate
 * builds the tree and passes it to bind, which checks the one required child. The returned binding
 * exposes the root twice, as getRoot and as refreshLayout.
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

public final class SystemMessageActivityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The same object that getRoot returns: it is the root itself, not a separate child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView systemMessageRv;

  private SystemMessageActivityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView systemMessageRv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.systemMessageRv = systemMessageRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.system_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageActivityBinding bind(@NonNull View rootView) {
    // Taken from the root by cast rather than by id lookup, so it can never be missing. A root of
    // another type throws ClassCastException here.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    RecyclerView systemMessageRv = rootView.findViewById(R.id.systemMessageRv);
    // A missing list aborts binding, with the id's resource name in the message.
    if (systemMessageRv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.systemMessageRv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SystemMessageActivityBinding((SwipeRefreshLayout) rootView, refreshLayout,
        systemMessageRv);
  }
}
