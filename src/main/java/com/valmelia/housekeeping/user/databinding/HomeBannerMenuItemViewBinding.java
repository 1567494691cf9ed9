/*
 * Binds the home_banner_menu_item_view layout, a LinearLayout containing one RecyclerView, to the
 * homeMenuRv field. inflate builds the tree unattached, optionally adds it to parent, and passes
 * the root to bind. bind makes one lookup and throws a NullPointerException naming that id if it
 * is absent.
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

public final class HomeBannerMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeMenuRv;

  private HomeBannerMenuItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeMenuRv) {
    this.rootView = rootView;
    this.homeMenuRv = homeMenuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_banner_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerMenuItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.homeMenuRv;
      // The view under this id must be a RecyclerView, or the implicit cast throws
      // ClassCastException.
      RecyclerView homeMenuRv = rootView.findViewById(id);
      if (homeMenuRv == null) {
        break missingId;
      }

      // The bound tree's root must be a LinearLayout for this cast to succeed.
      return new HomeBannerMenuItemViewBinding((LinearLayout) rootView, homeMenuRv);
    }
    // With a single lookup, id can only be R.id.homeMenuRv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
