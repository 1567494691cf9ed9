/*
 * Binds the address_add_activity layout, whose root must be a ScrollView, to eight typed child
 * views: three EditTexts, three TextViews and two LinearLayouts. Inflation and binding form one
 * path: the no-parent inflate calls the three-argument inflate, which calls bind, and bind hands
 * the found views to the private constructor. Views are checked one at a time in a fixed order,
 * and the first missing id ends binding with a NullPointerException that carries that id's
 * resource name.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

/**
 * All fields are final and public, so a binding is a fixed snapshot of one inflated view tree;
 * binding another tree needs a new instance from bind.
 */
public final class AddressAddActivityBinding implements ViewBinding {
  /**
   * Root of the tree; typed as ScrollView because bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final LinearLayout chooseAddress;

  @NonNull
  public final EditText detail;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText telephone;

  /**
   * Arguments arrive in the same order in which bind looked them up.
   */
  private AddressAddActivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressDetail, @NonNull TextView addressTitle,
      @NonNull LinearLayout addressView, @NonNull LinearLayout chooseAddress,
      @NonNull EditText detail, @NonNull EditText name, @NonNull TextView save,
      @NonNull EditText telephone) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.addressView = addressView;
    this.chooseAddress = chooseAddress;
    this.detail = detail;
    this.name = name;
    this.save = save;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; when the flag is true,
    // the root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.address_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is searched along with its descendants; a view whose id matches but whose class is
   * not the declared type makes the assignment throw ClassCastException.
   */
  @NonNull
  public static AddressAddActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      id = R.id.addressView;
      LinearLayout addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.chooseAddress;
      LinearLayout chooseAddress = rootView.findViewById(id);
      if (chooseAddress == null) {
        break missingId;
      }

      id = R.id.detail;
      EditText detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      return new AddressAddActivityBinding((ScrollView) rootView, addressDetail, addressTitle,
          addressView, chooseAddress, detail, name, save, telephone);
    }
    // getResourceName yields the package-qualified name of the missing id, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
