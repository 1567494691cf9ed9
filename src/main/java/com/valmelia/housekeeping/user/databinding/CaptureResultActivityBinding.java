/*
 * Gives typed access to the single result TextView of the capture_result_activity layout.
 * Inflation goes through bind, which checks that the view exists and fails fast if it does not.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

/** A view binding for resource layout 'capture_result_activity.xml'. */
@SuppressWarnings("unused")
public final class CaptureResultActivityBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView sweepResult;

  private CaptureResultActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sweepResult) {
    this.rootView = rootView;
    this.sweepResult = sweepResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.capture_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureResultActivityBinding bind(@NonNull View rootView) {
    int id;
    // If sweepResult is absent, the break skips the constructor and id still holds
    // R.id.sweepResult, so the message names that view.
    missingId: {
      id = R.id.sweepResult;
      TextView sweepResult = rootView.findViewById(id);
      if (sweepResult == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout. Any other type throws
      // ClassCastException instead of the missing-view exception.
      return new CaptureResultActivityBinding((RelativeLayout) rootView, sweepResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
