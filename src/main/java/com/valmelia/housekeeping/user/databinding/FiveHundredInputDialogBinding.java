/*
 * Binds the five_hundred_input_dialog layout to typed fields: a RoundLinearLayout root with two
 * CheckBoxes, an EditText and two TextViews. inflate creates the tree, attaches it only on
 * request, and always hands it to bind. bind resolves cancel, confirm, content, length and title
 * in that order and returns a binding only when all five are present. The first missing id ends in
 * a NullPointerException naming it.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;

public final class FiveHundredInputDialogBinding implements ViewBinding {
  /**
   * The root is the custom RoundLinearLayout, so the layout XML must use that exact class at its
   * top level.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView title;

  private FiveHundredInputDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CheckBox cancel, @NonNull CheckBox confirm, @NonNull EditText content,
      @NonNull TextView length, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.length = length;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveHundredInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveHundredInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view explicitly; if attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.five_hundred_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveHundredInputDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup below either yields a view or breaks out of this block with id left at the
    // failing resource.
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
      // Generic lookup; if the content id belongs to something other than an EditText, the
      // assignment's implicit cast throws ClassCastException.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Root cast to RoundLinearLayout; a different root type throws ClassCastException even
      // though every child lookup succeeded.
      return new FiveHundredInputDialogBinding((RoundLinearLayout) rootView, cancel, confirm,
          content, length, title);
    }
    // Only a break reaches here; getResourceName makes the message name the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
