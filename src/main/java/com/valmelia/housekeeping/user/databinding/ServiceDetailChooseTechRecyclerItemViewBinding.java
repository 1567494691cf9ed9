/*
 * Holds direct references to the eleven child views of the
 * service_detail_choose_tech_recycler_item_view layout, whose root is a RelativeLayout, so callers
 * reach them without their own lookups. Either inflate method creates the view tree and passes it
 * to bind. bind finds every child by ID once, in a fixed order, and fails on the first missing ID.
 * After that the instance only exposes its final fields.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class ServiceDetailChooseTechRecyclerItemViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView commentNumber;

    @NonNull
    public final ScaleRatingBar commentRatingBar;

    @NonNull
    public final TextView dese;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView gender;

    @NonNull
    public final TextView goodCommentPercent;

    @NonNull
    public final TextView isRealName;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final RoundImageView techAvatar;

    @NonNull
    public final TextView username;

    /**
     * Private so that instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private ServiceDetailChooseTechRecyclerItemViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView checkbox, @NonNull TextView commentNumber,
            @NonNull ScaleRatingBar commentRatingBar, @NonNull TextView dese,
            @NonNull TextView distance, @NonNull TextView gender,
            @NonNull TextView goodCommentPercent, @NonNull TextView isRealName,
            @NonNull TextView shopName, @NonNull RoundImageView techAvatar,
            @NonNull TextView username) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.commentNumber = commentNumber;
        this.commentRatingBar = commentRatingBar;
        this.dese = dese;
        this.distance = distance;
        this.gender = gender;
        this.goodCommentPercent = goodCommentPercent;
        this.isRealName = isRealName;
        this.shopName = shopName;
        this.techAvatar = techAvatar;
        this.username = username;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceDetailChooseTechRecyclerItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceDetailChooseTechRecyclerItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept false here and applied by hand below, so the parent only supplies
        // layout params; when attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.service_detail_choose_tech_recycler_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDetailChooseTechRecyclerItemViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single error exit: each lookup stores its ID in id before
        // searching, so a break leaves id holding the first missing view's ID, for example
        // R.id.dese when checkbox, commentNumber and commentRatingBar were all found.
        missingId: {
            id = R.id.checkbox;
            // findViewById searches rootView and all its descendants, so a view with this ID
            // anywhere in the tree satisfies the check.
            ImageView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.commentNumber;
            TextView commentNumber = rootView.findViewById(id);
            if (commentNumber == null) {
                break missingId;
            }

            id = R.id.commentRatingBar;
            // The declared type must match the view in the layout; a mismatch surfaces as a
            // ClassCastException here, not as the missing-ID error.
            ScaleRatingBar commentRatingBar = rootView.findViewById(id);
            if (commentRatingBar == null) {
                break missingId;
            }

            id = R.id.dese;
            TextView dese = rootView.findViewById(id);
            if (dese == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.gender;
            TextView gender = rootView.findViewById(id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.goodCommentPercent;
            TextView goodCommentPercent = rootView.findViewById(id);
            if (goodCommentPercent == null) {
                break missingId;
            }

            id = R.id.isRealName;
            TextView isRealName = rootView.findViewById(id);
            if (isRealName == null) {
                break missingId;
            }

            id = R.id.shopName;
            TextView shopName = rootView.findViewById(id);
            if (shopName == null) {
                break missingId;
            }

            id = R.id.techAvatar;
            RoundImageView techAvatar = rootView.findViewById(id);
            if (techAvatar == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast assumes the layout's root
            // is a RelativeLayout.
            return new ServiceDetailChooseTechRecyclerItemViewBinding((RelativeLayout) rootView,
                    checkbox, commentNumber, commentRatingBar, dese, distance, gender,
                    goodCommentPercent, isRealName, shopName, techAvatar, username);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
