/*
 * Binds the follow_tech_item_view layout, a FrameLayout root with eleven child views, to public
 * final fields, so list code can fill an item without repeated lookups. inflate creates the tree
 * unattached, optionally adds it to parent, and passes the root to bind. bind looks up each child
 * in field order, which is alphabetical by id, and stops at the first missing one with a
 * NullPointerException that names that id. Only when all eleven are found is an instance built.
 * Besides TextViews, the children include a ScaleRatingBar, a CheckBox, a RoundImageView and a
 * RelativeLayout.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class FollowTechItemViewBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; maskView is a separate RelativeLayout found inside it, not the
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final CheckBox deleteFollow;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView goodCommentPercent;

  @NonNull
  public final TextView major;

  @NonNull
  public final RelativeLayout maskView;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final RoundImageView techAvatar;

  @NonNull
  public final TextView username;

  private FollowTechItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentNumber, @NonNull ScaleRatingBar commentRatingBar,
      @NonNull CheckBox deleteFollow, @NonNull TextView desc, @NonNull TextView distance,
      @NonNull TextView goodCommentPercent, @NonNull TextView major,
      @NonNull RelativeLayout maskView, @NonNull TextView shopName,
      @NonNull RoundImageView techAvatar, @NonNull TextView username) {
    this.rootView = rootView;
    this.commentNumber = commentNumber;
    this.commentRatingBar = commentRatingBar;
    this.deleteFollow = deleteFollow;
    this.desc = desc;
    this.distance = distance;
    this.goodCommentPercent = goodCommentPercent;
    this.major = major;
    this.maskView = maskView;
    this.shopName = shopName;
    this.techAvatar = techAvatar;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowTechItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTechItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. If attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.follow_tech_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowTechItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.commentNumber;
      TextView commentNumber = rootView.findViewById(id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      // The implicit cast means the view under this id must be a ScaleRatingBar or a subclass;
      // otherwise ClassCastException is thrown.
      ScaleRatingBar commentRatingBar = rootView.findViewById(id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.deleteFollow;
      // Held as a CheckBox, so the view under this id must be a CheckBox or a subclass of it.
      CheckBox deleteFollow = rootView.findViewById(id);
      if (deleteFollow == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.goodCommentPercent;
      TextView goodCommentPercent = rootView.findViewById(id);
      if (goodCommentPercent == null) {
        break missingId;
      }

      id = R.id.major;
      TextView major = rootView.findViewById(id);
      if (major == null) {
        break missingId;
      }

      id = R.id.maskView;
      // maskView must be a RelativeLayout in the layout, or this assignment throws
      // ClassCastException.
      RelativeLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.techAvatar;
      // Like the rating bar above, this lookup requires the view under this id to be a
      // RoundImageView.
      RoundImageView techAvatar = rootView.findViewById(id);
      if (techAvatar == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root of the bound tree must be a FrameLayout for this cast to succeed. Fields are
      // passed in the same order as the constructor parameters.
      return new FollowTechItemViewBinding((FrameLayout) rootView, commentNumber, commentRatingBar,
          deleteFollow, desc, distance, goodCommentPercent, major, maskView, shopName, techAvatar,
          username);
    }
    // If every view up to techAvatar exists but username does not, id holds R.id.username and the
    // message ends with a name like package:id/username. The ten views already found are
    // discarded, because no instance is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
