/*
 * Gives typed access to the eight child views of the
 * service_detail_choose_tech_viewpager_item_view layout under its RelativeLayout root. Both
 * inflate methods lead into bind. bind resolves each child once by ID and either builds the
 * binding or throws for the first ID it cannot find, so a returned instance has every field set.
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

public final class ServiceDetailChooseTechViewpagerItemViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView commentNumber;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView goodCommentPercent;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final TextView skill;

    @NonNull
    public final ImageView techImage;

    @NonNull
    public final TextView techName;

    /**
     * Only bind calls this, after confirming each view exists, so every field is non-null for the
     * life of the binding.
     */
    private ServiceDetailChooseTechViewpagerItemViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView commentNumber, @NonNull TextView desc, @NonNull TextView distance,
            @NonNull TextView goodCommentPercent, @NonNull TextView shopName,
            @NonNull TextView skill, @NonNull ImageView techImage, @NonNull TextView techName) {
        this.rootView = rootView;
        this.commentNumber = commentNumber;
        this.desc = desc;
        this.distance = distance;
        this.goodCommentPercent = goodCommentPercent;
        this.shopName = shopName;
        this.skill = skill;
        this.techImage = techImage;
        this.techName = techName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceDetailChooseTechViewpagerItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceDetailChooseTechViewpagerItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout params, while false defers
        // attaching to the explicit addView below; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.service_detail_choose_tech_viewpager_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDetailChooseTechViewpagerItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the error code. Because id is reassigned before each
        // lookup, it names exactly the view that was absent; if skill is missing, the five earlier
        // lookups succeed and id ends as R.id.skill.
        missingId: {
            id = R.id.commentNumber;
            TextView commentNumber = rootView.findViewById(id);
            if (commentNumber == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.goodCommentPercent;
            TextView goodCommentPercent = rootView.findViewById(id);
            if (goodCommentPercent == null) {
                break missingId;
            }

            id = R.id.shopName;
            TextView shopName = rootView.findViewById(id);
            if (shopName == null) {
                break missingId;
            }

            id = R.id.skill;
            TextView skill = rootView.findViewById(id);
            if (skill == null) {
                break missingId;
            }

            id = R.id.techImage;
            ImageView techImage = rootView.findViewById(id);
            if (techImage == null) {
                break missingId;
            }

            id = R.id.techName;
            TextView techName = rootView.findViewById(id);
            if (techName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with another root type raises
            // ClassCastException rather than the missing-view error.
            return new ServiceDetailChooseTechViewpagerItemViewBinding((RelativeLayout) rootView,
                    commentNumber, desc, distance, goodCommentPercent, shopName, skill, techImage,
                    techName);
        }
        // Resolving the ID to its resource name makes the NullPointerException message readable,
        // naming the view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
