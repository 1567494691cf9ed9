/*
 * Gives typed access to the change_bind_telephone_activity layout: the old number text, the new
 * number and code inputs, the code-request CheckBox and the confirm text. Both inflate methods
 * delegate to bind, which looks up each of the five children in turn. It stops at the first one
 * not found and raises an exception naming it, so a binding only exists when all five are present.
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

/** A view binding for resource layout 'change_bind_telephone_activity.xml'. */
@SuppressWarnings("unused")
public final class ChangeBindTelephoneActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView confirm;

  /**
   * The code-request control is a CheckBox, not a button, so it carries a checked state that
   * callers can read or set.
   */
  @NonNull public final CheckBox getCode;

  @NonNull public final TextView oldTelephone;

  @NonNull public final EditText telephone;

  @NonNull public final EditText verifyCode;

  private ChangeBindTelephoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull CheckBox getCode, @NonNull TextView oldTelephone,
      @NonNull EditText telephone, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.getCode = getCode;
    this.oldTelephone = oldTelephone;
    this.telephone = telephone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeBindTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeBindTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets the parent's layout params. It
    // then adds the root to the parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.change_bind_telephone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeBindTelephoneActivityBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. After a break it identifies the failed lookup, for
    // example R.id.telephone when confirm, getCode and oldTelephone were found but telephone was
    // not.
    int id;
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

      id = R.id.oldTelephone;
      TextView oldTelephone = rootView.findViewById(id);
      if (oldTelephone == null) {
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

      // The LinearLayout cast is checked only after all lookups pass. A root of another type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ChangeBindTelephoneActivityBinding((LinearLayout) rootView, confirm, getCode,
          oldTelephone, telephone, verifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name of the failed ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
