/*
 * Binds the help_item_view layout, a LinearLayout root whose children include an avatar, an image,
 * a ProgressBar, and several TextViews for title, nickname, status, target, member count and
 * progress text. inflate creates the root and passes it to bind. bind resolves each child by ID in
 * field order and throws on the first one missing. The itemView field is not looked up. It is the
 * root itself, so itemView and getRoot always return the same object.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class HelpItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's RoundImageView, so the view under R.id.avatar must be that class for
   * the assignment to hold.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView helpProgress;

  @NonNull
  public final ImageView image;

  /**
   * Holds the same LinearLayout as rootView, not a separate child. bind assigns it from the root
   * cast.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView nickname;

  /**
   * A ProgressBar. Its value is set through this field, while progressText and helpProgress are
   * separate TextViews.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView title;

  private HelpItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull TextView help, @NonNull TextView helpProgress, @NonNull ImageView image,
      @NonNull LinearLayout itemView, @NonNull TextView memberCount, @NonNull TextView nickname,
      @NonNull ProgressBar progress, @NonNull TextView progressText, @NonNull TextView status,
      @NonNull TextView target, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.help = help;
    this.helpProgress = helpProgress;
    this.image = image;
    this.itemView = itemView;
    this.memberCount = memberCount;
    this.nickname = nickname;
    this.progress = progress;
    this.progressText = progressText;
    this.status = status;
    this.target = target;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which skips the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's LinearLayout root, which both bind's lookups
    // and the itemView cast rely on.
    View root = inflater.inflate(R.layout.help_item_view, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If any lookup fails, control jumps past the return to the throw, with id holding that view's
    // ID.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.helpProgress;
      TextView helpProgress = ViewBindings.findChildViewById(rootView, id);
      if (helpProgress == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No ID lookup here, so this step can never leave the block. A root that is not a
      // LinearLayout throws ClassCastException at this point, before memberCount and the later
      // views are checked.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.memberCount;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the root field. This passes whenever the itemView cast above
      // did, so both fields hold the same reference.
      return new HelpItemViewBinding((LinearLayout) rootView, avatar, help, helpProgress, image,
          itemView, memberCount, nickname, progress, progressText, status, target, title);
    }
    // For example, if only R.id.status is missing, every earlier lookup succeeds and the message
    // names status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
