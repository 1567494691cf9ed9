/*
 * Wraps lucky_charm_meal_surplus_item_view, a LinearLayout root with two TextViews, name and
 * times. The overload taking a parent with attachToParent false inflates using the parent's layout
 * params and leaves adding the view to the caller. bind resolves both ids in order and throws a
 * NullPointerException naming the first one absent.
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

public final class LuckyCharmMealSurplusItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView times;

  private LuckyCharmMealSurplusItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView times) {
    this.rootView = rootView;
    this.name = name;
    this.times = times;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCharmMealSurplusItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_width and layout_height on the XML root are not turned into
    // layout params, so whichever container later receives the view applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCharmMealSurplusItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so this layout's root, not parent, is handed to bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lucky_charm_meal_surplus_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCharmMealSurplusItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById searches the whole subtree, so name and times may sit at any depth. Each id
    // must still resolve to a TextView, or the assignment fails with ClassCastException.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = rootView.findViewById(id);
      if (times == null) {
        break missingId;
      }

      // Cast to LinearLayout after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new LuckyCharmMealSurplusItemViewBinding((LinearLayout) rootView, name, times);
    }
    // Only a break reaches this line; id is whichever of name or times came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
