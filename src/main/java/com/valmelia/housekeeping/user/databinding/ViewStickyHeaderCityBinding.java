/*
 * Binds the view_sticky_header_city layout, whose only view is a TextView root; that same view is
 * exposed both as the root and as letter. inflate inflates the layout and passes the root to bind,
 * which casts it rather than searching for children.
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

public final class ViewStickyHeaderCityBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  @NonNull
  public final android.widget.TextView letter;

  /**
   * rootView and letter receive the same object from bind.
   */
  private ViewStickyHeaderCityBinding(@NonNull android.widget.TextView rootView,
      @NonNull android.widget.TextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyHeaderCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyHeaderCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so it returns the TextView itself.
    View root = inflater.inflate(R.layout.view_sticky_header_city, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyHeaderCityBinding bind(@NonNull View rootView) {
    // bind has no child lookup that would fail on a null view, so it rejects null explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view type throws ClassCastException here.
    TextView letter = (TextView) rootView;

    return new ViewStickyHeaderCityBinding((TextView) rootView, letter);
  }
}
