/*
 * Binds a layout that has two ImageView children and two LinearLayout containers under a
 * LinearLayout root. Both inflate overloads route into bind. bind checks the four child IDs in
 * order and builds the holder only when all of them resolve, so a returned holder never has a null
 * field.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ShareDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandAgent;

  @NonNull
  public final ImageView brandPartner;

  @NonNull
  public final LinearLayout wechatCircle;

  @NonNull
  public final LinearLayout wechatFriend;

  private ShareDialogViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView brandAgent,
      @NonNull ImageView brandPartner, @NonNull LinearLayout wechatCircle,
      @NonNull LinearLayout wechatFriend) {
    this.rootView = rootView;
    this.brandAgent = brandAgent;
    this.brandPartner = brandPartner;
    this.wechatCircle = wechatCircle;
    this.wechatFriend = wechatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the returned view is the layout root itself. The parent only
    // supplies layout params, and it is added to only when the caller asks.
    View root = inflater.inflate(R.layout.share_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The resource ID is brand_agent while the field is brandAgent, so renaming the ID in the
      // layout needs this line changed to match.
      id = R.id.brand_agent;
      ImageView brandAgent = rootView.findViewById(id);
      if (brandAgent == null) {
        break missingId;
      }

      id = R.id.brand_partner;
      ImageView brandPartner = rootView.findViewById(id);
      if (brandPartner == null) {
        break missingId;
      }

      id = R.id.wechatCircle;
      LinearLayout wechatCircle = rootView.findViewById(id);
      if (wechatCircle == null) {
        break missingId;
      }

      id = R.id.wechatFriend;
      LinearLayout wechatFriend = rootView.findViewById(id);
      if (wechatFriend == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ShareDialogViewBinding((LinearLayout) rootView, brandAgent, brandPartner,
          wechatCircle, wechatFriend);
    }
    // If wechatCircle was the first absent view, for example, the message ends with its
    // id/wechatCircle entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
