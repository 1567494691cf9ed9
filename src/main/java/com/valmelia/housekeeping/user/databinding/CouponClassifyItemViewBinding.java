/*
 * Binds a list item whose LinearLayout root holds a TextView className and an ImageView
 * classifyIcon. bind resolves className first and classifyIcon second. It throws a
 * NullPointerException with the resource name of the first one it cannot find. inflate builds
 * R.layout.coupon_classify_item_view and defers to bind.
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
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class CouponClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final ImageView classifyIcon;

  private CouponClassifyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView className, @NonNull ImageView classifyIcon) {
    this.rootView = rootView;
    this.className = className;
    this.classifyIcon = classifyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters. When the item is to be added to it, addView
    // below does that, which needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponClassifyItemViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.className;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.classifyIcon;
      // findViewById is typed by the assignment, so a view with this id that is not an ImageView
      // throws ClassCastException instead of reaching the missing-id path.
      ImageView classifyIcon = rootView.findViewById(id);
      if (classifyIcon == null) {
        break missingId;
      }

      // Casting the root assumes it is a LinearLayout.
      return new CouponClassifyItemViewBinding((LinearLayout) rootView, className, classifyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
