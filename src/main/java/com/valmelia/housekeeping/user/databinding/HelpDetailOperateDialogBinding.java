/*
 * Binds the help_detail_operate_dialog layout to typed fields: inflate builds the view tree, bind
 * finds fifteen required children under a LinearLayout root, and the private constructor stores
 * them. Because bind is the only path to the constructor, every public field is non-null once an
 * instance exists. Seven option rows (delete, donateRecord, finish, previewProgress,
 * publishMoment, update, withdraw) each have a matching divider View, and there is a close
 * TextView. Nothing here changes a view after binding; callers act on the views through getRoot
 * and the fields.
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

public final class HelpDetailOperateDialogBinding implements ViewBinding {
  /**
   * Same object as the View handed to bind, cast to LinearLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout delete;

  /**
   * The row and its divider are separate fields found by separate ids, so bind needs both ids
   * present in the layout.
   */
  @NonNull
  public final View deleteLine;

  @NonNull
  public final LinearLayout donateRecord;

  @NonNull
  public final View donateRecordLine;

  @NonNull
  public final LinearLayout finish;

  @NonNull
  public final View finishLine;

  @NonNull
  public final LinearLayout previewProgress;

  @NonNull
  public final View previewProgressLine;

  @NonNull
  public final LinearLayout publishMoment;

  @NonNull
  public final View publishMomentLine;

  @NonNull
  public final LinearLayout update;

  @NonNull
  public final View updateLine;

  @NonNull
  public final LinearLayout withdraw;

  @NonNull
  public final View withdrawLine;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance.
   */
  private HelpDetailOperateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout delete, @NonNull View deleteLine, @NonNull LinearLayout donateRecord,
      @NonNull View donateRecordLine, @NonNull LinearLayout finish, @NonNull View finishLine,
      @NonNull LinearLayout previewProgress, @NonNull View previewProgressLine,
      @NonNull LinearLayout publishMoment, @NonNull View publishMomentLine,
      @NonNull LinearLayout update, @NonNull View updateLine, @NonNull LinearLayout withdraw,
      @NonNull View withdrawLine) {
    this.rootView = rootView;
    this.close = close;
    this.delete = delete;
    this.deleteLine = deleteLine;
    this.donateRecord = donateRecord;
    this.donateRecordLine = donateRecordLine;
    this.finish = finish;
    this.finishLine = finishLine;
    this.previewProgress = previewProgress;
    this.previewProgressLine = previewProgressLine;
    this.publishMoment = publishMoment;
    this.publishMomentLine = publishMomentLine;
    this.update = update;
    this.updateLine = updateLine;
    this.withdraw = withdraw;
    this.withdrawLine = withdrawLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDetailOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDetailOperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand. With attach set to true,
    // LayoutInflater would return the parent rather than the layout root, and bind would then
    // search the wrong view. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.help_detail_operate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDetailOperateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteLine;
      View deleteLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteLine == null) {
        break missingId;
      }

      id = R.id.donateRecord;
      LinearLayout donateRecord = ViewBindings.findChildViewById(rootView, id);
      if (donateRecord == null) {
        break missingId;
      }

      id = R.id.donateRecordLine;
      View donateRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (donateRecordLine == null) {
        break missingId;
      }

      id = R.id.finish;
      LinearLayout finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.finishLine;
      View finishLine = ViewBindings.findChildViewById(rootView, id);
      if (finishLine == null) {
        break missingId;
      }

      id = R.id.previewProgress;
      LinearLayout previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      id = R.id.previewProgressLine;
      View previewProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (previewProgressLine == null) {
        break missingId;
      }

      id = R.id.publishMoment;
      LinearLayout publishMoment = ViewBindings.findChildViewById(rootView, id);
      if (publishMoment == null) {
        break missingId;
      }

      id = R.id.publishMomentLine;
      View publishMomentLine = ViewBindings.findChildViewById(rootView, id);
      if (publishMomentLine == null) {
        break missingId;
      }

      id = R.id.update;
      LinearLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateLine;
      View updateLine = ViewBindings.findChildViewById(rootView, id);
      if (updateLine == null) {
        break missingId;
      }

      id = R.id.withdraw;
      LinearLayout withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdrawLine;
      View withdrawLine = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLine == null) {
        break missingId;
      }

      return new HelpDetailOperateDialogBinding((LinearLayout) rootView, close, delete, deleteLine,
          donateRecord, donateRecordLine, finish, finishLine, previewProgress,
          previewProgressLine, publishMoment, publishMomentLine, update, updateLine, withdraw,
          withdrawLine);
    }
    // Reached only through a break. The label and this local share the name missingId, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
