/*
 * Binds the today_support_activity layout, which holds a toolbar with a back image and title text,
 * a status bar view and a RecyclerView. inflate builds the tree and passes its root to bind. bind
 * finds the five views by id in a fixed order and stores them with the LinearLayout root. A
 * missing id stops the lookup and raises a NullPointerException naming it, so a returned instance
 * always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class TodaySupportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView todaySupportRv;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Private; bind is the only caller, and it passes views that were all checked against null.
   */
  private TodaySupportActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View statusBarView, @NonNull TextView titleText,
      @NonNull RecyclerView todaySupportRv, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.back = back;
    this.statusBarView = statusBarView;
    this.titleText = titleText;
    this.todaySupportRv = todaySupportRv;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaySupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits a layout set as a whole screen's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaySupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. Attaching is done by addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.today_support_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaySupportActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in the order back, statusBarView, title_text, todaySupportRv, toolbar_content. If
    // several are missing, the message names the first of them in this order.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The field is named titleText, but the id looked up is title_text.
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.todaySupportRv;
      // The view with this id must be a RecyclerView or a subclass, or a ClassCastException is
      // thrown here.
      RecyclerView todaySupportRv = rootView.findViewById(id);
      if (todaySupportRv == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout.
      return new TodaySupportActivityBinding((LinearLayout) rootView, back, statusBarView, titleText,
          todaySupportRv, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
