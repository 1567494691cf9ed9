/*
 * Binds the service_combine_filter_item_view layout, a LinearLayout holding a filter title
 * TextView and a RecyclerView, to typed fields. inflate builds the tree and calls bind, which
 * checks filterName and then serviceRv and throws a NullPointerException naming whichever is
 * missing first.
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

public final class ServiceCombineFilterItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final RecyclerView serviceRv;

  private ServiceCombineFilterItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterName, @NonNull RecyclerView serviceRv) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.serviceRv = serviceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCombineFilterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCombineFilterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below when asked.
    View root = inflater.inflate(R.layout.service_combine_filter_item_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCombineFilterItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.filterName;
      TextView filterName = (TextView) rootView.findViewById(id);
      if (filterName == null) {
        break missingId;
      }

      // Reached only once filterName was found, so a layout missing both views reports filterName.
      id = R.id.serviceRv;
      RecyclerView serviceRv = (RecyclerView) rootView.findViewById(id);
      if (serviceRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ServiceCombineFilterItemViewBinding((LinearLayout) rootView, filterName, serviceRv);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
