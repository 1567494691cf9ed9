/*
 * Holds direct references to the views of the order_service_detail_activity layout, so callers
 * need no findViewById calls of their own. Both inflate overloads lead into bind. bind looks up
 * each required view by id in a fixed sequence. Only when every lookup succeeds does it pass them
 * all, with the root cast to LinearLayout, to the private constructor. The first id that cannot be
 * found stops the sequence and is reported by resource name in a NullPointerException, so a built
 * instance has no null view field, and every field is final.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class OrderServiceDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot(); bind supplies the same view
   * object it searched, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPrice;

  @NonNull
  public final RecyclerView addPriceImageRv;

  @NonNull
  public final TextView addPriceReason;

  @NonNull
  public final TextView addPriceStatus;

  @NonNull
  public final TextView addPriceTotal;

  @NonNull
  public final CardView addPriceView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView buyAgain;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final TextView confirmComplete;

  @NonNull
  public final LinearLayout contactService;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView mealTimes;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout orderReport;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final LinearLayout orderSnView;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payOrder;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RecyclerView remarkImageRv;

  @NonNull
  public final TextView serviceCode;

  @NonNull
  public final ImageView serviceCodeAbout;

  @NonNull
  public final LinearLayout serviceCodeView;

  @NonNull
  public final RecyclerView serviceOrderGoodRv;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final ImageView serviceTimeToRight;

  /**
   * Unlike the neighbouring text fields this one is a CheckBox, so callers can read and set its
   * checked state as well as its text.
   */
  @NonNull
  public final CheckBox serviceTimeUpdate;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final TextView storeName;

  /**
   * Declared with the app's own RoundImageView type rather than ImageView, and bind casts to that
   * type, so the view with this id in the layout must be a RoundImageView or a subclass.
   */
  @NonNull
  public final RoundImageView techAvatar;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast, and any
   * widget class satisfies it.
   */
  @NonNull
  public final View techLine;

  @NonNull
  public final TextView techName;

  @NonNull
  public final LinearLayout techView;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final ImageView toRight;

  /**
   * Private, so only bind calls it, after confirming every argument is non-null. The parameter
   * order must match the argument order in bind's return statement: many neighbouring parameters
   * share a type, such as TextView, so swapping two would still compile but wire the wrong views.
   */
  private OrderServiceDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPrice, @NonNull RecyclerView addPriceImageRv,
      @NonNull TextView addPriceReason, @NonNull TextView addPriceStatus,
      @NonNull TextView addPriceTotal, @NonNull CardView addPriceView, @NonNull TextView address,
      @NonNull TextView buyAgain, @NonNull TextView cancelOrder, @NonNull TextView cancelReason,
      @NonNull TextView confirmComplete, @NonNull LinearLayout contactService,
      @NonNull TextView createDate, @NonNull TextView mealTimes, @NonNull TextView name,
      @NonNull LinearLayout orderReport, @NonNull TextView orderSn,
      @NonNull LinearLayout orderSnView, @NonNull TextView orderStatus, @NonNull TextView payOrder,
      @NonNull TextView priceTotal, @NonNull TextView remark, @NonNull RecyclerView remarkImageRv,
      @NonNull TextView serviceCode, @NonNull ImageView serviceCodeAbout,
      @NonNull LinearLayout serviceCodeView, @NonNull RecyclerView serviceOrderGoodRv,
      @NonNull TextView serviceTime, @NonNull ImageView serviceTimeToRight,
      @NonNull CheckBox serviceTimeUpdate, @NonNull TextView statusDesc, @NonNull ImageView storeIcon,
      @NonNull TextView storeName, @NonNull RoundImageView techAvatar, @NonNull View techLine,
      @NonNull TextView techName, @NonNull LinearLayout techView, @NonNull TextView telephone,
      @NonNull ImageView toRight) {
    this.rootView = rootView;
    this.addPrice = addPrice;
    this.addPriceImageRv = addPriceImageRv;
    this.addPriceReason = addPriceReason;
    this.addPriceStatus = addPriceStatus;
    this.addPriceTotal = addPriceTotal;
    this.addPriceView = addPriceView;
    this.address = address;
    this.buyAgain = buyAgain;
    this.cancelOrder = cancelOrder;
    this.cancelReason = cancelReason;
    this.confirmComplete = confirmComplete;
    this.contactService = contactService;
    this.createDate = createDate;
    this.mealTimes = mealTimes;
    this.name = name;
    this.orderReport = orderReport;
    this.orderSn = orderSn;
    this.orderSnView = orderSnView;
    this.orderStatus = orderStatus;
    this.payOrder = payOrder;
    this.priceTotal = priceTotal;
    this.remark = remark;
    this.remarkImageRv = remarkImageRv;
    this.serviceCode = serviceCode;
    this.serviceCodeAbout = serviceCodeAbout;
    this.serviceCodeView = serviceCodeView;
    this.serviceOrderGoodRv = serviceOrderGoodRv;
    this.serviceTime = serviceTime;
    this.serviceTimeToRight = serviceTimeToRight;
    this.serviceTimeUpdate = serviceTimeUpdate;
    this.statusDesc = statusDesc;
    this.storeIcon = storeIcon;
    this.storeName = storeName;
    this.techAvatar = techAvatar;
    this.techLine = techLine;
    this.techName = techName;
    this.techView = techView;
    this.telephone = telephone;
    this.toRight = toRight;
  }

  /**
   * Returns the covariant LinearLayout type required by ViewBinding, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add it to a window or container.
   */
  @NonNull
  public static OrderServiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderServiceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout root itself.
    // The parent, when given, is still passed so that the root's layout attributes are turned into
    // LayoutParams for that parent.
    View root = inflater.inflate(R.layout.order_service_detail_activity, parent, false);
    // Attaching is done by hand here instead; parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking a required id fails at inflation
    // time rather than at first use of a field.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one returned by inflate.
   * findViewById searches rootView and all its descendants, so each id may sit at any depth.
   */
  @NonNull
  public static OrderServiceDetailActivityBinding bind(@NonNull View rootView) {
    // Set to the id being looked up just before each lookup, so after a break it names exactly the
    // view that was missing.
    int id;
    // The labeled block serves as an early exit: a failed lookup breaks to the code after it,
    // skipping the constructor. Only the first missing id is reported, even if several are absent.
    missingId: {
      id = R.id.addPrice;
      // Each cast assumes the layout declares this id on a view of the named class. A view of a
      // different class throws ClassCastException here instead of the NullPointerException below.
      TextView addPrice = (TextView) rootView.findViewById(id);
      if (addPrice == null) {
        break missingId;
      }

      id = R.id.addPriceImageRv;
      RecyclerView addPriceImageRv = (RecyclerView) rootView.findViewById(id);
      if (addPriceImageRv == null) {
        break missingId;
      }

      id = R.id.addPriceReason;
      TextView addPriceReason = (TextView) rootView.findViewById(id);
      if (addPriceReason == null) {
        break missingId;
      }

      id = R.id.addPriceStatus;
      TextView addPriceStatus = (TextView) rootView.findViewById(id);
      if (addPriceStatus == null) {
        break missingId;
      }

      id = R.id.addPriceTotal;
      TextView addPriceTotal = (TextView) rootView.findViewById(id);
      if (addPriceTotal == null) {
        break missingId;
      }

      id = R.id.addPriceView;
      CardView addPriceView = (CardView) rootView.findViewById(id);
      if (addPriceView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.buyAgain;
      TextView buyAgain = (TextView) rootView.findViewById(id);
      if (buyAgain == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      TextView cancelOrder = (TextView) rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.cancelReason;
      TextView cancelReason = (TextView) rootView.findViewById(id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.confirmComplete;
      TextView confirmComplete = (TextView) rootView.findViewById(id);
      if (confirmComplete == null) {
        break missingId;
      }

      id = R.id.contactService;
      LinearLayout contactService = (LinearLayout) rootView.findViewById(id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = (TextView) rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.mealTimes;
      TextView mealTimes = (TextView) rootView.findViewById(id);
      if (mealTimes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderReport;
      LinearLayout orderReport = (LinearLayout) rootView.findViewById(id);
      if (orderReport == null) {
        break missingId;
      }

      id = R.id.orderSn;
      TextView orderSn = (TextView) rootView.findViewById(id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.orderSnView;
      LinearLayout orderSnView = (LinearLayout) rootView.findViewById(id);
      if (orderSnView == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = (TextView) rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.payOrder;
      TextView payOrder = (TextView) rootView.findViewById(id);
      if (payOrder == null) {
        break missingId;
      }

      id = R.id.priceTotal;
      TextView priceTotal = (TextView) rootView.findViewById(id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = (TextView) rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkImageRv;
      RecyclerView remarkImageRv = (RecyclerView) rootView.findViewById(id);
      if (remarkImageRv == null) {
        break missingId;
      }

      // Here the resource id is snake_case while the field is camelCase. Renaming the id in the
      // layout means changing this R.id reference, not the field; the same holds for
      // service_code_view, status_desc and store_icon.
      id = R.id.service_code;
      TextView serviceCode = (TextView) rootView.findViewById(id);
      if (serviceCode == null) {
        break missingId;
      }

      id = R.id.serviceCodeAbout;
      ImageView serviceCodeAbout = (ImageView) rootView.findViewById(id);
      if (serviceCodeAbout == null) {
        break missingId;
      }

      id = R.id.service_code_view;
      LinearLayout serviceCodeView = (LinearLayout) rootView.findViewById(id);
      if (serviceCodeView == null) {
        break missingId;
      }

      id = R.id.serviceOrderGoodRv;
      RecyclerView serviceOrderGoodRv = (RecyclerView) rootView.findViewById(id);
      if (serviceOrderGoodRv == null) {
        break missingId;
      }

      id = R.id.serviceTime;
      TextView serviceTime = (TextView) rootView.findViewById(id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.serviceTimeToRight;
      ImageView serviceTimeToRight = (ImageView) rootView.findViewById(id);
      if (serviceTimeToRight == null) {
        break missingId;
      }

      id = R.id.serviceTimeUpdate;
      CheckBox serviceTimeUpdate = (CheckBox) rootView.findViewById(id);
      if (serviceTimeUpdate == null) {
        break missingId;
      }

      id = R.id.status_desc;
      TextView statusDesc = (TextView) rootView.findViewById(id);
      if (statusDesc == null) {
        break missingId;
      }

      id = R.id.store_icon;
      ImageView storeIcon = (ImageView) rootView.findViewById(id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = (TextView) rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.techAvatar;
      RoundImageView techAvatar = (RoundImageView) rootView.findViewById(id);
      if (techAvatar == null) {
        break missingId;
      }

      id = R.id.techLine;
      // No cast is needed because the field type is View, which is already the return type of
      // findViewById.
      View techLine = rootView.findViewById(id);
      if (techLine == null) {
        break missingId;
      }

      id = R.id.techName;
      TextView techName = (TextView) rootView.findViewById(id);
      if (techName == null) {
        break missingId;
      }

      id = R.id.techView;
      LinearLayout techView = (LinearLayout) rootView.findViewById(id);
      if (techView == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = (TextView) rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.toRight;
      ImageView toRight = (ImageView) rootView.findViewById(id);
      if (toRight == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root cast to LinearLayout comes last, so a
      // layout whose top element is another class fails with ClassCastException only after every
      // child was found.
      return new OrderServiceDetailActivityBinding((LinearLayout) rootView, addPrice,
          addPriceImageRv, addPriceReason, addPriceStatus, addPriceTotal, addPriceView, address,
          buyAgain, cancelOrder, cancelReason, confirmComplete, contactService, createDate,
          mealTimes, name, orderReport, orderSn, orderSnView, orderStatus, payOrder, priceTotal,
          remark, remarkImageRv, serviceCode, serviceCodeAbout, serviceCodeView, serviceOrderGoodRv,
          serviceTime, serviceTimeToRight, serviceTimeUpdate, statusDesc, storeIcon, storeName,
          techAvatar, techLine, techName, techView, telephone, toRight);
    }
    // getResourceName turns the failing id into its full package:type/entry name; for example, a
    // missing cancelOrder gives a message ending in id/cancelOrder. If the id is unknown to the
    // resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, which keeps the @NonNull contract of bind and
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
