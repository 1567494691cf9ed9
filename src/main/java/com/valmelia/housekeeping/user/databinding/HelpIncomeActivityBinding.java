/*
 * Binds the help_income_activity layout, a LinearLayout root whose eight child views include an
 * amount and balance display, a CheckBox used as a time filter, a MagicIndicator, and a ViewPager.
 * The two inflate overloads funnel into bind. bind is also usable on a root inflated elsewhere. It
 * resolves each ID in field order and builds the instance only when all eight views exist. The
 * first missing one aborts with a NullPointerException carrying its resource name. After
 * construction the fields never change, so the binding can be kept for the lifetime of the root
 * view.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.MagicIndicator;

public final class HelpIncomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  /**
   * Typed as the project's MagicIndicator widget. The view under this ID must be that class for
   * the lookup result to be assignable.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A CheckBox rather than a TextView. Its checked state can be read or toggled through this
   * field.
   */
  @NonNull
  public final CheckBox timeFilter;

  @NonNull
  public final LinearLayout tipView;

  /**
   * Typed as the androidx ViewPager. The lookup hands back whatever view has this ID, so the
   * layout must declare that type there.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * withdraw is a LinearLayout container, not a text view. Only withdrawConfig among the withdraw
   * views carries text.
   */
  @NonNull
  public final LinearLayout withdraw;

  @NonNull
  public final TextView withdrawConfig;

  private HelpIncomeActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView balance, @NonNull MagicIndicator magicIndicator,
      @NonNull CheckBox timeFilter, @NonNull LinearLayout tipView, @NonNull ViewPager viewPager,
      @NonNull LinearLayout withdraw, @NonNull TextView withdrawConfig) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.magicIndicator = magicIndicator;
    this.timeFilter = timeFilter;
    this.tipView = tipView;
    this.viewPager = viewPager;
    this.withdraw = withdraw;
    this.withdrawConfig = withdrawConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpIncomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which avoids the addView call in the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpIncomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps inflate's return value as the layout's root LinearLayout.
    // Passing parent still lets the root's layout attributes be resolved against the container.
    View root = inflater.inflate(R.layout.help_income_activity, parent, false);
    // This branch calls addView on parent with no null check, so a null parent with attachToParent
    // true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpIncomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // break leaves this labelled block and falls through to the throw below. A successful pass
    // returns from inside the block.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.timeFilter;
      CheckBox timeFilter = ViewBindings.findChildViewById(rootView, id);
      if (timeFilter == null) {
        break missingId;
      }

      id = R.id.tipView;
      LinearLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.withdraw;
      LinearLayout withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdrawConfig;
      TextView withdrawConfig = ViewBindings.findChildViewById(rootView, id);
      if (withdrawConfig == null) {
        break missingId;
      }

      // The LinearLayout cast happens last. A root of another type therefore throws
      // ClassCastException only if every child lookup succeeded.
      return new HelpIncomeActivityBinding((LinearLayout) rootView, amount, balance, magicIndicator,
          timeFilter, tipView, viewPager, withdraw, withdrawConfig);
    }
    // Uses the id left by the failed step, for example R.id.viewPager if the first five views were
    // found and the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
