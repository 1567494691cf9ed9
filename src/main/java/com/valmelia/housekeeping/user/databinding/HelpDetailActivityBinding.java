/*
 * Holds direct references to every view of the help_detail_activity layout, so callers read them
 * as fields instead of searching by id. inflate builds the view tree from the layout and passes it
 * to bind. bind finds each of the 56 child views by id in a fixed order and calls the private
 * constructor only after all of them are found, so an instance never exists with a missing view.
 * If any lookup comes back null, bind throws a NullPointerException naming the first missing id.
 * The root must be a LinearLayout, and getRoot returns it for display.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

/**
 * Implements the androidx ViewBinding contract by returning the stored root from getRoot. Every
 * reference is final and fixed at construction, so an instance never changes which views it points
 * to.
 */
public final class HelpDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. It is the same
   * object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundImageView bottomAvatar;

  @NonNull
  public final TextView bottomNickname;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final LinearLayout collectView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout detail;

  /**
   * Typed as plain View, so any view type sitting at this id satisfies the lookup with no narrower
   * cast. donateTab, evidenceTab and growUpTab are typed the same way.
   */
  @NonNull
  public final View detailTab;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RelativeLayout donate;

  @NonNull
  public final TextView donateCount;

  @NonNull
  public final TextView donateRecordMore;

  @NonNull
  public final RecyclerView donateRecordRv;

  @NonNull
  public final View donateTab;

  @NonNull
  public final TextView donateText;

  @NonNull
  public final RecyclerView educationRv;

  @NonNull
  public final RelativeLayout evidence;

  @NonNull
  public final View evidenceTab;

  @NonNull
  public final TextView evidenceText;

  @NonNull
  public final TextView familySituation;

  @NonNull
  public final TextView gender;

  @NonNull
  public final RelativeLayout growUp;

  @NonNull
  public final TextView growUpMomentCount;

  @NonNull
  public final RecyclerView growUpMomentRv;

  @NonNull
  public final TextView growUpMore;

  @NonNull
  public final View growUpTab;

  @NonNull
  public final TextView growUpText;

  @NonNull
  public final LinearLayout guardianFamily;

  @NonNull
  public final RecyclerView guardianRv;

  @NonNull
  public final LinearLayout guardianTeacher;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView helpNumber;

  @NonNull
  public final TextView helpProgress;

  @NonNull
  public final TextView helpProgressTitle;

  @NonNull
  public final ImageView helpThumb;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final TextView livePricePlantCount;

  @NonNull
  public final TextView livePriceProgressText;

  @NonNull
  public final RelativeLayout livePriceView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView platformDesc;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView publishHelp;

  @NonNull
  public final TextView realName;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance. It stores the references as given and
   * checks nothing itself, relying on bind having already rejected nulls. Several neighbouring
   * parameters share the type TextView, so a swapped argument in bind's final call would still
   * compile but would bind the wrong views; the order here must match that call.
   */
  private HelpDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull AppBarLayout appBarLayout, @NonNull RoundImageView avatar,
      @NonNull RoundImageView bottomAvatar, @NonNull TextView bottomNickname,
      @NonNull ImageView collectIcon, @NonNull TextView collectText,
      @NonNull LinearLayout collectView, @NonNull LinearLayout container, @NonNull TextView desc,
      @NonNull RelativeLayout detail, @NonNull View detailTab, @NonNull TextView detailText,
      @NonNull RelativeLayout donate, @NonNull TextView donateCount,
      @NonNull TextView donateRecordMore, @NonNull RecyclerView donateRecordRv,
      @NonNull View donateTab, @NonNull TextView donateText, @NonNull RecyclerView educationRv,
      @NonNull RelativeLayout evidence, @NonNull View evidenceTab,
      @NonNull TextView evidenceText, @NonNull TextView familySituation, @NonNull TextView gender,
      @NonNull RelativeLayout growUp, @NonNull TextView growUpMomentCount,
      @NonNull RecyclerView growUpMomentRv, @NonNull TextView growUpMore,
      @NonNull View growUpTab, @NonNull TextView growUpText,
      @NonNull LinearLayout guardianFamily, @NonNull RecyclerView guardianRv,
      @NonNull LinearLayout guardianTeacher, @NonNull TextView help,
      @NonNull TextView helpNumber, @NonNull TextView helpProgress,
      @NonNull TextView helpProgressTitle, @NonNull ImageView helpThumb,
      @NonNull RecyclerView imageRv, @NonNull TextView livePricePlantCount,
      @NonNull TextView livePriceProgressText, @NonNull RelativeLayout livePriceView,
      @NonNull TextView nickname, @NonNull TextView platformDesc,
      @NonNull ProgressBar progress, @NonNull TextView progressText,
      @NonNull TextView publishHelp, @NonNull TextView realName, @NonNull LinearLayout report,
      @NonNull NestedScrollView scrollView, @NonNull TextView status,
      @NonNull LinearLayout tabView, @NonNull TextView target, @NonNull TextView targetTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.age = age;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.bottomAvatar = bottomAvatar;
    this.bottomNickname = bottomNickname;
    this.collectIcon = collectIcon;
    this.collectText = collectText;
    this.collectView = collectView;
    this.container = container;
    this.desc = desc;
    this.detail = detail;
    this.detailTab = detailTab;
    this.detailText = detailText;
    this.donate = donate;
    this.donateCount = donateCount;
    this.donateRecordMore = donateRecordMore;
    this.donateRecordRv = donateRecordRv;
    this.donateTab = donateTab;
    this.donateText = donateText;
    this.educationRv = educationRv;
    this.evidence = evidence;
    this.evidenceTab = evidenceTab;
    this.evidenceText = evidenceText;
    this.familySituation = familySituation;
    this.gender = gender;
    this.growUp = growUp;
    this.growUpMomentCount = growUpMomentCount;
    this.growUpMomentRv = growUpMomentRv;
    this.growUpMore = growUpMore;
    this.growUpTab = growUpTab;
    this.growUpText = growUpText;
    this.guardianFamily = guardianFamily;
    this.guardianRv = guardianRv;
    this.guardianTeacher = guardianTeacher;
    this.help = help;
    this.helpNumber = helpNumber;
    this.helpProgress = helpProgress;
    this.helpProgressTitle = helpProgressTitle;
    this.helpThumb = helpThumb;
    this.imageRv = imageRv;
    this.livePricePlantCount = livePricePlantCount;
    this.livePriceProgressText = livePriceProgressText;
    this.livePriceView = livePriceView;
    this.nickname = nickname;
    this.platformDesc = platformDesc;
    this.progress = progress;
    this.progressText = progressText;
    this.publishHelp = publishHelp;
    this.realName = realName;
    this.report = report;
    this.scrollView = scrollView;
    this.status = status;
    this.tabView = tabView;
    this.target = target;
    this.targetTitle = targetTitle;
    this.title = title;
  }

  /**
   * Returns the root, not a copy, so changes made through it show up in the displayed layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container from
   * which to build layout parameters, so none are generated from the root's XML attributes.
   */
  @NonNull
  public static HelpDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout parameters and the explicit addView below does the attaching. This way the
    // inflater returns the layout's own root rather than the parent, which bind needs because it
    // casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.help_detail_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly. The view is attached before bind runs, so a bind failure still leaves it in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 56 ids, not only one that inflate produced. rootView
   * itself must be a LinearLayout; otherwise the cast in the final constructor call throws
   * ClassCastException, and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static HelpDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one shared exit. break skips the constructor
    // call and lands on the error path after the block, with id still set to the lookup that
    // failed.
    missingId: {
      // id is assigned before each lookup, not after, so the error path reads exactly the id that
      // failed. Lookups run in field order, so if both age and title are absent, only age is named
      // in the message.
      id = R.id.age;
      // findChildViewById is generic, so the declared local type acts as an unchecked cast. If a
      // view with this id exists but is not a TextView, this line throws ClassCastException
      // instead of reaching the null check.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // RoundImageView is the app's own widget. This lookup only checks that the id exists and
      // that the view found can be cast to that type.
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomAvatar;
      RoundImageView bottomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvatar == null) {
        break missingId;
      }

      id = R.id.bottomNickname;
      TextView bottomNickname = ViewBindings.findChildViewById(rootView, id);
      if (bottomNickname == null) {
        break missingId;
      }

      id = R.id.collectIcon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.collectText;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.collectView;
      LinearLayout collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detail;
      RelativeLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detailTab;
      // No cast is implied here, since the local type is plain View, so only a missing id can fail
      // this step.
      View detailTab = ViewBindings.findChildViewById(rootView, id);
      if (detailTab == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.donate;
      RelativeLayout donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.donateCount;
      TextView donateCount = ViewBindings.findChildViewById(rootView, id);
      if (donateCount == null) {
        break missingId;
      }

      id = R.id.donateRecordMore;
      TextView donateRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (donateRecordMore == null) {
        break missingId;
      }

      id = R.id.donateRecordRv;
      // Only the RecyclerView object is captured. Its adapter and layout manager are left for the
      // caller to set.
      RecyclerView donateRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (donateRecordRv == null) {
        break missingId;
      }

      id = R.id.donateTab;
      View donateTab = ViewBindings.findChildViewById(rootView, id);
      if (donateTab == null) {
        break missingId;
      }

      id = R.id.donateText;
      TextView donateText = ViewBindings.findChildViewById(rootView, id);
      if (donateText == null) {
        break missingId;
      }

      id = R.id.educationRv;
      RecyclerView educationRv = ViewBindings.findChildViewById(rootView, id);
      if (educationRv == null) {
        break missingId;
      }

      id = R.id.evidence;
      RelativeLayout evidence = ViewBindings.findChildViewById(rootView, id);
      if (evidence == null) {
        break missingId;
      }

      id = R.id.evidenceTab;
      View evidenceTab = ViewBindings.findChildViewById(rootView, id);
      if (evidenceTab == null) {
        break missingId;
      }

      id = R.id.evidenceText;
      TextView evidenceText = ViewBindings.findChildViewById(rootView, id);
      if (evidenceText == null) {
        break missingId;
      }

      id = R.id.familySituation;
      TextView familySituation = ViewBindings.findChildViewById(rootView, id);
      if (familySituation == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.growUp;
      RelativeLayout growUp = ViewBindings.findChildViewById(rootView, id);
      if (growUp == null) {
        break missingId;
      }

      id = R.id.growUpMomentCount;
      TextView growUpMomentCount = ViewBindings.findChildViewById(rootView, id);
      if (growUpMomentCount == null) {
        break missingId;
      }

      id = R.id.growUpMomentRv;
      RecyclerView growUpMomentRv = ViewBindings.findChildViewById(rootView, id);
      if (growUpMomentRv == null) {
        break missingId;
      }

      id = R.id.growUpMore;
      TextView growUpMore = ViewBindings.findChildViewById(rootView, id);
      if (growUpMore == null) {
        break missingId;
      }

      id = R.id.growUpTab;
      View growUpTab = ViewBindings.findChildViewById(rootView, id);
      if (growUpTab == null) {
        break missingId;
      }

      id = R.id.growUpText;
      TextView growUpText = ViewBindings.findChildViewById(rootView, id);
      if (growUpText == null) {
        break missingId;
      }

      id = R.id.guardianFamily;
      LinearLayout guardianFamily = ViewBindings.findChildViewById(rootView, id);
      if (guardianFamily == null) {
        break missingId;
      }

      id = R.id.guardianRv;
      RecyclerView guardianRv = ViewBindings.findChildViewById(rootView, id);
      if (guardianRv == null) {
        break missingId;
      }

      id = R.id.guardianTeacher;
      LinearLayout guardianTeacher = ViewBindings.findChildViewById(rootView, id);
      if (guardianTeacher == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.helpNumber;
      TextView helpNumber = ViewBindings.findChildViewById(rootView, id);
      if (helpNumber == null) {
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

      id = R.id.helpThumb;
      ImageView helpThumb = ViewBindings.findChildViewById(rootView, id);
      if (helpThumb == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.livePricePlantCount;
      TextView livePricePlantCount = ViewBindings.findChildViewById(rootView, id);
      if (livePricePlantCount == null) {
        break missingId;
      }

      id = R.id.livePriceProgressText;
      TextView livePriceProgressText = ViewBindings.findChildViewById(rootView, id);
      if (livePriceProgressText == null) {
        break missingId;
      }

      id = R.id.livePriceView;
      RelativeLayout livePriceView = ViewBindings.findChildViewById(rootView, id);
      if (livePriceView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.platformDesc;
      TextView platformDesc = ViewBindings.findChildViewById(rootView, id);
      if (platformDesc == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view at this id that is not a ProgressBar (or subclass) fails here with
      // ClassCastException, not with the missing-view error.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.publishHelp;
      TextView publishHelp = ViewBindings.findChildViewById(rootView, id);
      if (publishHelp == null) {
        break missingId;
      }

      id = R.id.realName;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tabView;
      LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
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

      // Last lookup in the chain. Adding a required view means adding a field, a constructor
      // parameter, a lookup here and an argument in the call below, all kept in the same relative
      // order.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 56 lookups returned non-null, so every field of the new binding
      // holds a view. The arguments follow the constructor's parameter order exactly.
      return new HelpDetailActivityBinding((LinearLayout) rootView, age, appBarLayout, avatar,
          bottomAvatar, bottomNickname, collectIcon, collectText, collectView, container, desc,
          detail, detailTab, detailText, donate, donateCount, donateRecordMore, donateRecordRv,
          donateTab, donateText, educationRv, evidence, evidenceTab, evidenceText, familySituation,
          gender, growUp, growUpMomentCount, growUpMomentRv, growUpMore, growUpTab, growUpText,
          guardianFamily, guardianRv, guardianTeacher, help, helpNumber, helpProgress,
          helpProgressTitle, helpThumb, imageRv, livePricePlantCount, livePriceProgressText,
          livePriceView, nickname, platformDesc, progress, progressText, publishHelp, realName,
          report, scrollView, status, tabView, target, targetTitle, title);
    }
    // getResourceName turns the numeric id into the package:id/name form, for example ending in
    // id/age when age is missing, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound
    // instance. A broken layout fails at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
