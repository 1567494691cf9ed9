/*
 * Wraps the order_service_comment_activity layout, a NestedScrollView holding sixteen views, in an
 * object with typed final fields. The views cover store name and icon, service image, name,
 * attribute, price, unit and number, a rating bar and its description, a card of tag flow items, a
 * text input, an image list and a publish button. inflate builds the layout and hands its root to
 * bind, which needs every view present before the private constructor runs. Callers then reach the
 * views through the public fields and the NestedScrollView through getRoot.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class OrderServiceCommentActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView attrSku;

  @NonNull
  public final TagFlowLayout commentTagFl;

  @NonNull
  public final CardView commentTagView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView publishComment;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView ratingBarDesc;

  @NonNull
  public final RecyclerView remarkImageRv;

  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView toRight;

  @NonNull
  public final TextView unit;

  /**
   * Argument order must match the call at the end of bind; many parameters share the TextView or
   * ImageView type, so swapping two of them still compiles and silently binds the wrong views.
   */
  private OrderServiceCommentActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView attrSku, @NonNull TagFlowLayout commentTagFl,
      @NonNull CardView commentTagView, @NonNull EditText content, @NonNull TextView number,
      @NonNull TextView price, @NonNull TextView publishComment,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView ratingBarDesc,
      @NonNull RecyclerView remarkImageRv, @NonNull RoundImageView serviceImage,
      @NonNull TextView serviceName, @NonNull ImageView storeIcon, @NonNull TextView storeName,
      @NonNull ImageView toRight, @NonNull TextView unit) {
    this.rootView = rootView;
    this.attrSku = attrSku;
    this.commentTagFl = commentTagFl;
    this.commentTagView = commentTagView;
    this.content = content;
    this.number = number;
    this.price = price;
    this.publishComment = publishComment;
    this.ratingBar = ratingBar;
    this.ratingBarDesc = ratingBarDesc;
    this.remarkImageRv = remarkImageRv;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.storeIcon = storeIcon;
    this.storeName = storeName;
    this.toRight = toRight;
    this.unit = unit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderServiceCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderServiceCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true the parent must not be null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.order_service_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderServiceCommentActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The sixteen lookups run in declaration order, and any null leaves the block at once. For
    // example, if serviceImage and unit are both absent, the first ten lookups pass and the block
    // breaks with id equal to R.id.serviceImage, so unit is never searched.
    missingId: {
      id = R.id.attrSku;
      TextView attrSku = rootView.findViewById(id);
      if (attrSku == null) {
        break missingId;
      }

      id = R.id.commentTagFl;
      TagFlowLayout commentTagFl = rootView.findViewById(id);
      if (commentTagFl == null) {
        break missingId;
      }

      id = R.id.commentTagView;
      CardView commentTagView = rootView.findViewById(id);
      if (commentTagView == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.publishComment;
      TextView publishComment = rootView.findViewById(id);
      if (publishComment == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarDesc;
      TextView ratingBarDesc = rootView.findViewById(id);
      if (ratingBarDesc == null) {
        break missingId;
      }

      id = R.id.remarkImageRv;
      RecyclerView remarkImageRv = rootView.findViewById(id);
      if (remarkImageRv == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      RoundImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      // The storeIcon field is bound through the id store_icon. Renaming the field or the id does
      // not change the other, so the two names must be kept matched by hand.
      id = R.id.store_icon;
      ImageView storeIcon = rootView.findViewById(id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.toRight;
      ImageView toRight = rootView.findViewById(id);
      if (toRight == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root throws a
      // ClassCastException here rather than the missing-view error.
      return new OrderServiceCommentActivityBinding((NestedScrollView) rootView, attrSku,
          commentTagFl, commentTagView, content, number, price, publishComment, ratingBar,
          ratingBarDesc, remarkImageRv, serviceImage, serviceName, storeIcon, storeName, toRight,
          unit);
    }
    // getResourceName turns the numeric id from the failed lookup into its full resource name, so
    // the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
