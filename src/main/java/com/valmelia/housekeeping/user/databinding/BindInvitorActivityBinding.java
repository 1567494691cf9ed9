/*
 * Binds the bind_invitor_activity layout to typed fields. Either inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id, then either returns a binding that
 * holds them all or throws, naming the first id it could not find. The root is cast to ScrollView,
 * so the layout's top element must be one.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class BindInvitorActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText inviteCode;

  @NonNull
  public final TextView save;

  private BindInvitorActivityBinding(@NonNull ScrollView rootView,
      @NonNull EditText inviteCode, @NonNull TextView save) {
    this.rootView = rootView;
    this.inviteCode = inviteCode;
    this.save = save;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BindInvitorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindInvitorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the view is added by hand only when asked. With
    // a null parent and attachToParent true, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bind_invitor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindInvitorActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this labeled block while id still holds the failing id, which
    // the message below reports.
    missingId: {
      id = R.id.inviteCode;
      EditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // If the layout's root is not a ScrollView, this cast throws ClassCastException.
      return new BindInvitorActivityBinding((ScrollView) rootView, inviteCode, save);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
