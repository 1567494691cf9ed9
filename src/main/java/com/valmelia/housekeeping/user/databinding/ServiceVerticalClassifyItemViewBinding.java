/*
 * Lets callers reach the label and the icon of one inflated row through typed fields, without
 * looking them up again. Both inflate overloads end in bind. bind finds each child by ID under the
 * root and builds the holder only when both are found. The root must be a LinearLayout, or the
 * cast in bind fails.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ServiceVerticalClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final ImageView classifyIcon;

  private ServiceVerticalClassifyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView className, @NonNull ImageView classifyIcon) {
    this.rootView = rootView;
    this.className = className;
    this.classifyIcon = classifyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceVerticalClassifyItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and nothing is
    // attached, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceVerticalClassifyItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which bind
    // needs. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.service_vertical_classify_item_view, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null, so a container is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceVerticalClassifyItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.className;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.classifyIcon;
      ImageView classifyIcon = rootView.findViewById(id);
      if (classifyIcon == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. If the layout's top view is not a LinearLayout,
      // this cast throws ClassCastException.
      return new ServiceVerticalClassifyItemViewBinding((LinearLayout) rootView, className,
          classifyIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the view's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
