/*
 * Binds the sort options search layout, a LinearLayout root with one RecyclerView exposed as
 * sortConditionsRv. inflate creates the root unattached, may attach it to parent, and then calls
 * bind. bind finds sortConditionsRv by id and returns the holder, or throws an error naming the id
 * if the list is absent. The resulting binding keeps only the root and list references.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ConditionsSearchSortViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sortConditionsRv;

  private ConditionsSearchSortViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sortConditionsRv) {
    this.rootView = rootView;
    this.sortConditionsRv = sortConditionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionsSearchSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionsSearchSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, so bind searches the right view tree. parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.conditions_search_sort_view, parent, false);
    // parent must be non-null when the caller requests attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionsSearchSortViewBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    missingId: {
      id = R.id.sortConditionsRv;
      // findViewById returns null for an id not present under rootView, which skips to the throw.
      RecyclerView sortConditionsRv = rootView.findViewById(id);
      if (sortConditionsRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ConditionsSearchSortViewBinding((LinearLayout) rootView, sortConditionsRv);
    }
    // This line runs only after the break, so id is the sort list's id and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
