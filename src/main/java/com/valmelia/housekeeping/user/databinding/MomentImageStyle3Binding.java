/*
 * Binds the moment_image_style_3 layout, a LinearLayout root holding three RoundImageViews. bind
 * checks them in the order imageOne, imageThr, imageTwo, which is also the constructor's argument
 * order. It builds the binding only after all three are found; the inflate overloads simply create
 * the tree first.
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

public final class MomentImageStyle3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageOne;

  @NonNull
  public final RoundImageView imageThr;

  @NonNull
  public final RoundImageView imageTwo;

  /**
   * imageThr comes before imageTwo in the argument list. Since all three share one type, swapping
   * them still compiles but binds the wrong views.
   */
  private MomentImageStyle3Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imageOne, @NonNull RoundImageView imageThr,
      @NonNull RoundImageView imageTwo) {
    this.rootView = rootView;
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
  public static MomentImageStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentImageStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and attaching happens below, so passing true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.moment_image_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentImageStyle3Binding bind(@NonNull View rootView) {
    int id;
    // If imageOne and imageTwo are present but imageThr is not, the break leaves id at
    // R.id.imageThr and the exception names it.
    missingId: {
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

      return new MomentImageStyle3Binding((LinearLayout) rootView, imageOne, imageThr, imageTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
