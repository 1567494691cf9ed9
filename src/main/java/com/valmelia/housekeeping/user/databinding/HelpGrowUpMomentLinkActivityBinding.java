/*
 * Binds a screen whose FrameLayout root holds a single RecyclerView, helpMyPublishRv. inflate
 * creates the tree, and bind checks that the list exists, throwing a NullPointerException naming
 * its id if it does not. The root is cast to FrameLayout, so any other root type throws
 * ClassCastException.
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

public final class HelpGrowUpMomentLinkActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child view exposed. Nothing here sets an adapter or layout manager, so the
   * caller must provide both.
   */
  @NonNull
  public final RecyclerView helpMyPublishRv;

  private HelpGrowUpMomentLinkActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView helpMyPublishRv) {
    this.rootView = rootView;
    this.helpMyPublishRv = helpMyPublishRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowUpMomentLinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowUpMomentLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached by addView only on request. For that reason,
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.help_grow_up_moment_link_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowUpMomentLinkActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id set to R.id.helpMyPublishRv.
    missingId: {
      id = R.id.helpMyPublishRv;
      RecyclerView helpMyPublishRv = ViewBindings.findChildViewById(rootView, id);
      if (helpMyPublishRv == null) {
        break missingId;
      }

      return new HelpGrowUpMomentLinkActivityBinding((FrameLayout) rootView, helpMyPublishRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
