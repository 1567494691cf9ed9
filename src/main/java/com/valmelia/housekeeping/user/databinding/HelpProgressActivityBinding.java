/*
 * Binds the views of a screen layout whose root is a ScrollView, holding typed references to date,
 * status and reason texts, two progress bars with their labels and containers, and a four-step
 * indicator. Callers either inflate the layout through inflate or pass an existing tree to bind,
 * and both paths end in bind. bind finds every required child by id and builds the object only if
 * none is missing. The step indicator is grouped by number: each of steps 1 to 4 has a point view
 * and a title, and steps 2 to 4 also have two DashView lines, so step 1 alone has no lines. Every
 * field is final and set once, so an instance reflects exactly one view tree.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.DashView;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null for as long as the object exists.
 */
public final class HelpProgressActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView donateRecord;

  @NonNull
  public final ProgressBar finishProgress;

  @NonNull
  public final TextView finishProgressText;

  @NonNull
  public final LinearLayout finishProgressView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final TextView rejectReason;

  @NonNull
  public final TextView status;

  /**
   * The step points are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View step1Point;

  @NonNull
  public final TextView step1Title;

  /**
   * The binding only exposes the DashView lines; it does not configure them.
   */
  @NonNull
  public final DashView step2Line1;

  @NonNull
  public final DashView step2Line2;

  @NonNull
  public final View step2Point;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final DashView step3Line1;

  @NonNull
  public final DashView step3Line2;

  @NonNull
  public final View step3Point;

  @NonNull
  public final TextView step3Title;

  @NonNull
  public final DashView step4Line1;

  @NonNull
  public final DashView step4Line2;

  @NonNull
  public final View step4Point;

  @NonNull
  public final TextView step4Title;

  @NonNull
  public final TextView verifyDate;

  @NonNull
  public final TextView withdraw;

  /**
   * The references are stored unchecked; bind, the only caller, has already confirmed that each
   * one is non-null.
   */
  private HelpProgressActivityBinding(@NonNull ScrollView rootView, @NonNull TextView createDate,
      @NonNull TextView donateRecord, @NonNull ProgressBar finishProgress,
      @NonNull TextView finishProgressText, @NonNull LinearLayout finishProgressView,
      @NonNull ProgressBar progress, @NonNull TextView progressText,
      @NonNull LinearLayout progressView, @NonNull TextView rejectReason, @NonNull TextView status,
      @NonNull View step1Point, @NonNull TextView step1Title, @NonNull DashView step2Line1,
      @NonNull DashView step2Line2, @NonNull View step2Point, @NonNull TextView step2Title,
      @NonNull DashView step3Line1, @NonNull DashView step3Line2, @NonNull View step3Point,
      @NonNull TextView step3Title, @NonNull DashView step4Line1, @NonNull DashView step4Line2,
      @NonNull View step4Point, @NonNull TextView step4Title, @NonNull TextView verifyDate,
      @NonNull TextView withdraw) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.donateRecord = donateRecord;
    this.finishProgress = finishProgress;
    this.finishProgressText = finishProgressText;
    this.finishProgressView = finishProgressView;
    this.progress = progress;
    this.progressText = progressText;
    this.progressView = progressView;
    this.rejectReason = rejectReason;
    this.status = status;
    this.step1Point = step1Point;
    this.step1Title = step1Title;
    this.step2Line1 = step2Line1;
    this.step2Line2 = step2Line2;
    this.step2Point = step2Point;
    this.step2Title = step2Title;
    this.step3Line1 = step3Line1;
    this.step3Line2 = step3Line2;
    this.step3Point = step3Point;
    this.step3Title = step3Title;
    this.step4Line1 = step4Line1;
    this.step4Line2 = step4Line2;
    this.step4Point = step4Point;
    this.step4Title = step4Title;
    this.verifyDate = verifyDate;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The ScrollView returned here is the top of the inflated tree, which the caller shows or adds
    // to a container.
    return rootView;
  }

  @NonNull
  public static HelpProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout root and not the parent, while
    // still using parent to build the root's layout params; attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.help_progress_activity, parent, false);
    // Attaching with a null parent makes parent.addView throw NullPointerException, so
    // attachToParent true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpProgressActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // The throw after this block is reached only through break; if the block completes, it returns
    // the new binding.
    missingId: {
      id = R.id.createDate;
      // Each lookup searches the descendants of rootView, and a null result leaves the block at
      // once, so the views after it are never searched for.
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.donateRecord;
      TextView donateRecord = ViewBindings.findChildViewById(rootView, id);
      if (donateRecord == null) {
        break missingId;
      }

      id = R.id.finishProgress;
      ProgressBar finishProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishProgress == null) {
        break missingId;
      }

      id = R.id.finishProgressText;
      TextView finishProgressText = ViewBindings.findChildViewById(rootView, id);
      if (finishProgressText == null) {
        break missingId;
      }

      id = R.id.finishProgressView;
      LinearLayout finishProgressView = ViewBindings.findChildViewById(rootView, id);
      if (finishProgressView == null) {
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
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rejectReason;
      TextView rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The step views are looked up in name order: step 1's point and title, then for each later
      // step its two lines, its point and its title. For example, a layout missing step3Point has
      // already matched step3Line1 and step3Line2 before it stops.
      id = R.id.step1Point;
      View step1Point = ViewBindings.findChildViewById(rootView, id);
      if (step1Point == null) {
        break missingId;
      }

      id = R.id.step1Title;
      TextView step1Title = ViewBindings.findChildViewById(rootView, id);
      if (step1Title == null) {
        break missingId;
      }

      id = R.id.step2Line1;
      DashView step2Line1 = ViewBindings.findChildViewById(rootView, id);
      if (step2Line1 == null) {
        break missingId;
      }

      id = R.id.step2Line2;
      DashView step2Line2 = ViewBindings.findChildViewById(rootView, id);
      if (step2Line2 == null) {
        break missingId;
      }

      id = R.id.step2Point;
      View step2Point = ViewBindings.findChildViewById(rootView, id);
      if (step2Point == null) {
        break missingId;
      }

      id = R.id.step2Title;
      TextView step2Title = ViewBindings.findChildViewById(rootView, id);
      if (step2Title == null) {
        break missingId;
      }

      id = R.id.step3Line1;
      DashView step3Line1 = ViewBindings.findChildViewById(rootView, id);
      if (step3Line1 == null) {
        break missingId;
      }

      id = R.id.step3Line2;
      DashView step3Line2 = ViewBindings.findChildViewById(rootView, id);
      if (step3Line2 == null) {
        break missingId;
      }

      id = R.id.step3Point;
      View step3Point = ViewBindings.findChildViewById(rootView, id);
      if (step3Point == null) {
        break missingId;
      }

      id = R.id.step3Title;
      TextView step3Title = ViewBindings.findChildViewById(rootView, id);
      if (step3Title == null) {
        break missingId;
      }

      id = R.id.step4Line1;
      DashView step4Line1 = ViewBindings.findChildViewById(rootView, id);
      if (step4Line1 == null) {
        break missingId;
      }

      id = R.id.step4Line2;
      DashView step4Line2 = ViewBindings.findChildViewById(rootView, id);
      if (step4Line2 == null) {
        break missingId;
      }

      id = R.id.step4Point;
      View step4Point = ViewBindings.findChildViewById(rootView, id);
      if (step4Point == null) {
        break missingId;
      }

      id = R.id.step4Title;
      TextView step4Title = ViewBindings.findChildViewById(rootView, id);
      if (step4Title == null) {
        break missingId;
      }

      id = R.id.verifyDate;
      TextView verifyDate = ViewBindings.findChildViewById(rootView, id);
      if (verifyDate == null) {
        break missingId;
      }

      // withdraw is the last lookup, so reaching the return below means all 26 children were
      // found.
      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // This cast is the only check of the root's type, and it runs after all children were found.
      // A root that is not a ScrollView throws ClassCastException here, not the missing-view
      // exception.
      return new HelpProgressActivityBinding((ScrollView) rootView, createDate, donateRecord,
          finishProgress, finishProgressText, finishProgressView, progress, progressText,
          progressView, rejectReason, status, step1Point, step1Title, step2Line1, step2Line2,
          step2Point, step2Title, step3Line1, step3Line2, step3Point, step3Title, step4Line1,
          step4Line2, step4Point, step4Title, verifyDate, withdraw);
    }
    // The numeric id is converted to its resource name, in package:type/entry form, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so bind never returns null and callers
    // need no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
