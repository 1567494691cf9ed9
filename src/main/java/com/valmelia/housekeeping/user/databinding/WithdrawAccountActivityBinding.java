/*
 * Binds the withdraw_account_activity layout, a ScrollView form with three EditText inputs
 * (account, realName, verifyCode) and three TextViews (getCode, save, telephone). inflate builds
 * the tree and passes it to bind. bind finds the six children in the order the constructor takes
 * them and throws on the first one that is missing. Callers read the typed fields and get no extra
 * lookups or casts.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class WithdrawAccountActivityBinding implements ViewBinding {
  /**
   * bind casts to ScrollView, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * account, realName and verifyCode are EditText, so the user can type into them. telephone is a
   * plain TextView and is display-only unless the caller changes it.
   */
  @NonNull
  public final EditText account;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText realName;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final EditText verifyCode;

  private WithdrawAccountActivityBinding(@NonNull ScrollView rootView, @NonNull EditText account,
      @NonNull TextView getCode, @NonNull EditText realName, @NonNull TextView save,
      @NonNull TextView telephone, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.account = account;
    this.getCode = getCode;
    this.realName = realName;
    this.save = save;
    this.telephone = telephone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params while leaving the add to attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.withdraw_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawAccountActivityBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can report which of the six IDs failed.
    int id;
    missingId: {
      id = R.id.account;
      EditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.realName;
      EditText realName = rootView.findViewById(id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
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

      // Reached only after all six lookups return views.
      return new WithdrawAccountActivityBinding((ScrollView) rootView, account, getCode, realName,
          save, telephone, verifyCode);
    }
    // Example: if save is absent, the lookups before it succeed and the message ends with the
    // resource name for save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
