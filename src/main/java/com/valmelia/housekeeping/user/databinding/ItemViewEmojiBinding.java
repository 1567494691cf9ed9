/*
 * Binds a single emoji cell: inflating R.layout.item_view_emoji produces a SquareRelativeLayout
 * root, and bind checks for its one TextView child before returning both. The root type differs
 * from the chat rows, so getRoot returns SquareRelativeLayout and callers can use it without a
 * cast.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.SquareRelativeLayout;

public final class ItemViewEmojiBinding implements ViewBinding {
    /**
     * The cast in bind fixes this type: the layout's root element must be a SquareRelativeLayout,
     * or bind throws ClassCastException.
     */
    private final @androidx.annotation.NonNull SquareRelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView text;

    private ItemViewEmojiBinding(@androidx.annotation.NonNull SquareRelativeLayout rootView,
                                 @androidx.annotation.NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @androidx.annotation.NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemViewEmojiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemViewEmojiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is left to the addView call below so
        // bind receives the cell, not the parent.
        View root = inflater.inflate(R.layout.item_view_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemViewEmojiBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // With only one lookup, the labeled block either returns at its end or breaks with id
        // equal to R.id.text.
        missingId: {
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new ItemViewEmojiBinding((SquareRelativeLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
