/*
 * Binds the comment_image_item_view layout, whose SquareRelativeLayout root must contain an
 * ImageView with id commentImage; inflate builds the tree and passes it to bind, which throws if
 * that view is absent.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.SquareRelativeLayout;

public final class CommentImageItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView commentImage;

  /**
   * Private, so only bind creates instances, after confirming the image view exists.
   */
  private CommentImageItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView commentImage) {
    this.rootView = rootView;
    this.commentImage = commentImage;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.comment_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentImageItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.commentImage;
      // An id found on a view that is not an ImageView throws ClassCastException here rather than
      // reaching the null check.
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout, or this cast throws ClassCastException.
      return new CommentImageItemViewBinding((SquareRelativeLayout) rootView, commentImage);
    }
    // With a single lookup, the only name this message can report is the commentImage id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
