/*
 * Gives typed access to the views of the circle_fragment layout. inflate builds the tree and
 * passes the root to bind. bind resolves eight children by ID, throws naming the first one absent,
 * and otherwise wraps them with the root in a holder of final fields. Fields are named after their
 * IDs, except that title_text becomes titleText.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.MagicIndicator;

public final class CircleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final ImageView myCircle;

  @NonNull
  public final ImageView publishCircle;

  /**
   * Held as a plain View, so any view type under statusBarView passes bind; only its absence
   * fails.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView titleText;

  /**
   * Also a plain View, with the same loose type rule as statusBarView.
   */
  @NonNull
  public final View unreadView;

  /**
   * androidx ViewPager, not ViewPager2; the layout must use this class for the lookup's cast to
   * succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; instances come only from bind once all eight views are known to be non-null.
   */
  private CircleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout messageView,
      @NonNull ImageView myCircle, @NonNull ImageView publishCircle, @NonNull View statusBarView,
      @NonNull TextView titleText, @NonNull View unreadView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.messageView = messageView;
    this.myCircle = myCircle;
    this.publishCircle = publishCircle;
    this.statusBarView = statusBarView;
    this.titleText = titleText;
    this.unreadView = unreadView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the return value is the layout root. parent only supplies layout
    // params, and it must be non-null when attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // On any failed lookup, control breaks to the throw with id set to that view's ID. The return
    // inside is reached only when all eight exist, checked in order from magicIndicator to
    // viewPager.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.messageView;
      RelativeLayout messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.myCircle;
      ImageView myCircle = rootView.findViewById(id);
      if (myCircle == null) {
        break missingId;
      }

      id = R.id.publishCircle;
      ImageView publishCircle = rootView.findViewById(id);
      if (publishCircle == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The resource ID is title_text in snake case while the field is titleText; renaming either
      // side means updating this lookup.
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unreadView;
      View unreadView = rootView.findViewById(id);
      if (unreadView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only if the layout's top element is one.
      return new CircleFragmentBinding((LinearLayout) rootView, magicIndicator, messageView,
          myCircle, publishCircle, statusBarView, titleText, unreadView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
