/*
 * Turns the service_detail_activity layout into one object that holds a typed, non-null reference
 * to each required view, so callers use fields instead of doing their own lookups. Control runs
 * from either inflate overload into bind, which looks up every required id under the given root in
 * a fixed order. If all are found, bind passes them to the private constructor, which stores them
 * in final fields. If any is absent, bind throws a NullPointerException that names the first
 * missing id. Nothing is shared or changed after construction, and the root passed to bind must be
 * a LinearLayout.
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

import com.google.android.material.tabs.TabLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Each instance is immutable once built: the constructor is private, so instances come only from
 * bind (directly or through inflate). Every field is therefore assigned exactly once from a
 * successful lookup.
 */
public final class ServiceDetailActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same object that bind received, cast to
   * LinearLayout, so changing the layout's root element to another class makes that cast throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView addShoppingCar;

  @NonNull
  public final TextView appointed;

  @NonNull
  public final TextView attrAddShoppingCar;

  /**
   * Fields typed as plain View accept any view class carrying that id, because the assignment in
   * bind checks no type narrower than View.
   */
  @NonNull
  public final View attrBigLine;

  @NonNull
  public final View attrLine;

  @NonNull
  public final TextView attrPrice;

  @NonNull
  public final LinearLayout attrPriceView;

  /**
   * The lookup result is cast to this custom widget type when bind assigns it to its local. If the
   * layout puts another view class under this id, bind throws ClassCastException there instead of
   * the missing-view exception.
   */
  @NonNull
  public final RoundImageView attrServiceImage;

  @NonNull
  public final TextView attrServiceName;

  @NonNull
  public final TagFlowLayout attrSkuTfl;

  @NonNull
  public final TextView attrUnit;

  @NonNull
  public final TextView attrVipPrice;

  @NonNull
  public final NestedScrollView attributeDetailView;

  @NonNull
  public final RelativeLayout attributeView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout chooseAttrView;

  @NonNull
  public final LinearLayout chooseServiceTime;

  @NonNull
  public final LinearLayout chooseTech;

  @NonNull
  public final TextView choosedAttr;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final TextView commentNumber;

  /**
   * Typed with the rating bar class from the com.willy.ratingbar library, so the view under this
   * id must be that class or a subclass for the cast in bind to pass.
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
  public final TextView displayName;

  @NonNull
  public final TextView fastTime;

  /**
   * fastTime1 is looked up under its own id, separately from fastTime. Both must be present in the
   * layout, or bind fails.
   */
  @NonNull
  public final TextView fastTime1;

  @NonNull
  public final LinearLayout goodCommentView;

  @NonNull
  public final TextView integral;

  @NonNull
  public final ImageView less;

  @NonNull
  public final TextView lowNumber;

  @NonNull
  public final TextView merchantInfo;

  @NonNull
  public final View numberLine;

  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final LinearLayout otherMerchantOperateView;

  @NonNull
  public final TextView placeOrder;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceLeftTopLine;

  @NonNull
  public final RecyclerView priceListRv;

  @NonNull
  public final RelativeLayout priceListTitle;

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
  public final TextView saleNumber;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceTimeTip;

  @NonNull
  public final LinearLayout serviceView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout shoppingCarView;

  @NonNull
  public final TagFlowLayout skillTagFl;

  @NonNull
  public final LinearLayout storeView;

  @NonNull
  public final TextView systemMerchantAppointment;

  /**
   * The field name matches R.id.tableLayout exactly, since bind looks the view up by that id. Its
   * declared type is the Material TabLayout.
   */
  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final RoundImageView techAvatar;

  @NonNull
  public final TextView timeAndService;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView vipPrice;

  /**
   * Private, and called only from the end of bind. Many parameters share a type (TextView, View,
   * LinearLayout), so swapping two of them at the call site would still compile but would wire
   * fields to the wrong views. The argument order at the call must match this parameter list
   * exactly.
   */
  private ServiceDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull TextView addShoppingCar, @NonNull TextView appointed,
      @NonNull TextView attrAddShoppingCar, @NonNull View attrBigLine, @NonNull View attrLine,
      @NonNull TextView attrPrice, @NonNull LinearLayout attrPriceView,
      @NonNull RoundImageView attrServiceImage, @NonNull TextView attrServiceName,
      @NonNull TagFlowLayout attrSkuTfl, @NonNull TextView attrUnit,
      @NonNull TextView attrVipPrice, @NonNull NestedScrollView attributeDetailView,
      @NonNull RelativeLayout attributeView, @NonNull RoundImageView avatar,
      @NonNull ImageView back, @NonNull LinearLayout chooseAttrView,
      @NonNull LinearLayout chooseServiceTime, @NonNull LinearLayout chooseTech,
      @NonNull TextView choosedAttr, @NonNull ImageView collect, @NonNull TextView commentContent,
      @NonNull RecyclerView commentImageRv, @NonNull TextView commentNumber,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull LinearLayout commentView,
      @NonNull LinearLayout container, @NonNull RecyclerView detailImageRv,
      @NonNull View detailLeftTopLine, @NonNull View detailRightTopLine,
      @NonNull TextView detailTitle, @NonNull TextView displayName, @NonNull TextView fastTime,
      @NonNull TextView fastTime1, @NonNull LinearLayout goodCommentView,
      @NonNull TextView integral, @NonNull ImageView less, @NonNull TextView lowNumber,
      @NonNull TextView merchantInfo, @NonNull View numberLine, @NonNull LinearLayout numberView,
      @NonNull TextView originPriceTv, @NonNull LinearLayout otherMerchantOperateView,
      @NonNull TextView placeOrder, @NonNull TextView price, @NonNull View priceLeftTopLine,
      @NonNull RecyclerView priceListRv, @NonNull RelativeLayout priceListTitle,
      @NonNull RoundLinearLayout priceListView, @NonNull View priceRightTopLine,
      @NonNull TextView priceTitle, @NonNull TextView rechargeActivity,
      @NonNull View rechargeLine, @NonNull LinearLayout rechargeView,
      @NonNull TextView saleNumber, @NonNull NestedScrollView scrollView,
      @NonNull TextView serviceDesc, @NonNull ImageView serviceImage,
      @NonNull TextView serviceName, @NonNull TextView serviceTimeTip,
      @NonNull LinearLayout serviceView, @NonNull ImageView share,
      @NonNull LinearLayout shoppingCarView, @NonNull TagFlowLayout skillTagFl,
      @NonNull LinearLayout storeView, @NonNull TextView systemMerchantAppointment,
      @NonNull TabLayout tableLayout, @NonNull RoundImageView techAvatar,
      @NonNull TextView timeAndService, @NonNull TextView unit, @NonNull TextView vipPrice) {
    // Plain field stores with no checks. Non-nullness is guaranteed by bind before this
    // constructor runs, not here.
    this.rootView = rootView;
    this.add = add;
    this.addShoppingCar = addShoppingCar;
    this.appointed = appointed;
    this.attrAddShoppingCar = attrAddShoppingCar;
    this.attrBigLine = attrBigLine;
    this.attrLine = attrLine;
    this.attrPrice = attrPrice;
    this.attrPriceView = attrPriceView;
    this.attrServiceImage = attrServiceImage;
    this.attrServiceName = attrServiceName;
    this.attrSkuTfl = attrSkuTfl;
    this.attrUnit = attrUnit;
    this.attrVipPrice = attrVipPrice;
    this.attributeDetailView = attributeDetailView;
    this.attributeView = attributeView;
    this.avatar = avatar;
    this.back = back;
    this.chooseAttrView = chooseAttrView;
    this.chooseServiceTime = chooseServiceTime;
    this.chooseTech = chooseTech;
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
    this.displayName = displayName;
    this.fastTime = fastTime;
    this.fastTime1 = fastTime1;
    this.goodCommentView = goodCommentView;
    this.integral = integral;
    this.less = less;
    this.lowNumber = lowNumber;
    this.merchantInfo = merchantInfo;
    this.numberLine = numberLine;
    this.numberView = numberView;
    this.originPriceTv = originPriceTv;
    this.otherMerchantOperateView = otherMerchantOperateView;
    this.placeOrder = placeOrder;
    this.price = price;
    this.priceLeftTopLine = priceLeftTopLine;
    this.priceListRv = priceListRv;
    this.priceListTitle = priceListTitle;
    this.priceListView = priceListView;
    this.priceRightTopLine = priceRightTopLine;
    this.priceTitle = priceTitle;
    this.rechargeActivity = rechargeActivity;
    this.rechargeLine = rechargeLine;
    this.rechargeView = rechargeView;
    this.saleNumber = saleNumber;
    this.scrollView = scrollView;
    this.serviceDesc = serviceDesc;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.serviceTimeTip = serviceTimeTip;
    this.serviceView = serviceView;
    this.share = share;
    this.shoppingCarView = shoppingCarView;
    this.skillTagFl = skillTagFl;
    this.storeView = storeView;
    this.systemMerchantAppointment = systemMerchantAppointment;
    this.tableLayout = tableLayout;
    this.techAvatar = techAvatar;
    this.timeAndService = timeAndService;
    this.unit = unit;
    this.vipPrice = vipPrice;
  }

  /**
   * Returns the stored root, narrowed to LinearLayout. This is a covariant override of the
   * View-returning getRoot in ViewBinding, so callers holding this class get the narrower type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * cannot build LayoutParams for the root, so the root element's layout_ attributes are dropped
   * until whoever adds the view supplies params.
   */
  @NonNull
  public static ServiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot even when the caller wants attachment. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind would then
    // search and cast the wrong view. Passing the parent still lets the inflater build
    // LayoutParams that match it.
    View root = inflater.inflate(R.layout.service_detail_activity, parent, false);
    // Attachment is done by hand after inflation so that root stays the layout's own top view.
    // When attachToParent is true, the caller must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookup and validation happen in bind. Inflation only produces the view tree, so a
    // layout missing a required id fails here with the exception raised in bind.
    return bind(root);
  }

  /**
   * Accepts a view tree that already exists, such as one inflated elsewhere, and validates it
   * against every id this class needs. findViewById searches rootView and all its descendants, so
   * the ids may sit at any depth. The first absent id, in the order below, decides the exception
   * message.
   */
  @NonNull
  public static ServiceDetailActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. That value drives the message built after the block.
    int id;
    // A labeled block rather than a loop: each failed lookup uses break missingId to jump straight
    // past the return to the error path. Reaching the end of the block means every lookup
    // succeeded. The label and the later String variable of the same name do not clash, because
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      // The id is assigned before each lookup so that a break always leaves the id of the view
      // just tried. If the assignment came after the lookup, the error would name the previous id
      // instead.
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // Worked case: if add is found but addShoppingCar is not, id is R.id.addShoppingCar at the
      // break. Control skips every later lookup and the constructor, and the thrown message names
      // addShoppingCar.
      id = R.id.addShoppingCar;
      TextView addShoppingCar = rootView.findViewById(id);
      if (addShoppingCar == null) {
        break missingId;
      }

      id = R.id.appointed;
      TextView appointed = rootView.findViewById(id);
      if (appointed == null) {
        break missingId;
      }

      id = R.id.attrAddShoppingCar;
      TextView attrAddShoppingCar = rootView.findViewById(id);
      if (attrAddShoppingCar == null) {
        break missingId;
      }

      // For View-typed locals the generic findViewById result needs no narrower cast, so only
      // absence can fail this step.
      id = R.id.attrBigLine;
      View attrBigLine = rootView.findViewById(id);
      if (attrBigLine == null) {
        break missingId;
      }

      id = R.id.attrLine;
      View attrLine = rootView.findViewById(id);
      if (attrLine == null) {
        break missingId;
      }

      id = R.id.attrPrice;
      TextView attrPrice = rootView.findViewById(id);
      if (attrPrice == null) {
        break missingId;
      }

      id = R.id.attrPriceView;
      LinearLayout attrPriceView = rootView.findViewById(id);
      if (attrPriceView == null) {
        break missingId;
      }

      // Here the unchecked generic result is cast to RoundImageView on assignment. A view of
      // another class under this id throws ClassCastException at this line, before the null check
      // runs.
      id = R.id.attrServiceImage;
      RoundImageView attrServiceImage = rootView.findViewById(id);
      if (attrServiceImage == null) {
        break missingId;
      }

      id = R.id.attrServiceName;
      TextView attrServiceName = rootView.findViewById(id);
      if (attrServiceName == null) {
        break missingId;
      }

      id = R.id.attrSkuTfl;
      TagFlowLayout attrSkuTfl = rootView.findViewById(id);
      if (attrSkuTfl == null) {
        break missingId;
      }

      id = R.id.attrUnit;
      TextView attrUnit = rootView.findViewById(id);
      if (attrUnit == null) {
        break missingId;
      }

      id = R.id.attrVipPrice;
      TextView attrVipPrice = rootView.findViewById(id);
      if (attrVipPrice == null) {
        break missingId;
      }

      id = R.id.attributeDetailView;
      NestedScrollView attributeDetailView = rootView.findViewById(id);
      if (attributeDetailView == null) {
        break missingId;
      }

      id = R.id.attributeView;
      RelativeLayout attributeView = rootView.findViewById(id);
      if (attributeView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chooseAttrView;
      LinearLayout chooseAttrView = rootView.findViewById(id);
      if (chooseAttrView == null) {
        break missingId;
      }

      id = R.id.chooseServiceTime;
      LinearLayout chooseServiceTime = rootView.findViewById(id);
      if (chooseServiceTime == null) {
        break missingId;
      }

      id = R.id.chooseTech;
      LinearLayout chooseTech = rootView.findViewById(id);
      if (chooseTech == null) {
        break missingId;
      }

      id = R.id.choosedAttr;
      TextView choosedAttr = rootView.findViewById(id);
      if (choosedAttr == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = rootView.findViewById(id);
      if (collect == null) {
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
      ScaleRatingBar commentRatingBar = rootView.findViewById(id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      // The container lookup follows the same rule as the rest. It must exist somewhere under
      // rootView, and a null result ends the block with id set to R.id.container.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detailImageRv;
      RecyclerView detailImageRv = rootView.findViewById(id);
      if (detailImageRv == null) {
        break missingId;
      }

      id = R.id.detailLeftTopLine;
      View detailLeftTopLine = rootView.findViewById(id);
      if (detailLeftTopLine == null) {
        break missingId;
      }

      id = R.id.detailRightTopLine;
      View detailRightTopLine = rootView.findViewById(id);
      if (detailRightTopLine == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.fastTime;
      TextView fastTime = rootView.findViewById(id);
      if (fastTime == null) {
        break missingId;
      }

      id = R.id.fastTime1;
      TextView fastTime1 = rootView.findViewById(id);
      if (fastTime1 == null) {
        break missingId;
      }

      id = R.id.goodCommentView;
      LinearLayout goodCommentView = rootView.findViewById(id);
      if (goodCommentView == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = rootView.findViewById(id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = rootView.findViewById(id);
      if (less == null) {
        break missingId;
      }

      id = R.id.lowNumber;
      TextView lowNumber = rootView.findViewById(id);
      if (lowNumber == null) {
        break missingId;
      }

      id = R.id.merchantInfo;
      TextView merchantInfo = rootView.findViewById(id);
      if (merchantInfo == null) {
        break missingId;
      }

      id = R.id.numberLine;
      View numberLine = rootView.findViewById(id);
      if (numberLine == null) {
        break missingId;
      }

      id = R.id.numberView;
      LinearLayout numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.originPriceTv;
      TextView originPriceTv = rootView.findViewById(id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.otherMerchantOperateView;
      LinearLayout otherMerchantOperateView = rootView.findViewById(id);
      if (otherMerchantOperateView == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      TextView placeOrder = rootView.findViewById(id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLeftTopLine;
      View priceLeftTopLine = rootView.findViewById(id);
      if (priceLeftTopLine == null) {
        break missingId;
      }

      id = R.id.priceListRv;
      RecyclerView priceListRv = rootView.findViewById(id);
      if (priceListRv == null) {
        break missingId;
      }

      id = R.id.priceListTitle;
      RelativeLayout priceListTitle = rootView.findViewById(id);
      if (priceListTitle == null) {
        break missingId;
      }

      // The result must be a RoundLinearLayout. A plain LinearLayout with this id would pass the
      // lookup but fail the cast on assignment.
      id = R.id.priceListView;
      RoundLinearLayout priceListView = rootView.findViewById(id);
      if (priceListView == null) {
        break missingId;
      }

      id = R.id.priceRightTopLine;
      View priceRightTopLine = rootView.findViewById(id);
      if (priceRightTopLine == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.rechargeActivity;
      TextView rechargeActivity = rootView.findViewById(id);
      if (rechargeActivity == null) {
        break missingId;
      }

      id = R.id.rechargeLine;
      View rechargeLine = rootView.findViewById(id);
      if (rechargeLine == null) {
        break missingId;
      }

      id = R.id.rechargeView;
      LinearLayout rechargeView = rootView.findViewById(id);
      if (rechargeView == null) {
        break missingId;
      }

      id = R.id.saleNumber;
      TextView saleNumber = rootView.findViewById(id);
      if (saleNumber == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceDesc;
      TextView serviceDesc = rootView.findViewById(id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceTimeTip;
      TextView serviceTimeTip = rootView.findViewById(id);
      if (serviceTimeTip == null) {
        break missingId;
      }

      id = R.id.serviceView;
      LinearLayout serviceView = rootView.findViewById(id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shoppingCarView;
      LinearLayout shoppingCarView = rootView.findViewById(id);
      if (shoppingCarView == null) {
        break missingId;
      }

      id = R.id.skillTagFl;
      TagFlowLayout skillTagFl = rootView.findViewById(id);
      if (skillTagFl == null) {
        break missingId;
      }

      id = R.id.storeView;
      LinearLayout storeView = rootView.findViewById(id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.systemMerchantAppointment;
      TextView systemMerchantAppointment = rootView.findViewById(id);
      if (systemMerchantAppointment == null) {
        break missingId;
      }

      // Must resolve to a TabLayout or a subclass, by the same cast-on-assignment rule as the
      // other typed lookups.
      id = R.id.tableLayout;
      TabLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.techAvatar;
      RoundImageView techAvatar = rootView.findViewById(id);
      if (techAvatar == null) {
        break missingId;
      }

      id = R.id.timeAndService;
      TextView timeAndService = rootView.findViewById(id);
      if (timeAndService == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every id above was found and cast, so
      // the constructor call below receives only non-null views.
      id = R.id.vipPrice;
      TextView vipPrice = rootView.findViewById(id);
      if (vipPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if a different view
      // class is passed in. The argument order mirrors the constructor's parameter list one for
      // one.
      return new ServiceDetailActivityBinding((LinearLayout) rootView, add, addShoppingCar,
          appointed, attrAddShoppingCar, attrBigLine, attrLine, attrPrice, attrPriceView,
          attrServiceImage, attrServiceName, attrSkuTfl, attrUnit, attrVipPrice,
          attributeDetailView, attributeView, avatar, back, chooseAttrView, chooseServiceTime,
          chooseTech, choosedAttr, collect, commentContent, commentImageRv, commentNumber,
          commentRatingBar, commentView, container, detailImageRv, detailLeftTopLine,
          detailRightTopLine, detailTitle, displayName, fastTime, fastTime1, goodCommentView,
          integral, less, lowNumber, merchantInfo, numberLine, numberView, originPriceTv,
          otherMerchantOperateView, placeOrder, price, priceLeftTopLine, priceListRv,
          priceListTitle, priceListView, priceRightTopLine, priceTitle, rechargeActivity,
          rechargeLine, rechargeView, saleNumber, scrollView, serviceDesc, serviceImage,
          serviceName, serviceTimeTip, serviceView, share, shoppingCarView, skillTagFl, storeView,
          systemMerchantAppointment, tableLayout, techAvatar, timeAndService, unit, vipPrice);
    }
    // Reached only by a break, when id holds the failed lookup. getResourceName turns it into the
    // package:type/entry form, so the message shows a readable id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the id. Callers see one
    // exception type for any absent required view, raised at bind time rather than at first use of
    // the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
