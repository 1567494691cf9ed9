/*
 * Binds the merchant_main_activity layout: a RelativeLayout root holding an app bar, a toolbar
 * area, header views, a MagicIndicator and a ViewPager. inflate creates the tree and passes its
 * root to bind. bind resolves nineteen ids one after another, leaves at the first id with no view,
 * and reports that id's resource name in a NullPointerException. When every id resolves, the
 * private constructor stores the root and all nineteen views in final fields, which getRoot and
 * the public fields then expose.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.MagicIndicator;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

/**
 * The fields hold references to live views in one tree. An instance stays tied to the root it was
 * bound from and is never rebound.
 */
public final class MerchantMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final LinearLayout customService;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * merchantName is typed as a CheckBox, not a TextView, so bind casts the view with this id to
   * CheckBox.
   */
  @NonNull
  public final CheckBox merchantName;

  @NonNull
  public final ImageView merchantNameToRight;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RoundImageView shopAvatar;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final ImageView shopType;

  /**
   * Typed as a plain View, so the lookup for this id needs no cast and accepts any view class.
   */
  @NonNull
  public final View statusBarView;

  /**
   * The field name toolbarContent differs from its id, R.id.toolbar_content. Renaming either one
   * means changing the lookup in bind.
   */
  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final LinearLayout toolbarView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root plus nineteen views in the order bind finds them and stores each one unchanged.
   */
  private MerchantMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull LinearLayout commentView, @NonNull LinearLayout customService,
      @NonNull TextView followText, @NonNull LinearLayout followView,
      @NonNull MagicIndicator magicIndicator, @NonNull CheckBox merchantName,
      @NonNull ImageView merchantNameToRight, @NonNull TextView score, @NonNull TextView serviceTime,
      @NonNull ImageView share, @NonNull RoundImageView shopAvatar, @NonNull ImageView shopImage,
      @NonNull ImageView shopType, @NonNull View statusBarView,
      @NonNull RelativeLayout toolbarContent, @NonNull LinearLayout toolbarView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.commentView = commentView;
    this.customService = customService;
    this.followText = followText;
    this.followView = followView;
    this.magicIndicator = magicIndicator;
    this.merchantName = merchantName;
    this.merchantNameToRight = merchantNameToRight;
    this.score = score;
    this.serviceTime = serviceTime;
    this.share = share;
    this.shopAvatar = shopAvatar;
    this.shopImage = shopImage;
    this.shopType = shopType;
    this.statusBarView = statusBarView;
    this.toolbarContent = toolbarContent;
    this.toolbarView = toolbarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when a parent is given. The root is added with addView
    // only when attachToParent is true, so bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.merchant_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // AppBarLayout comes from the Material components library. Like every lookup here, a null
      // result stops bind with this id in the message.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = (LinearLayout) rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.customService;
      LinearLayout customService = (LinearLayout) rootView.findViewById(id);
      if (customService == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = (TextView) rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.followView;
      LinearLayout followView = (LinearLayout) rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // MagicIndicator comes from the app's widget package. The cast requires the view with this
      // id to be of that class.
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.merchantName;
      CheckBox merchantName = (CheckBox) rootView.findViewById(id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.merchantNameToRight;
      ImageView merchantNameToRight = (ImageView) rootView.findViewById(id);
      if (merchantNameToRight == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.serviceTime;
      TextView serviceTime = (TextView) rootView.findViewById(id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shopAvatar;
      RoundImageView shopAvatar = (RoundImageView) rootView.findViewById(id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = (ImageView) rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shopType;
      ImageView shopType = (ImageView) rootView.findViewById(id);
      if (shopType == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // The uncast lookup means only a missing id, never a wrong type, can fail here.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The id here is toolbar_content, not toolbarContent. The error message would show the
      // resource name with the underscore.
      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = (RelativeLayout) rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LinearLayout toolbarView = (LinearLayout) rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last check. A ViewPager missing from the layout is reported only if all eighteen
      // earlier lookups succeeded.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child was already found.
      return new MerchantMainActivityBinding((RelativeLayout) rootView, appBarLayout, back,
          commentView, customService, followText, followView, magicIndicator, merchantName,
          merchantNameToRight, score, serviceTime, share, shopAvatar, shopImage, shopType,
          statusBarView, toolbarContent, toolbarView, viewPager);
    }
    // Example: if share is missing, bind passes the first eleven checks and stops at the twelfth.
    // The message then names R.id.share, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
