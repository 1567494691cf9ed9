/*
 * Binds the help_my_donate_item_view layout. It holds fourteen child views plus the LinearLayout
 * root: a RoundImageView, eleven TextViews and two nested LinearLayouts. inflate creates the tree
 * and delegates to bind, which resolves every child by id before the private constructor runs, so
 * no field is ever null. Every lookup starts from the same root, so each view needs only its own
 * id, wherever it sits inside the layout.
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
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class HelpMyDonateItemViewBinding implements ViewBinding {
  /**
   * Root of the item's tree, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView deliveryInfo;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView finishTitle;

  /**
   * A container found by the same root-based lookup as the text fields, so it must carry its own
   * id in the layout.
   */
  @NonNull
  public final LinearLayout finishView;

  /**
   * Typed as the app's RoundImageView. Assigning the generic lookup result to this type means a
   * view of another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView number;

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

  /**
   * Like finishView, a LinearLayout that bind requires to be present; a missing one throws, even
   * though it holds no text itself.
   */
  @NonNull
  public final LinearLayout targetView;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private HelpMyDonateItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView deliveryInfo, @NonNull TextView finish, @NonNull TextView finishTitle,
      @NonNull LinearLayout finishView, @NonNull RoundImageView image, @NonNull TextView number,
      @NonNull TextView progress, @NonNull TextView progressTitle, @NonNull TextView status,
      @NonNull TextView target, @NonNull TextView targetTitle, @NonNull LinearLayout targetView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.deliveryInfo = deliveryInfo;
    this.finish = finish;
    this.finishTitle = finishTitle;
    this.finishView = finishView;
    this.image = image;
    this.number = number;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpMyDonateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMyDonateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's own root and never the parent.
    // That is the view bind expects.
    View root = inflater.inflate(R.layout.help_my_donate_item_view, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMyDonateItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Fourteen lookups run in declaration order, dateTime first and title last. A missing view
      // ends the block at once, so a layout lacking both finish and status reports only finish.
      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.deliveryInfo;
      TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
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
      // The null check guards presence only; a wrong view class under this id fails on the
      // assignment above instead.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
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

      // Reached only after all fourteen lookups succeed. The cast then requires the root itself to
      // be a LinearLayout.
      return new HelpMyDonateItemViewBinding((LinearLayout) rootView, dateTime, deliveryInfo,
          finish, finishTitle, finishView, image, number, progress, progressTitle, status, target,
          targetTitle, targetView, title);
    }
    // getResourceName turns the saved int id back into a readable resource name, such as one
    // ending in id/finish, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
