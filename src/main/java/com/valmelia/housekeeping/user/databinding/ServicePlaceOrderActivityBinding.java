/*
 * Binds service_place_order_activity, a LinearLayout-rooted layout, to forty-two views: nineteen
 * TextViews, twelve LinearLayouts, seven plain Views, one EditText, two RecyclerViews and one
 * CardView. inflate builds the tree and passes its root to bind, which resolves each id in
 * alphabetical order of id name with ViewBindings.findChildViewById and stops at the first absent
 * one. Only when all forty-two are found does the private constructor store them in public final
 * fields; the object holds no other state.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class ServicePlaceOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * addressView and chooseAddress are separate LinearLayouts; bind requires both ids and sets no
   * relation between them.
   */
  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final LinearLayout cashCouponView;

  @NonNull
  public final LinearLayout chooseAddress;

  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final TextView couponName;

  /**
   * fullPrice, fullPriceLine and fullPriceView form one of seven prefix groups, with
   * luckyDiscount, nightPrice, point, tech, vipDiscount and visitPrice, each pairing a plain View
   * named with Line and a LinearLayout named with View; every member of every group must exist for
   * bind to succeed.
   */
  @NonNull
  public final TextView fullPrice;

  /**
   * Typed as plain View, so the layout may use any view class under this id; the same holds for
   * each field named with Line.
   */
  @NonNull
  public final View fullPriceLine;

  @NonNull
  public final LinearLayout fullPriceView;

  @NonNull
  public final View luckyDiscountLine;

  @NonNull
  public final TextView luckyDiscountPrice;

  @NonNull
  public final LinearLayout luckyDiscountView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nightPrice;

  @NonNull
  public final View nightPriceLine;

  @NonNull
  public final LinearLayout nightPriceView;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView placeOrder;

  /**
   * poiAddress and address are distinct TextViews, each looked up and required on its own.
   */
  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView point;

  @NonNull
  public final View pointLine;

  @NonNull
  public final LinearLayout pointView;

  @NonNull
  public final TextView queueSize;

  @NonNull
  public final TextView recentTime;

  /**
   * remark is the only EditText here; a view under this id that is a TextView but not an EditText
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText remark;

  /**
   * remarkImageRv and serviceRv are the two RecyclerViews; the binding only holds the references
   * and sets neither adapter nor layout manager.
   */
  @NonNull
  public final RecyclerView remarkImageRv;

  /**
   * remarkView must be an androidx CardView or subclass; the cast happens at its assignment in
   * bind.
   */
  @NonNull
  public final CardView remarkView;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final RecyclerView serviceRv;

  @NonNull
  public final LinearLayout serviceTimeView;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final LinearLayout shopView;

  @NonNull
  public final View techLine;

  @NonNull
  public final TextView techName;

  @NonNull
  public final LinearLayout techView;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final View vipDiscountLine;

  @NonNull
  public final TextView vipDiscountPrice;

  @NonNull
  public final LinearLayout vipDiscountView;

  @NonNull
  public final TextView visitPrice;

  @NonNull
  public final View visitPriceLine;

  @NonNull
  public final LinearLayout visitPriceView;

  /**
   * Private, so bind is the only way to obtain an instance. Parameters follow the alphabetical
   * order of bind, and many share a type, so swapping two TextViews or two LinearLayouts would
   * compile yet store each in the wrong field.
   */
  private ServicePlaceOrderActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView
      address, @NonNull LinearLayout addressView, @NonNull LinearLayout cashCouponView, @NonNull
      LinearLayout chooseAddress, @NonNull TextView couponAmount, @NonNull TextView couponName,
      @NonNull TextView fullPrice, @NonNull View fullPriceLine, @NonNull LinearLayout
      fullPriceView, @NonNull View luckyDiscountLine, @NonNull TextView luckyDiscountPrice,
      @NonNull LinearLayout luckyDiscountView, @NonNull TextView name, @NonNull TextView
      nightPrice, @NonNull View nightPriceLine, @NonNull LinearLayout nightPriceView, @NonNull
      TextView payPrice, @NonNull TextView placeOrder, @NonNull TextView poiAddress, @NonNull
      TextView point, @NonNull View pointLine, @NonNull LinearLayout pointView, @NonNull TextView
      queueSize, @NonNull TextView recentTime, @NonNull EditText remark, @NonNull RecyclerView
      remarkImageRv, @NonNull CardView remarkView, @NonNull TextView servicePrice, @NonNull
      RecyclerView serviceRv, @NonNull LinearLayout serviceTimeView, @NonNull TextView shopName,
      @NonNull LinearLayout shopView, @NonNull View techLine, @NonNull TextView techName, @NonNull
      LinearLayout techView, @NonNull TextView telephone, @NonNull View vipDiscountLine, @NonNull
      TextView vipDiscountPrice, @NonNull LinearLayout vipDiscountView, @NonNull TextView
      visitPrice, @NonNull View visitPriceLine, @NonNull LinearLayout visitPriceView) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.cashCouponView = cashCouponView;
    this.chooseAddress = chooseAddress;
    this.couponAmount = couponAmount;
    this.couponName = couponName;
    this.fullPrice = fullPrice;
    this.fullPriceLine = fullPriceLine;
    this.fullPriceView = fullPriceView;
    this.luckyDiscountLine = luckyDiscountLine;
    this.luckyDiscountPrice = luckyDiscountPrice;
    this.luckyDiscountView = luckyDiscountView;
    this.name = name;
    this.nightPrice = nightPrice;
    this.nightPriceLine = nightPriceLine;
    this.nightPriceView = nightPriceView;
    this.payPrice = payPrice;
    this.placeOrder = placeOrder;
    this.poiAddress = poiAddress;
    this.point = point;
    this.pointLine = pointLine;
    this.pointView = pointView;
    this.queueSize = queueSize;
    this.recentTime = recentTime;
    this.remark = remark;
    this.remarkImageRv = remarkImageRv;
    this.remarkView = remarkView;
    this.servicePrice = servicePrice;
    this.serviceRv = serviceRv;
    this.serviceTimeView = serviceTimeView;
    this.shopName = shopName;
    this.shopView = shopView;
    this.techLine = techLine;
    this.techName = techName;
    this.techView = techView;
    this.telephone = telephone;
    this.vipDiscountLine = vipDiscountLine;
    this.vipDiscountPrice = vipDiscountPrice;
    this.vipDiscountView = vipDiscountView;
    this.visitPrice = visitPrice;
    this.visitPriceLine = visitPriceLine;
    this.visitPriceView = visitPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root rather than parent, which bind needs;
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.service_place_order_activity, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if any of the forty-two lookups fails, the root
      // remains in parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlaceOrderActivityBinding bind(@NonNull View rootView) {
    // Set before every lookup, so at the error path it is the id that returned null.
    int id;
    // Any null result leaves this block at once; later lookups are skipped, so only the first
    // absent id in alphabetical order is reported.
    missingId: {
      id = R.id.address;
      // findChildViewById searches only below the root, so the root's own id never matches; if
      // rootView is not a ViewGroup this first lookup fails and the message names address.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.cashCouponView;
      LinearLayout cashCouponView = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponView == null) {
        break missingId;
      }

      id = R.id.chooseAddress;
      LinearLayout chooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddress == null) {
        break missingId;
      }

      id = R.id.couponAmount;
      TextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.fullPrice;
      TextView fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.fullPriceLine;
      View fullPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceLine == null) {
        break missingId;
      }

      id = R.id.fullPriceView;
      LinearLayout fullPriceView = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceView == null) {
        break missingId;
      }

      id = R.id.luckyDiscountLine;
      View luckyDiscountLine = ViewBindings.findChildViewById(rootView, id);
      if (luckyDiscountLine == null) {
        break missingId;
      }

      id = R.id.luckyDiscountPrice;
      TextView luckyDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (luckyDiscountPrice == null) {
        break missingId;
      }

      id = R.id.luckyDiscountView;
      LinearLayout luckyDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (luckyDiscountView == null) {
        break missingId;
      }

      id = R.id.name;
      // If two views share an id, findChildViewById walks children in index order and each child
      // depth-first, so the first match in layout order is returned and the other view is not
      // bound.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nightPrice;
      TextView nightPrice = ViewBindings.findChildViewById(rootView, id);
      if (nightPrice == null) {
        break missingId;
      }

      id = R.id.nightPriceLine;
      View nightPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (nightPriceLine == null) {
        break missingId;
      }

      id = R.id.nightPriceView;
      LinearLayout nightPriceView = ViewBindings.findChildViewById(rootView, id);
      if (nightPriceView == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      TextView placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.poiAddress;
      TextView poiAddress = ViewBindings.findChildViewById(rootView, id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointLine;
      View pointLine = ViewBindings.findChildViewById(rootView, id);
      if (pointLine == null) {
        break missingId;
      }

      id = R.id.pointView;
      LinearLayout pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.queueSize;
      TextView queueSize = ViewBindings.findChildViewById(rootView, id);
      if (queueSize == null) {
        break missingId;
      }

      id = R.id.recentTime;
      TextView recentTime = ViewBindings.findChildViewById(rootView, id);
      if (recentTime == null) {
        break missingId;
      }

      id = R.id.remark;
      // The generic result is cast here, so a wrong view class for remark throws
      // ClassCastException instead of the missing-id message.
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkImageRv;
      RecyclerView remarkImageRv = ViewBindings.findChildViewById(rootView, id);
      if (remarkImageRv == null) {
        break missingId;
      }

      id = R.id.remarkView;
      CardView remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.serviceRv;
      RecyclerView serviceRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceRv == null) {
        break missingId;
      }

      id = R.id.serviceTimeView;
      // With name and telephone both absent, the block breaks at name, twenty-nine lookups before
      // telephone is tried.
      LinearLayout serviceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeView == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopView;
      LinearLayout shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.techLine;
      View techLine = ViewBindings.findChildViewById(rootView, id);
      if (techLine == null) {
        break missingId;
      }

      id = R.id.techName;
      TextView techName = ViewBindings.findChildViewById(rootView, id);
      if (techName == null) {
        break missingId;
      }

      id = R.id.techView;
      LinearLayout techView = ViewBindings.findChildViewById(rootView, id);
      if (techView == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.vipDiscountLine;
      View vipDiscountLine = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscountLine == null) {
        break missingId;
      }

      id = R.id.vipDiscountPrice;
      TextView vipDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscountPrice == null) {
        break missingId;
      }

      id = R.id.vipDiscountView;
      LinearLayout vipDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscountView == null) {
        break missingId;
      }

      id = R.id.visitPrice;
      TextView visitPrice = ViewBindings.findChildViewById(rootView, id);
      if (visitPrice == null) {
        break missingId;
      }

      id = R.id.visitPriceLine;
      View visitPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (visitPriceLine == null) {
        break missingId;
      }

      id = R.id.visitPriceView;
      // Forty-second and last lookup; reaching the return means all required ids were found.
      LinearLayout visitPriceView = ViewBindings.findChildViewById(rootView, id);
      if (visitPriceView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; arguments must
      // stay in constructor order.
      return new ServicePlaceOrderActivityBinding((LinearLayout) rootView, address,
          addressView, cashCouponView, chooseAddress, couponAmount, couponName, fullPrice,
          fullPriceLine, fullPriceView, luckyDiscountLine, luckyDiscountPrice,
          luckyDiscountView, name, nightPrice, nightPriceLine, nightPriceView, payPrice,
          placeOrder, poiAddress, point, pointLine, pointView, queueSize, recentTime, remark,
          remarkImageRv, remarkView, servicePrice, serviceRv, serviceTimeView, shopName,
          shopView, techLine, techName, techView, telephone, vipDiscountLine,
          vipDiscountPrice, vipDiscountView, visitPrice, visitPriceLine, visitPriceView);
    }
    // getResourceName turns the failing int id into its package:id/name form, so a missing
    // visitPriceView yields a message ending in id/visitPriceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
