/*
 * Wraps the partner-find screen's view tree, rooted at a LinearLayout, and exposes four of its
 * children as typed final fields. Callers either inflate the layout, which builds the tree and
 * passes it to bind, or call bind on a tree they already hold. bind resolves each id in turn and
 * throws on the first one it cannot find, so a returned instance always has every field set.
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

public final class PartnerFindActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteNameList;

  @NonNull
  public final TextView partnerApply;

  @NonNull
  public final TextView shareToFriend;

  @NonNull
  public final LinearLayout shareView;

  private PartnerFindActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteNameList, @NonNull TextView partnerApply,
      @NonNull TextView shareToFriend, @NonNull LinearLayout shareView) {
    this.rootView = rootView;
    this.inviteNameList = inviteNameList;
    this.partnerApply = partnerApply;
    this.shareToFriend = shareToFriend;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerFindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerFindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the root's layout params
    // from the parent, while attaching, when asked, is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.partner_find_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerFindActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failed id, which the
    // lines after the block turn into an error.
    missingId: {
      id = R.id.inviteNameList;
      TextView inviteNameList = rootView.findViewById(id);
      if (inviteNameList == null) {
        break missingId;
      }

      id = R.id.partnerApply;
      TextView partnerApply = rootView.findViewById(id);
      if (partnerApply == null) {
        break missingId;
      }

      id = R.id.shareToFriend;
      TextView shareToFriend = rootView.findViewById(id);
      if (shareToFriend == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new PartnerFindActivityBinding((LinearLayout) rootView, inviteNameList, partnerApply,
          shareToFriend, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
