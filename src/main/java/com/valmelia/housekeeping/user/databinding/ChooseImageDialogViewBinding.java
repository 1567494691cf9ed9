/*
 * Holds typed references to the three text buttons and the LinearLayout root of the
 * choose_image_dialog_view layout. The inflate methods build the layout and pass the root to bind,
 * which looks up cancel, openAlbum and openCamera in that order and builds the binding only if all
 * three exist.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ChooseImageDialogViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView cancel;

  @NonNull public final TextView openAlbum;

  @NonNull public final TextView openCamera;

  private ChooseImageDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView openAlbum, @NonNull TextView openCamera) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.openAlbum = openAlbum;
    this.openCamera = openCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImageDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent; adding it happens only when attachToParent is true, and then the parent must not be
    // null.
    View root = inflater.inflate(R.layout.choose_image_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseImageDialogViewBinding bind(@NonNull View rootView) {
    // The views are checked in order and the first missing one stops the search, so if both
    // openAlbum and openCamera were absent the error would name openAlbum.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      TextView openAlbum = (TextView) rootView.findViewById(id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.openCamera;
      TextView openCamera = (TextView) rootView.findViewById(id);
      if (openCamera == null) {
        break missingId;
      }

      return new ChooseImageDialogViewBinding((LinearLayout) rootView, cancel, openAlbum,
          openCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
