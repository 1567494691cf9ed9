/*
 * Binds the choose_service_time_activity layout: a LinearLayout root holding two RecyclerViews, a
 * tip LinearLayout and an updateConfirm TextView. inflate builds the view tree and hands its root
 * to bind, which finds each child by id and throws a NullPointerException naming the first id it
 * cannot find. On success every field is non-null and fixed for the life of the object.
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

public final class ChooseServiceTimeActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView dateRv;

  @NonNull public final RecyclerView timeRv;

  @NonNull public final LinearLayout tipView;

  @NonNull public final TextView updateConfirm;

  private ChooseServiceTimeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dateRv, @NonNull RecyclerView timeRv, @NonNull LinearLayout tipView,
      @NonNull TextView updateConfirm) {
    this.rootView = rootView;
    this.dateRv = dateRv;
    this.timeRv = timeRv;
    this.tipView = tipView;
    this.updateConfirm = updateConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseServiceTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseServiceTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added explicitly below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.choose_service_time_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseServiceTimeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if dateRv is present but timeRv is not, id ends as the timeRv
      // id and the message reports that one.
      id = R.id.dateRv;
      RecyclerView dateRv = (RecyclerView) rootView.findViewById(id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.timeRv;
      RecyclerView timeRv = (RecyclerView) rootView.findViewById(id);
      if (timeRv == null) {
        break missingId;
      }

      id = R.id.tipView;
      LinearLayout tipView = (LinearLayout) rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.updateConfirm;
      TextView updateConfirm = (TextView) rootView.findViewById(id);
      if (updateConfirm == null) {
        break missingId;
      }

      return new ChooseServiceTimeActivityBinding((LinearLayout) rootView, dateRv, timeRv, tipView,
          updateConfirm);
    }
    // getResourceName gives the full resource name rather than the raw integer, so the failure
    // points at a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
