/*
 * Gives typed access to one item_view_chat_row_image_send row: a LinearLayout root with a
 * RoundImageView message image, a send-failure ImageView, a ProgressBar for sending status, a time
 * text and an avatar. inflate builds the row and passes it to bind, which checks five child IDs in
 * order and throws naming the first absent one. It shares the message_content, time and
 * user_avatar IDs with the received image row and adds send_fail and sending_status.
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

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class ItemViewChatRowImageSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView messageContent;

  /**
   * sendFail and sendingStatus are both bound whenever bind succeeds. No visibility is set here,
   * so whatever the layout declares is their starting state.
   */
  @NonNull
  public final ImageView sendFail;

  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  private ItemViewChatRowImageSendBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView messageContent, @NonNull ImageView sendFail,
      @NonNull ProgressBar sendingStatus, @NonNull TextView time,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
    this.time = time;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_chat_row_image_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowImageSendBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If sending_status is missing, message_content and
    // send_fail pass, the break skips time and user_avatar, and the message names sending_status.
    missingId: {
      id = R.id.message_content;
      RoundImageView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.send_fail;
      ImageView sendFail = rootView.findViewById(id);
      if (sendFail == null) {
        break missingId;
      }

      id = R.id.sending_status;
      ProgressBar sendingStatus = rootView.findViewById(id);
      if (sendingStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Another root class throws ClassCastException
      // here, after all five children were found.
      return new ItemViewChatRowImageSendBinding((LinearLayout) rootView, messageContent, sendFail,
          sendingStatus, time, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
