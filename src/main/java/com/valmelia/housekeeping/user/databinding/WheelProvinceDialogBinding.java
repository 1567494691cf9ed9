/*
 * Binds the wheel_province_dialog layout: a LinearLayout root with two CheckBoxes, cancel and
 * confirm, and three WheelPicker views, cityPicker, districtPicker and provincePicker. inflate
 * builds the layout and passes the root to bind. bind searches for the five IDs in the order
 * cancel, cityPicker, confirm, districtPicker, provincePicker, and returns a binding only when
 * every one is found. Any missing ID ends the search and is reported by name in a
 * NullPointerException.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.wheelpicker.WheelPicker;

public final class WheelProvinceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cancel;

  /**
   * The three pickers are the app's own WheelPicker type. This binding only holds them, and
   * nothing here links their selections to one another.
   */
  @NonNull
  public final WheelPicker cityPicker;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelPicker districtPicker;

  @NonNull
  public final WheelPicker provincePicker;

  private WheelProvinceDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cancel,
      @NonNull WheelPicker cityPicker, @NonNull CheckBox confirm,
      @NonNull WheelPicker districtPicker, @NonNull WheelPicker provincePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cityPicker = cityPicker;
    this.confirm = confirm;
    this.districtPicker = districtPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelProvinceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelProvinceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. attachToRoot false keeps the returned view
    // as the layout root that bind casts.
    View root = inflater.inflate(R.layout.wheel_province_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelProvinceDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The lookup order matters only for the error message: a layout missing both confirm and
      // provincePicker reports confirm, the earlier lookup.
      id = R.id.cancel;
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cityPicker;
      WheelPicker cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.districtPicker;
      WheelPicker districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.provincePicker;
      WheelPicker provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // All five views have been found by this point. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new WheelProvinceDialogBinding((LinearLayout) rootView, cancel, cityPicker, confirm,
          districtPicker, provincePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
