/*
 * Binds the views of the group_buy_manage_dialog layout: a LinearLayout root holding five
 * TextViews named cancel, delete, disband, edit and share. The one-argument inflate delegates to
 * the three-argument inflate, which inflates the layout and passes its root to bind. bind is the
 * only caller of the private constructor, so every instance holds five non-null views. If a view
 * is missing, bind throws a NullPointerException naming that view's resource instead of returning
 * a partial binding.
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

import com.valmelia.housekeeping.user.R;

public final class GroupBuyManageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView disband;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView share;

  private GroupBuyManageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView delete, @NonNull TextView disband, @NonNull TextView edit,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.disband = disband;
    this.edit = edit;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where getRoot() is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.group_buy_manage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyManageDialogBinding bind(@NonNull View rootView) {
    // id is declared before the block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Lookups run in alphabetical order and any null breaks out. If both delete and share are
    // absent, only delete is reported, because it is checked first.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.disband;
      TextView disband = rootView.findViewById(id);
      if (disband == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new GroupBuyManageDialogBinding((LinearLayout) rootView, cancel, delete, disband, edit,
          share);
    }
    // getResourceName turns the numeric id into a package:type/entry string. A missing edit view
    // therefore yields a message ending in id/edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
