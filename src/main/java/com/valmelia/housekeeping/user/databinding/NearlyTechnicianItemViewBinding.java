/*
 * Gives direct, typed references to the views of the nearly_technician_item_view layout, so a
 * caller can fill one nearby-technician entry without repeated lookups. A caller gets an instance
 * from one of the inflate overloads, which inflate the layout and pass its root to bind, or calls
 * bind directly on a view inflated elsewhere. bind looks up each required child by ID and returns
 * a binding only when all nine are found; otherwise it throws a NullPointerException naming the
 * first missing ID. All references are final, so they stay fixed for the life of the binding.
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
import com.willy.ratingbar.ScaleRatingBar;

/**
 * 附近师傅
 */
public final class NearlyTechnicianItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView commentNumber;

    @NonNull
    public final ScaleRatingBar commentRatingBar;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView goodCommentPercent;

    @NonNull
    public final TextView job;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final TextView username;

    /**
     * Private so that instances come only from bind, which calls this only after every lookup has
     * returned a non-null view.
     */
    private NearlyTechnicianItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView avatar, @NonNull TextView commentNumber,
            @NonNull ScaleRatingBar commentRatingBar, @NonNull TextView desc,
            @NonNull TextView distance, @NonNull TextView goodCommentPercent,
            @NonNull TextView job, @NonNull TextView shopName, @NonNull TextView username) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.commentNumber = commentNumber;
        this.commentRatingBar = commentRatingBar;
        this.desc = desc;
        this.distance = distance;
        this.goodCommentPercent = goodCommentPercent;
        this.job = job;
        this.shopName = shopName;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearlyTechnicianItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false yields a detached root that has no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearlyTechnicianItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than the parent; attaching is then done by hand, and attachToParent true therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.nearly_technician_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearlyTechnicianItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried. The lookup order decides what is reported: if both avatar and username are
        // absent, the break happens at avatar and the message names avatar.
        missingId: {
            id = R.id.avatar;
            RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.commentNumber;
            TextView commentNumber = (TextView) rootView.findViewById(id);
            if (commentNumber == null) {
                break missingId;
            }

            id = R.id.commentRatingBar;
            ScaleRatingBar commentRatingBar = (ScaleRatingBar) rootView.findViewById(id);
            if (commentRatingBar == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = (TextView) rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = (TextView) rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.goodCommentPercent;
            TextView goodCommentPercent = (TextView) rootView.findViewById(id);
            if (goodCommentPercent == null) {
                break missingId;
            }

            id = R.id.job;
            TextView job = (TextView) rootView.findViewById(id);
            if (job == null) {
                break missingId;
            }

            id = R.id.shopName;
            TextView shopName = (TextView) rootView.findViewById(id);
            if (shopName == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = (TextView) rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded, so no field of the new binding is
            // null.
            return new NearlyTechnicianItemViewBinding((LinearLayout) rootView, avatar,
                    commentNumber, commentRatingBar, desc, distance, goodCommentPercent, job,
                    shopName, username);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name, so the
        // message ends in something like id/avatar rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
