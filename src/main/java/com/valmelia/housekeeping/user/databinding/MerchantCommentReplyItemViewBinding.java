/*
 * Binds the views of the merchant_comment_reply_item_view layout. inflate builds the layout and
 * hands its root to bind, which looks up four child views by id and stores them, with the root, in
 * a holder whose fields never change. Callers can use either inflate overload or call bind on a
 * view they already inflated. Each path ends in bind, which is the one place that checks the views
 * exist.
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
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

/**
 * The fields are final and set only by the private constructor, so an instance exists only after
 * bind has found every view.
 */
public final class MerchantCommentReplyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  private MerchantCommentReplyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView displayName, @NonNull TextView time,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.content = content;
    this.displayName = displayName;
    this.time = time;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCommentReplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentReplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it to the parent. The add happens below, and only when it is
    // requested.
    View root = inflater.inflate(R.layout.merchant_comment_reply_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCommentReplyItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = (TextView) rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = (RoundImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MerchantCommentReplyItemViewBinding((LinearLayout) rootView, content, displayName,
          time, userAvatar);
    }
    // Example: if content and displayName are found but time is not, id still holds R.id.time, so
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
