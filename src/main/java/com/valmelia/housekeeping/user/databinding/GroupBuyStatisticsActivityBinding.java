/*
 * Binds the group_buy_statistics_activity layout: a LinearLayout root holding six TextViews. They
 * pair income and order figures for today, yesterday and total. The one-argument inflate calls the
 * three-argument one, which inflates the layout and calls bind. bind fetches the six views in
 * alphabetical order and calls the private constructor only when all are present, so a returned
 * binding never holds a null view. A missing view instead produces a NullPointerException naming
 * the first id not found.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class GroupBuyStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six public fields split by name into an income group and an order group, each with a
   * today, yesterday and total view. The binding itself only holds them and writes no text.
   */
  @NonNull
  public final TextView todayIncome;

  @NonNull
  public final TextView todayOrder;

  @NonNull
  public final TextView totalIncome;

  @NonNull
  public final TextView totalOrder;

  @NonNull
  public final TextView yesterdayIncome;

  @NonNull
  public final TextView yesterdayOrder;

  private GroupBuyStatisticsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView todayIncome, @NonNull TextView todayOrder, @NonNull TextView totalIncome,
      @NonNull TextView totalOrder, @NonNull TextView yesterdayIncome,
      @NonNull TextView yesterdayOrder) {
    this.rootView = rootView;
    this.todayIncome = todayIncome;
    this.todayOrder = todayOrder;
    this.totalIncome = totalIncome;
    this.totalOrder = totalOrder;
    this.yesterdayIncome = yesterdayIncome;
    this.yesterdayOrder = yesterdayOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and attached manually below. Passing
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.group_buy_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyStatisticsActivityBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so that after a break it identifies the missing view.
    int id;
    // Lookups go todayIncome, todayOrder, totalIncome, totalOrder, yesterdayIncome,
    // yesterdayOrder. The first null breaks out, and later views are not checked.
    missingId: {
      id = R.id.todayIncome;
      TextView todayIncome = rootView.findViewById(id);
      if (todayIncome == null) {
        break missingId;
      }

      id = R.id.todayOrder;
      TextView todayOrder = rootView.findViewById(id);
      if (todayOrder == null) {
        break missingId;
      }

      id = R.id.totalIncome;
      TextView totalIncome = rootView.findViewById(id);
      if (totalIncome == null) {
        break missingId;
      }

      id = R.id.totalOrder;
      TextView totalOrder = rootView.findViewById(id);
      if (totalOrder == null) {
        break missingId;
      }

      id = R.id.yesterdayIncome;
      TextView yesterdayIncome = rootView.findViewById(id);
      if (yesterdayIncome == null) {
        break missingId;
      }

      id = R.id.yesterdayOrder;
      TextView yesterdayOrder = rootView.findViewById(id);
      if (yesterdayOrder == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new GroupBuyStatisticsActivityBinding((LinearLayout) rootView, todayIncome, todayOrder,
          totalIncome, totalOrder, yesterdayIncome, yesterdayOrder);
    }
    // Resolves the numeric id to its package:type/entry name. A missing totalOrder view, for
    // example, gives a message ending in id/totalOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
