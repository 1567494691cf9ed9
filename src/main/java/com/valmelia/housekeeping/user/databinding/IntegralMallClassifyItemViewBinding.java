/*
 * Gives typed access to the two child views of the integral_mall_classify_item_view layout, a
 * TextView and a RoundRelativeLayout under a LinearLayout root. Both inflate overloads end in
 * bind, which finds each view by ID and either returns a complete binding or throws, naming the
 * first ID it could not find.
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
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

public final class IntegralMallClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final RoundRelativeLayout point;

  /**
   * Reachable only from bind, so both arguments have already been found non-null.
   */
  private IntegralMallClassifyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView className, @NonNull RoundRelativeLayout point) {
    this.rootView = rootView;
    this.className = className;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralMallClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralMallClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root rather than the
    // parent; attaching, if asked for, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.integral_mall_classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralMallClassifyItemViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.className;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.point;
      RoundRelativeLayout point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      return new IntegralMallClassifyItemViewBinding((LinearLayout) rootView, className, point);
    }
    // With className missing, id still holds R.id.className here, and the message names that ID in
    // package:id/className form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
