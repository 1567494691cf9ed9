/*
 * Exposes the order_service_time_item_view layout, which has a RelativeLayout root, through three
 * fields; one of them is the root itself, under the name itemView. Inflation goes through bind,
 * which finds the busy and time views by id and throws a NullPointerException naming whichever is
 * absent first.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class OrderServiceTimeItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busy;

  /**
   * Same object as rootView, since bind assigns the cast root here; getRoot and this field return
   * one view.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView time;

  private OrderServiceTimeItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busy,
      @NonNull RelativeLayout itemView, @NonNull TextView time) {
    this.rootView = rootView;
    this.busy = busy;
    this.itemView = itemView;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderServiceTimeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the tree detached and attaches it through addView only when asked, which needs a
   * non-null parent.
   */
  @NonNull
  public static OrderServiceTimeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_service_time_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderServiceTimeItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.busy;
      ImageView busy = rootView.findViewById(id);
      if (busy == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing. The cast runs before time is looked up, so a root
      // of another class throws ClassCastException even when time is also absent.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new OrderServiceTimeItemViewBinding((RelativeLayout) rootView, busy, itemView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
