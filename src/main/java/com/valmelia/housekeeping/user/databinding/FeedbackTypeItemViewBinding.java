/*
 * Wraps the feedback_type_item_view layout, whose root is itself the TextView exposed as typeName.
 * As a result, getRoot and typeName return the same object. inflate hands the new root to bind,
 * which does no child lookup.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class FeedbackTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView typeName;

  private FeedbackTypeItemViewBinding(@NonNull TextView rootView, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true and parent is null, the
    // addView call below fails.
    View root = inflater.inflate(R.layout.feedback_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackTypeItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root is cast and reused. A root that is not a TextView
    // throws ClassCastException here.
    TextView typeName = (TextView) rootView;

    return new FeedbackTypeItemViewBinding((TextView) rootView, typeName);
  }
}
