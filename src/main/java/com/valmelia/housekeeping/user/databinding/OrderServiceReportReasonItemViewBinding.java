/*
 * Binds the order_service_report_reason_item_view layout, a LinearLayout root holding an ImageView
 * and a TextView, so callers reach both through fields instead of repeated lookups. The inflate
 * overloads create the tree and delegate to bind. bind checks both ids in order and throws a
 * NullPointerException naming the first missing one.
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

public final class OrderServiceReportReasonItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView reason;

  private OrderServiceReportReasonItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView reason) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderServiceReportReasonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case so that bind always receives the layout's root. A
   * true attachToParent then calls addView and needs a non-null parent.
   */
  @NonNull
  public static OrderServiceReportReasonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_service_report_reason_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderServiceReportReasonItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast requires the given root to be a
      // LinearLayout.
      return new OrderServiceReportReasonItemViewBinding((LinearLayout) rootView, checkbox, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
