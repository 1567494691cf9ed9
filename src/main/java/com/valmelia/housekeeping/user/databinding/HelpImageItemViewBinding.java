/*
 * Binds the help_image_item_view layout, whose root is the project's SquareRelativeLayout
 * containing one ImageView. inflate creates the root and passes it to bind. bind finds the image
 * by ID and wraps both views in an instance, or throws naming the missing ID.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.SquareRelativeLayout;

public final class HelpImageItemViewBinding implements ViewBinding {
  /**
   * getRoot returns this narrower SquareRelativeLayout type rather than plain View, so callers get
   * the concrete root without casting.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView image;

  private HelpImageItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the inflated root that bind expects. parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.help_image_item_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpImageItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the given root is not a SquareRelativeLayout.
      return new HelpImageItemViewBinding((SquareRelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
