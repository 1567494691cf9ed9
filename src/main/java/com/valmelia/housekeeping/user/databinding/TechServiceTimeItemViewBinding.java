/*
 * Binds the tech_service_time_item_view layout. inflate creates the tree and passes its root to
 * bind. bind finds the busy image and the time text by id and takes itemView straight from the
 * root instead of searching for it. A missing busy or time id raises a NullPointerException naming
 * that id, so a returned instance always holds every view.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class TechServiceTimeItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busy;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView time;

  private TechServiceTimeItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busy,
      @NonNull RelativeLayout itemView, @NonNull TextView time) {
    // rootView and itemView end up holding the same object, since bind passes the root for both.
    this.rootView = rootView;
    this.busy = busy;
    this.itemView = itemView;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechServiceTimeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechServiceTimeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent only shapes the root's layout params. addView does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tech_service_time_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechServiceTimeItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The busy lookup runs before the root is cast. A layout with no busy view is reported by its
    // id, not by a ClassCastException on the root.
    missingId: {
      id = R.id.busy;
      ImageView busy = rootView.findViewById(id);
      if (busy == null) {
        break missingId;
      }

      // The root layout itself is the item view.
      RelativeLayout itemView = (RelativeLayout) rootView;

      // id is reassigned before this lookup, so a missing time view is the one named in the
      // exception.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Both root arguments refer to the same RelativeLayout, so getRoot and the itemView field
      // return the same view.
      return new TechServiceTimeItemViewBinding((RelativeLayout) rootView, busy, itemView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
