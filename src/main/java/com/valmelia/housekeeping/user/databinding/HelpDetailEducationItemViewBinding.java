/*
 * Binds the help_detail_education_item_view layout, whose root TextView is also its only bound
 * view, schoolName. No child lookup happens, so there is no missing-view error, only a null check
 * and a cast.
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

public final class HelpDetailEducationItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView schoolName;

  private HelpDetailEducationItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDetailEducationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDetailEducationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the TextView itself, which bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.help_detail_education_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDetailEducationItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // schoolName and the root are the same object. rootView must be a TextView, or this cast
    // throws ClassCastException.
    TextView schoolName = (TextView) rootView;

    return new HelpDetailEducationItemViewBinding((TextView) rootView, schoolName);
  }
}
