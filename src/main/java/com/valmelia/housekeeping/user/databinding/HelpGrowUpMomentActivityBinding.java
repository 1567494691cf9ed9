/*
 * Binds help_grow_up_moment_activity, whose LinearLayout root must contain one RecyclerView;
 * inflate builds the tree and bind looks that view up, so the binding carries the list view plus
 * the root.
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

public final class HelpGrowUpMomentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView growUpMomentRv;

  private HelpGrowUpMomentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView growUpMomentRv) {
    this.rootView = rootView;
    this.growUpMomentRv = growUpMomentRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowUpMomentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowUpMomentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.help_grow_up_moment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowUpMomentActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only report growUpMomentRv.
      id = R.id.growUpMomentRv;
      RecyclerView growUpMomentRv = rootView.findViewById(id);
      if (growUpMomentRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HelpGrowUpMomentActivityBinding((LinearLayout) rootView, growUpMomentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
