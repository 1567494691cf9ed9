/*
 * Binds the balance_bill_activity layout, whose root must be a LinearLayout, to eight typed views,
 * including a ViewPager and a MagicIndicator from the app's own widget package. Both inflate
 * overloads end in bind, which resolves each id under the root in order and stops at the first one
 * missing by throwing a NullPointerException with that id's resource name. Two ids in the layout
 * use underscores, title_text and toolbar_content, and are exposed as the camel-case fields
 * titleText and toolbarContent.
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

public final class BalanceBillActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balance;

  /**
   * A class from the app's widget package; bind assigns the view under R.id.magicIndicator to it,
   * so the layout must use that class.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; instances come only from bind, with every argument already checked for null.
   */
  private BalanceBillActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView balance, @NonNull MagicIndicator magicIndicator,
      @NonNull View statusBarView, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbarContent, @NonNull RelativeLayout topView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.balance = balance;
    this.magicIndicator = magicIndicator;
    this.statusBarView = statusBarView;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the LinearLayout root, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceBillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the call returns the layout root rather than parent; any attaching
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.balance_bill_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing: if both back and
   * viewPager are absent, the exception names back.
   */
  @NonNull
  public static BalanceBillActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // Layout id title_text maps to the field titleText.
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Likewise, toolbar_content maps to toolbarContent.
      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new BalanceBillActivityBinding((LinearLayout) rootView, back, balance, magicIndicator,
          statusBarView, titleText, toolbarContent, topView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
