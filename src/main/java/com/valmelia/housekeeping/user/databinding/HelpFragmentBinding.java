/*
 * Binds help_fragment, a layout with a CoordinatorLayout root, to thirteen typed references:
 * inflate builds the tree, bind looks up each child by id in alphabetical order of id name, and
 * the private constructor stores the results. Several fields use library widget types
 * (AppBarLayout, BGABanner, ViewPager) and a MagicIndicator from the app's own widget package, so
 * the layout must declare views of those classes, or subclasses, under these ids. Any absent id
 * ends in an exception instead of a binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.MagicIndicator;

public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView filter;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final View headerView;

  @NonNull
  public final BGABanner homeBanner;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView publish;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBack;

  @NonNull
  public final ViewPager viewPager;

  private HelpFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull TextView filter,
      @NonNull LinearLayout filterView, @NonNull View headerView, @NonNull BGABanner homeBanner,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView menu, @NonNull TextView publish,
      @NonNull View statusBar, @NonNull TextView title, @NonNull View toolbarBack,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.filter = filter;
    this.filterView = filterView;
    this.headerView = headerView;
    this.homeBanner = homeBanner;
    this.magicIndicator = magicIndicator;
    this.menu = menu;
    this.publish = publish;
    this.statusBar = statusBar;
    this.title = title;
    this.toolbarBack = toolbarBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the CoordinatorLayout root rather than parent; parent supplies
    // layout parameters only and must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it is the first id found absent.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // rootView.findViewById also tests rootView itself before its descendants, so an id placed
      // on the root would match the root rather than a child.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.headerView;
      // headerView is typed as plain View, so any view class under this id is accepted; only an
      // absent id fails.
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      // The assignment casts the found view, so a view under homeBanner that is not a BGABanner
      // throws ClassCastException; the same holds for magicIndicator below.
      BGABanner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // statusBar and toolbarBack are plain Views too, so the binding sets no class rule on them.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      View toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last of the thirteen checks; only when it passes is an instance created.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; the arguments follow the constructor's
      // parameter order.
      return new HelpFragmentBinding((CoordinatorLayout) rootView, appBarLayout, back, filter,
          filterView, headerView, homeBanner, magicIndicator, menu, publish, statusBar, title,
          toolbarBack, viewPager);
    }
    // The failed id becomes a name such as package:id/viewPager in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
