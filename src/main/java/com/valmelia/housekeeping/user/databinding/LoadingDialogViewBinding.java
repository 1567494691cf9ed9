/*
 * Wraps the loading dialog's content view, which has no children referenced by id, so the binding
 * holds only its CardView root. inflate creates R.layout.loading_dialog_view, and bind merely
 * checks and casts the view it is given.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class LoadingDialogViewBinding implements ViewBinding {
    private final @androidx.annotation.NonNull CardView rootView;

    private LoadingDialogViewBinding(@androidx.annotation.NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public CardView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LoadingDialogViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoadingDialogViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LoadingDialogViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no lookups to fail, the only checks are this null test and the cast below; a root
        // that is not a CardView throws ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingDialogViewBinding((CardView) rootView);
    }
}
