/*
 * Holds typed references to the views of the update_password_activity layout: the root
 * LinearLayout, the confirm text, the getCode check box and four EditText fields. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind. bind can also be
 * called directly on a view tree inflated elsewhere; it looks up each child by ID and builds the
 * instance. Every reference is final and checked during bind, so code holding the binding can use
 * the fields without null checks.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class UpdatePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final CheckBox getCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final EditText verifyCode;

  /**
   * Private so that bind is the only way to build an instance, which means every argument was
   * found in the view tree before it is stored.
   */
  private UpdatePasswordActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull CheckBox getCode, @NonNull EditText password, @NonNull EditText repeatPassword,
      @NonNull EditText telephone, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.getCode = getCode;
    this.password = password;
    this.repeatPassword = repeatPassword;
    this.telephone = telephone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.update_password_activity, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePasswordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID of the first view not
    // found; for example, with no password view present, confirm and getCode are found and id ends
    // as R.id.password.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.getCode;
      CheckBox getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      EditText repeatPassword = rootView.findViewById(id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      EditText verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new UpdatePasswordActivityBinding((LinearLayout) rootView, confirm, getCode, password,
          repeatPassword, telephone, verifyCode);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
