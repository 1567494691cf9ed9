/*
 * Keeps typed, final references to the views of the integral_mall_activity layout so callers can
 * use them without their own findViewById calls. Both inflate overloads build the view tree and
 * end in bind, and bind can also be called on a tree inflated elsewhere. bind looks up all 23
 * child views by ID and calls the private constructor only when every lookup succeeds, so each
 * public field of a constructed binding refers to a view. getRoot returns the top-level
 * LinearLayout that the other views sit under.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.user.R;

/**
 * 积分商城
 */
public final class IntegralMallActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to LinearLayout, so the layout's root element has
   * to be that class or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView commentSortBottom;

  @NonNull
  public final TextView commentSortText;

  @NonNull
  public final ImageView commentSortTop;

  @NonNull
  public final LinearLayout commentSortView;

  /**
   * Like every field here, its declared class must match the widget under its ID, because
   * findViewById's result is cast to this type when bind assigns it.
   */
  public final RecyclerView integralGoodRv;
  /**
   * Banner widget from the BGABanner library; this class only locates it and sets nothing on it.
   */
  @NonNull
  public final BGABanner integralMallBanner;

  @NonNull
  public final RecyclerView integralMallMenuRv;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final ImageView multipleSortBottom;

  @NonNull
  public final TextView multipleSortText;

  @NonNull
  public final ImageView multipleSortTop;

  @NonNull
  public final LinearLayout multipleSortView;

  @NonNull
  public final LinearLayout orderView;

  @NonNull
  public final RecyclerView parentClassifyRv;

  @NonNull
  public final ImageView saleSortBottom;

  @NonNull
  public final TextView saleSortText;

  @NonNull
  public final ImageView saleSortTop;

  @NonNull
  public final LinearLayout saleSortView;

  @NonNull
  public final EditText searchKeywordEt;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Declared as plain View, so any widget class placed under R.id.unreadView passes bind's type
   * check.
   */
  @NonNull
  public final View unreadView;

  /**
   * Private so that the only way to get an instance is bind, which passes in views it has already
   * checked; the constructor just stores them.
   */
  private IntegralMallActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backIcon,
      @NonNull ImageView commentSortBottom, @NonNull TextView commentSortText,
      @NonNull ImageView commentSortTop, @NonNull LinearLayout commentSortView,
      @NonNull RecyclerView integralGoodRv, @NonNull BGABanner integralMallBanner,
      @NonNull RecyclerView integralMallMenuRv, @NonNull LinearLayout messageView,
      @NonNull ImageView multipleSortBottom, @NonNull TextView multipleSortText,
      @NonNull ImageView multipleSortTop, @NonNull LinearLayout multipleSortView,
      @NonNull LinearLayout orderView, @NonNull RecyclerView parentClassifyRv,
      @NonNull ImageView saleSortBottom, @NonNull TextView saleSortText,
      @NonNull ImageView saleSortTop, @NonNull LinearLayout saleSortView,
      @NonNull EditText searchKeywordEt, @NonNull LinearLayout searchView, @NonNull View unreadView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backIcon = backIcon;
    this.commentSortBottom = commentSortBottom;
    this.commentSortText = commentSortText;
    this.commentSortTop = commentSortTop;
    this.commentSortView = commentSortView;
    this.integralGoodRv = integralGoodRv;
    this.integralMallBanner = integralMallBanner;
    this.integralMallMenuRv = integralMallMenuRv;
    this.messageView = messageView;
    this.multipleSortBottom = multipleSortBottom;
    this.multipleSortText = multipleSortText;
    this.multipleSortTop = multipleSortTop;
    this.multipleSortView = multipleSortView;
    this.orderView = orderView;
    this.parentClassifyRv = parentClassifyRv;
    this.saleSortBottom = saleSortBottom;
    this.saleSortText = saleSortText;
    this.saleSortTop = saleSortTop;
    this.saleSortView = saleSortView;
    this.searchKeywordEt = searchKeywordEt;
    this.searchView = searchView;
    this.unreadView = unreadView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, matching the cast
   * made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-generated LayoutParams and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static IntegralMallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralMallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the layout's own root; a non-null parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.integral_mall_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from inflate or one built elsewhere; findViewById searches rootView and all its
   * descendants, so the views may sit at any depth.
   */
  @NonNull
  public static IntegralMallActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    // The labeled block gives all 23 checks one shared exit: a break skips the return and lands on
    // the throw after the block.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.commentSortBottom;
      ImageView commentSortBottom = rootView.findViewById(id);
      if (commentSortBottom == null) {
        break missingId;
      }

      id = R.id.commentSortText;
      TextView commentSortText = rootView.findViewById(id);
      if (commentSortText == null) {
        break missingId;
      }

      id = R.id.commentSortTop;
      ImageView commentSortTop = rootView.findViewById(id);
      if (commentSortTop == null) {
        break missingId;
      }

      id = R.id.commentSortView;
      LinearLayout commentSortView = rootView.findViewById(id);
      if (commentSortView == null) {
        break missingId;
      }

      id = R.id.integralGoodRv;
      RecyclerView integralGoodRv = rootView.findViewById(id);
      if (integralGoodRv == null) {
        break missingId;
      }

      id = R.id.integralMallBanner;
      BGABanner integralMallBanner = rootView.findViewById(id);
      if (integralMallBanner == null) {
        break missingId;
      }

      id = R.id.integralMallMenuRv;
      RecyclerView integralMallMenuRv = rootView.findViewById(id);
      if (integralMallMenuRv == null) {
        break missingId;
      }

      id = R.id.messageView;
      LinearLayout messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.multipleSortBottom;
      ImageView multipleSortBottom = rootView.findViewById(id);
      if (multipleSortBottom == null) {
        break missingId;
      }

      id = R.id.multipleSortText;
      TextView multipleSortText = rootView.findViewById(id);
      if (multipleSortText == null) {
        break missingId;
      }

      id = R.id.multipleSortTop;
      ImageView multipleSortTop = rootView.findViewById(id);
      if (multipleSortTop == null) {
        break missingId;
      }

      id = R.id.multipleSortView;
      LinearLayout multipleSortView = rootView.findViewById(id);
      if (multipleSortView == null) {
        break missingId;
      }

      id = R.id.orderView;
      LinearLayout orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.parentClassifyRv;
      RecyclerView parentClassifyRv = rootView.findViewById(id);
      if (parentClassifyRv == null) {
        break missingId;
      }

      id = R.id.saleSortBottom;
      ImageView saleSortBottom = rootView.findViewById(id);
      if (saleSortBottom == null) {
        break missingId;
      }

      id = R.id.saleSortText;
      TextView saleSortText = rootView.findViewById(id);
      if (saleSortText == null) {
        break missingId;
      }

      id = R.id.saleSortTop;
      ImageView saleSortTop = rootView.findViewById(id);
      if (saleSortTop == null) {
        break missingId;
      }

      id = R.id.saleSortView;
      LinearLayout saleSortView = rootView.findViewById(id);
      if (saleSortView == null) {
        break missingId;
      }

      id = R.id.searchKeywordEt;
      EditText searchKeywordEt = rootView.findViewById(id);
      if (searchKeywordEt == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.unreadView;
      View unreadView = rootView.findViewById(id);
      if (unreadView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new IntegralMallActivityBinding((LinearLayout) rootView, appBarLayout, backIcon,
          commentSortBottom, commentSortText, commentSortTop, commentSortView, integralGoodRv,
          integralMallBanner, integralMallMenuRv, messageView, multipleSortBottom, multipleSortText,
          multipleSortTop, multipleSortView, orderView, parentClassifyRv, saleSortBottom,
          saleSortText, saleSortTop, saleSortView, searchKeywordEt, searchView, unreadView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, if
    // appBarLayout is found but backIcon is not, id is R.id.backIcon and the message ends in
    // com.valmelia.housekeeping.user:id/backIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
