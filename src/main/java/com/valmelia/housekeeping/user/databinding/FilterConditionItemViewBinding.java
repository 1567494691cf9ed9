/*
 * Binds the filter_condition_item_view layout, a LinearLayout holding a name label and a
 * TagFlowLayout, to typed fields. inflate builds the tree without attaching it, optionally adds it
 * to parent, and passes the root to bind. bind looks up conditionsName before conditionsTfl and
 * throws, naming the first id not found, so it never returns a partly bound instance.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;

public final class FilterConditionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionsName;

  @NonNull
  public final TagFlowLayout conditionsTfl;

  private FilterConditionItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionsName, @NonNull TagFlowLayout conditionsTfl) {
    this.rootView = rootView;
    this.conditionsName = conditionsName;
    this.conditionsTfl = conditionsTfl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterConditionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterConditionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so parent only provides layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.filter_condition_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterConditionItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.conditionsName;
      TextView conditionsName = rootView.findViewById(id);
      if (conditionsName == null) {
        break missingId;
      }

      id = R.id.conditionsTfl;
      // The implicit cast means the view under this id must be a TagFlowLayout; a view of another
      // type throws ClassCastException.
      TagFlowLayout conditionsTfl = rootView.findViewById(id);
      if (conditionsTfl == null) {
        break missingId;
      }

      // The root of the bound tree must be a LinearLayout for this cast to succeed.
      return new FilterConditionItemViewBinding((LinearLayout) rootView, conditionsName,
          conditionsTfl);
    }
    // If conditionsName is present but conditionsTfl is not, id is R.id.conditionsTfl and the
    // message ends with a name like package:id/conditionsTfl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
