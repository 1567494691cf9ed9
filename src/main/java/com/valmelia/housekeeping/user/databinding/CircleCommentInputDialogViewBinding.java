/*
 * Wraps the circle_comment_input_dialog_view layout, a LinearLayout root holding the messageInput
 * EditText and the sendMessage ImageView. Every entry point ends in bind, which resolves both ids
 * and returns a binding only when both views exist; otherwise it throws a NullPointerException
 * that names the missing id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class CircleCommentInputDialogViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final EditText messageInput;

  @NonNull public final ImageView sendMessage;

  private CircleCommentInputDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText messageInput, @NonNull ImageView sendMessage) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentInputDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentInputDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; adding the view happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_comment_input_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentInputDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // messageInput is checked before sendMessage, so if both are missing the error names
      // message_input.
      id = R.id.message_input;
      EditText messageInput = (EditText) rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.send_message;
      ImageView sendMessage = (ImageView) rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new CircleCommentInputDialogViewBinding((LinearLayout) rootView, messageInput,
          sendMessage);
    }
    // Reached only after a failed lookup, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
