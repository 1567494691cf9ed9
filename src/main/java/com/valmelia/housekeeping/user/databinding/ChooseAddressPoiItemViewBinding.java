/*
 * Gives typed access to the choose_address_poi_item_view layout, a LinearLayout holding a title
 * text and a detail text. The inflate methods pass the new tree to bind, which requires both texts
 * to be present before building the binding. The three-argument inflate accepts a parent so the
 * item can take that container's layout params without being attached.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

/** A view binding for resource layout 'choose_address_poi_item_view.xml'. */
@SuppressWarnings("unused")
public final class ChooseAddressPoiItemViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView addressDetail;

  @NonNull public final TextView addressTitle;

  private ChooseAddressPoiItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetail, @NonNull TextView addressTitle) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddressPoiItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddressPoiItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here sizes the root by that container's layout params while leaving it
    // detached. Set attachToParent true only with a non-null parent, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.choose_address_poi_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddressPoiItemViewBinding bind(@NonNull View rootView) {
    // addressDetail is looked up before addressTitle. If both are missing, the exception names
    // addressDetail, because id still holds that ID when the block is left.
    int id;
    missingId: {
      id = R.id.addressDetail;
      TextView addressDetail = rootView.findViewById(id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both texts are found. A root of another type then
      // throws ClassCastException.
      return new ChooseAddressPoiItemViewBinding((LinearLayout) rootView, addressDetail,
          addressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
