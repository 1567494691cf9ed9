/*
 * Binds the group_buy_share_dialog layout, whose root is a FrameLayout. It exposes twelve TextView
 * and ImageView children, the LinearLayout parentContent, and parentContentView, which is the root
 * itself. Both inflate overloads end in bind. bind looks up each child by id in alphabetical order
 * and builds the binding only if none is missing; otherwise it throws a NullPointerException
 * naming the first absent view. The root is stored twice, in the private rootView and in the
 * public parentContentView, so callers can reach it either way.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class GroupBuyShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView inputName;

  @NonNull
  public final TextView name;

  /**
   * The LinearLayout found by id inside the root, distinct from parentContentView, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout parentContent;

  /**
   * The same object as rootView and as getRoot(), assigned in bind by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final FrameLayout parentContentView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceStart;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView savePicture;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wechatCircle;

  @NonNull
  public final TextView wechatFriend;

  private GroupBuyShareDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull ImageView image, @NonNull TextView inputName, @NonNull TextView name,
      @NonNull LinearLayout parentContent, @NonNull FrameLayout parentContentView,
      @NonNull TextView price, @NonNull TextView priceStart, @NonNull ImageView qrcode,
      @NonNull TextView savePicture, @NonNull TextView slogan, @NonNull TextView title,
      @NonNull TextView wechatCircle, @NonNull TextView wechatFriend) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.inputName = inputName;
    this.name = name;
    this.parentContent = parentContent;
    this.parentContentView = parentContentView;
    this.price = price;
    this.priceStart = priceStart;
    this.qrcode = qrcode;
    this.savePicture = savePicture;
    this.slogan = slogan;
    this.title = title;
    this.wechatCircle = wechatCircle;
    this.wechatFriend = wechatFriend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a hierarchy
    // itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false. When attachToParent is true, parent.addView below does
    // the attaching, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.group_buy_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyShareDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each of the thirteen lookups below breaks out on null. Only the first missing view is
    // reported, because the block is left at that point.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextView inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentContent;
      LinearLayout parentContent = rootView.findViewById(id);
      if (parentContent == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is cast. id still holds R.id.parentContent
      // at this point, and a root that is not a FrameLayout throws ClassCastException here, before
      // price is looked up.
      FrameLayout parentContentView = (FrameLayout) rootView;

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceStart;
      TextView priceStart = rootView.findViewById(id);
      if (priceStart == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.savePicture;
      TextView savePicture = rootView.findViewById(id);
      if (savePicture == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = rootView.findViewById(id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wechatCircle;
      TextView wechatCircle = rootView.findViewById(id);
      if (wechatCircle == null) {
        break missingId;
      }

      id = R.id.wechatFriend;
      TextView wechatFriend = rootView.findViewById(id);
      if (wechatFriend == null) {
        break missingId;
      }

      // rootView and parentContentView receive the same cast root, so both fields refer to one
      // view.
      return new GroupBuyShareDialogBinding((FrameLayout) rootView, date, image, inputName, name,
          parentContent, parentContentView, price, priceStart, qrcode, savePicture, slogan, title,
          wechatCircle, wechatFriend);
    }
    // For example, if qrcode is absent, id equals R.id.qrcode when the break happens, and the
    // message ends with the resource name for qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
