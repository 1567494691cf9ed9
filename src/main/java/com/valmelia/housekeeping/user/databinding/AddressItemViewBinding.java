/*
 * Binds the address_item_view layout, whose root must be a CardView, to eight typed views, among
 * them two CheckBoxes and one ImageView. Whether created through inflate or bind, every instance
 * passes through bind, which resolves each id under the root and constructs the binding only when
 * none is missing. The first absent id becomes a NullPointerException carrying its resource name,
 * so fields are never null on a returned binding.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class AddressItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressDetail;

  /**
   * Holds an ImageView; bind assigns the view found under R.id.checkbox to this type, so that view
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout defaultAddress;

  @NonNull
  public final CheckBox deleteAddress;

  @NonNull
  public final CheckBox editAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView telephone;

  /**
   * Called only from bind once all eight views are resolved.
   */
  private AddressItemViewBinding(@NonNull CardView rootView, @NonNull TextView addressDetail,
      @NonNull ImageView checkbox, @NonNull LinearLayout defaultAddress,
      @NonNull CheckBox deleteAddress, @NonNull CheckBox editAddress, @NonNull TextView name,
      @NonNull TextView poiAddress, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.checkbox = checkbox;
    this.defaultAddress = defaultAddress;
    this.deleteAddress = deleteAddress;
    this.editAddress = editAddress;
    this.name = name;
    this.poiAddress = poiAddress;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container with attachToParent false gives the root that container's layout
   * parameters while leaving it unattached.
   */
  @NonNull
  public static AddressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_item_view, parent, false);
    // addView is called on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same check-and-break scheme for each id; the cast to CardView fails with
   * ClassCastException if the layout root is of another type.
   */
  @NonNull
  public static AddressItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addressDetail;
      TextView addressDetail = rootView.findViewById(id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.defaultAddress;
      LinearLayout defaultAddress = rootView.findViewById(id);
      if (defaultAddress == null) {
        break missingId;
      }

      id = R.id.deleteAddress;
      CheckBox deleteAddress = rootView.findViewById(id);
      if (deleteAddress == null) {
        break missingId;
      }

      id = R.id.editAddress;
      CheckBox editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poiAddress;
      TextView poiAddress = rootView.findViewById(id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      // Arguments follow the lookup order above, which matches the constructor's parameter order.
      return new AddressItemViewBinding((CardView) rootView, addressDetail, checkbox, defaultAddress,
          deleteAddress, editAddress, name, poiAddress, telephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
