/*
 * Gives typed access to the views of the circle_comment_reply_activity layout. inflate builds the
 * tree and hands its root to bind, which resolves eight children by ID and stores them, with the
 * root, in a new holder with final fields. The set matches the comment item binding, except that
 * circleCommentReplyRv takes the place of lookReply. Any child absent from the tree makes bind
 * throw instead of returning a partly filled holder.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class CircleCommentReplyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Looked up by ID and cast to RecyclerView; a view of another type under circleCommentReplyRv
   * would fail the cast in bind rather than be reported as missing.
   */
  @NonNull
  public final RecyclerView circleCommentReplyRv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final LinearLayout support;

  /**
   * Reached only from bind, so every argument here has already been checked for null.
   */
  private CircleCommentReplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull RecyclerView circleCommentReplyRv,
      @NonNull TextView content, @NonNull TextView createDate, @NonNull TextView displayName,
      @NonNull ImageView likeIcon, @NonNull TextView likeNumber, @NonNull LinearLayout support) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.circleCommentReplyRv = circleCommentReplyRv;
    this.content = content;
    this.createDate = createDate;
    this.displayName = displayName;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.support = support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; parent, if any, only lends layout
    // params until the manual addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_comment_reply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentReplyActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, on break, the throw after this block can name
    // exactly the view that was not found; views after it are never searched.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.circleCommentReplyRv;
      RecyclerView circleCommentReplyRv = rootView.findViewById(id);
      if (circleCommentReplyRv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      TextView likeNumber = rootView.findViewById(id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      return new CircleCommentReplyActivityBinding((LinearLayout) rootView, avatar,
          circleCommentReplyRv, content, createDate, displayName, likeIcon, likeNumber, support);
    }
    // For a missing avatar the message is the prefix followed by the full resource name, in the
    // form package:id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
