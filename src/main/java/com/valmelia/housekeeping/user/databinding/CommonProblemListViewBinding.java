/*
 * Binds the common problem list layout, a LinearLayout root with a single TextView exposed as
 * title. The inflate overloads produce the root unattached, add it to parent on request, and pass
 * it to bind. bind finds the title by id and returns the holder, or throws an error naming the id
 * when the title is absent. The holder stores just the root and title references.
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

public final class CommonProblemListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private CommonProblemListViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProblemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProblemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind searches for title. parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.common_problem_list_view, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProblemListViewBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    missingId: {
      id = R.id.title;
      // A null result means no view under rootView carries this id, and control jumps to the
      // throw.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new CommonProblemListViewBinding((LinearLayout) rootView, title);
    }
    // The integer id is turned into its resource name, so the error identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
