/*
 * Binds the merchant_tech_activity layout to sixteen typed fields: ImageViews, LinearLayouts, a
 * TextView, a RecyclerView and a ViewPager. inflate hands the layout root to bind, which finds
 * each child by id in a fixed order, casts the root to LinearLayout and calls the private
 * constructor. Every field of a returned binding therefore points into the tree that getRoot
 * returns. A layout missing any of those ids produces an exception instead of a binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;

public final class MerchantTechActivityBinding implements ViewBinding {
  /**
   * Private, so callers reach the tree through getRoot; the child fields below are public final
   * and set once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allCheckbox;

  @NonNull
  public final LinearLayout allTechView;

  @NonNull
  public final ImageView displayMode;

  @NonNull
  public final ImageView femaleCheckbox;

  @NonNull
  public final LinearLayout femaleTechView;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final LinearLayout linearModeView;

  @NonNull
  public final ImageView maleCheckbox;

  @NonNull
  public final LinearLayout maleTechView;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final LinearLayout techMain;

  /**
   * Both techRv and techVp must exist in the layout for bind to succeed; neither is optional.
   */
  @NonNull
  public final RecyclerView techRv;

  @NonNull
  public final ViewPager techVp;

  @NonNull
  public final LinearLayout viewPagerModeView;

  /**
   * Assigns fields in parameter order. The argument list in bind must keep the same order, because
   * many adjacent parameters share a type and a swap would still compile.
   */
  private MerchantTechActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allCheckbox, @NonNull LinearLayout allTechView,
      @NonNull ImageView displayMode, @NonNull ImageView femaleCheckbox,
      @NonNull LinearLayout femaleTechView, @NonNull ImageView followIcon,
      @NonNull TextView followText, @NonNull LinearLayout followView,
      @NonNull LinearLayout linearModeView, @NonNull ImageView maleCheckbox,
      @NonNull LinearLayout maleTechView, @NonNull LinearLayout operateView,
      @NonNull LinearLayout techMain, @NonNull RecyclerView techRv, @NonNull ViewPager techVp,
      @NonNull LinearLayout viewPagerModeView) {
    this.rootView = rootView;
    this.allCheckbox = allCheckbox;
    this.allTechView = allTechView;
    this.displayMode = displayMode;
    this.femaleCheckbox = femaleCheckbox;
    this.femaleTechView = femaleTechView;
    this.followIcon = followIcon;
    this.followText = followText;
    this.followView = followView;
    this.linearModeView = linearModeView;
    this.maleCheckbox = maleCheckbox;
    this.maleTechView = maleTechView;
    this.operateView = operateView;
    this.techMain = techMain;
    this.techRv = techRv;
    this.techVp = techVp;
    this.viewPagerModeView = viewPagerModeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantTechActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantTechActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false here so that inflate returns the layout root, not parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.merchant_tech_activity, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation; a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantTechActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.allCheckbox;
      // The lookup order decides which id is reported. If both allCheckbox and techVp were absent,
      // id would still hold the allCheckbox id when the block is left, so only that name appears
      // in the message.
      ImageView allCheckbox = rootView.findViewById(id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.allTechView;
      LinearLayout allTechView = rootView.findViewById(id);
      if (allTechView == null) {
        break missingId;
      }

      id = R.id.displayMode;
      ImageView displayMode = rootView.findViewById(id);
      if (displayMode == null) {
        break missingId;
      }

      id = R.id.femaleCheckbox;
      ImageView femaleCheckbox = rootView.findViewById(id);
      if (femaleCheckbox == null) {
        break missingId;
      }

      id = R.id.femaleTechView;
      LinearLayout femaleTechView = rootView.findViewById(id);
      if (femaleTechView == null) {
        break missingId;
      }

      id = R.id.followIcon;
      ImageView followIcon = rootView.findViewById(id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.followView;
      LinearLayout followView = rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.linearModeView;
      LinearLayout linearModeView = rootView.findViewById(id);
      if (linearModeView == null) {
        break missingId;
      }

      id = R.id.maleCheckbox;
      ImageView maleCheckbox = rootView.findViewById(id);
      if (maleCheckbox == null) {
        break missingId;
      }

      id = R.id.maleTechView;
      LinearLayout maleTechView = rootView.findViewById(id);
      if (maleTechView == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = rootView.findViewById(id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.techMain;
      LinearLayout techMain = rootView.findViewById(id);
      if (techMain == null) {
        break missingId;
      }

      id = R.id.techRv;
      RecyclerView techRv = rootView.findViewById(id);
      if (techRv == null) {
        break missingId;
      }

      id = R.id.techVp;
      // The typed local makes the JVM check the found view's class. A view with this id that is
      // not a ViewPager raises ClassCastException here rather than causing a break.
      ViewPager techVp = rootView.findViewById(id);
      if (techVp == null) {
        break missingId;
      }

      id = R.id.viewPagerModeView;
      LinearLayout viewPagerModeView = rootView.findViewById(id);
      if (viewPagerModeView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root. By this point all sixteen lookups have returned
      // non-null views.
      return new MerchantTechActivityBinding((LinearLayout) rootView, allCheckbox, allTechView,
          displayMode, femaleCheckbox, femaleTechView, followIcon, followText, followView,
          linearModeView, maleCheckbox, maleTechView, operateView, techMain, techRv, techVp,
          viewPagerModeView);
    }
    // id still holds the value set just before the failing lookup, so getResourceName reports that
    // view's resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
