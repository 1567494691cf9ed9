/*
 * Gives typed access to the views of the partner_find_share_dialog_view layout: an avatar, a
 * nickname, an image view named qrcode, nested RelativeLayouts and three LinearLayout rows. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds all eight children by
 * id, in order, before calling the private constructor, so a binding either has every field set or
 * is never created. The first child it fails to find is reported by its resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class PartnerFindShareDialogViewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout when constructing, so
   * the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView nickname;

  /**
   * parentView and shareView are separate RelativeLayout descendants found by their own ids;
   * neither is the root.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final LinearLayout saveImage;

  @NonNull
  public final RelativeLayout shareView;

  @NonNull
  public final LinearLayout wechatCircle;

  @NonNull
  public final LinearLayout wechatFriend;

  private PartnerFindShareDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView nickname, @NonNull RelativeLayout parentView,
      @NonNull ImageView qrcode, @NonNull LinearLayout saveImage,
      @NonNull RelativeLayout shareView, @NonNull LinearLayout wechatCircle,
      @NonNull LinearLayout wechatFriend) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.parentView = parentView;
    this.qrcode = qrcode;
    this.saveImage = saveImage;
    this.shareView = shareView;
    this.wechatCircle = wechatCircle;
    this.wechatFriend = wechatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerFindShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; parent only provides LayoutParams. If
   * attachToParent is true, the explicit addView needs a non-null parent.
   */
  @NonNull
  public static PartnerFindShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_find_share_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerFindShareDialogViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // The return is reached only if all eight lookups succeed. For example, if wechatFriend is
    // absent, the seven earlier lookups pass, the eighth breaks out, and the message names
    // ":id/wechatFriend".
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.parentView;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.saveImage;
      LinearLayout saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.shareView;
      RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.wechatCircle;
      LinearLayout wechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircle == null) {
        break missingId;
      }

      id = R.id.wechatFriend;
      LinearLayout wechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriend == null) {
        break missingId;
      }

      return new PartnerFindShareDialogViewBinding((LinearLayout) rootView, avatar, nickname,
          parentView, qrcode, saveImage, shareView, wechatCircle, wechatFriend);
    }
    // getResourceName maps the id back to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
