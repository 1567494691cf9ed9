/*
 * Binds one moment list row: a LinearLayout root that also serves as itemView. Its children are
 * the avatar, nickname, date, type label, content text, a show-all text, an amount, an operate
 * icon, an image list, and a comment area with its own list. inflate creates the row, and bind
 * resolves the children by id in a fixed order, throwing on the first that is absent. Every field
 * is final and checked, so a binding returned from bind always holds all twelve views.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;

public final class HelpGrowUpMomentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final RoundImageView avatar;

  /**
   * commentRv and commentView are resolved independently; bind does not check how they are nested.
   */
  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final RoundLinearLayout commentView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView imageRv;

  /**
   * This is not a child. bind assigns the root itself here, so itemView and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView momentContent;

  @NonNull
  public final TextView momentType;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final TextView showAll;

  private HelpGrowUpMomentItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull RoundImageView avatar, @NonNull RecyclerView commentRv,
      @NonNull RoundLinearLayout commentView, @NonNull TextView date,
      @NonNull RecyclerView imageRv, @NonNull LinearLayout itemView,
      @NonNull TextView momentContent, @NonNull TextView momentType, @NonNull TextView nickname,
      @NonNull ImageView operate, @NonNull TextView showAll) {
    this.rootView = rootView;
    this.amount = amount;
    this.avatar = avatar;
    this.commentRv = commentRv;
    this.commentView = commentView;
    this.date = date;
    this.imageRv = imageRv;
    this.itemView = itemView;
    this.momentContent = momentContent;
    this.momentType = momentType;
    this.nickname = nickname;
    this.operate = operate;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowUpMomentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowUpMomentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout parameters without attaching the
    // view. When attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.help_grow_up_moment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowUpMomentItemViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the failing lookup's id. For example, if amount, avatar and
    // commentRv are found but commentView is not, the error names R.id.commentView.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commentRv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.commentView;
      RoundLinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id is not updated and this step cannot break to the error
      // path. A root of another type throws ClassCastException instead.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.momentContent;
      TextView momentContent = ViewBindings.findChildViewById(rootView, id);
      if (momentContent == null) {
        break missingId;
      }

      id = R.id.momentType;
      TextView momentType = ViewBindings.findChildViewById(rootView, id);
      if (momentType == null) {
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

      id = R.id.showAll;
      TextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemView.
      return new HelpGrowUpMomentItemViewBinding((LinearLayout) rootView, amount, avatar, commentRv,
          commentView, date, imageRv, itemView, momentContent, momentType, nickname, operate,
          showAll);
    }
    // getResourceName resolves the failing id into its package-qualified name, which is used in
    // the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
