/*
 * Binds the address_activity layout, whose root must be a RelativeLayout, to two typed fields: a
 * RecyclerView and a LinearLayout. Both inflate methods delegate to bind, which looks up the two
 * views and throws a NullPointerException naming the first absent id, so a constructed binding
 * never holds a null field.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class AddressActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private AddressActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressRv, @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.addressRv = addressRv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.address_activity, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addressRv;
      RecyclerView addressRv = rootView.findViewById(id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // If addressRv is present but emptyView is absent, control skips this line and id ends as
      // R.id.emptyView.
      return new AddressActivityBinding((RelativeLayout) rootView, addressRv, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
