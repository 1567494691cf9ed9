/*
 * Binds the help_my_grow_up_moment_item_view layout. Ten children are resolved by id under a
 * LinearLayout root: TextViews, a RelativeLayout, a LinearLayout, the app's MomentImageView and
 * RoundRelativeLayout. inflate builds the tree and delegates to bind. bind checks each child in
 * order, constructs the binding only when all are present, and otherwise throws naming the first
 * absent id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.MomentImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

public final class HelpMyGrowUpMomentItemViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * A RelativeLayout in this item, unlike the LinearLayout with the same id name in
   * HelpMyGrowUpMomentActivityBinding; a view of another class here fails on assignment in bind.
   */
  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final LinearLayout imageParentView;

  /**
   * Typed as the app's MomentImageView; bind requires the view under this id to be that class.
   */
  @NonNull
  public final MomentImageView imageView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView textContent;

  /**
   * A RoundRelativeLayout container, required like every other field; its absence throws in bind.
   */
  @NonNull
  public final RoundRelativeLayout textItemView;

  @NonNull
  public final TextView year;

  /**
   * Private; bind passes only references it has already checked against null.
   */
  private HelpMyGrowUpMomentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull RelativeLayout dateView, @NonNull TextView day,
      @NonNull TextView imageNumber, @NonNull LinearLayout imageParentView,
      @NonNull MomentImageView imageView, @NonNull TextView month, @NonNull TextView textContent,
      @NonNull RoundRelativeLayout textItemView, @NonNull TextView year) {
    this.rootView = rootView;
    this.content = content;
    this.dateView = dateView;
    this.day = day;
    this.imageNumber = imageNumber;
    this.imageParentView = imageParentView;
    this.imageView = imageView;
    this.month = month;
    this.textContent = textContent;
    this.textItemView = textItemView;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpMyGrowUpMomentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMyGrowUpMomentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's own root even when a parent is passed. The parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.help_my_grow_up_moment_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMyGrowUpMomentItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ten lookups run from content to year in declaration order. If imageNumber is the first
      // absent one, id holds R.id.imageNumber and the remaining six are skipped.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateView;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.imageNumber;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.imageParentView;
      LinearLayout imageParentView = ViewBindings.findChildViewById(rootView, id);
      if (imageParentView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A found view of another class under this id throws ClassCastException here, before the
      // null check is reached.
      MomentImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textItemView;
      RoundRelativeLayout textItemView = ViewBindings.findChildViewById(rootView, id);
      if (textItemView == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Built only after all ten checks pass. The cast then requires the root itself to be a
      // LinearLayout.
      return new HelpMyGrowUpMomentItemViewBinding((LinearLayout) rootView, content, dateView, day,
          imageNumber, imageParentView, imageView, month, textContent, textItemView, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing child's resource name taken from the saved id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
