/*
 * Binds the help_more_operate_dialog layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up five ImageView children by id and stores them with the
 * LinearLayout root. Each reference is checked before the private constructor runs, so a binding
 * never holds a null view; a layout missing any of the five throws instead.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpMoreOperateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView helpMyPublish;

  @NonNull
  public final ImageView myBalance;

  @NonNull
  public final ImageView myDonate;

  @NonNull
  public final ImageView publishHelp;

  private HelpMoreOperateDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView helpMyPublish, @NonNull ImageView myBalance, @NonNull ImageView myDonate,
      @NonNull ImageView publishHelp) {
    this.rootView = rootView;
    this.close = close;
    this.helpMyPublish = helpMyPublish;
    this.myBalance = myBalance;
    this.myDonate = myDonate;
    this.publishHelp = publishHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpMoreOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMoreOperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent; the parent, if given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.help_more_operate_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMoreOperateDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in this order and the first null stops the search: with close and
    // helpMyPublish present but myBalance absent, id holds R.id.myBalance and myDonate and
    // publishHelp are never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.helpMyPublish;
      ImageView helpMyPublish = ViewBindings.findChildViewById(rootView, id);
      if (helpMyPublish == null) {
        break missingId;
      }

      id = R.id.myBalance;
      ImageView myBalance = ViewBindings.findChildViewById(rootView, id);
      if (myBalance == null) {
        break missingId;
      }

      id = R.id.myDonate;
      ImageView myDonate = ViewBindings.findChildViewById(rootView, id);
      if (myDonate == null) {
        break missingId;
      }

      id = R.id.publishHelp;
      ImageView publishHelp = ViewBindings.findChildViewById(rootView, id);
      if (publishHelp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException even when all five children were found.
      return new HelpMoreOperateDialogBinding((LinearLayout) rootView, close, helpMyPublish,
          myBalance, myDonate, publishHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing child, such as id/myBalance in
    // the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
