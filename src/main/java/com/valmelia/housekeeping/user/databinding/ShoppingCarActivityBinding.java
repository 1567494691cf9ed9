/*
 * Wraps a layout whose only named child is a RecyclerView, giving callers that list and the
 * LinearLayout root. inflate builds the view tree, and bind confirms the list exists before
 * building the holder.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ShoppingCarActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shoppingCarRv;

  private ShoppingCarActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shoppingCarRv) {
    this.rootView = rootView;
    this.shoppingCarRv = shoppingCarRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // For the case with no container: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root comes back for bind. Adding the root to the parent
    // happens only when the flag asks for it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.shopping_car_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCarActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With a single lookup, a missing list always puts R.id.shoppingCarRv's resource name in the
    // exception.
    missingId: {
      id = R.id.shoppingCarRv;
      RecyclerView shoppingCarRv = rootView.findViewById(id);
      if (shoppingCarRv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even though the list was found.
      return new ShoppingCarActivityBinding((LinearLayout) rootView, shoppingCarRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
