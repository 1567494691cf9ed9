/*
 * Binds the login screen layout: inflate builds R.layout.login_activity under a RelativeLayout
 * root, and bind resolves fifteen views into final public fields. They range from the telephone
 * and password EditTexts to the agreement CheckBoxes and several ImageView icons. The screen's
 * code reads input and toggles state through these fields, so every one must exist in the layout,
 * and bind fails on the first missing id. Several fields have types that differ from what their
 * names suggest; the types declared here are the ones callers must use.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class LoginActivityBinding implements ViewBinding {
    private final @androidx.annotation.NonNull RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView alipayLogin;
    /**
     * Despite its name, this is looked up as an ImageView, not a CheckBox, so it exposes ImageView
     * methods only, with no isChecked or setChecked.
     */
    @androidx.annotation.NonNull
    public final ImageView checkbox;
    /**
     * Typed as CheckBox, so it carries a checked state and can take an OnCheckedChangeListener as
     * well as click listeners.
     */
    @androidx.annotation.NonNull
    public final CheckBox forgetPassword;
    @androidx.annotation.NonNull
    public final TextView login;
    @androidx.annotation.NonNull
    public final LinearLayout loginType;
    /**
     * loginTypePassword and loginTypeVerifyCode are independent CheckBox fields; this binding
     * imposes no link between their checked states, so any exclusivity between the two is up to
     * the screen's code.
     */
    @androidx.annotation.NonNull
    public final CheckBox loginTypePassword;
    @androidx.annotation.NonNull
    public final CheckBox loginTypeVerifyCode;
    @androidx.annotation.NonNull
    public final EditText password;
    @androidx.annotation.NonNull
    public final ImageView passwordClear;
    @androidx.annotation.NonNull
    public final LinearLayout passwordView;
    @androidx.annotation.NonNull
    public final ImageView phoneClear;
    @androidx.annotation.NonNull
    public final CheckBox privateAgreement;
    @androidx.annotation.NonNull
    public final EditText telephone;
    @androidx.annotation.NonNull
    public final CheckBox userAgreement;
    @androidx.annotation.NonNull
    public final ImageView wechatLogin;

    /**
     * Sixteen parameters: the root, then the fields in alphabetical id order as bind supplies
     * them. The call in bind must keep this order, because neighbours such as loginTypePassword
     * and loginTypeVerifyCode share a type and a swap would still compile.
     */
    private LoginActivityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                 @androidx.annotation.NonNull ImageView alipayLogin,
                                 @androidx.annotation.NonNull ImageView checkbox,
                                 @androidx.annotation.NonNull CheckBox forgetPassword,
                                 @androidx.annotation.NonNull TextView login,
                                 @androidx.annotation.NonNull LinearLayout loginType,
                                 @androidx.annotation.NonNull CheckBox loginTypePassword,
                                 @androidx.annotation.NonNull CheckBox loginTypeVerifyCode,
                                 @androidx.annotation.NonNull EditText password,
                                 @androidx.annotation.NonNull ImageView passwordClear,
                                 @androidx.annotation.NonNull LinearLayout passwordView,
                                 @androidx.annotation.NonNull ImageView phoneClear,
                                 @androidx.annotation.NonNull CheckBox privateAgreement,
                                 @androidx.annotation.NonNull EditText telephone,
                                 @androidx.annotation.NonNull CheckBox userAgreement,
                                 @androidx.annotation.NonNull ImageView wechatLogin) {
        this.rootView = rootView;
        this.alipayLogin = alipayLogin;
        this.checkbox = checkbox;
        this.forgetPassword = forgetPassword;
        this.login = login;
        this.loginType = loginType;
        this.loginTypePassword = loginTypePassword;
        this.loginTypeVerifyCode = loginTypeVerifyCode;
        this.password = password;
        this.passwordClear = passwordClear;
        this.passwordView = passwordView;
        this.phoneClear = phoneClear;
        this.privateAgreement = privateAgreement;
        this.telephone = telephone;
        this.userAgreement = userAgreement;
        this.wechatLogin = wechatLogin;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LoginActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into LayoutParams until
        // a container adds it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoginActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the RelativeLayout root itself; a
        // true value would return the parent and break the cast in bind.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is invoked on it
            // unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LoginActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Fifteen lookups in alphabetical id order; for example, a layout missing both phoneClear
        // and wechatLogin reports only phoneClear, the earlier of the two.
        missingId: {
            id = R.id.alipayLogin;
            ImageView alipayLogin = rootView.findViewById(id);
            if (alipayLogin == null) {
                break missingId;
            }

            id = R.id.checkbox;
            // The ImageView type is enforced at this assignment: if the view with this id were of
            // an unrelated class, the generic findViewById result would fail here with
            // ClassCastException.
            ImageView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.forgetPassword;
            CheckBox forgetPassword = rootView.findViewById(id);
            if (forgetPassword == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.loginType;
            LinearLayout loginType = rootView.findViewById(id);
            if (loginType == null) {
                break missingId;
            }

            id = R.id.loginTypePassword;
            CheckBox loginTypePassword = rootView.findViewById(id);
            if (loginTypePassword == null) {
                break missingId;
            }

            id = R.id.loginTypeVerifyCode;
            CheckBox loginTypeVerifyCode = rootView.findViewById(id);
            if (loginTypeVerifyCode == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = rootView.findViewById(id);
            if (password == null) {
                break missingId;
            }

            id = R.id.passwordClear;
            ImageView passwordClear = rootView.findViewById(id);
            if (passwordClear == null) {
                break missingId;
            }

            id = R.id.passwordView;
            LinearLayout passwordView = rootView.findViewById(id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.id.phoneClear;
            ImageView phoneClear = rootView.findViewById(id);
            if (phoneClear == null) {
                break missingId;
            }

            id = R.id.privateAgreement;
            CheckBox privateAgreement = rootView.findViewById(id);
            if (privateAgreement == null) {
                break missingId;
            }

            id = R.id.telephone;
            EditText telephone = rootView.findViewById(id);
            if (telephone == null) {
                break missingId;
            }

            id = R.id.userAgreement;
            CheckBox userAgreement = rootView.findViewById(id);
            if (userAgreement == null) {
                break missingId;
            }

            id = R.id.wechatLogin;
            ImageView wechatLogin = rootView.findViewById(id);
            if (wechatLogin == null) {
                break missingId;
            }

            // The root cast requires login_activity's top element to be a RelativeLayout; the
            // remaining arguments follow the constructor's alphabetical order.
            return new LoginActivityBinding((RelativeLayout) rootView, alipayLogin, checkbox,
                    forgetPassword, login, loginType, loginTypePassword, loginTypeVerifyCode,
                    password, passwordClear, passwordView, phoneClear, privateAgreement, telephone,
                    userAgreement, wechatLogin);
        }
        // Example: a missing telephone view leaves id at R.id.telephone after twelve successful
        // lookups, and the message names it as package:id/telephone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
