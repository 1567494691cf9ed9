/*
 * Binds the classify_child_item_view layout, holding its CardView root plus an ImageView and a
 * TextView found by id. inflate creates the tree and forwards it to bind; bind checks classifyIcon
 * first, then classifyName, and throws naming the first one missing.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ClassifyChildItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same id is looked up in the hot item layout, since resource ids are shared app-wide; each
   * binding searches only under its own root.
   */
  @NonNull
  public final ImageView classifyIcon;

  @NonNull
  public final TextView classifyName;

  private ClassifyChildItemViewBinding(@NonNull CardView rootView,
      @NonNull ImageView classifyIcon, @NonNull TextView classifyName) {
    this.rootView = rootView;
    this.classifyIcon = classifyIcon;
    this.classifyName = classifyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyChildItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; when attachToParent is true it must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.classify_child_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyChildItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If both views are absent, only classifyIcon is reported because it is checked first.
      id = R.id.classifyIcon;
      ImageView classifyIcon = rootView.findViewById(id);
      if (classifyIcon == null) {
        break missingId;
      }

      id = R.id.classifyName;
      TextView classifyName = rootView.findViewById(id);
      if (classifyName == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root throws ClassCastException here.
      return new ClassifyChildItemViewBinding((CardView) rootView, classifyIcon, classifyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
