/*
 * Collects the eleven required child views of the partner_apply_activity layout, under a
 * LinearLayout root, into final fields. The inflate overloads inflate the layout and call bind.
 * bind looks the views up by id in field order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. It also works on any root that is
 * already inflated and has those ids.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class PartnerApplyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextView apply;

  @NonNull
  public final EditText name;

  /**
   * Typed as plain View, so bind accepts any view class under reasonLine; the same holds for
   * verifyLine.
   */
  @NonNull
  public final View reasonLine;

  @NonNull
  public final LinearLayout reasonView;

  @NonNull
  public final TextView refuseReason;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final View verifyLine;

  @NonNull
  public final TextView verifyStatus;

  @NonNull
  public final LinearLayout verifyView;

  @NonNull
  public final EditText village;

  /**
   * Four EditText, three TextView, two View and two LinearLayout parameters share types. The
   * positional call in bind therefore compiles even if two same-typed views are swapped, so keep
   * the fields, the parameters and that call in one order.
   */
  private PartnerApplyActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull TextView apply, @NonNull EditText name, @NonNull View reasonLine,
      @NonNull LinearLayout reasonView, @NonNull TextView refuseReason, @NonNull EditText telephone,
      @NonNull View verifyLine, @NonNull TextView verifyStatus, @NonNull LinearLayout verifyView,
      @NonNull EditText village) {
    this.rootView = rootView;
    this.address = address;
    this.apply = apply;
    this.name = name;
    this.reasonLine = reasonLine;
    this.reasonView = reasonView;
    this.refuseReason = refuseReason;
    this.telephone = telephone;
    this.verifyLine = verifyLine;
    this.verifyStatus = verifyStatus;
    this.verifyView = verifyView;
    this.village = village;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root that bind casts. With
   * attachToParent true, addView attaches it and the parent must not be null.
   */
  @NonNull
  public static PartnerApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_apply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with address, apply and name present but reasonLine absent, the block exits
   * holding the reasonLine id and the exception names it; the views after it are never looked up.
   * The LinearLayout cast happens only on the success path.
   */
  @NonNull
  public static PartnerApplyActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.address;
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.apply;
      TextView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reasonLine;
      View reasonLine = rootView.findViewById(id);
      if (reasonLine == null) {
        break missingId;
      }

      id = R.id.reasonView;
      LinearLayout reasonView = rootView.findViewById(id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.refuseReason;
      TextView refuseReason = rootView.findViewById(id);
      if (refuseReason == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.verifyLine;
      View verifyLine = rootView.findViewById(id);
      if (verifyLine == null) {
        break missingId;
      }

      id = R.id.verifyStatus;
      TextView verifyStatus = rootView.findViewById(id);
      if (verifyStatus == null) {
        break missingId;
      }

      id = R.id.verifyView;
      LinearLayout verifyView = rootView.findViewById(id);
      if (verifyView == null) {
        break missingId;
      }

      id = R.id.village;
      EditText village = rootView.findViewById(id);
      if (village == null) {
        break missingId;
      }

      return new PartnerApplyActivityBinding((LinearLayout) rootView, address, apply, name,
          reasonLine, reasonView, refuseReason, telephone, verifyLine, verifyStatus, verifyView,
          village);
    }
    // Converts the failing id into a resource name, which getResourceName formats as
    // package:type/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
