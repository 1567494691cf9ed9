/*
 * Gives typed access to the views of the income_activity layout: the root LinearLayout plus one
 * TextView, one MagicIndicator, two CheckBoxes and a ViewPager. Both inflate overloads build the
 * tree and hand its root to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only when all five are found, so every public field is non-null afterwards. getRoot
 * returns that same root, ready for setContentView or a container.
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
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.MagicIndicator;

public final class IncomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView income;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CheckBox timeFilter;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CheckBox withdraw;

  private IncomeActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView income,
      @NonNull MagicIndicator magicIndicator, @NonNull CheckBox timeFilter,
      @NonNull ViewPager viewPager, @NonNull CheckBox withdraw) {
    this.rootView = rootView;
    this.income = income;
    this.magicIndicator = magicIndicator;
    this.timeFilter = timeFilter;
    this.viewPager = viewPager;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which is the view bind needs for its cast. A true attachToParent therefore requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.income_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.timeFilter;
      CheckBox timeFilter = rootView.findViewById(id);
      if (timeFilter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.withdraw;
      CheckBox withdraw = rootView.findViewById(id);
      if (withdraw == null) {
        break missingId;
      }

      // Binding a view that is not a LinearLayout throws ClassCastException here, after all five
      // lookups have succeeded.
      return new IncomeActivityBinding((LinearLayout) rootView, income, magicIndicator, timeFilter,
          viewPager, withdraw);
    }
    // If timeFilter is absent, income and magicIndicator resolve first, the break leaves id at
    // R.id.timeFilter, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
