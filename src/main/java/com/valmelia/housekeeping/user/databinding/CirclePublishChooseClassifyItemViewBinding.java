/*
 * Wraps the circle_publish_choose_classify_item_view layout, whose root is itself a TextView. bind
 * does no id lookup: it casts the root and stores it as both rootView and classifyName, so the two
 * fields refer to one view.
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

public final class CirclePublishChooseClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView classifyName;

  private CirclePublishChooseClassifyItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView classifyName) {
    this.rootView = rootView;
    this.classifyName = classifyName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePublishChooseClassifyItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePublishChooseClassifyItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_publish_choose_classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePublishChooseClassifyItemViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view, so a root that is not a TextView throws ClassCastException
    // here.
    TextView classifyName = (TextView) rootView;

    return new CirclePublishChooseClassifyItemViewBinding((TextView) rootView, classifyName);
  }
}
