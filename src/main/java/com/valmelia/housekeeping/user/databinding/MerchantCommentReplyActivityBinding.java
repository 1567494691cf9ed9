/*
 * Ties a merchant_comment_reply_activity layout to an object holding its root LinearLayout and 12
 * children. These include an AppBarLayout from the Material library, two RecyclerViews and custom
 * image, tag and rating widgets. The inflate methods produce the tree and bind fills all fields in
 * one pass of lookups, throwing on the first absent view. A binding is immutable once made and
 * stays tied to the tree it was built from.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class MerchantCommentReplyActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final RecyclerView commentReplyRv;

  @NonNull
  public final TextView displayName;

  /**
   * Bound from the id magic_indicator, so this field name and its layout id differ.
   */
  @NonNull
  public final TextView magicIndicator;

  @NonNull
  public final TextView merchantInfo;

  @NonNull
  public final TagFlowLayout skillTagFl;

  @NonNull
  public final TextView timeAndService;

  /**
   * Private; bind is the only caller and passes every view already checked for null.
   */
  private MerchantCommentReplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RoundImageView avatar,
      @NonNull LinearLayout comment, @NonNull TextView commentContent,
      @NonNull RecyclerView commentImageRv, @NonNull ScaleRatingBar commentRatingBar,
      @NonNull RecyclerView commentReplyRv, @NonNull TextView displayName,
      @NonNull TextView magicIndicator, @NonNull TextView merchantInfo,
      @NonNull TagFlowLayout skillTagFl, @NonNull TextView timeAndService) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.comment = comment;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentRatingBar = commentRatingBar;
    this.commentReplyRv = commentReplyRv;
    this.displayName = displayName;
    this.magicIndicator = magicIndicator;
    this.merchantInfo = merchantInfo;
    this.skillTagFl = skillTagFl;
    this.timeAndService = timeAndService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the caller places the returned root.
   */
  @NonNull
  public static MerchantCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for layout params; the false flag keeps the returned view the layout
    // root, which bind requires.
    View root = inflater.inflate(R.layout.merchant_comment_reply_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root containing all 12 ids; otherwise it throws NullPointerException
   * for the first absent id or ClassCastException at the cast.
   */
  @NonNull
  public static MerchantCommentReplyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a null breaks out with id still set. Example: with
    // appBarLayout and avatar present but comment absent, id is R.id.comment at the break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = rootView.findViewById(id);
      if (comment == null) {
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

      id = R.id.commentReplyRv;
      RecyclerView commentReplyRv = rootView.findViewById(id);
      if (commentReplyRv == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      // Unlike the other lookups, this id name does not match the field name, so renaming the id
      // in the layout requires changing this line.
      id = R.id.magic_indicator;
      TextView magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.merchantInfo;
      TextView merchantInfo = rootView.findViewById(id);
      if (merchantInfo == null) {
        break missingId;
      }

      id = R.id.skillTagFl;
      TagFlowLayout skillTagFl = rootView.findViewById(id);
      if (skillTagFl == null) {
        break missingId;
      }

      id = R.id.timeAndService;
      TextView timeAndService = rootView.findViewById(id);
      if (timeAndService == null) {
        break missingId;
      }

      // Reached only when all 12 views were found, so every field is non-null.
      return new MerchantCommentReplyActivityBinding((LinearLayout) rootView, appBarLayout, avatar,
          comment, commentContent, commentImageRv, commentRatingBar, commentReplyRv, displayName,
          magicIndicator, merchantInfo, skillTagFl, timeAndService);
    }
    // Turns the failing id into its full resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
