/*
 * Holds typed references to the thirteen views of the userinfo_activity layout, including the
 * RoundImageView avatar, the displayName EditText, the sex and telephone rows, and the toolbar
 * views. inflate creates the layout with attachToRoot false, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each view in field order and builds the instance only if
 * all of them are present. If any is missing, it throws an exception naming that view's ID, so a
 * layout edit that drops or renames a view fails when the screen is bound, not later when a field
 * is used.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class UserinfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeAvatar;

  @NonNull
  public final EditText displayName;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final LinearLayout telephoneView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Only bind calls this, and it passes each view right after its null check, so no stored field
   * can be null.
   */
  private UserinfoActivityBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull ImageView back, @NonNull TextView changeAvatar, @NonNull EditText displayName,
      @NonNull TextView save, @NonNull TextView sex, @NonNull LinearLayout sexView,
      @NonNull View statusBarView, @NonNull TextView telephone,
      @NonNull LinearLayout telephoneView, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbarContent, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.changeAvatar = changeAvatar;
    this.displayName = displayName;
    this.save = save;
    this.sex = sex;
    this.sexView = sexView;
    this.statusBarView = statusBarView;
    this.telephone = telephone;
    this.telephoneView = telephoneView;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false; the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create the root's layout params, while false here
    // keeps the inflater from attaching it, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.userinfo_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor call and reaches the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.avatar;
      // findViewById checks rootView itself and then its descendants, so a matching ID anywhere in
      // the tree satisfies the lookup.
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeAvatar;
      TextView changeAvatar = rootView.findViewById(id);
      if (changeAvatar == null) {
        break missingId;
      }

      id = R.id.displayName;
      EditText displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sexView;
      LinearLayout sexView = rootView.findViewById(id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephoneView;
      LinearLayout telephoneView = rootView.findViewById(id);
      if (telephoneView == null) {
        break missingId;
      }

      // The XML ID title_text maps to the field titleText; the binding uses camel case for IDs
      // written with underscores.
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException, even after every child was found.
      return new UserinfoActivityBinding((LinearLayout) rootView, avatar, back, changeAvatar,
          displayName, save, sex, sexView, statusBarView, telephone, telephoneView, titleText,
          toolbarContent, topView);
    }
    // Reached only through a break; for example, if sexView is absent, the first six lookups
    // succeed and the message ends with the resource name for R.id.sexView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
