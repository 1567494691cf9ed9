/*
 * Binds the tech_main_share_dialog_view layout to typed fields. Either inflate method builds the
 * view tree from the layout resource, can add it to a parent, and passes the root to bind. bind
 * looks up fifteen child views by id and stores them, with the LinearLayout root, in final fields.
 * Because the private constructor is reached only from bind after every lookup has succeeded, an
 * instance always holds all fifteen views. A missing id ends in a NullPointerException that names
 * it. Callers read the public fields directly and use getRoot for the top-level view.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class TechMainShareDialogViewBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts the root it receives to
   * LinearLayout, so the layout's outer element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandAgent;

  @NonNull
  public final ImageView brandPartner;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView job;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout parentContent;

  @NonNull
  public final RelativeLayout parentContentView;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final LinearLayout savePicture;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final LinearLayout shareToCircle;

  @NonNull
  public final LinearLayout shareToFriend;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView username;

  /**
   * Private, so bind is the only way to get an instance, and every field is set from a lookup that
   * has already been checked against null.
   */
  private TechMainShareDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brandAgent, @NonNull ImageView brandPartner, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull TextView job, @NonNull View line,
      @NonNull LinearLayout parentContent, @NonNull RelativeLayout parentContentView,
      @NonNull ImageView qrcode, @NonNull LinearLayout savePicture,
      @NonNull ImageView serviceImage, @NonNull LinearLayout shareToCircle,
      @NonNull LinearLayout shareToFriend, @NonNull TextView shopName,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.brandAgent = brandAgent;
    this.brandPartner = brandPartner;
    this.close = close;
    this.desc = desc;
    this.job = job;
    this.line = line;
    this.parentContent = parentContent;
    this.parentContentView = parentContentView;
    this.qrcode = qrcode;
    this.savePicture = savePicture;
    this.serviceImage = serviceImage;
    this.shareToCircle = shareToCircle;
    this.shareToFriend = shareToFriend;
    this.shopName = shopName;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechMainShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller must size and place it, for example by giving it to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechMainShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent is still passed so that the root's layout
    // params are built for that container, and attaching is left to addView below. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tech_main_share_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechMainShareDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before calling findViewById, so a break leaves id on the lookup that
    // failed. For example, if brand_agent and brand_partner are found but close is not, id equals
    // R.id.close when control leaves the block.
    missingId: {
      id = R.id.brand_agent;
      // findViewById checks rootView itself as well as its descendants and casts the match to the
      // declared type. A view with this id but of another class throws a ClassCastException here
      // rather than a NullPointerException.
      ImageView brandAgent = rootView.findViewById(id);
      if (brandAgent == null) {
        break missingId;
      }

      id = R.id.brand_partner;
      ImageView brandPartner = rootView.findViewById(id);
      if (brandPartner == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parent_content;
      LinearLayout parentContent = rootView.findViewById(id);
      if (parentContent == null) {
        break missingId;
      }

      id = R.id.parent_content_view;
      RelativeLayout parentContentView = rootView.findViewById(id);
      if (parentContentView == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.savePicture;
      LinearLayout savePicture = rootView.findViewById(id);
      if (savePicture == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.shareToCircle;
      LinearLayout shareToCircle = rootView.findViewById(id);
      if (shareToCircle == null) {
        break missingId;
      }

      id = R.id.shareToFriend;
      LinearLayout shareToFriend = rootView.findViewById(id);
      if (shareToFriend == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new TechMainShareDialogViewBinding((LinearLayout) rootView, brandAgent, brandPartner,
          close, desc, job, line, parentContent, parentContentView, qrcode, savePicture,
          serviceImage, shareToCircle, shareToFriend, shopName, username);
    }
    // getResourceName turns the numeric id into readable text in the package:type/entry form for
    // the error message. It throws Resources.NotFoundException if the id is not in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
