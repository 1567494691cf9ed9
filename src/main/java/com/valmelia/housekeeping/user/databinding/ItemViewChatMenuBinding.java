/*
 * Gives typed access to one item_view_chat_menu entry: a SquareRelativeLayout root holding a
 * RoundRelativeLayout container, a menu icon and a menu label. inflate builds the entry and passes
 * it to bind, which resolves the three children by ID. bind either returns a binding holding all
 * of them or throws naming the first one missing.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.SquareRelativeLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

public final class ItemViewChatMenuBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Named imageView after the ID image_view but typed as RoundRelativeLayout; the icon image
   * itself is bound to menuIcon.
   */
  @NonNull
  public final RoundRelativeLayout imageView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  private ItemViewChatMenuBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull RoundRelativeLayout imageView, @NonNull ImageView menuIcon,
      @NonNull TextView menuName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView explicitly below lets the parent supply layout
    // params while attaching stays optional. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      RoundRelativeLayout imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a SquareRelativeLayout. Any other root
      // class throws ClassCastException here, after all three children were found.
      return new ItemViewChatMenuBinding((SquareRelativeLayout) rootView, imageView, menuIcon,
          menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
