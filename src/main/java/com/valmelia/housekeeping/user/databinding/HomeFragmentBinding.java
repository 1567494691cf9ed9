/*
 * Holds typed references to the views of the home_fragment layout, so callers reach them as fields
 * instead of looking each one up. The static inflate methods build the view tree and hand its root
 * to bind. bind looks up twenty-three ids in turn, stops at the first one not found and throws
 * with that id's resource name. Only a complete set reaches the private constructor, so an
 * instance exists only when every view was present, and getRoot returns the LinearLayout at the
 * top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.CustomSwipeRefreshLayout;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.MagicIndicator;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

/**
 * Every field is final and set once in the constructor; the binding keeps no other state and
 * offers no way to swap a view after binding.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind: the same object as the view given there, cast to LinearLayout
   * in bind's final step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView activityOne;

  /**
   * Looked up under R.id.activity_thr, whose spelling differs from the field name, so a rename
   * must change both the layout id and the lookup in bind.
   */
  @NonNull
  public final RoundImageView activityThr;

  @NonNull
  public final RoundImageView activityTwo;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView familyBestServiceRv;

  @NonNull
  public final CardView familyBestServiceView;

  @NonNull
  public final LinearLayout findPartner;

  @NonNull
  public final BGABanner homeBanner;

  @NonNull
  public final LinearLayout integralMall;

  @NonNull
  public final ImageView locationIcon;

  /**
   * Looked up under R.id.magic_indicator, which is spelled differently from the field.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final BGABanner menuBanner;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final LinearLayout nearlyTechnician;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.statusBarView; callers get only
   * View methods from it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout sweepView;

  @NonNull
  public final LinearLayout todaySupport;

  /**
   * Like statusBarView, a plain View, so any view class under R.id.unreadView satisfies the
   * lookup.
   */
  @NonNull
  public final View unreadView;

  /**
   * The androidx ViewPager, found under R.id.view_pager; ImagePreviewActivityBinding uses the
   * app's own ViewPager class instead.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameters
   * follow the same order as those lookups.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView activityOne,
      @NonNull RoundImageView activityThr, @NonNull RoundImageView activityTwo,
      @NonNull LinearLayout addressView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView familyBestServiceRv, @NonNull CardView familyBestServiceView,
      @NonNull LinearLayout findPartner, @NonNull BGABanner homeBanner,
      @NonNull LinearLayout integralMall, @NonNull ImageView locationIcon,
      @NonNull MagicIndicator magicIndicator, @NonNull BGABanner menuBanner,
      @NonNull LinearLayout messageView, @NonNull LinearLayout nearlyTechnician,
      @NonNull TextView poiAddress, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout searchView, @NonNull View statusBarView,
      @NonNull LinearLayout sweepView, @NonNull LinearLayout todaySupport, @NonNull View unreadView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityOne = activityOne;
    this.activityThr = activityThr;
    this.activityTwo = activityTwo;
    this.addressView = addressView;
    this.appBarLayout = appBarLayout;
    this.familyBestServiceRv = familyBestServiceRv;
    this.familyBestServiceView = familyBestServiceView;
    this.findPartner = findPartner;
    this.homeBanner = homeBanner;
    this.integralMall = integralMall;
    this.locationIcon = locationIcon;
    this.magicIndicator = magicIndicator;
    this.menuBanner = menuBanner;
    this.messageView = messageView;
    this.nearlyTechnician = nearlyTechnician;
    this.poiAddress = poiAddress;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.statusBarView = statusBarView;
    this.sweepView = sweepView;
    this.todaySupport = todaySupport;
    this.unreadView = unreadView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored reference, which is the very view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout parameters from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the root view comes back rather than the parent
   * and can go straight to bind; a non-null parent still supplies layout parameters. Attaching is
   * then done by addView, which needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // Added after inflation and before bind; bind only searches at and below root, so attaching
      // does not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from home_fragment, whether inflated here or elsewhere; every
   * lookup is a findViewById under rootView, so each id must sit at rootView or below it.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both activityOne and view_pager are absent,
      // the block breaks here first and the exception names only activityOne's id.
      id = R.id.activityOne;
      RoundImageView activityOne = rootView.findViewById(id);
      if (activityOne == null) {
        break missingId;
      }

      id = R.id.activity_thr;
      RoundImageView activityThr = rootView.findViewById(id);
      if (activityThr == null) {
        break missingId;
      }

      id = R.id.activityTwo;
      RoundImageView activityTwo = rootView.findViewById(id);
      if (activityTwo == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.familyBestServiceRv;
      RecyclerView familyBestServiceRv = rootView.findViewById(id);
      if (familyBestServiceRv == null) {
        break missingId;
      }

      id = R.id.familyBestServiceView;
      CardView familyBestServiceView = rootView.findViewById(id);
      if (familyBestServiceView == null) {
        break missingId;
      }

      id = R.id.findPartner;
      LinearLayout findPartner = rootView.findViewById(id);
      if (findPartner == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      BGABanner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.integralMall;
      LinearLayout integralMall = rootView.findViewById(id);
      if (integralMall == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.menuBanner;
      BGABanner menuBanner = rootView.findViewById(id);
      if (menuBanner == null) {
        break missingId;
      }

      id = R.id.messageView;
      LinearLayout messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.nearlyTechnician;
      LinearLayout nearlyTechnician = rootView.findViewById(id);
      if (nearlyTechnician == null) {
        break missingId;
      }

      id = R.id.poiAddress;
      TextView poiAddress = rootView.findViewById(id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.sweepView;
      LinearLayout sweepView = rootView.findViewById(id);
      if (sweepView == null) {
        break missingId;
      }

      id = R.id.todaySupport;
      LinearLayout todaySupport = rootView.findViewById(id);
      if (todaySupport == null) {
        break missingId;
      }

      id = R.id.unreadView;
      View unreadView = rootView.findViewById(id);
      if (unreadView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; the cast throws
      // ClassCastException if the layout root is not a LinearLayout, after every lookup has
      // already run.
      return new HomeFragmentBinding((LinearLayout) rootView, activityOne, activityThr, activityTwo,
          addressView, appBarLayout, familyBestServiceRv, familyBestServiceView, findPartner,
          homeBanner, integralMall, locationIcon, magicIndicator, menuBanner, messageView,
          nearlyTechnician, poiAddress, refreshLayout, searchView, statusBarView, sweepView,
          todaySupport, unreadView, viewPager);
    }
    // id still holds the last value assigned, which is the one whose lookup failed;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a null return, so bind never hands back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
