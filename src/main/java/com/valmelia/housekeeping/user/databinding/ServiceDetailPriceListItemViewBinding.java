/*
 * Binds the service_detail_price_list_item_view layout, a LinearLayout root holding a name
 * TextView, a unitPrice TextView and a plain View called bottomLine. inflate creates the tree, and
 * bind looks up the three children by ID in turn, returning a binding only when all three exist.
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

public final class ServiceDetailPriceListItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView unitPrice;

    private ServiceDetailPriceListItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomLine, @NonNull TextView name, @NonNull TextView unitPrice) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.name = name;
        this.unitPrice = unitPrice;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceDetailPriceListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceDetailPriceListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the flag is applied by addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.service_detail_price_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDetailPriceListItemViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves it on the first absent view; if
        // name is missing, unitPrice is never searched and the error names name.
        missingId: {
            id = R.id.bottomLine;
            // bottomLine is typed as View, so any view class with this ID passes.
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.unitPrice;
            TextView unitPrice = rootView.findViewById(id);
            if (unitPrice == null) {
                break missingId;
            }

            return new ServiceDetailPriceListItemViewBinding((LinearLayout) rootView, bottomLine,
                    name, unitPrice);
        }
        // The numeric ID is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
