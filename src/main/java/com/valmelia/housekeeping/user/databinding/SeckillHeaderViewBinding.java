/*
 * Binds seckill_header_view, a LinearLayout-rooted layout holding an ImageView, a RecyclerView,
 * three TextViews and two nested LinearLayouts. bind resolves each id below the root with
 * ViewBindings.findChildViewById in alphabetical order of id name, and the private constructor
 * keeps every result in a final field. inflate builds the tree, optionally attaches it, then hands
 * the root to bind.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class SeckillHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countDownView;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final RecyclerView seckillTimeRv;

  @NonNull
  public final TextView second;

  @NonNull
  public final LinearLayout timeView;

  private SeckillHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      countDownView, @NonNull TextView hour, @NonNull TextView minute, @NonNull ImageView poster,
      @NonNull RecyclerView seckillTimeRv, @NonNull TextView second, @NonNull LinearLayout
      timeView) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.hour = hour;
    this.minute = minute;
    this.poster = poster;
    this.seckillTimeRv = seckillTimeRv;
    this.second = second;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeckillHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeckillHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the header root itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.seckill_header_view, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure leaves the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeckillHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countDownView;
      // findChildViewById checks each child and its descendants at any depth, so countDownView and
      // timeView may sit anywhere under the root, not only as direct children.
      LinearLayout countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.hour;
      // Lookups run hour, minute, poster, seckillTimeRv, second, so with both hour and second
      // absent the message names hour.
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.seckillTimeRv;
      // The assignment casts the found view; a view under seckillTimeRv that is not a RecyclerView
      // throws ClassCastException.
      RecyclerView seckillTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (seckillTimeRv == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; argument order must match the constructor, since several
      // parameters share a type and a swap would still compile.
      return new SeckillHeaderViewBinding((LinearLayout) rootView, countDownView, hour,
          minute, poster, seckillTimeRv, second, timeView);
    }
    // Converts the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
