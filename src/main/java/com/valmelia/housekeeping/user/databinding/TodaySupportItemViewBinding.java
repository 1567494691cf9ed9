/*
 * Binds the today_support_item_view layout: a name text and a ViewPager under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind finds the two views by id, or throws a
 * NullPointerException naming whichever one is missing first.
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
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;

public final class TodaySupportItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager supportProjectVp;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private TodaySupportItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ViewPager supportProjectVp) {
    this.rootView = rootView;
    this.name = name;
    this.supportProjectVp = supportProjectVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaySupportItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaySupportItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView attaches it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.today_support_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaySupportItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // name is checked before supportProjectVp, so if both are missing, the message names name.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.supportProjectVp;
      // The view with this id must be an androidx ViewPager or a subclass. A ViewPager2 with this
      // id would throw a ClassCastException.
      ViewPager supportProjectVp = rootView.findViewById(id);
      if (supportProjectVp == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout.
      return new TodaySupportItemViewBinding((LinearLayout) rootView, name, supportProjectVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
