/*
 * Binds the common problem detail layout, a LinearLayout root with one RecyclerView exposed as
 * problemExplainRv. The no-parent inflate delegates to the three-argument form, which inflates
 * unattached, optionally adds the root to parent, and calls bind. bind fails fast with an error
 * naming the id if the list is missing. Otherwise it wraps the root and the list in an immutable
 * holder.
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

public final class CommonProblemDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView problemExplainRv;

  private CommonProblemDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView problemExplainRv) {
    this.rootView = rootView;
    this.problemExplainRv = problemExplainRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProblemDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProblemDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. That root is what bind searches and
    // what getRoot later returns.
    View root = inflater.inflate(R.layout.common_problem_detail_activity, parent, false);
    // The caller must supply a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProblemDetailActivityBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    missingId: {
      id = R.id.problemExplainRv;
      // findViewById returns null when no descendant has this id, which sends control to the throw
      // below.
      RecyclerView problemExplainRv = rootView.findViewById(id);
      if (problemExplainRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with a different root type fails with
      // ClassCastException here.
      return new CommonProblemDetailActivityBinding((LinearLayout) rootView, problemExplainRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
