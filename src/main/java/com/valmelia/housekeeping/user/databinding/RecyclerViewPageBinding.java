/*
 * Binds the recycler_view_page layout, a FrameLayout root holding one RecyclerView, to typed
 * fields. The inflate overloads inflate the layout and call bind. bind searches only for the
 * recyclerView id and throws a NullPointerException naming that id if it is absent; otherwise it
 * casts the root to FrameLayout and stores both views.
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

public final class RecyclerViewPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view is stored; its adapter and layout manager are set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerViewPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that, and it needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewPageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any error message can only name ":id/recyclerView".
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerViewPageBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
