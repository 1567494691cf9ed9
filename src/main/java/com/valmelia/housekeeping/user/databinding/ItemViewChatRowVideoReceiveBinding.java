/*
 * Binds the received-video chat row layout: inflate builds the view tree from
 * R.layout.item_view_chat_row_video_receive and hands its root to bind, which looks up four
 * required child views by id and wraps them, with the LinearLayout root, in a holder of final
 * fields. Callers either inflate a fresh row or call bind on a view that already exists. Either
 * way, every field is non-null once an instance is returned, and a missing child makes the whole
 * call fail with NullPointerException.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

public final class ItemViewChatRowVideoReceiveBinding implements ViewBinding {
    /**
     * Root of the row, held privately and exposed only through getRoot, so the ViewBinding
     * contract returns the same view that bind received.
     */
    private final @androidx.annotation.NonNull LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout messageContent;
    @androidx.annotation.NonNull
    public final TextView time;
    @androidx.annotation.NonNull
    public final RoundImageView userAvatar;
    @androidx.annotation.NonNull
    public final RoundImageView videoThumb;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private ItemViewChatRowVideoReceiveBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                               @androidx.annotation.NonNull RoundRelativeLayout messageContent,
                                               @androidx.annotation.NonNull TextView time,
                                               @androidx.annotation.NonNull RoundImageView userAvatar,
                                               @androidx.annotation.NonNull RoundImageView videoThumb) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.time = time;
        this.userAvatar = userAvatar;
        this.videoThumb = videoThumb;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemViewChatRowVideoReceiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemViewChatRowVideoReceiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but never lets the inflater attach. The parent is still used to build
        // LayoutParams from the layout's root attributes, while inflate(..., true) would return
        // the parent instead of the new row, and bind needs the row itself.
        View root = inflater.inflate(R.layout.item_view_chat_row_video_receive, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemViewChatRowVideoReceiveBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // The first lookup that returns null breaks out of this block with id still naming that
        // view; reaching the return means all four were found, in the order listed.
        missingId: {
            id = R.id.message_content;
            RoundRelativeLayout messageContent = rootView.findViewById(id);
            if (messageContent == null) {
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

            id = R.id.video_thumb;
            RoundImageView videoThumb = rootView.findViewById(id);
            if (videoThumb == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a LinearLayout; any other
            // root type raises ClassCastException here.
            return new ItemViewChatRowVideoReceiveBinding((LinearLayout) rootView, messageContent, time,
                    userAvatar, videoThumb);
        }
        // getResourceName yields a package:type/entry name, so a row missing its time view reports
        // a name ending in id/time rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
