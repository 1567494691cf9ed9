/*
 * Binds the moment_image_style_4 layout, a LinearLayout root with four RoundImageViews. Both
 * inflate overloads create the tree and delegate to bind. bind looks up imageFou, imageOne,
 * imageThr and imageTwo in that order. It either returns a binding holding all four or throws,
 * naming the first one missing.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class MomentImageStyle4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageFou;

  @NonNull
  public final RoundImageView imageOne;

  @NonNull
  public final RoundImageView imageThr;

  @NonNull
  public final RoundImageView imageTwo;

  /**
   * All four parameters share one type and run imageFou, imageOne, imageThr, imageTwo. The call in
   * bind must pass them in exactly that order, or the fields point at the wrong views.
   */
  private MomentImageStyle4Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imageFou, @NonNull RoundImageView imageOne,
      @NonNull RoundImageView imageThr, @NonNull RoundImageView imageTwo) {
    this.rootView = rootView;
    this.imageFou = imageFou;
    this.imageOne = imageOne;
    this.imageThr = imageThr;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentImageStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentImageStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params only. The add happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_image_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentImageStyle4Binding bind(@NonNull View rootView) {
    int id;
    // imageFou is looked up first, so a layout missing both imageFou and imageOne reports
    // imageFou.
    missingId: {
      id = R.id.imageFou;
      RoundImageView imageFou = ViewBindings.findChildViewById(rootView, id);
      if (imageFou == null) {
        break missingId;
      }

      id = R.id.imageOne;
      RoundImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageThr;
      RoundImageView imageThr = ViewBindings.findChildViewById(rootView, id);
      if (imageThr == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      RoundImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      return new MomentImageStyle4Binding((LinearLayout) rootView, imageFou, imageOne, imageThr,
          imageTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
