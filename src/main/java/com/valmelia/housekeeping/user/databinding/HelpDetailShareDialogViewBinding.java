/*
 * Binds the help_detail_share_dialog_view layout, a LinearLayout root holding two required
 * LinearLayout rows, wechatCircle and wechatFriend. inflate creates the tree and passes its root
 * to bind, which checks both children before the private constructor stores them, so neither field
 * can be null.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpDetailShareDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wechatCircle;

  @NonNull
  public final LinearLayout wechatFriend;

  private HelpDetailShareDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wechatCircle, @NonNull LinearLayout wechatFriend) {
    this.rootView = rootView;
    this.wechatCircle = wechatCircle;
    this.wechatFriend = wechatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDetailShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDetailShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that bind
    // receives the inflated root, and passing attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.help_detail_share_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDetailShareDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when
      // both children were found.
      return new HelpDetailShareDialogViewBinding((LinearLayout) rootView, wechatCircle,
          wechatFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
