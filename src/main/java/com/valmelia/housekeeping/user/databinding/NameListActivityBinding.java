/*
 * Gives typed access to the name_list_activity layout: inflate builds the tree and passes it to
 * bind, which finds the single list view by id and throws a NullPointerException naming that id if
 * it is absent. The root is held twice, as rootView and as scrollView.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class NameListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView inviteNameListRv;

  /**
   * Not looked up; it is the root itself, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout scrollView;

  private NameListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView inviteNameListRv, @NonNull RelativeLayout scrollView) {
    this.rootView = rootView;
    this.inviteNameListRv = inviteNameListRv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; parent only supplies layout params,
    // and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.name_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inviteNameListRv;
      RecyclerView inviteNameListRv = rootView.findViewById(id);
      if (inviteNameListRv == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so no null check applies; a root that is not
      // a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout scrollView = (RelativeLayout) rootView;

      return new NameListActivityBinding((RelativeLayout) rootView, inviteNameListRv, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
