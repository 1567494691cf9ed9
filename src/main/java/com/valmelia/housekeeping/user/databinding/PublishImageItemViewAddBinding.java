/*
 * Binds the publish_image_item_view_add layout, whose only bound view is its SquareRelativeLayout
 * root, so bind performs no child lookups. Creating the binding only checks that the root is
 * non-null and casts it.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.SquareRelativeLayout;

public final class PublishImageItemViewAddBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  private PublishImageItemViewAddBinding(@NonNull SquareRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_image_item_view_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishImageItemViewAddBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so an explicit check reports a null root
    // as a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SquareRelativeLayout fails here with a ClassCastException.
    return new PublishImageItemViewAddBinding((SquareRelativeLayout) rootView);
  }
}
