/*
 * Binds a layout whose root is a NestedScrollView and exposes an EditText, two RecyclerViews and
 * two TextViews found below it by id. Both inflate overloads end in bind, which checks the five
 * ids in declaration order and throws NullPointerException naming the first absent one; otherwise
 * it builds a binding whose fields never change, and getRoot returns the root passed to bind.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpReportActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText content;

  /**
   * A separate RecyclerView with its own id; nothing here sets an adapter or layout manager on
   * either list, so the caller must configure each one.
   */
  @NonNull
  public final RecyclerView feedbackTypeRv;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final TextView submit;

  private HelpReportActivityBinding(@NonNull NestedScrollView rootView, @NonNull EditText content,
      @NonNull RecyclerView feedbackTypeRv, @NonNull RecyclerView imageRv,
      @NonNull TextView inputLength, @NonNull TextView submit) {
    this.rootView = rootView;
    this.content = content;
    this.feedbackTypeRv = feedbackTypeRv;
    this.imageRv = imageRv;
    this.inputLength = inputLength;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps the returned view the layout's own
    // root, which is the view bind expects.
    View root = inflater.inflate(R.layout.help_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpReportActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If content was found but this id is not, the thrown message names feedbackTypeRv, and
      // imageRv is never looked up.
      id = R.id.feedbackTypeRv;
      RecyclerView feedbackTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeRv == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new HelpReportActivityBinding((NestedScrollView) rootView, content, feedbackTypeRv,
          imageRv, inputLength, submit);
    }
    // The id is converted to its resource name only on failure, so the successful path does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
