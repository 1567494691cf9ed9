/*
 * Wraps the order_logistics_item_view layout, a LinearLayout with a description text, a time text
 * and three plain views (top line, step point, bottom line), in an object with typed final fields.
 * Both inflate overloads build the layout and pass its root to bind. bind looks up each child by
 * id and calls the private constructor, and getRoot returns the LinearLayout.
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

public final class OrderLogisticsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View stepPoint;

  @NonNull
  public final TextView time;

  @NonNull
  public final View topLine;

  private OrderLogisticsItemViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView desc, @NonNull View stepPoint, @NonNull TextView time,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.desc = desc;
    this.stepPoint = stepPoint;
    this.time = time;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLogisticsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLogisticsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the root's layout
    // parameters from the parent without attaching it; attaching is done below, so bind always
    // receives the new root.
    View root = inflater.inflate(R.layout.order_logistics_item_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLogisticsItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.step_point;
      View stepPoint = rootView.findViewById(id);
      if (stepPoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new OrderLogisticsItemViewBinding((LinearLayout) rootView, bottomLine, desc,
          stepPoint, time, topLine);
    }
    // If desc is absent, bottom_line has already passed and id holds R.id.desc, so the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
