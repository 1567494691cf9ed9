/*
 * Binds the comment_input_view layout: a LinearLayout root holding an EditText, a send TextView
 * and two plain Views, keyboardSpace and topView. Both inflate overloads end in bind, which
 * resolves the four ids in order and returns the binding only if every one is found. A missing id
 * ends in a NullPointerException that carries the resource name.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class CommentInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  /**
   * keyboardSpace and topView are bare View types, so callers get only View methods, such as
   * sizing or visibility, without a cast.
   */
  @NonNull
  public final View keyboardSpace;

  @NonNull
  public final TextView send;

  @NonNull
  public final View topView;

  /**
   * Private; instances come only from bind, so every field is guaranteed non-null.
   */
  private CommentInputViewBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull View keyboardSpace, @NonNull TextView send, @NonNull View topView) {
    this.rootView = rootView;
    this.content = content;
    this.keyboardSpace = keyboardSpace;
    this.send = send;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root stay unresolved until the caller
    // places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the explicit addView below does it, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.comment_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result jumps out of this block with id set to the failing lookup.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.keyboardSpace;
      View keyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpace == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Root cast to LinearLayout; any other root type in the XML throws ClassCastException.
      return new CommentInputViewBinding((LinearLayout) rootView, content, keyboardSpace, send,
          topView);
    }
    // Turns the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
