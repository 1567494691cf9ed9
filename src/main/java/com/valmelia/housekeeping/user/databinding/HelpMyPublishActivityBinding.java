/*
 * Binds the help_my_publish_activity layout, whose FrameLayout root must contain a single
 * RecyclerView. inflate builds the tree and passes the root to bind. bind returns a binding only
 * when that list is found.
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

public final class HelpMyPublishActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only located by bind; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView helpMyPublishRv;

  private HelpMyPublishActivityBinding(@NonNull FrameLayout rootView,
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
  public static HelpMyPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMyPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.help_my_publish_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMyPublishActivityBinding bind(@NonNull View rootView) {
    // With a single child, id can only ever hold R.id.helpMyPublishRv when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.helpMyPublishRv;
      RecyclerView helpMyPublishRv = ViewBindings.findChildViewById(rootView, id);
      if (helpMyPublishRv == null) {
        break missingId;
      }

      // The root here is cast to FrameLayout, not LinearLayout as in the other bindings; a
      // different root type throws ClassCastException.
      return new HelpMyPublishActivityBinding((FrameLayout) rootView, helpMyPublishRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the list's resource name when it is absent from the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
