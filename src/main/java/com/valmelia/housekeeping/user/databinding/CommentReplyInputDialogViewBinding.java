/*
 * Binds the comment reply dialog layout, whose root is a LinearLayout, to typed references for its
 * message EditText and its send TextView. Both inflate overloads end in bind, which looks up each
 * child by id and then either builds the holder or throws an error naming the id it could not
 * find. The holder keeps only these final view references, which callers read directly after it is
 * built.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class CommentReplyInputDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final TextView sendMessage;

  private CommentReplyInputDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText messageInput, @NonNull TextView sendMessage) {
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
  public static CommentReplyInputDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyInputDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // what bind needs. Passing parent still lets the root take its layout params from it, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.comment_reply_input_dialog_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyInputDialogViewBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    // Any failed lookup breaks straight to the throw below, past the return. message_input is
    // checked first, so if both ids are absent the error names message_input only.
    missingId: {
      id = R.id.message_input;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.send_message;
      TextView sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommentReplyInputDialogViewBinding((LinearLayout) rootView, messageInput,
          sendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
