/*
 * Holds typed references to every view in the seckill_service_detail_activity layout, so screen
 * code can reach each view without doing its own lookup. A caller gets an instance in one of two
 * ways: from inflate, which inflates the layout and then hands the tree to bind, or from bind
 * called directly on a tree that is already inflated. bind resolves sixty-four child ids under the
 * given root in a fixed order and calls the private constructor only when every lookup succeeds. A
 * returned binding therefore never holds a null view. The only state is the set of final fields
 * written once in that constructor; nothing is reset, cached or shared between instances.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Instances cannot change after they are built. The constructor is private, so the only way to get
 * one is bind, either directly or through inflate. Every public field is final and has been
 * checked for null before construction.
 */
public final class SeckillServiceDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root it receives to
   * LinearLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is found under the root by the id of the same name and is never
   * null in a constructed binding. Its declared class is enforced at its lookup in bind.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final View attrLine;

  @NonNull
  public final TextView attrPrice;

  @NonNull
  public final LinearLayout attrPriceView;

  /**
   * Declared as the project's RoundImageView, as avatar is, so a plain ImageView carrying this id
   * would fail the typed lookup in bind instead of being bound.
   */
  @NonNull
  public final RoundImageView attrServiceImage;

  @NonNull
  public final TextView attrServiceName;

  @NonNull
  public final TagFlowLayout attrSkuTfl;

  @NonNull
  public final TextView attrUnit;

  /**
   * One of two NestedScrollView fields. It is resolved from its own id, separately from
   * scrollView, so the two fields always hold different views.
   */
  @NonNull
  public final NestedScrollView attributeDetailView;

  @NonNull
  public final RelativeLayout attributeView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buy;

  @NonNull
  public final LinearLayout chooseAttrView;

  @NonNull
  public final LinearLayout chooseServiceTime;

  @NonNull
  public final View chooseTimeLine;

  @NonNull
  public final TextView choosedAttr;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView commentContent;

  /**
   * Only the RecyclerView reference is stored; nothing here sets an adapter or layout manager, so
   * the caller must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final TextView commentNumber;

  /**
   * Typed as ScaleRatingBar from the rating bar library, so the view under this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView detailImageRv;

  @NonNull
  public final View detailLeftTopLine;

  @NonNull
  public final View detailRightTopLine;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView fastTime1;

  @NonNull
  public final LinearLayout goodCommentView;

  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView less;

  @NonNull
  public final TextView merchantInfo;

  @NonNull
  public final TextView minute;

  @NonNull
  public final View numberLine;

  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView priceLabel;

  @NonNull
  public final View priceLeftTopLine;

  @NonNull
  public final RecyclerView priceListRv;

  @NonNull
  public final RelativeLayout priceListTitle;

  /**
   * Requires the project's RoundLinearLayout class rather than a plain LinearLayout, unlike the
   * other LinearLayout-typed fields.
   */
  @NonNull
  public final RoundLinearLayout priceListView;

  @NonNull
  public final View priceRightTopLine;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView rechargeActivity;

  @NonNull
  public final View rechargeLine;

  @NonNull
  public final LinearLayout rechargeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView second;

  /**
   * Holds a BGABanner from the bgabanner library; as with other third-party types here, the layout
   * must declare exactly this class or a subclass for bind to succeed.
   */
  @NonNull
  public final BGABanner serviceBanner;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TagFlowLayout skillTagFl;

  @NonNull
  public final TextView skuBuy;

  @NonNull
  public final TextView skuNumber;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView symbol;

  /**
   * Holds a material TabLayout; the id it is looked up by is R.id.tableLayout.
   */
  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TextView timeAndService;

  @NonNull
  public final LinearLayout timeView;

  /**
   * Last field in alphabetical order, and bind checks it last, so it can only be reported missing
   * when every other view was found.
   */
  @NonNull
  public final TextView unit;

  /**
   * Only assigns values and does no checking of its own; it relies on bind having already rejected
   * nulls. Argument order at the single call in bind must match this parameter list exactly. Many
   * neighbouring parameters share a type, such as the dozens of TextViews, so a swap would still
   * compile yet wire the wrong view to a field.
   */
  private SeckillServiceDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull View attrLine, @NonNull TextView attrPrice, @NonNull LinearLayout attrPriceView,
      @NonNull RoundImageView attrServiceImage, @NonNull TextView attrServiceName,
      @NonNull TagFlowLayout attrSkuTfl, @NonNull TextView attrUnit,
      @NonNull NestedScrollView attributeDetailView, @NonNull RelativeLayout attributeView,
      @NonNull RoundImageView avatar, @NonNull ImageView back, @NonNull TextView buy,
      @NonNull LinearLayout chooseAttrView, @NonNull LinearLayout chooseServiceTime,
      @NonNull View chooseTimeLine, @NonNull TextView choosedAttr, @NonNull ImageView collect,
      @NonNull TextView commentContent, @NonNull RecyclerView commentImageRv,
      @NonNull TextView commentNumber, @NonNull ScaleRatingBar commentRatingBar,
      @NonNull LinearLayout commentView, @NonNull LinearLayout container,
      @NonNull RecyclerView detailImageRv, @NonNull View detailLeftTopLine,
      @NonNull View detailRightTopLine, @NonNull TextView detailTitle,
      @NonNull TextView discountPrice, @NonNull TextView displayName, @NonNull TextView fastTime1,
      @NonNull LinearLayout goodCommentView, @NonNull TextView hour, @NonNull ImageView less,
      @NonNull TextView merchantInfo, @NonNull TextView minute, @NonNull View numberLine,
      @NonNull LinearLayout numberView, @NonNull TextView price, @NonNull ImageView priceLabel,
      @NonNull View priceLeftTopLine, @NonNull RecyclerView priceListRv,
      @NonNull RelativeLayout priceListTitle, @NonNull RoundLinearLayout priceListView,
      @NonNull View priceRightTopLine, @NonNull TextView priceTitle,
      @NonNull TextView rechargeActivity, @NonNull View rechargeLine,
      @NonNull LinearLayout rechargeView, @NonNull NestedScrollView scrollView,
      @NonNull TextView second, @NonNull BGABanner serviceBanner, @NonNull TextView serviceDesc,
      @NonNull TextView serviceName, @NonNull ImageView share, @NonNull TagFlowLayout skillTagFl,
      @NonNull TextView skuBuy, @NonNull TextView skuNumber, @NonNull TextView stock,
      @NonNull TextView symbol, @NonNull TabLayout tableLayout,
      @NonNull TextView timeAndService, @NonNull LinearLayout timeView, @NonNull TextView unit) {
    // Each assignment copies only the reference. The binding and the view tree share the same view
    // objects, so changes made through a field show in the displayed hierarchy.
    this.rootView = rootView;
    this.add = add;
    this.attrLine = attrLine;
    this.attrPrice = attrPrice;
    this.attrPriceView = attrPriceView;
    this.attrServiceImage = attrServiceImage;
    this.attrServiceName = attrServiceName;
    this.attrSkuTfl = attrSkuTfl;
    this.attrUnit = attrUnit;
    this.attributeDetailView = attributeDetailView;
    this.attributeView = attributeView;
    this.avatar = avatar;
    this.back = back;
    this.buy = buy;
    this.chooseAttrView = chooseAttrView;
    this.chooseServiceTime = chooseServiceTime;
    this.chooseTimeLine = chooseTimeLine;
    this.choosedAttr = choosedAttr;
    this.collect = collect;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentNumber = commentNumber;
    this.commentRatingBar = commentRatingBar;
    this.commentView = commentView;
    this.container = container;
    this.detailImageRv = detailImageRv;
    this.detailLeftTopLine = detailLeftTopLine;
    this.detailRightTopLine = detailRightTopLine;
    this.detailTitle = detailTitle;
    this.discountPrice = discountPrice;
    this.displayName = displayName;
    this.fastTime1 = fastTime1;
    this.goodCommentView = goodCommentView;
    this.hour = hour;
    this.less = less;
    this.merchantInfo = merchantInfo;
    this.minute = minute;
    this.numberLine = numberLine;
    this.numberView = numberView;
    this.price = price;
    this.priceLabel = priceLabel;
    this.priceLeftTopLine = priceLeftTopLine;
    this.priceListRv = priceListRv;
    this.priceListTitle = priceListTitle;
    this.priceListView = priceListView;
    this.priceRightTopLine = priceRightTopLine;
    this.priceTitle = priceTitle;
    this.rechargeActivity = rechargeActivity;
    this.rechargeLine = rechargeLine;
    this.rechargeView = rechargeView;
    this.scrollView = scrollView;
    this.second = second;
    this.serviceBanner = serviceBanner;
    this.serviceDesc = serviceDesc;
    this.serviceName = serviceName;
    this.share = share;
    this.skillTagFl = skillTagFl;
    this.skuBuy = skuBuy;
    this.skuNumber = skuNumber;
    this.stock = stock;
    this.symbol = symbol;
    this.tableLayout = tableLayout;
    this.timeAndService = timeAndService;
    this.timeView = timeView;
    this.unit = unit;
  }

  /**
   * Implements ViewBinding by returning the same LinearLayout that bind received, which is the top
   * of the inflated tree a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without parent-derived layout params and is left
   * detached, so the caller must attach it, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static SeckillServiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build layout params for the root even though
   * attaching is deferred. Passing attachToParent as true with a null parent reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static SeckillServiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that inflate returns the layout's own root. With
    // true, LayoutInflater returns the parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.seckill_service_detail_activity, parent, false);
    // Adding the view manually afterwards attaches it just as inflating with attachment would,
    // while root still refers to the inflated view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing child, so this either returns a fully wired binding or fails.
    // When attachToParent is true, the root has already been added to parent by the time a failure
    // is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose ids match this layout. Lookups run in alphabetical
   * field order, so with two views absent, say collect and unit, only collect appears in the
   * exception message.
   */
  @NonNull
  public static SeckillServiceDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labelled block stands in for sixty-four nested ifs. A break jumps past the return
    // straight to the error code below, and control cannot otherwise leave the block because the
    // block ends in a return.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it already holds the id
      // that failed. Swapping these two steps would report the previous id, which was found
      // successfully.
      id = R.id.add;
      // findChildViewById is generic, so the declared type of the variable decides the cast. If
      // the view with this id is of another class, a ClassCastException is thrown at this
      // assignment; the null check below never sees it.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under rootView carries this id. Control then goes to the error
      // path with id still equal to R.id.add.
      if (add == null) {
        break missingId;
      }

      id = R.id.attrLine;
      View attrLine = ViewBindings.findChildViewById(rootView, id);
      if (attrLine == null) {
        break missingId;
      }

      id = R.id.attrPrice;
      TextView attrPrice = ViewBindings.findChildViewById(rootView, id);
      if (attrPrice == null) {
        break missingId;
      }

      id = R.id.attrPriceView;
      LinearLayout attrPriceView = ViewBindings.findChildViewById(rootView, id);
      if (attrPriceView == null) {
        break missingId;
      }

      id = R.id.attrServiceImage;
      RoundImageView attrServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (attrServiceImage == null) {
        break missingId;
      }

      id = R.id.attrServiceName;
      TextView attrServiceName = ViewBindings.findChildViewById(rootView, id);
      if (attrServiceName == null) {
        break missingId;
      }

      id = R.id.attrSkuTfl;
      TagFlowLayout attrSkuTfl = ViewBindings.findChildViewById(rootView, id);
      if (attrSkuTfl == null) {
        break missingId;
      }

      id = R.id.attrUnit;
      TextView attrUnit = ViewBindings.findChildViewById(rootView, id);
      if (attrUnit == null) {
        break missingId;
      }

      id = R.id.attributeDetailView;
      NestedScrollView attributeDetailView = ViewBindings.findChildViewById(rootView, id);
      if (attributeDetailView == null) {
        break missingId;
      }

      id = R.id.attributeView;
      RelativeLayout attributeView = ViewBindings.findChildViewById(rootView, id);
      if (attributeView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.chooseAttrView;
      LinearLayout chooseAttrView = ViewBindings.findChildViewById(rootView, id);
      if (chooseAttrView == null) {
        break missingId;
      }

      id = R.id.chooseServiceTime;
      LinearLayout chooseServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (chooseServiceTime == null) {
        break missingId;
      }

      id = R.id.chooseTimeLine;
      View chooseTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeLine == null) {
        break missingId;
      }

      id = R.id.choosedAttr;
      TextView choosedAttr = ViewBindings.findChildViewById(rootView, id);
      if (choosedAttr == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.commentContent;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentImageRv;
      RecyclerView commentImageRv = ViewBindings.findChildViewById(rootView, id);
      if (commentImageRv == null) {
        break missingId;
      }

      id = R.id.commentNumber;
      TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      ScaleRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // Bound like any other field; the name container gives this lookup no special role, and the
      // view must exist under the root for bind to succeed.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detailImageRv;
      RecyclerView detailImageRv = ViewBindings.findChildViewById(rootView, id);
      if (detailImageRv == null) {
        break missingId;
      }

      id = R.id.detailLeftTopLine;
      View detailLeftTopLine = ViewBindings.findChildViewById(rootView, id);
      if (detailLeftTopLine == null) {
        break missingId;
      }

      id = R.id.detailRightTopLine;
      View detailRightTopLine = ViewBindings.findChildViewById(rootView, id);
      if (detailRightTopLine == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.fastTime1;
      TextView fastTime1 = ViewBindings.findChildViewById(rootView, id);
      if (fastTime1 == null) {
        break missingId;
      }

      id = R.id.goodCommentView;
      LinearLayout goodCommentView = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentView == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.merchantInfo;
      TextView merchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfo == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.numberLine;
      View numberLine = ViewBindings.findChildViewById(rootView, id);
      if (numberLine == null) {
        break missingId;
      }

      id = R.id.numberView;
      LinearLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      ImageView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceLeftTopLine;
      View priceLeftTopLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLeftTopLine == null) {
        break missingId;
      }

      id = R.id.priceListRv;
      RecyclerView priceListRv = ViewBindings.findChildViewById(rootView, id);
      if (priceListRv == null) {
        break missingId;
      }

      id = R.id.priceListTitle;
      RelativeLayout priceListTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceListTitle == null) {
        break missingId;
      }

      id = R.id.priceListView;
      RoundLinearLayout priceListView = ViewBindings.findChildViewById(rootView, id);
      if (priceListView == null) {
        break missingId;
      }

      id = R.id.priceRightTopLine;
      View priceRightTopLine = ViewBindings.findChildViewById(rootView, id);
      if (priceRightTopLine == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.rechargeActivity;
      TextView rechargeActivity = ViewBindings.findChildViewById(rootView, id);
      if (rechargeActivity == null) {
        break missingId;
      }

      id = R.id.rechargeLine;
      View rechargeLine = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLine == null) {
        break missingId;
      }

      id = R.id.rechargeView;
      LinearLayout rechargeView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }

      // scrollView and attributeDetailView are both NestedScrollView instances found by separate
      // ids, so removing either id from the layout breaks only its own lookup.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.serviceBanner;
      BGABanner serviceBanner = ViewBindings.findChildViewById(rootView, id);
      if (serviceBanner == null) {
        break missingId;
      }

      id = R.id.serviceDesc;
      TextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.skillTagFl;
      TagFlowLayout skillTagFl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagFl == null) {
        break missingId;
      }

      id = R.id.skuBuy;
      TextView skuBuy = ViewBindings.findChildViewById(rootView, id);
      if (skuBuy == null) {
        break missingId;
      }

      id = R.id.skuNumber;
      TextView skuNumber = ViewBindings.findChildViewById(rootView, id);
      if (skuNumber == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.timeAndService;
      TextView timeAndService = ViewBindings.findChildViewById(rootView, id);
      if (timeAndService == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below proves that all sixty-four ids were found with
      // their expected types.
      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // rootView itself is cast only here, after every child lookup. A root that is not a
      // LinearLayout therefore fails with ClassCastException only after all children have been
      // found. The arguments follow the constructor's parameter order exactly.
      return new SeckillServiceDetailActivityBinding((LinearLayout) rootView, add, attrLine,
          attrPrice, attrPriceView, attrServiceImage, attrServiceName, attrSkuTfl, attrUnit,
          attributeDetailView, attributeView, avatar, back, buy, chooseAttrView, chooseServiceTime,
          chooseTimeLine, choosedAttr, collect, commentContent, commentImageRv, commentNumber,
          commentRatingBar, commentView, container, detailImageRv, detailLeftTopLine,
          detailRightTopLine, detailTitle, discountPrice, displayName, fastTime1, goodCommentView,
          hour, less, merchantInfo, minute, numberLine, numberView, price, priceLabel,
          priceLeftTopLine, priceListRv, priceListTitle, priceListView, priceRightTopLine,
          priceTitle, rechargeActivity, rechargeLine, rechargeView, scrollView, second,
          serviceBanner, serviceDesc, serviceName, share, skillTagFl, skuBuy, skuNumber, stock,
          symbol, tableLayout, timeAndService, timeView, unit);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // when R.id.add is the id that failed, the name ends in id/add.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly bound
    // object. The message names only the one view that was absent, for example Missing required
    // view with ID: followed by the package and id/add.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
