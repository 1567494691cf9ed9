/*
 * Binds the help_donate_record_activity layout: a LinearLayout root holding one RecyclerView named
 * donateRecordRv. Both inflate overloads end in bind, which looks up the RecyclerView and
 * constructs the binding only when it exists. When it does not exist, bind throws a
 * NullPointerException carrying the view's resource name.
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

public final class HelpDonateRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView donateRecordRv;

  private HelpDonateRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView donateRecordRv) {
    this.rootView = rootView;
    this.donateRecordRv = donateRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDonateRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDonateRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, then attached via addView below. A null parent with
    // attachToParent true therefore fails there.
    View root = inflater.inflate(R.layout.help_donate_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDonateRecordActivityBinding bind(@NonNull View rootView) {
    // Keeps the lookup's id available to the error message after a break.
    int id;
    missingId: {
      id = R.id.donateRecordRv;
      // Typed by the local variable. A view with this id that is not a RecyclerView throws
      // ClassCastException.
      RecyclerView donateRecordRv = rootView.findViewById(id);
      if (donateRecordRv == null) {
        break missingId;
      }

      return new HelpDonateRecordActivityBinding((LinearLayout) rootView, donateRecordRv);
    }
    // With only one lookup, the message always names donateRecordRv, as a string ending in
    // id/donateRecordRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
