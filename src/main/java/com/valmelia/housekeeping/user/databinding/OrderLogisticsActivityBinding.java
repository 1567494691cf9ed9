/*
 * Binds the order_logistics_activity layout, whose top view is a LinearLayout, to three required
 * children: two TextViews and a RecyclerView. A caller gets an instance from inflate, which
 * inflates without attaching, optionally adds the result to parent, and calls bind; or it calls
 * bind directly. bind looks up the children in a fixed order and throws a NullPointerException
 * naming the first one missing. Only when all three are found does it build the instance.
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

public final class OrderLogisticsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final RecyclerView logisticsRv;

  private OrderLogisticsActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull TextView logistics, @NonNull RecyclerView logisticsRv) {
    this.rootView = rootView;
    this.copy = copy;
    this.logistics = logistics;
    this.logisticsRv = logisticsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLogisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLogisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own LinearLayout rather than parent, so bind casts
    // the correct view; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.order_logistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLogisticsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = rootView.findViewById(id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.logisticsRv;
      RecyclerView logisticsRv = rootView.findViewById(id);
      if (logisticsRv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new OrderLogisticsActivityBinding((LinearLayout) rootView, copy, logistics,
          logisticsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
