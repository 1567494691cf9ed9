/*
 * Binds seckill_activity, with a RelativeLayout root, to seven views: two ImageViews, a
 * SwipeRefreshLayout, a RecyclerView, a TextView and two plain Views. bind uses
 * ViewBindings.findChildViewById, which searches only below the root, so none of the ids can match
 * the root itself. inflate builds the tree and passes the root to bind, and the private
 * constructor keeps the results in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class SeckillActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView seckillServiceRv;

  @NonNull
  public final ImageView share;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBack;

  private SeckillActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView seckillServiceRv, @NonNull
      ImageView share, @NonNull View statusBar, @NonNull TextView title, @NonNull View
      toolbarBack) {
    this.rootView = rootView;
    this.back = back;
    this.refreshLayout = refreshLayout;
    this.seckillServiceRv = seckillServiceRv;
    this.share = share;
    this.statusBar = statusBar;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeckillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeckillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.seckill_activity, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeckillActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out of this block; id still holds that lookup's id for the
    // message.
    missingId: {
      id = R.id.back;
      // When rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // fails and the error names back rather than the cast below failing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The assignment casts the result, so a view under refreshLayout that is not a
      // SwipeRefreshLayout throws ClassCastException.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seckillServiceRv;
      RecyclerView seckillServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (seckillServiceRv == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // statusBar and toolbarBack are typed as plain View, so any view class is accepted for them.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; arguments follow the constructor order, which matches
      // the lookup order.
      return new SeckillActivityBinding((RelativeLayout) rootView, back, refreshLayout,
          seckillServiceRv, share, statusBar, title, toolbarBack);
    }
    // Reached only after a break; the int id becomes its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
