/*
 * Binds the home_menu_item_view layout, an ImageView and a TextView under a LinearLayout root.
 * inflate builds the tree and passes the root to bind. bind finds the image view and then the text
 * view, throwing with the first missing id's resource name; the private constructor keeps the
 * three references for callers.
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

public final class HomeMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuText;

  private HomeMenuItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuImage,
      @NonNull TextView menuText) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned and bound; when attaching is
    // requested it happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is then reported.
    int id;
    missingId: {
      // Checked before menuText; if both are absent, only the menuImage id appears in the
      // exception.
      id = R.id.menuImage;
      ImageView menuImage = rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = rootView.findViewById(id);
      if (menuText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, else ClassCastException after both
      // lookups.
      return new HomeMenuItemViewBinding((LinearLayout) rootView, menuImage, menuText);
    }
    // id holds the failed lookup's value when control leaves the block, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
