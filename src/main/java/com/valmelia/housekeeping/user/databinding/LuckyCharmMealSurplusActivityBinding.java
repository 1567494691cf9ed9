/*
 * Wraps lucky_charm_meal_surplus_activity, a LinearLayout root that holds a TextView and a
 * RecyclerView. inflate builds the tree and delegates to bind. bind looks up endDate first and
 * then the list, and builds the holder only when both resolve. Otherwise it raises a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class LuckyCharmMealSurplusActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RecyclerView luckyCharmMealSurplusRv;

  private LuckyCharmMealSurplusActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDate, @NonNull RecyclerView luckyCharmMealSurplusRv) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.luckyCharmMealSurplusRv = luckyCharmMealSurplusRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCharmMealSurplusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCharmMealSurplusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView keeps the return value as this layout's
    // root; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.lucky_charm_meal_surplus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCharmMealSurplusActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order decides the error message: if both views are absent, id stays at R.id.endDate, because
    // the first break skips the second lookup.
    missingId: {
      id = R.id.endDate;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.luckyCharmMealSurplusRv;
      RecyclerView luckyCharmMealSurplusRv = rootView.findViewById(id);
      if (luckyCharmMealSurplusRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // shows up as ClassCastException, not as the missing-view message.
      return new LuckyCharmMealSurplusActivityBinding((LinearLayout) rootView, endDate,
          luckyCharmMealSurplusRv);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
