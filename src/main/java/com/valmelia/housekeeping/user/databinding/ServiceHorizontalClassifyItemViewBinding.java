/*
 * Gives typed access to the service_horizontal_classify_item_view layout: a LinearLayout root, a
 * className TextView and a classifyIcon RoundImageView. It has the same children and lookup order
 * as the grid item binding. inflate builds the tree, and bind finds both children by ID and either
 * returns the binding or throws for the missing one.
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

public final class ServiceHorizontalClassifyItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView className;

    @NonNull
    public final RoundImageView classifyIcon;

    private ServiceHorizontalClassifyItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView className, @NonNull RoundImageView classifyIcon) {
        this.rootView = rootView;
        this.className = className;
        this.classifyIcon = classifyIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceHorizontalClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceHorizontalClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment under this method's control; the addView below runs only
        // when asked and fails on a null parent.
        View root = inflater.inflate(R.layout.service_horizontal_classify_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceHorizontalClassifyItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Each break lands after the block with id set to the ID that was just searched, so the
        // error names exactly one missing view, the first in lookup order.
        missingId: {
            id = R.id.className;
            TextView className = rootView.findViewById(id);
            if (className == null) {
                break missingId;
            }

            id = R.id.classifyIcon;
            RoundImageView classifyIcon = rootView.findViewById(id);
            if (classifyIcon == null) {
                break missingId;
            }

            return new ServiceHorizontalClassifyItemViewBinding((LinearLayout) rootView, className,
                    classifyIcon);
        }
        // The exception message combines the fixed text with this resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
