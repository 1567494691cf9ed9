/*
 * Binds a small action dialog with a LinearLayout root and three TextViews: edit, delete and
 * cancel. inflate creates the tree, and bind resolves the ids in the order cancel, delete, edit.
 * It returns a binding only when all three exist, and otherwise throws with the first missing id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpGrowUpMomentOperateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are plain TextViews with no listeners set here, so any click handling must be attached
   * by the code that owns the binding.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  private HelpGrowUpMomentOperateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView delete, @NonNull TextView edit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowUpMomentOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowUpMomentOperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept separate: parent only shapes layout parameters, and
    // addView runs only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.help_grow_up_moment_operate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowUpMomentOperateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so if both delete and edit were missing, the error names
    // R.id.delete.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      return new HelpGrowUpMomentOperateDialogBinding((LinearLayout) rootView, cancel, delete,
          edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
