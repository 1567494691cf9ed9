/*
 * Binds the new_merchant_fragment layout, whose root must be a LinearLayout, to its one required
 * child, the RecyclerView with ID newStoreServiceRv. The inflate overloads inflate the layout
 * unattached, add it to the parent only on request, and pass it to bind. bind either returns the
 * binding or throws a NullPointerException naming the missing ID.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class NewMerchantFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView newStoreServiceRv;

    private NewMerchantFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView newStoreServiceRv) {
        this.rootView = rootView;
        this.newStoreServiceRv = newStoreServiceRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewMerchantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewMerchantFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view as the layout root; a passed parent still
        // supplies layout params, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.new_merchant_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewMerchantFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, a break from this block can only report newStoreServiceRv
        // as missing.
        missingId: {
            id = R.id.newStoreServiceRv;
            RecyclerView newStoreServiceRv = (RecyclerView) rootView.findViewById(id);
            if (newStoreServiceRv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new NewMerchantFragmentBinding((LinearLayout) rootView, newStoreServiceRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
