/*
 * Wraps main_activity, a LinearLayout root that holds a BottomNavigationBar and a FrameLayout.
 * inflate builds the tree and passes it to bind. bind requires bottomNavi and then frameLayout. If
 * either lookup returns null, bind throws a NullPointerException whose message carries that id's
 * resource name, so no partly filled holder is ever returned.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.bottomNavi.BottomNavigationBar;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavi;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Private, so every instance comes from bind with both children already checked as non-null.
   */
  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationBar bottomNavi,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root. The addView below attaches it only when
    // asked, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomNavi;
      // The result is assigned to BottomNavigationBar, so the view with this id must be of that
      // type or the assignment throws ClassCastException.
      BottomNavigationBar bottomNavi = rootView.findViewById(id);
      if (bottomNavi == null) {
        break missingId;
      }

      // Checked after bottomNavi, so when both are missing the exception names bottomNavi.
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new MainActivityBinding((LinearLayout) rootView, bottomNavi, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
