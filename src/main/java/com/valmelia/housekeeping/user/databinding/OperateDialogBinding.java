/*
 * Binds the operate_dialog layout: a CardView root with cancel and confirm CheckBoxes, content and
 * title TextViews, and a View named middleLine. Both inflate overloads end in bind. bind resolves
 * the five children in order and returns a binding only when every one exists.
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

public final class OperateDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView title;

  /**
   * cancel and confirm share the CheckBox type, and content and title share TextView. Swapping
   * either pair at the call in bind would compile and bind the wrong views.
   */
  private OperateDialogBinding(@NonNull CardView rootView, @NonNull CheckBox cancel,
      @NonNull CheckBox confirm, @NonNull TextView content, @NonNull View middleLine,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.middleLine = middleLine;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into params until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.operate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first child not found, in the order cancel, confirm, content,
    // middleLine, title. If only title is missing, the four earlier lookups succeed and the
    // message names title.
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

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      return new OperateDialogBinding((CardView) rootView, cancel, confirm, content, middleLine,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
