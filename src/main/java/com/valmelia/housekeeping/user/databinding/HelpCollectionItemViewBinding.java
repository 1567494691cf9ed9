/*
 * Binds the views of the help_collection_item_view layout to typed fields so list-item code can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * resolves every child id in a fixed order and either returns a fully populated binding or throws.
 * Every field is final, so a binding always points at the same view tree it was built from.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.EasySwipeMenuLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class HelpCollectionItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the swipe menu layout that bind casts
   * the inflated root to.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView finishTitle;

  @NonNull
  public final LinearLayout finishView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final LinearLayout targetView;

  @NonNull
  public final TextView title;

  /**
   * Private so bind is the only way in, which guarantees no field is ever null.
   */
  private HelpCollectionItemViewBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView delete, @NonNull TextView finish,
      @NonNull TextView finishTitle, @NonNull LinearLayout finishView,
      @NonNull RoundImageView image, @NonNull TextView progress, @NonNull TextView progressTitle,
      @NonNull TextView status, @NonNull TextView target, @NonNull TextView targetTitle,
      @NonNull LinearLayout targetView, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.finish = finish;
    this.finishTitle = finishTitle;
    this.finishView = finishView;
    this.image = image;
    this.progress = progress;
    this.progressTitle = progressTitle;
    this.status = status;
    this.target = target;
    this.targetTitle = targetTitle;
    this.targetView = targetView;
    this.title = title;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCollectionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCollectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches manually below, so a non-null parent still supplies
    // layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.help_collection_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCollectionItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labelled block, skipping the return and landing on the
    // throw with id still holding the first view that was not found.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.finishTitle;
      TextView finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      id = R.id.finishView;
      LinearLayout finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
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

      id = R.id.targetView;
      LinearLayout targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an EasySwipeMenuLayout; any other root
      // type would fail here with a ClassCastException rather than the missing-view error.
      return new HelpCollectionItemViewBinding((EasySwipeMenuLayout) rootView, content, delete,
          finish, finishTitle, finishView, image, progress, progressTitle, status, target,
          targetTitle, targetView, title);
    }
    // The resource name comes back in package:type/entry form, so a missing title view yields a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
