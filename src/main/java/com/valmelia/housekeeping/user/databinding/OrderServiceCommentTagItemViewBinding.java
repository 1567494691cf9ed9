/*
 * Wraps the order_service_comment_tag_item_view layout, whose whole content is a single TextView,
 * in an object that exposes only that root through getRoot.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class OrderServiceCommentTagItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OrderServiceCommentTagItemViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderServiceCommentTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderServiceCommentTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent must not be null when attachToParent is true, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.order_service_comment_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderServiceCommentTagItemViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root gets its own exception naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the tag view itself; a layout root that is not a TextView fails this cast
    // with a ClassCastException.
    return new OrderServiceCommentTagItemViewBinding((TextView) rootView);
  }
}
