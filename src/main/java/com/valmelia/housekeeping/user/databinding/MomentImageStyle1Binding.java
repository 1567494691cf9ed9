/*
 * Binds the moment_image_style_1 layout, a FrameLayout root holding one RoundImageView named
 * imageOne. The inflate overloads create the tree and pass it to bind. bind fails fast with an
 * exception naming imageOne if that child cannot be found.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class MomentImageStyle1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView imageOne;

  private MomentImageStyle1Binding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView imageOne) {
    this.rootView = rootView;
    this.imageOne = imageOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentImageStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentImageStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is left
    // to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_image_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentImageStyle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageOne;
      RoundImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout means bind accepts only a view whose root is that type;
      // any other type throws ClassCastException.
      return new MomentImageStyle1Binding((FrameLayout) rootView, imageOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
