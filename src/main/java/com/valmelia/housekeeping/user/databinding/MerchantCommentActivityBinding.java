/*
 * Ties a merchant_comment_activity layout to an object holding its root LinearLayout and 16 child
 * views. The children are one RecyclerView plus five sets of fields sharing a prefix, each set
 * holding a LinearLayout and two TextViews. Callers get an instance from inflate, which builds the
 * tree, or from bind, which takes an existing tree. Both end in one pass of findViewById calls
 * that either fills every field or throws, and a binding stays tied to the tree it was built from.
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

import com.valmelia.housekeeping.user.R;

public final class MerchantCommentActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allComment;

  @NonNull
  public final TextView allCommentNumber;

  @NonNull
  public final LinearLayout allCommentView;

  @NonNull
  public final TextView badComment;

  @NonNull
  public final TextView badCommentNumber;

  @NonNull
  public final LinearLayout badCommentView;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView goodComment;

  @NonNull
  public final TextView goodCommentNumber;

  @NonNull
  public final LinearLayout goodCommentView;

  @NonNull
  public final TextView haveImage;

  @NonNull
  public final TextView haveImageNumber;

  @NonNull
  public final LinearLayout haveImageView;

  @NonNull
  public final TextView middleComment;

  @NonNull
  public final TextView middleCommentNumber;

  @NonNull
  public final LinearLayout middleCommentView;

  /**
   * Stores references only and does no null checks; bind performs them before calling it.
   */
  private MerchantCommentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allComment, @NonNull TextView allCommentNumber,
      @NonNull LinearLayout allCommentView, @NonNull TextView badComment,
      @NonNull TextView badCommentNumber, @NonNull LinearLayout badCommentView,
      @NonNull RecyclerView commentRv, @NonNull TextView goodComment,
      @NonNull TextView goodCommentNumber, @NonNull LinearLayout goodCommentView,
      @NonNull TextView haveImage, @NonNull TextView haveImageNumber,
      @NonNull LinearLayout haveImageView, @NonNull TextView middleComment,
      @NonNull TextView middleCommentNumber, @NonNull LinearLayout middleCommentView) {
    this.rootView = rootView;
    this.allComment = allComment;
    this.allCommentNumber = allCommentNumber;
    this.allCommentView = allCommentView;
    this.badComment = badComment;
    this.badCommentNumber = badCommentNumber;
    this.badCommentView = badCommentView;
    this.commentRv = commentRv;
    this.goodComment = goodComment;
    this.goodCommentNumber = goodCommentNumber;
    this.goodCommentView = goodCommentView;
    this.haveImage = haveImage;
    this.haveImageNumber = haveImageNumber;
    this.haveImageView = haveImageView;
    this.middleComment = middleComment;
    this.middleCommentNumber = middleCommentNumber;
    this.middleCommentView = middleCommentView;
  }

  /**
   * Narrows the View return type of the interface to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params, for use where the caller attaches
   * it.
   */
  @NonNull
  public static MerchantCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the check below, so
    // root is always the layout's own top view.
    View root = inflater.inflate(R.layout.merchant_comment_activity, parent, false);
    // With attachToParent true and a null parent, this branch throws NullPointerException, so
    // callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout containing all 16 ids. findViewById also matches the root
   * itself and returns the first match it finds, so duplicate ids inside the tree bind to only one
   * view.
   */
  @NonNull
  public static MerchantCommentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id left at the failing id. Example: a tree
    // lacking commentRv stops after six successful lookups, with id equal to R.id.commentRv.
    missingId: {
      id = R.id.allComment;
      TextView allComment = rootView.findViewById(id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.allCommentNumber;
      TextView allCommentNumber = rootView.findViewById(id);
      if (allCommentNumber == null) {
        break missingId;
      }

      id = R.id.allCommentView;
      LinearLayout allCommentView = rootView.findViewById(id);
      if (allCommentView == null) {
        break missingId;
      }

      id = R.id.badComment;
      TextView badComment = rootView.findViewById(id);
      if (badComment == null) {
        break missingId;
      }

      id = R.id.badCommentNumber;
      TextView badCommentNumber = rootView.findViewById(id);
      if (badCommentNumber == null) {
        break missingId;
      }

      id = R.id.badCommentView;
      LinearLayout badCommentView = rootView.findViewById(id);
      if (badCommentView == null) {
        break missingId;
      }

      id = R.id.commentRv;
      RecyclerView commentRv = rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.goodComment;
      TextView goodComment = rootView.findViewById(id);
      if (goodComment == null) {
        break missingId;
      }

      id = R.id.goodCommentNumber;
      TextView goodCommentNumber = rootView.findViewById(id);
      if (goodCommentNumber == null) {
        break missingId;
      }

      id = R.id.goodCommentView;
      LinearLayout goodCommentView = rootView.findViewById(id);
      if (goodCommentView == null) {
        break missingId;
      }

      id = R.id.haveImage;
      TextView haveImage = rootView.findViewById(id);
      if (haveImage == null) {
        break missingId;
      }

      id = R.id.haveImageNumber;
      TextView haveImageNumber = rootView.findViewById(id);
      if (haveImageNumber == null) {
        break missingId;
      }

      id = R.id.haveImageView;
      LinearLayout haveImageView = rootView.findViewById(id);
      if (haveImageView == null) {
        break missingId;
      }

      id = R.id.middleComment;
      TextView middleComment = rootView.findViewById(id);
      if (middleComment == null) {
        break missingId;
      }

      id = R.id.middleCommentNumber;
      TextView middleCommentNumber = rootView.findViewById(id);
      if (middleCommentNumber == null) {
        break missingId;
      }

      id = R.id.middleCommentView;
      LinearLayout middleCommentView = rootView.findViewById(id);
      if (middleCommentView == null) {
        break missingId;
      }

      // Runs only after all 16 lookups succeed, so no field of the new binding is null.
      return new MerchantCommentActivityBinding((LinearLayout) rootView, allComment,
          allCommentNumber, allCommentView, badComment, badCommentNumber, badCommentView, commentRv,
          goodComment, goodCommentNumber, goodCommentView, haveImage, haveImageNumber,
          haveImageView, middleComment, middleCommentNumber, middleCommentView);
    }
    // The thrown message names the resource by its full name, such as package:id/entry, which
    // points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
