/*
 * Binds the publish_image_item_view_normal layout: a SquareRelativeLayout root holding an
 * ImageView with id delete and a RoundImageView with id image. inflate produces the root and
 * passes it to bind, which finds both children before the private constructor stores them. If
 * either is missing, no binding is returned and the exception names the first missing id.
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
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class PublishImageItemViewNormalBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * An ImageView here, while the id of the same name in the group-buy item binding holds a
   * TextView; ids only need to be unique within one layout.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundImageView image;

  private PublishImageItemViewNormalBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView delete, @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishImageItemViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; attaching is done by addView, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PublishImageItemViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_image_item_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishImageItemViewNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the missing view. If delete is
    // absent, image is never searched for.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new PublishImageItemViewNormalBinding((SquareRelativeLayout) rootView, delete, image);
    }
    // Turns the integer id into its resource name, e.g. one ending in ":id/image", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
