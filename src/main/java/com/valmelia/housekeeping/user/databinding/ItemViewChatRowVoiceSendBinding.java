/*
 * Gives typed access to the sent-voice chat row: either inflate overload creates
 * R.layout.item_view_chat_row_voice_send and passes its root to bind, which resolves seven views
 * and builds the holder around the LinearLayout root. It combines the voice widgets of the
 * received row, minus the unread marker, with the same sendFail ImageView and sendingStatus
 * ProgressBar as the sent-video row. Status handling written against those two fields therefore
 * reads the same for both send rows. A complete instance exists only when every id is present;
 * otherwise bind throws and nothing is returned.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class ItemViewChatRowVoiceSendBinding implements ViewBinding {
    private final @androidx.annotation.NonNull LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivVoice;
    @androidx.annotation.NonNull
    public final RelativeLayout messageContent;
    @androidx.annotation.NonNull
    public final ImageView sendFail;
    /**
     * A ProgressBar, and required: a send-row layout must define sending_status even if progress
     * is never shown.
     */
    @androidx.annotation.NonNull
    public final ProgressBar sendingStatus;
    @androidx.annotation.NonNull
    public final TextView time;
    @androidx.annotation.NonNull
    public final TextView tvLength;
    @androidx.annotation.NonNull
    public final RoundImageView userAvatar;

    /**
     * Eight parameters in a fixed order that the return in bind must mirror; adding a view means
     * changing the field list, this constructor and bind together.
     */
    private ItemViewChatRowVoiceSendBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                            @androidx.annotation.NonNull ImageView ivVoice,
                                            @androidx.annotation.NonNull RelativeLayout messageContent,
                                            @androidx.annotation.NonNull ImageView sendFail,
                                            @androidx.annotation.NonNull ProgressBar sendingStatus,
                                            @androidx.annotation.NonNull TextView time,
                                            @androidx.annotation.NonNull TextView tvLength,
                                            @androidx.annotation.NonNull RoundImageView userAvatar) {
        this.rootView = rootView;
        this.ivVoice = ivVoice;
        this.messageContent = messageContent;
        this.sendFail = sendFail;
        this.sendingStatus = sendingStatus;
        this.time = time;
        this.tvLength = tvLength;
        this.userAvatar = userAvatar;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemViewChatRowVoiceSendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to add the row itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemViewChatRowVoiceSendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach: with true it would return the parent, and bind would
        // then search the parent and cast it to LinearLayout, binding the wrong tree or throwing.
        View root = inflater.inflate(R.layout.item_view_chat_row_voice_send, parent, false);
        // addView with no index adds the row as the parent's last child; the parent must be
        // non-null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemViewChatRowVoiceSendBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // When several ids are absent, only the first in this order is reported, so adding one
        // missing view may expose the next on the following run.
        missingId: {
            id = R.id.iv_voice;
            ImageView ivVoice = rootView.findViewById(id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.message_content;
            RelativeLayout messageContent = rootView.findViewById(id);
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

            id = R.id.tv_length;
            TextView tvLength = rootView.findViewById(id);
            if (tvLength == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            RoundImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of item_view_chat_row_voice_send;
            // another root type throws ClassCastException.
            return new ItemViewChatRowVoiceSendBinding((LinearLayout) rootView, ivVoice,
                    messageContent, sendFail, sendingStatus, time, tvLength, userAvatar);
        }
        // Turns the integer id into its package:id/name form so the message is readable; for
        // example, a missing send_fail gives a message ending in id/send_fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
