/*
 * Binds the classify_item_view layout, holding its LinearLayout root, a RecyclerView and a
 * TextView found by id. inflate builds the tree and forwards it to bind, which looks up
 * children_classify_recycler_view before classifyName and throws naming the first one missing, so
 * a returned binding never holds a null reference.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childrenClassifyRecyclerView;

  @NonNull
  public final TextView classifyName;

  private ClassifyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childrenClassifyRecyclerView, @NonNull TextView classifyName) {
    this.rootView = rootView;
    this.childrenClassifyRecyclerView = childrenClassifyRecyclerView;
    this.classifyName = classifyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; it must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The id is children_classify_recycler_view while the field is childrenClassifyRecyclerView,
      // so renaming one does not rename the other.
      id = R.id.children_classify_recycler_view;
      RecyclerView childrenClassifyRecyclerView = rootView.findViewById(id);
      if (childrenClassifyRecyclerView == null) {
        break missingId;
      }

      id = R.id.classifyName;
      TextView classifyName = rootView.findViewById(id);
      if (classifyName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ClassifyItemViewBinding((LinearLayout) rootView, childrenClassifyRecyclerView,
          classifyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
