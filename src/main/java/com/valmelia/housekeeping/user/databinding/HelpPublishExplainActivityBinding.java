/*
 * Binds a layout whose root is a RelativeLayout and exposes five of its views: four are typed as
 * ImageView or TextView, and statusBar is typed only as a plain View. Both inflate overloads end
 * in bind, which finds each view by id below the root and calls the private constructor only when
 * all five are present; getRoot returns that same root.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpPublishExplainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView onlineService;

  @NonNull
  public final TextView publishHelp;

  @NonNull
  public final ImageView servicePhone;

  /**
   * Typed as View, so callers can use only View methods on it and need a cast for anything more
   * specific; for the same reason, the lookup below accepts a view of any class for this id.
   */
  @NonNull
  public final View statusBar;

  private HelpPublishExplainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView onlineService, @NonNull TextView publishHelp,
      @NonNull ImageView servicePhone, @NonNull View statusBar) {
    this.rootView = rootView;
    this.back = back;
    this.onlineService = onlineService;
    this.publishHelp = publishHelp;
    this.servicePhone = servicePhone;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPublishExplainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same rules as the other binding classes' inflate overloads: parent may be null
   * only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static HelpPublishExplainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_publish_explain_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPublishExplainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.onlineService;
      ImageView onlineService = ViewBindings.findChildViewById(rootView, id);
      if (onlineService == null) {
        break missingId;
      }

      id = R.id.publishHelp;
      TextView publishHelp = ViewBindings.findChildViewById(rootView, id);
      if (publishHelp == null) {
        break missingId;
      }

      id = R.id.servicePhone;
      ImageView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      // statusBar is looked up last, so if both it and an earlier view are absent, the message
      // names the earlier one.
      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root class throws
      // ClassCastException even when all five children were found.
      return new HelpPublishExplainActivityBinding((RelativeLayout) rootView, back, onlineService,
          publishHelp, servicePhone, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
