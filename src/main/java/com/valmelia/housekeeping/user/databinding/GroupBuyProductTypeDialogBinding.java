/*
 * Binds the group_buy_product_type_dialog layout: a LinearLayout root holding four TextViews named
 * cancel, good, meal and service. The one-argument inflate calls the three-argument inflate, which
 * inflates the layout and hands the root to bind. bind fetches each view by id and constructs the
 * binding only when all four are present; otherwise it throws a NullPointerException naming the
 * first missing view.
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

public final class GroupBuyProductTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView good;

  @NonNull
  public final TextView meal;

  @NonNull
  public final TextView service;

  private GroupBuyProductTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView good, @NonNull TextView meal, @NonNull TextView service) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.good = good;
    this.meal = meal;
    this.service = service;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyProductTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyProductTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching. The optional attach is done below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_buy_product_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyProductTypeDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error after a break can name it.
    int id;
    // Any null lookup breaks out of this labelled block. Falling through to the return requires
    // all four views.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.good;
      TextView good = rootView.findViewById(id);
      if (good == null) {
        break missingId;
      }

      id = R.id.meal;
      TextView meal = rootView.findViewById(id);
      if (meal == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top element has
      // another type.
      return new GroupBuyProductTypeDialogBinding((LinearLayout) rootView, cancel, good, meal,
          service);
    }
    // Converts the failed numeric id to its package:type/entry name. A missing meal view, for
    // example, gives a name ending in id/meal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
