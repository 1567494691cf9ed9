/*
 * Holds typed references into the moment detail screen, which is rooted at a CoordinatorLayout.
 * The views are the author avatar, nickname and time, the content text, the help panel and its
 * info text, the comment count, an image list, a comment list and an operate icon. Either inflate
 * overload builds the tree and passes it to bind. bind checks all eleven child ids in order and
 * returns a binding only when every one is present. Because every field is final and non-null,
 * code holding the binding can use any view without further checks.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;

public final class HelpGrowUpMomentDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView helpInfo;

  @NonNull
  public final RoundLinearLayout helpView;

  /**
   * imageRv and momentCommentRv are two separate RecyclerViews. Nothing here configures them, so
   * each needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final RecyclerView momentCommentRv;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final TextView time;

  private HelpGrowUpMomentDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RoundImageView avatar,
      @NonNull TextView commentCount, @NonNull TextView content, @NonNull TextView helpInfo,
      @NonNull RoundLinearLayout helpView, @NonNull RecyclerView imageRv,
      @NonNull RecyclerView momentCommentRv, @NonNull TextView nickname, @NonNull ImageView operate,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.commentCount = commentCount;
    this.content = content;
    this.helpInfo = helpInfo;
    this.helpView = helpView;
    this.imageRv = imageRv;
    this.momentCommentRv = momentCommentRv;
    this.nickname = nickname;
    this.operate = operate;
    this.time = time;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowUpMomentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowUpMomentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps one inflation path for both cases.
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.help_grow_up_moment_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowUpMomentDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before every lookup, so it holds the one that failed. For example, it is R.id.helpInfo if
    // appBarLayout through content are found but helpInfo is not.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.helpInfo;
      TextView helpInfo = ViewBindings.findChildViewById(rootView, id);
      if (helpInfo == null) {
        break missingId;
      }

      id = R.id.helpView;
      RoundLinearLayout helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.momentCommentRv;
      RecyclerView momentCommentRv = ViewBindings.findChildViewById(rootView, id);
      if (momentCommentRv == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.operate;
      ImageView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast is not covered by the lookups above. A root that is not a CoordinatorLayout
      // throws ClassCastException even after every child was found.
      return new HelpGrowUpMomentDetailActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          avatar, commentCount, content, helpInfo, helpView, imageRv, momentCommentRv, nickname,
          operate, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
