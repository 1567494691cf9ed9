/*
 * Binds the token_invalid_dialog_view layout: a content text and two check boxes, cancel and
 * confirm, inside a CardView root. inflate builds the tree and passes its root to bind. bind finds
 * the three views in a fixed order, or raises a NullPointerException naming the first id it cannot
 * find. A returned instance therefore always holds all three views.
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

import com.valmelia.housekeeping.user.R;

public final class TokenInvalidDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView content;

  /**
   * Only bind calls this, with views already checked against null.
   */
  private TokenInvalidDialogViewBinding(@NonNull CardView rootView, @NonNull CheckBox cancel,
      @NonNull CheckBox confirm, @NonNull TextView content) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenInvalidDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenInvalidDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.token_invalid_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenInvalidDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in the order cancel, confirm, content. If both cancel and content are absent, the
    // message names cancel.
    missingId: {
      id = R.id.cancel;
      // Both buttons must be CheckBox views or subclasses. A plain Button with this id throws a
      // ClassCastException instead of the missing-view error.
      CheckBox cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a CardView.
      return new TokenInvalidDialogViewBinding((CardView) rootView, cancel, confirm, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
