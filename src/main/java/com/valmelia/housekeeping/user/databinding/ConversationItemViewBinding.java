/*
 * Binds one conversation row layout, a LinearLayout root with message text, time, an unread
 * marker, a RoundImageView avatar and a user name. inflate produces the root unattached,
 * optionally adds it to parent, and passes it to bind. bind resolves the five children in
 * declaration order and stops at the first one missing, throwing an error that names that id. A
 * returned binding therefore always has all five views non-null, and callers read and update them
 * directly.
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

public final class ConversationItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView time;

  /**
   * Held as a plain View, so any view type carrying this id is accepted without a type check.
   */
  @NonNull
  public final View unreadPoint;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  private ConversationItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView time, @NonNull View unreadPoint,
      @NonNull RoundImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.time = time;
    this.unreadPoint = unreadPoint;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the row's own root is returned. That matters when parent is a list
    // container supplying only layout params.
    View root = inflater.inflate(R.layout.conversation_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemViewBinding bind(@NonNull View rootView) {
    // Remembers which id was missing so the exception can name it.
    int id;
    // Lookups run as message_content, time, unread_point, user_avatar, user_name. For example, if
    // only unread_point and user_name are missing, the lookup stops at unread_point and the
    // message names only that id.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unread_point;
      View unreadPoint = rootView.findViewById(id);
      if (unreadPoint == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // findViewById is generic, so if this id belongs to a view that is not a RoundImageView, the
      // assignment throws ClassCastException instead of reaching the missing-id error.
      RoundImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All five lookups succeeded by this point. The remaining failure case is a root that is not
      // a LinearLayout.
      return new ConversationItemViewBinding((LinearLayout) rootView, messageContent, time,
          unreadPoint, userAvatar, userName);
    }
    // id still holds the last id assigned before the break, which is the first one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
