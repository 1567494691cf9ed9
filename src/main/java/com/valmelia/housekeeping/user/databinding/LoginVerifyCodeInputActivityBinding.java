/*
 * Binds the verification-code login screen: inflate creates
 * R.layout.login_verify_code_input_activity under a RelativeLayout root. bind then resolves five
 * views, an ImageView, a CheckBox, two TextViews and an EditText, and stores them in public
 * fields. The screen's code works through those fields, and because bind checks every id first,
 * none of them is null on a returned instance.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class LoginVerifyCodeInputActivityBinding implements ViewBinding {
    private final @androidx.annotation.NonNull RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView back;
    /**
     * getCode is a CheckBox, so besides clicks it has a checked state that code can set or
     * observe.
     */
    @androidx.annotation.NonNull
    public final CheckBox getCode;
    @androidx.annotation.NonNull
    public final TextView login;
    /**
     * Unlike the telephone field of the login screen binding, this one is a TextView, so it
     * displays a number but has no EditText API for input.
     */
    @androidx.annotation.NonNull
    public final TextView telephone;
    @androidx.annotation.NonNull
    public final EditText verifyCode;

    /**
     * Parameters follow the lookup order in bind; login and telephone are both TextViews, so
     * swapping them in the call would still compile.
     */
    private LoginVerifyCodeInputActivityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                                @androidx.annotation.NonNull ImageView back,
                                                @androidx.annotation.NonNull CheckBox getCode,
                                                @androidx.annotation.NonNull TextView login,
                                                @androidx.annotation.NonNull TextView telephone,
                                                @androidx.annotation.NonNull EditText verifyCode) {
        this.rootView = rootView;
        this.back = back;
        this.getCode = getCode;
        this.login = login;
        this.telephone = telephone;
        this.verifyCode = verifyCode;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LoginVerifyCodeInputActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoginVerifyCodeInputActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the row root, not the parent, reaches bind; the parent only shapes
        // LayoutParams.
        View root = inflater.inflate(R.layout.login_verify_code_input_activity, parent, false);
        // Attaching requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LoginVerifyCodeInputActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // The five lookups run back, getCode, login, telephone, verifyCode. The login and
        // telephone ids also appear in the login screen's layout, but the search stays inside this
        // rootView.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.getCode;
            CheckBox getCode = rootView.findViewById(id);
            if (getCode == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.telephone;
            TextView telephone = rootView.findViewById(id);
            if (telephone == null) {
                break missingId;
            }

            id = R.id.verifyCode;
            EditText verifyCode = rootView.findViewById(id);
            if (verifyCode == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other top-level type throws
            // ClassCastException.
            return new LoginVerifyCodeInputActivityBinding((RelativeLayout) rootView, back, getCode,
                    login, telephone, verifyCode);
        }
        // Example: if verifyCode is absent, four lookups succeed, id ends as R.id.verifyCode, and
        // the exception message names that id in full.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
