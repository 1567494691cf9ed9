/*
 * Binds the common problem screen layout, a LinearLayout root holding one RecyclerView exposed as
 * commonProblemRv. The inflate overloads inflate the layout unattached, attach it to parent on
 * request, and pass the root to bind. bind looks up the single list by id and returns the holder,
 * or throws an error naming the id when the list is absent. Filling the list with an adapter is
 * left to the caller.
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

public final class CommonProblemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonProblemRv;

  private CommonProblemActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonProblemRv) {
    this.rootView = rootView;
    this.commonProblemRv = commonProblemRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProblemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProblemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of parent, so bind
    // receives the view that holds commonProblemRv.
    View root = inflater.inflate(R.layout.common_problem_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProblemActivityBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    missingId: {
      id = R.id.commonProblemRv;
      // The lookup searches the whole subtree under rootView, not only its direct children.
      RecyclerView commonProblemRv = rootView.findViewById(id);
      if (commonProblemRv == null) {
        break missingId;
      }

      // Reached only if the lookup succeeded. The root must still be a LinearLayout or the cast
      // throws.
      return new CommonProblemActivityBinding((LinearLayout) rootView, commonProblemRv);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
