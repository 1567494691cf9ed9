/*
 * Binds the time_filter_dialog layout to typed fields. inflate builds the tree and passes its root
 * to bind. bind looks up the wheel date picker, the start and end time texts with their lines, and
 * the confirm check box. It stores them with the LinearLayout root. Lookup stops at the first
 * missing id with a NullPointerException naming it. As a result, every instance holds all six
 * views, and callers reach them through the public fields and getRoot.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.wheelpicker.widget.WheelDatePicker;

public final class TimeFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelDatePicker datePicker;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View endTimeLine;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View startTimeLine;

  @NonNull
  public final CheckBox tvConfirm;

  /**
   * Called only from bind once all six views are found, so none of the fields can be null.
   */
  private TimeFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelDatePicker datePicker, @NonNull TextView endTime, @NonNull View endTimeLine,
      @NonNull TextView startTime, @NonNull View startTimeLine, @NonNull CheckBox tvConfirm) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.endTime = endTime;
    this.endTimeLine = endTimeLine;
    this.startTime = startTime;
    this.startTimeLine = startTimeLine;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.time_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order: datePicker, endTime, endTimeLine, startTime, startTimeLine,
    // tv_confirm. The error names the first one absent in that order. For example, if endTime and
    // tv_confirm are both missing, the message names endTime.
    missingId: {
      id = R.id.datePicker;
      // The view with this id must be a WheelDatePicker or a subclass, or a ClassCastException is
      // thrown.
      WheelDatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeLine;
      View endTimeLine = rootView.findViewById(id);
      if (endTimeLine == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeLine;
      View startTimeLine = rootView.findViewById(id);
      if (startTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The confirm control is typed as a CheckBox. A TextView or Button carrying this id would
      // throw a ClassCastException at this assignment.
      CheckBox tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout.
      return new TimeFilterDialogBinding((LinearLayout) rootView, datePicker, endTime, endTimeLine,
          startTime, startTimeLine, tvConfirm);
    }
    // Builds the message from the resource name of the missing id, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
