/*
 * Binds the help_verify_choose_family_situation_dialog layout to its confirm CheckBox, title
 * TextView and WheelPicker, all under a LinearLayout root. inflate builds the view tree and passes
 * it to bind. bind fills all three fields or throws NullPointerException naming the first absent
 * id.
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
import com.valmelia.housekeeping.user.ui.widget.wheelpicker.WheelPicker;

public final class HelpVerifyChooseFamilySituationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Called only from bind once all three views were found, so no field is ever null.
   */
  private HelpVerifyChooseFamilySituationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox confirm, @NonNull TextView title, @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpVerifyChooseFamilySituationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpVerifyChooseFamilySituationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand below, so the binding's root is the dialog
    // layout itself and not the parent.
    View root = inflater.inflate(R.layout.help_verify_choose_family_situation_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpVerifyChooseFamilySituationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run confirm, title, wheelPicker. If only wheelPicker is absent, the message names it,
    // because id was last set to R.id.wheelPicker before the break.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new HelpVerifyChooseFamilySituationDialogBinding((LinearLayout) rootView, confirm,
          title, wheelPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
