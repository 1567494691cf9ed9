/*
 * Binds the choose_date_dialog layout, a LinearLayout root with a CheckBox, a WheelDatePicker and
 * a title TextView, to typed fields. inflate produces the view tree and always finishes in bind.
 * bind requires all three ids and throws for the first absent one. The date picker is the custom
 * WheelDatePicker class, so the XML must declare that exact type for the lookup to succeed.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.wheelpicker.widget.WheelDatePicker;

public final class ChooseDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelDatePicker datePicker;

  @NonNull
  public final TextView title;

  private ChooseDateDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelDatePicker datePicker, @NonNull TextView title) {
    // Stores the views exactly as bind found them; nothing is copied or reconfigured.
    this.rootView = rootView;
    this.confirm = confirm;
    this.datePicker = datePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; the view is then added by hand only
    // on request.
    View root = inflater.inflate(R.layout.choose_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run confirm, datePicker, then title; the first null stops the search.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // If the datePicker id maps to a view that is not a WheelDatePicker, the implicit generic
      // cast throws ClassCastException.
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; otherwise this throws ClassCastException.
      return new ChooseDateDialogBinding((LinearLayout) rootView, confirm, datePicker, title);
    }
    // Only a break reaches here, and id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
