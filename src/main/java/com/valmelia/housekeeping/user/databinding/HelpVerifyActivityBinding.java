/*
 * Wraps the help_verify_activity layout in a typed holder. inflate turns the layout resource into
 * a view tree, and bind then looks up twelve required child views by id. bind hands those views
 * and the root to the private constructor. Callers reach the views through the public final fields
 * and place the tree on screen through getRoot. A lookup either finds every view or throws, so a
 * returned instance never has a null field. bind can also be used on a tree inflated elsewhere, as
 * long as its root is a LinearLayout.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;

/**
 * Holds references taken once during bind; the fields are final, so they are not refreshed if the
 * view tree is changed later.
 */
public final class HelpVerifyActivityBinding implements ViewBinding {
  /**
   * Kept private so callers go through getRoot, which returns this same object typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final FlowLayout basicInfoView;

  @NonNull
  public final ImageView editUserinfo;

  @NonNull
  public final ImageView educationAdd;

  @NonNull
  public final RecyclerView educationRv;

  @NonNull
  public final ImageView growUpEdit;

  @NonNull
  public final TextView growUpIntro;

  @NonNull
  public final ImageView guardianAdd;

  @NonNull
  public final RecyclerView guardianRv;

  @NonNull
  public final TextView realName;

  @NonNull
  public final TextView verify;

  @NonNull
  public final TextView verifyStatus;

  /**
   * Private, so bind is the only path that builds an instance, and bind only reaches this call
   * after every lookup has succeeded.
   */
  private HelpVerifyActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView basicInfo,
      @NonNull FlowLayout basicInfoView, @NonNull ImageView editUserinfo,
      @NonNull ImageView educationAdd, @NonNull RecyclerView educationRv,
      @NonNull ImageView growUpEdit, @NonNull TextView growUpIntro, @NonNull ImageView guardianAdd,
      @NonNull RecyclerView guardianRv, @NonNull TextView realName, @NonNull TextView verify,
      @NonNull TextView verifyStatus) {
    this.rootView = rootView;
    this.basicInfo = basicInfo;
    this.basicInfoView = basicInfoView;
    this.editUserinfo = editUserinfo;
    this.educationAdd = educationAdd;
    this.educationRv = educationRv;
    this.growUpEdit = growUpEdit;
    this.growUpIntro = growUpIntro;
    this.guardianAdd = guardianAdd;
    this.guardianRv = guardianRv;
    this.realName = realName;
    this.verify = verify;
    this.verifyStatus = verifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asks to attach. The parent only supplies
    // layout params here, and the add is done explicitly below. This keeps root as the inflated
    // layout: with attach set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.help_verify_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpVerifyActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if basicInfo is found
    // but basicInfoView is not, id still holds R.id.basicInfoView when control leaves the block.
    missingId: {
      id = R.id.basicInfo;
      TextView basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.basicInfoView;
      FlowLayout basicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoView == null) {
        break missingId;
      }

      id = R.id.editUserinfo;
      ImageView editUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfo == null) {
        break missingId;
      }

      id = R.id.educationAdd;
      ImageView educationAdd = ViewBindings.findChildViewById(rootView, id);
      if (educationAdd == null) {
        break missingId;
      }

      id = R.id.educationRv;
      RecyclerView educationRv = ViewBindings.findChildViewById(rootView, id);
      if (educationRv == null) {
        break missingId;
      }

      id = R.id.growUpEdit;
      ImageView growUpEdit = ViewBindings.findChildViewById(rootView, id);
      if (growUpEdit == null) {
        break missingId;
      }

      id = R.id.growUpIntro;
      TextView growUpIntro = ViewBindings.findChildViewById(rootView, id);
      if (growUpIntro == null) {
        break missingId;
      }

      id = R.id.guardianAdd;
      ImageView guardianAdd = ViewBindings.findChildViewById(rootView, id);
      if (guardianAdd == null) {
        break missingId;
      }

      id = R.id.guardianRv;
      RecyclerView guardianRv = ViewBindings.findChildViewById(rootView, id);
      if (guardianRv == null) {
        break missingId;
      }

      id = R.id.realName;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.verifyStatus;
      TextView verifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type raises
      // ClassCastException instead of the missing-view error.
      return new HelpVerifyActivityBinding((LinearLayout) rootView, basicInfo, basicInfoView,
          editUserinfo, educationAdd, educationRv, growUpEdit, growUpIntro, guardianAdd, guardianRv,
          realName, verify, verifyStatus);
    }
    // Reached only through a break, so id names a view that was not found; getResourceName turns
    // that integer into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
