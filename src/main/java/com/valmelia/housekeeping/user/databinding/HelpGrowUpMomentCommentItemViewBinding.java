/*
 * Wraps the comment row layout, whose root is a swipe menu container, and holds typed references
 * to its avatar, nickname, date, content and delete views. Both inflate overloads build the view
 * tree and pass it to bind, which finds each child by id and stops at the first one that is
 * absent. Callers can also call bind on a view they already hold. Every field is final and is set
 * once through the private constructor, so an instance always has every view present.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.EasySwipeMenuLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class HelpGrowUpMomentCommentItemViewBinding implements ViewBinding {
  /**
   * This is the same object as menuLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final EasySwipeMenuLayout menuLayout;

  @NonNull
  public final TextView nickname;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every reference
   * it receives has already been checked for null.
   */
  private HelpGrowUpMomentCommentItemViewBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView content, @NonNull TextView date,
      @NonNull TextView delete, @NonNull LinearLayout itemView,
      @NonNull EasySwipeMenuLayout menuLayout, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.itemView = itemView;
    this.menuLayout = menuLayout;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowUpMomentCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowUpMomentCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout parameters and the view
    // stays detached. Attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.help_grow_up_moment_comment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowUpMomentCommentItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view. For
    // example, with avatar found but content absent, the message names R.id.content.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root itself serves as the swipe menu, so it is cast rather than searched for. A root
      // of any other type throws ClassCastException here, and id is not updated.
      EasySwipeMenuLayout menuLayout = (EasySwipeMenuLayout) rootView;

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      return new HelpGrowUpMomentCommentItemViewBinding((EasySwipeMenuLayout) rootView, avatar,
          content, date, delete, itemView, menuLayout, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
