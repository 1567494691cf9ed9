/*
 * Binds a merchant_comment_item_view layout to an object exposing its root LinearLayout and 12
 * children, among them a ScaleRatingBar from the ratingbar library and two custom widgets,
 * TagFlowLayout and RoundImageView. The inflate methods create the tree and bind resolves each
 * child by id, so every field is set once and never null. A failed lookup throws before any
 * binding exists.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class MerchantCommentItemViewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final LinearLayout likeView;

  @NonNull
  public final TextView merchantInfo;

  @NonNull
  public final TagFlowLayout skillTagFl;

  @NonNull
  public final TextView timeAndService;

  /**
   * Reached only from bind, which passes views it has already found.
   */
  private MerchantCommentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView commentContent,
      @NonNull RecyclerView commentImageRv, @NonNull TextView commentNumber,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull TextView displayName,
      @NonNull ImageView likeIcon, @NonNull TextView likeNumber, @NonNull LinearLayout likeView,
      @NonNull TextView merchantInfo, @NonNull TagFlowLayout skillTagFl,
      @NonNull TextView timeAndService) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentNumber = commentNumber;
    this.commentRatingBar = commentRatingBar;
    this.displayName = displayName;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.likeView = likeView;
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
   * Inflates without a parent, so the root's own layout width and height attributes get no parent
   * to apply them.
   */
  @NonNull
  public static MerchantCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with a parent and attachToParent false is the form a RecyclerView adapter needs,
   * because RecyclerView adds item views itself.
   */
  @NonNull
  public static MerchantCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent without attaching gives the root layout params that match parent while
    // returning the root itself.
    View root = inflater.inflate(R.layout.merchant_comment_item_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id in field order, or ClassCastException
   * if the root is not a LinearLayout.
   */
  @NonNull
  public static MerchantCommentItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the return; id keeps the value from that
    // lookup. Example: if likeIcon is absent, id equals R.id.likeIcon when the loop of checks
    // stops.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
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

      id = R.id.commentNumber;
      TextView commentNumber = rootView.findViewById(id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      // The cast to ScaleRatingBar is implied by the assignment, so a view with this id of another
      // type fails here with ClassCastException.
      ScaleRatingBar commentRatingBar = rootView.findViewById(id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      TextView likeNumber = rootView.findViewById(id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.likeView;
      LinearLayout likeView = rootView.findViewById(id);
      if (likeView == null) {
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

      // Built only when all 12 views were found; the root is cast here.
      return new MerchantCommentItemViewBinding((LinearLayout) rootView, avatar, commentContent,
          commentImageRv, commentNumber, commentRatingBar, displayName, likeIcon, likeNumber,
          likeView, merchantInfo, skillTagFl, timeAndService);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
