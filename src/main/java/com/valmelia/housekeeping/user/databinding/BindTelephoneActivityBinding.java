/*
 * Binds the bind_telephone_activity layout, whose root must be a RelativeLayout, to five typed
 * views: two EditTexts, a CheckBox, a TextView and an ImageView. Callers get an instance from
 * either inflate overload or from bind on an existing tree. All routes run through bind, which
 * looks up each id in turn and throws a NullPointerException carrying the resource name of the
 * first one missing, so fields are final and non-null on any returned binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class BindTelephoneActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CheckBox; bind requires the view under R.id.getCode to be one, or the assignment there
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox getCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView phoneClear;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final EditText verifyCode;

  /**
   * Reachable only from bind, after all five lookups succeed.
   */
  private BindTelephoneActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox getCode, @NonNull TextView login, @NonNull ImageView phoneClear,
      @NonNull EditText telephone, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.getCode = getCode;
    this.login = login;
    this.phoneClear = phoneClear;
    this.telephone = telephone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static BindTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the layout root, not parent.
    View root = inflater.inflate(R.layout.bind_telephone_activity, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindTelephoneActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.phoneClear;
      ImageView phoneClear = rootView.findViewById(id);
      if (phoneClear == null) {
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

      // rootView is cast here rather than checked earlier, so a root of another type fails only
      // after all five lookups.
      return new BindTelephoneActivityBinding((RelativeLayout) rootView, getCode, login,
          phoneClear, telephone, verifyCode);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
