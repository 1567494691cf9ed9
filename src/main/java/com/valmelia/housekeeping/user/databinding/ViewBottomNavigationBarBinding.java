/*
 * Binds the view_bottom_navigation_bar layout, whose LinearLayout root holds five
 * BottomNavigationBarItem views: circle, classify, home, my and order. inflate inflates the
 * layout, attaches it to the parent only on request, and delegates to bind. bind resolves each
 * item by ID in that order and stops at the first one it cannot find, throwing an exception that
 * names it. The fields are final, so an instance always refers to the same view tree it was bound
 * to.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.bottomNavi.BottomNavigationBarItem;

public final class ViewBottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBarItem circle;

  @NonNull
  public final BottomNavigationBarItem classify;

  @NonNull
  public final BottomNavigationBarItem home;

  @NonNull
  public final BottomNavigationBarItem my;

  @NonNull
  public final BottomNavigationBarItem order;

  /**
   * Stores the references bind collected; it is private, so callers cannot build an instance from
   * views that were never checked.
   */
  private ViewBottomNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBarItem circle, @NonNull BottomNavigationBarItem classify,
      @NonNull BottomNavigationBarItem home, @NonNull BottomNavigationBarItem my,
      @NonNull BottomNavigationBarItem order) {
    this.rootView = rootView;
    this.circle = circle;
    this.classify = classify;
    this.home = home;
    this.my = my;
    this.order = order;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no container and leaves the bar detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from adding root to parent, so the explicit addView below is the
    // only place attaching happens.
    View root = inflater.inflate(R.layout.view_bottom_navigation_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so the code after the block can report which of the
    // five items was absent.
    missingId: {
      id = R.id.circle;
      BottomNavigationBarItem circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.classify;
      BottomNavigationBarItem classify = rootView.findViewById(id);
      if (classify == null) {
        break missingId;
      }

      id = R.id.home;
      BottomNavigationBarItem home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.my;
      BottomNavigationBarItem my = rootView.findViewById(id);
      if (my == null) {
        break missingId;
      }

      id = R.id.order;
      BottomNavigationBarItem order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new ViewBottomNavigationBarBinding((LinearLayout) rootView, circle, classify, home, my,
          order);
    }
    // Converts the failing ID to its resource name for the message, for example the order item's
    // name if only the first four items were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
