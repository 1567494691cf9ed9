/*
 * Binds a layout for one explained common problem: a LinearLayout root with question and answer
 * TextViews and two LinearLayouts exposed as useful and useless. inflate creates the root
 * unattached, may attach it, and hands it to bind. bind resolves the four children in a fixed
 * order and stops at the first one missing. That missing id becomes the exception message, so a
 * successful result always holds four non-null views.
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

public final class CommonProblemExplainItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final LinearLayout useful;

  @NonNull
  public final LinearLayout useless;

  private CommonProblemExplainItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answer, @NonNull TextView questionName, @NonNull LinearLayout useful,
      @NonNull LinearLayout useless) {
    this.rootView = rootView;
    this.answer = answer;
    this.questionName = questionName;
    this.useful = useful;
    this.useless = useless;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProblemExplainItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProblemExplainItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not parent, comes back and is handed to bind.
    View root = inflater.inflate(R.layout.common_problem_explain_item_view, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProblemExplainItemViewBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    // Lookups run in the order answer, questionName, useful, useless, and the first null breaks
    // out. For example, if a layout lacks both useful and useless, the lookup stops at useful and
    // the message names only useful.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.questionName;
      TextView questionName = rootView.findViewById(id);
      if (questionName == null) {
        break missingId;
      }

      id = R.id.useful;
      // useful and useless are assigned as LinearLayout, so a view with one of these ids of
      // another type throws ClassCastException at the assignment rather than reaching the throw
      // below.
      LinearLayout useful = rootView.findViewById(id);
      if (useful == null) {
        break missingId;
      }

      id = R.id.useless;
      LinearLayout useless = rootView.findViewById(id);
      if (useless == null) {
        break missingId;
      }

      // Every lookup above returned non-null by this point. Only the cast of the root can still
      // fail.
      return new CommonProblemExplainItemViewBinding((LinearLayout) rootView, answer, questionName,
          useful, useless);
    }
    // Reached only through a break. id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
