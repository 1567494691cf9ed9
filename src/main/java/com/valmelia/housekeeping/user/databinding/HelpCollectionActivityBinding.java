/*
 * Binds the help_collection_activity layout: a LinearLayout root holding one RecyclerView named
 * helpCollectionRv. The one-argument inflate calls the three-argument inflate, which inflates the
 * layout and passes the root to bind. bind builds the binding only if the RecyclerView is found,
 * and otherwise throws a NullPointerException naming its resource.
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

public final class HelpCollectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView helpCollectionRv;

  private HelpCollectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView helpCollectionRv) {
    this.rootView = rootView;
    this.helpCollectionRv = helpCollectionRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. addView below performs it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.help_collection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCollectionActivityBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path can name the id that was not found.
    int id;
    missingId: {
      id = R.id.helpCollectionRv;
      // The result is typed from the local variable. A view with this id that is not a
      // RecyclerView throws ClassCastException instead of returning null.
      RecyclerView helpCollectionRv = rootView.findViewById(id);
      if (helpCollectionRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new HelpCollectionActivityBinding((LinearLayout) rootView, helpCollectionRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
