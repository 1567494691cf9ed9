/*
 * Binds the views of the feedback_activity layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout, which hands the new root to bind, or call
 * bind on a view tree they already hold. bind looks up six child views in a fixed order and builds
 * an instance only when every one is found. Otherwise it throws, naming the first missing id. All
 * fields are final and are set once in the private constructor.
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

import com.valmelia.housekeeping.user.R;

public final class FeedbackActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; it is the same object
   * that was passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView feedbackTypeRv;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final RecyclerView remarkImageRv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText telephone;

  private FeedbackActivityBinding(@NonNull NestedScrollView rootView, @NonNull EditText content,
      @NonNull RecyclerView feedbackTypeRv, @NonNull TextView inputLength,
      @NonNull RecyclerView remarkImageRv, @NonNull TextView submit,
      @NonNull EditText telephone) {
    this.rootView = rootView;
    this.content = content;
    this.feedbackTypeRv = feedbackTypeRv;
    this.inputLength = inputLength;
    this.remarkImageRv = remarkImageRv;
    this.submit = submit;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedbackTypeRv;
      RecyclerView feedbackTypeRv = rootView.findViewById(id);
      if (feedbackTypeRv == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = rootView.findViewById(id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.remarkImageRv;
      RecyclerView remarkImageRv = rootView.findViewById(id);
      if (remarkImageRv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the bound tree is not a
      // NestedScrollView.
      return new FeedbackActivityBinding((NestedScrollView) rootView, content, feedbackTypeRv,
          inputLength, remarkImageRv, submit, telephone);
    }
    // For example, if content is found but feedbackTypeRv is absent, id still holds
    // R.id.feedbackTypeRv and the message ends with a name of the form package:id/feedbackTypeRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
