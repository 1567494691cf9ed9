/*
 * Binds the destroy_account_dialog_view layout, whose root is a CardView, to two CheckBoxes and a
 * divider View. inflate builds the tree unattached, optionally adds it to a parent, and then
 * delegates to bind. bind looks up cancel, confirm and middleLine in order and builds the binding
 * only when all three exist. Otherwise it throws naming the first missing id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class DestroyAccountDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final View middleLine;

  /**
   * Private; bind is its only caller, so all fields are set to non-null views.
   */
  private DestroyAccountDialogViewBinding(@NonNull CardView rootView, @NonNull CheckBox cancel,
      @NonNull CheckBox confirm, @NonNull View middleLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.middleLine = middleLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DestroyAccountDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestroyAccountDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.destroy_account_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestroyAccountDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out here with id still pointing at the view that was not found.
    missingId: {
      id = R.id.cancel;
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      // Casting the root to CardView requires the layout's top element to be a CardView or a
      // subclass; otherwise it throws ClassCastException.
      return new DestroyAccountDialogViewBinding((CardView) rootView, cancel, confirm, middleLine);
    }
    // Reached only after a break; builds the error message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
