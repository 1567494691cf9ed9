/*
 * Gives typed access to the LinearLayout root of choose_lucky_charm_dialog_view and to its four
 * required children: two ImageViews and two LinearLayouts. Callers create it through either
 * inflate method, which inflates the layout and defers to bind, or call bind directly on an
 * already inflated root; every path ends in bind, so the same lookups and failure rules apply.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ChooseLuckyCharmDialogViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView brandAgent;

  @NonNull public final ImageView brandPartner;

  @NonNull public final LinearLayout mealA;

  @NonNull public final LinearLayout mealB;

  private ChooseLuckyCharmDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brandAgent, @NonNull ImageView brandPartner, @NonNull LinearLayout mealA,
      @NonNull LinearLayout mealB) {
    this.rootView = rootView;
    this.brandAgent = brandAgent;
    this.brandPartner = brandPartner;
    this.mealA = mealA;
    this.mealB = mealB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLuckyCharmDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without a container's layout
    // params, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLuckyCharmDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_lucky_charm_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLuckyCharmDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching; a null result breaks out of the labeled
    // block with that id still set, so the thrown message names the first absent view.
    int id;
    missingId: {
      id = R.id.brand_agent;
      ImageView brandAgent = (ImageView) rootView.findViewById(id);
      if (brandAgent == null) {
        break missingId;
      }

      id = R.id.brand_partner;
      ImageView brandPartner = (ImageView) rootView.findViewById(id);
      if (brandPartner == null) {
        break missingId;
      }

      id = R.id.meal_a;
      LinearLayout mealA = (LinearLayout) rootView.findViewById(id);
      if (mealA == null) {
        break missingId;
      }

      id = R.id.meal_b;
      LinearLayout mealB = (LinearLayout) rootView.findViewById(id);
      if (mealB == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type fails here
      // with ClassCastException.
      return new ChooseLuckyCharmDialogViewBinding((LinearLayout) rootView, brandAgent,
          brandPartner, mealA, mealB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
