/*
 * Holds typed references to the views of one list-item layout, so callers can read and set them
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which
 * inflate the layout resource and hand the result to bind, or calls bind directly on a view tree
 * it already has. bind finds each required child by its resource id in a fixed order and builds
 * the object only when all of them are present. Otherwise it throws, naming the first id it could
 * not find. Every reference is final, so an instance stays tied to the one view tree it was bound
 * from.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;

/**
 * Each public field is non-null for the life of the object, because the only constructor is
 * private and bind calls it only after every lookup has succeeded.
 */
public final class HelpMyPublishItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView donateRecord;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView helpProgress;

  @NonNull
  public final TextView helpProgressTitle;

  @NonNull
  public final RoundImageView imageThumb;

  /**
   * This is the same object as rootView, because bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final View operateLine;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView previewProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RoundLinearLayout progressView;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView withdraw;

  /**
   * The references are stored as given, with no checks; the null checks are done in bind, which is
   * the only caller.
   */
  private HelpMyPublishItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView donateRecord, @NonNull TextView finish, @NonNull TextView helpProgress,
      @NonNull TextView helpProgressTitle, @NonNull RoundImageView imageThumb,
      @NonNull LinearLayout itemView, @NonNull View operateLine, @NonNull LinearLayout operateView,
      @NonNull TextView previewProgress, @NonNull ProgressBar progress,
      @NonNull TextView progressText, @NonNull RoundLinearLayout progressView,
      @NonNull TextView service, @NonNull TextView status, @NonNull TextView target,
      @NonNull TextView targetTitle, @NonNull TextView title, @NonNull TextView update,
      @NonNull TextView withdraw) {
    this.rootView = rootView;
    this.delete = delete;
    this.donateRecord = donateRecord;
    this.finish = finish;
    this.helpProgress = helpProgress;
    this.helpProgressTitle = helpProgressTitle;
    this.imageThumb = imageThumb;
    this.itemView = itemView;
    this.operateLine = operateLine;
    this.operateView = operateView;
    this.previewProgress = previewProgress;
    this.progress = progress;
    this.progressText = progressText;
    this.progressView = progressView;
    this.service = service;
    this.status = status;
    this.target = target;
    this.targetTitle = targetTitle;
    this.title = title;
    this.update = update;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpMyPublishItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build the root's layout params from, and
    // the root is returned detached, so the caller must add it somewhere for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMyPublishItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root and not the
    // parent; attaching is done by hand below. Passing parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.help_my_publish_item_view, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a caller that attaches must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMyPublishItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the labelled block is left, id
    // still holds the id that was missing.
    int id;
    // Breaking out of this block is the only way to reach the throw below; when the block runs to
    // its end, it always returns.
    missingId: {
      id = R.id.delete;
      // Each lookup searches the descendants of rootView by id, and the first null result ends the
      // scan, so the views after it are never looked up.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.donateRecord;
      TextView donateRecord = ViewBindings.findChildViewById(rootView, id);
      if (donateRecord == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.helpProgress;
      TextView helpProgress = ViewBindings.findChildViewById(rootView, id);
      if (helpProgress == null) {
        break missingId;
      }

      id = R.id.helpProgressTitle;
      TextView helpProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpProgressTitle == null) {
        break missingId;
      }

      id = R.id.imageThumb;
      RoundImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      // The root itself serves as itemView. A root that is not a LinearLayout makes this cast
      // throw ClassCastException before the remaining lookups run.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.operateLine;
      View operateLine = ViewBindings.findChildViewById(rootView, id);
      if (operateLine == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.previewProgress;
      TextView previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressView;
      RoundLinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.targetTitle;
      TextView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // By this point the itemView cast has already succeeded, so this second cast of the root
      // cannot fail.
      return new HelpMyPublishItemViewBinding((LinearLayout) rootView, delete, donateRecord, finish,
          helpProgress, helpProgressTitle, imageThumb, itemView, operateLine, operateView,
          previewProgress, progress, progressText, progressView, service, status, target,
          targetTitle, title, update, withdraw);
    }
    // The numeric id is turned into its full resource name, in package:type/entry form, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return contract. For example,
    // a layout without the withdraw view fails here with the withdraw id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
