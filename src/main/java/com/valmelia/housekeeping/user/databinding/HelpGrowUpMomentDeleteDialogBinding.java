/*
 * Binds the delete-confirmation dialog layout, whose root is a CardView, and exposes its title,
 * description, divider line and cancel and confirm controls as typed fields. inflate builds the
 * view tree and hands it to bind. bind resolves each child by id in a fixed order and throws on
 * the first one missing, so a returned binding never holds a null view.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpGrowUpMomentDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Cancel and confirm are assigned as CheckBox, so a different widget type under these ids throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView title;

  private HelpGrowUpMomentDeleteDialogBinding(@NonNull CardView rootView,
      @NonNull CheckBox cancel, @NonNull CheckBox confirm, @NonNull TextView desc,
      @NonNull View middleLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.desc = desc;
    this.middleLine = middleLine;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowUpMomentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowUpMomentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout parameters. It is attached
    // below only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.help_grow_up_moment_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowUpMomentDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HelpGrowUpMomentDeleteDialogBinding((CardView) rootView, cancel, confirm, desc,
          middleLine, title);
    }
    // This is reached only through a break. getResourceName turns the remembered id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
