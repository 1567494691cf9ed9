/*
 * Binds the views of the merchant_main_share_dialog_view layout to typed final fields, so callers
 * can reach them without their own findViewById calls. The inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up fourteen child views by id, casts the
 * root to LinearLayout and passes everything to the private constructor. An instance can only be
 * made through bind, so each public field refers to a view inside the tree that getRoot returns.
 * If any required id is absent, bind throws instead of returning a partly filled binding.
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
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class MerchantMainShareDialogViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed through getRoot, which returns the
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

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
  public final TextView score;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final LinearLayout shareToCircle;

  @NonNull
  public final LinearLayout shareToFriend;

  /**
   * RoundImageView is the project's own view class. The typed local in bind makes the JVM check
   * the class of the found view, so a view with this id of another type fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final RoundImageView shopAvatar;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final View verticalLine;

  /**
   * Only stores references and does no checking. Every path to it goes through bind, after each
   * lookup has returned a non-null view.
   */
  private MerchantMainShareDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull View line, @NonNull LinearLayout parentContent,
      @NonNull RelativeLayout parentContentView, @NonNull ImageView qrcode,
      @NonNull LinearLayout savePicture, @NonNull TextView score, @NonNull TextView serviceTime,
      @NonNull LinearLayout shareToCircle, @NonNull LinearLayout shareToFriend,
      @NonNull RoundImageView shopAvatar, @NonNull ImageView shopImage, @NonNull TextView shopName,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.close = close;
    this.line = line;
    this.parentContent = parentContent;
    this.parentContentView = parentContentView;
    this.qrcode = qrcode;
    this.savePicture = savePicture;
    this.score = score;
    this.serviceTime = serviceTime;
    this.shareToCircle = shareToCircle;
    this.shareToFriend = shareToFriend;
    this.shopAvatar = shopAvatar;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantMainShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantMainShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false has two effects. The inflater can build layout
    // params for the root from parent without adding it. It also makes inflate return the layout
    // root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.merchant_main_share_dialog_view, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation. This branch needs a non-null parent; the
      // one-argument overload never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantMainShareDialogViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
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

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.serviceTime;
      TextView serviceTime = rootView.findViewById(id);
      if (serviceTime == null) {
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

      id = R.id.shopAvatar;
      RoundImageView shopAvatar = rootView.findViewById(id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new MerchantMainShareDialogViewBinding((LinearLayout) rootView, close, line,
          parentContent, parentContentView, qrcode, savePicture, score, serviceTime, shareToCircle,
          shareToFriend, shopAvatar, shopImage, shopName, verticalLine);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a readable resource name in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
