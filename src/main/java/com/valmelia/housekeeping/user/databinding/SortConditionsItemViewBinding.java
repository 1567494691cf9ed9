/*
 * Binds a small LinearLayout row that holds one ImageView and one TextView. inflate builds the
 * tree, and bind resolves the two IDs in order. It then returns the holder, or throws an exception
 * naming the first absent ID.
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

public final class SortConditionsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView sortName;

  private SortConditionsItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView point,
      @NonNull TextView sortName) {
    this.rootView = rootView;
    this.point = point;
    this.sortName = sortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortConditionsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned on its own, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortConditionsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind receives this layout's root and not the parent. The parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.sort_conditions_item_view, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortConditionsItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // If point is absent, sortName is never looked up, and the message names point.
      id = R.id.point;
      ImageView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.sortName;
      TextView sortName = rootView.findViewById(id);
      if (sortName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other top view throws ClassCastException.
      return new SortConditionsItemViewBinding((LinearLayout) rootView, point, sortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind never receive a holder with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
