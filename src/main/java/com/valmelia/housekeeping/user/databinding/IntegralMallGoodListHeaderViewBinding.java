/*
 * Binds integral_mall_good_list_header_view, a LinearLayout root holding integralMallMenuRv and
 * three sort groups named comment, multiple and sale. Each group consists of a LinearLayout
 * container, a TextView and Top and Bottom ImageViews. inflate creates the tree and passes it to
 * bind. bind looks up all thirteen views in field order and fills every field, or throws
 * NullPointerException with the first missing id. No group is looked up inside its container;
 * every lookup searches from the root.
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
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

/**
 * Fields with a shared prefix form one group: ...SortView, ...SortText, ...SortTop and
 * ...SortBottom. Code that changes one group has to touch the fields with the matching prefix.
 */
public final class IntegralMallGoodListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentSortBottom;

  @NonNull
  public final TextView commentSortText;

  @NonNull
  public final ImageView commentSortTop;

  @NonNull
  public final LinearLayout commentSortView;

  @NonNull
  public final RecyclerView integralMallMenuRv;

  @NonNull
  public final ImageView multipleSortBottom;

  @NonNull
  public final TextView multipleSortText;

  @NonNull
  public final ImageView multipleSortTop;

  @NonNull
  public final LinearLayout multipleSortView;

  @NonNull
  public final ImageView saleSortBottom;

  @NonNull
  public final TextView saleSortText;

  @NonNull
  public final ImageView saleSortTop;

  @NonNull
  public final LinearLayout saleSortView;

  /**
   * Private and reached only from bind, after all thirteen lookups succeeded, so every field is
   * non-null.
   */
  private IntegralMallGoodListHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentSortBottom, @NonNull TextView commentSortText,
      @NonNull ImageView commentSortTop, @NonNull LinearLayout commentSortView,
      @NonNull RecyclerView integralMallMenuRv, @NonNull ImageView multipleSortBottom,
      @NonNull TextView multipleSortText, @NonNull ImageView multipleSortTop,
      @NonNull LinearLayout multipleSortView, @NonNull ImageView saleSortBottom,
      @NonNull TextView saleSortText, @NonNull ImageView saleSortTop,
      @NonNull LinearLayout saleSortView) {
    this.rootView = rootView;
    this.commentSortBottom = commentSortBottom;
    this.commentSortText = commentSortText;
    this.commentSortTop = commentSortTop;
    this.commentSortView = commentSortView;
    this.integralMallMenuRv = integralMallMenuRv;
    this.multipleSortBottom = multipleSortBottom;
    this.multipleSortText = multipleSortText;
    this.multipleSortTop = multipleSortTop;
    this.multipleSortView = multipleSortView;
    this.saleSortBottom = saleSortBottom;
    this.saleSortText = saleSortText;
    this.saleSortTop = saleSortTop;
    this.saleSortView = saleSortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralMallGoodListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the header's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralMallGoodListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the header layout; the explicit add below attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.integral_mall_good_list_header_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralMallGoodListHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups are not grouped by sort: they go through the four comment views, then
    // integralMallMenuRv, then the multiple views, then the sale views. For example, a layout
    // missing both multipleSortText and saleSortTop reports only multipleSortText.
    missingId: {
      id = R.id.commentSortBottom;
      ImageView commentSortBottom = ViewBindings.findChildViewById(rootView, id);
      if (commentSortBottom == null) {
        break missingId;
      }

      id = R.id.commentSortText;
      TextView commentSortText = ViewBindings.findChildViewById(rootView, id);
      if (commentSortText == null) {
        break missingId;
      }

      id = R.id.commentSortTop;
      ImageView commentSortTop = ViewBindings.findChildViewById(rootView, id);
      if (commentSortTop == null) {
        break missingId;
      }

      id = R.id.commentSortView;
      // Found by searching from rootView, just like commentSortText and the two comment images, so
      // those views are not required to be children of this container.
      LinearLayout commentSortView = ViewBindings.findChildViewById(rootView, id);
      if (commentSortView == null) {
        break missingId;
      }

      id = R.id.integralMallMenuRv;
      RecyclerView integralMallMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (integralMallMenuRv == null) {
        break missingId;
      }

      id = R.id.multipleSortBottom;
      ImageView multipleSortBottom = ViewBindings.findChildViewById(rootView, id);
      if (multipleSortBottom == null) {
        break missingId;
      }

      id = R.id.multipleSortText;
      TextView multipleSortText = ViewBindings.findChildViewById(rootView, id);
      if (multipleSortText == null) {
        break missingId;
      }

      id = R.id.multipleSortTop;
      ImageView multipleSortTop = ViewBindings.findChildViewById(rootView, id);
      if (multipleSortTop == null) {
        break missingId;
      }

      id = R.id.multipleSortView;
      LinearLayout multipleSortView = ViewBindings.findChildViewById(rootView, id);
      if (multipleSortView == null) {
        break missingId;
      }

      id = R.id.saleSortBottom;
      ImageView saleSortBottom = ViewBindings.findChildViewById(rootView, id);
      if (saleSortBottom == null) {
        break missingId;
      }

      id = R.id.saleSortText;
      TextView saleSortText = ViewBindings.findChildViewById(rootView, id);
      if (saleSortText == null) {
        break missingId;
      }

      id = R.id.saleSortTop;
      ImageView saleSortTop = ViewBindings.findChildViewById(rootView, id);
      if (saleSortTop == null) {
        break missingId;
      }

      id = R.id.saleSortView;
      LinearLayout saleSortView = ViewBindings.findChildViewById(rootView, id);
      if (saleSortView == null) {
        break missingId;
      }

      // The cast assumes the header's root element is a LinearLayout; another root type raises
      // ClassCastException here.
      return new IntegralMallGoodListHeaderViewBinding((LinearLayout) rootView, commentSortBottom,
          commentSortText, commentSortTop, commentSortView, integralMallMenuRv, multipleSortBottom,
          multipleSortText, multipleSortTop, multipleSortView, saleSortBottom, saleSortText,
          saleSortTop, saleSortView);
    }
    // Only reached through a break, so id holds the first view that was not found, and
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a partly filled header binding is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
