/*
 * Binds the technician profile screen: a RelativeLayout root holding a toolbar area, a nested
 * scroll view, two RecyclerViews, a rating bar, a tag flow layout and many text, image and layout
 * views. inflate builds the tree from its layout and hands it to bind, which resolves 27 children
 * by id in a fixed order. A binding is returned only if every child is present, so none of its
 * fields is ever null. A missing child throws NullPointerException naming the first absent id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class TechMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's RoundImageView. It is looked up first in bind, so it is the id reported
   * when missing, even if later views are missing too.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RecyclerView commentImageRv;

  /**
   * Declared with the rating library's ScaleRatingBar type, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final TextView commentStatistics;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView follow;

  @NonNull
  public final LinearLayout healthyLicense;

  /**
   * A LinearLayout found by its id, like healthyLicense and jobLicense.
   */
  @NonNull
  public final LinearLayout isRealName;

  @NonNull
  public final LinearLayout jobLicense;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shopName;

  /**
   * A CheckBox, so callers can read or toggle its checked state.
   */
  @NonNull
  public final CheckBox showMoreComment;

  /**
   * Typed as the app's TagFlowLayout; the layout must declare that class for this id.
   */
  @NonNull
  public final TagFlowLayout skillTagFl;

  /**
   * Plain View fields such as this one and toolbarBack accept any widget with the id, since only
   * presence is checked.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final RecyclerView techServiceRv;

  @NonNull
  public final TextView timeAndService;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBack;

  /**
   * Bound from the id toolbar_content; the field name does not match the id.
   */
  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private TechMainActivityBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView avatar,
      @NonNull ImageView back, @NonNull TextView commentContent,
      @NonNull RecyclerView commentImageRv, @NonNull ScaleRatingBar commentRatingBar,
      @NonNull TextView commentStatistics, @NonNull LinearLayout commentView,
      @NonNull TextView desc, @NonNull TextView displayName, @NonNull TextView distance,
      @NonNull TextView follow, @NonNull LinearLayout healthyLicense,
      @NonNull LinearLayout isRealName, @NonNull LinearLayout jobLicense, @NonNull TextView name,
      @NonNull NestedScrollView scrollView, @NonNull ImageView serviceImage,
      @NonNull ImageView share, @NonNull TextView shopName, @NonNull CheckBox showMoreComment,
      @NonNull TagFlowLayout skillTagFl, @NonNull View statusBarView,
      @NonNull RecyclerView techServiceRv, @NonNull TextView timeAndService,
      @NonNull TextView title, @NonNull View toolbarBack, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentRatingBar = commentRatingBar;
    this.commentStatistics = commentStatistics;
    this.commentView = commentView;
    this.desc = desc;
    this.displayName = displayName;
    this.distance = distance;
    this.follow = follow;
    this.healthyLicense = healthyLicense;
    this.isRealName = isRealName;
    this.jobLicense = jobLicense;
    this.name = name;
    this.scrollView = scrollView;
    this.serviceImage = serviceImage;
    this.share = share;
    this.shopName = shopName;
    this.showMoreComment = showMoreComment;
    this.skillTagFl = skillTagFl;
    this.statusBarView = statusBarView;
    this.techServiceRv = techServiceRv;
    this.timeAndService = timeAndService;
    this.title = title;
    this.toolbarBack = toolbarBack;
    this.toolbarContent = toolbarContent;
  }

  /**
   * Returns the RelativeLayout passed to the constructor, the view callers attach or display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static TechMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView below does it instead.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tech_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechMainActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the throw after the block can name it.
    int id;
    // Every failed lookup breaks to the code after this block. Order matters only for which
    // missing id gets reported: with both avatar and title absent, the error names avatar.
    missingId: {
      id = R.id.avatar;
      // findViewById infers the target type from this local. A view of another class under this id
      // therefore throws ClassCastException instead of breaking out.
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commentContent;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentImageRv;
      RecyclerView commentImageRv = rootView.findViewById(id);
      if (commentImageRv == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      ScaleRatingBar commentRatingBar = rootView.findViewById(id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentStatistics;
      TextView commentStatistics = rootView.findViewById(id);
      if (commentStatistics == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.healthyLicense;
      LinearLayout healthyLicense = rootView.findViewById(id);
      if (healthyLicense == null) {
        break missingId;
      }

      id = R.id.isRealName;
      LinearLayout isRealName = rootView.findViewById(id);
      if (isRealName == null) {
        break missingId;
      }

      id = R.id.jobLicense;
      LinearLayout jobLicense = rootView.findViewById(id);
      if (jobLicense == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Searched under the root like the others, so the scroll view may sit at any depth.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.showMoreComment;
      CheckBox showMoreComment = rootView.findViewById(id);
      if (showMoreComment == null) {
        break missingId;
      }

      id = R.id.skillTagFl;
      TagFlowLayout skillTagFl = rootView.findViewById(id);
      if (skillTagFl == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.techServiceRv;
      RecyclerView techServiceRv = rootView.findViewById(id);
      if (techServiceRv == null) {
        break missingId;
      }

      id = R.id.timeAndService;
      TextView timeAndService = rootView.findViewById(id);
      if (timeAndService == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      View toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      // Last lookup: once it succeeds, every local is non-null and the return below is reached.
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since many parameters share a
      // type. The root cast throws ClassCastException for a root that is not a RelativeLayout.
      return new TechMainActivityBinding((RelativeLayout) rootView, avatar, back, commentContent,
          commentImageRv, commentRatingBar, commentStatistics, commentView, desc, displayName,
          distance, follow, healthyLicense, isRealName, jobLicense, name, scrollView, serviceImage,
          share, shopName, showMoreComment, skillTagFl, statusBarView, techServiceRv,
          timeAndService, title, toolbarBack, toolbarContent);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
