/*
 * Binds the views of the seckill_service_place_order_activity layout to typed fields, so callers
 * reach each of its 33 child views without doing their own lookups. A caller either calls inflate,
 * which builds the layout and then passes its root to bind, or calls bind directly on a view tree
 * that is already inflated. bind looks up every required ID in a fixed order and calls the private
 * constructor only once all of them are found, so a returned instance never holds a null field.
 * The root must be a LinearLayout, and getRoot returns it.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

/**
 * Instances only hold references: every field is final, and the private constructor sets each one
 * once; only bind calls that constructor.
 */
public final class SeckillServicePlaceOrderActivityBinding implements ViewBinding {
  /**
   * The inflated layout root is private and is exposed through getRoot with its concrete
   * LinearLayout type rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView addressParentView;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final RelativeLayout attrPriceView;

  @NonNull
  public final LinearLayout chooseAddress;

  @NonNull
  public final ImageView less;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nightPrice;

  /**
   * This field is typed as plain View, so callers can use only View methods such as setVisibility
   * on it unless they cast.
   */
  @NonNull
  public final View nightPriceLine;

  @NonNull
  public final LinearLayout nightPriceView;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView placeOrder;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView price;

  @NonNull
  public final CardView priceView;

  /**
   * This is the only editable view in this binding, and the text typed into it can be read back
   * with getText.
   */
  @NonNull
  public final EditText remark;

  /**
   * A RecyclerView shows no items until the caller gives it a layout manager and an adapter, and
   * this binding sets neither.
   */
  @NonNull
  public final RecyclerView remarkImageRv;

  @NonNull
  public final CardView remarkView;

  /**
   * This field is typed as the app's own RoundImageView. If the layout puts another view type
   * under this ID, the generic lookup in bind fails at its typed assignment with a
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final LinearLayout serviceTimeView;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView visitPrice;

  /**
   * Like nightPriceLine, this field is held only as a View.
   */
  @NonNull
  public final View visitPriceLine;

  @NonNull
  public final LinearLayout visitPriceView;

  /**
   * The parameters come in the same order as the field list. Because the constructor is private,
   * it is reached only through bind, after each argument has been checked for null.
   */
  private SeckillServicePlaceOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView add, @NonNull TextView address, @NonNull CardView addressParentView,
      @NonNull LinearLayout addressView, @NonNull RelativeLayout attrPriceView,
      @NonNull LinearLayout chooseAddress, @NonNull ImageView less, @NonNull TextView name,
      @NonNull TextView nightPrice, @NonNull View nightPriceLine,
      @NonNull LinearLayout nightPriceView, @NonNull TextView number,
      @NonNull LinearLayout numberView, @NonNull TextView payPrice, @NonNull TextView placeOrder,
      @NonNull TextView poiAddress, @NonNull TextView price, @NonNull CardView priceView,
      @NonNull EditText remark, @NonNull RecyclerView remarkImageRv, @NonNull CardView remarkView,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull TextView servicePrice, @NonNull TextView serviceTime,
      @NonNull LinearLayout serviceTimeView, @NonNull TextView skuName, @NonNull TextView symbol,
      @NonNull TextView telephone, @NonNull TextView unit, @NonNull TextView visitPrice,
      @NonNull View visitPriceLine, @NonNull LinearLayout visitPriceView) {
    this.rootView = rootView;
    this.add = add;
    this.address = address;
    this.addressParentView = addressParentView;
    this.addressView = addressView;
    this.attrPriceView = attrPriceView;
    this.chooseAddress = chooseAddress;
    this.less = less;
    this.name = name;
    this.nightPrice = nightPrice;
    this.nightPriceLine = nightPriceLine;
    this.nightPriceView = nightPriceView;
    this.number = number;
    this.numberView = numberView;
    this.payPrice = payPrice;
    this.placeOrder = placeOrder;
    this.poiAddress = poiAddress;
    this.price = price;
    this.priceView = priceView;
    this.remark = remark;
    this.remarkImageRv = remarkImageRv;
    this.remarkView = remarkView;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.serviceTime = serviceTime;
    this.serviceTimeView = serviceTimeView;
    this.skuName = skuName;
    this.symbol = symbol;
    this.telephone = telephone;
    this.unit = unit;
    this.visitPrice = visitPrice;
    this.visitPriceLine = visitPriceLine;
    this.visitPriceView = visitPriceView;
  }

  /**
   * Returns the LinearLayout root that bind was given, which is the view to pass to setContentView
   * or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the layout root, so the
   * root takes its parameters from whatever container it is later added to.
   */
  @NonNull
  public static SeckillServicePlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeckillServicePlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's own root instead of the
    // parent, while the parent still supplies layout params. That root is the view bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.seckill_service_place_order_activity, parent, false);
    // Attachment happens by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeckillServicePlaceOrderActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the ID that was being looked up.
    missingId: {
      // Each step stores the ID before the lookup, so after a break the error path knows which
      // lookup failed. For example, if add and address are found but addressParentView is not, id
      // is R.id.addressParentView when the block is left.
      id = R.id.add;
      // findChildViewById searches the views below rootView and returns null when the ID is
      // absent. Its generic result is cast to ImageView at this assignment.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressParentView;
      CardView addressParentView = ViewBindings.findChildViewById(rootView, id);
      if (addressParentView == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.attrPriceView;
      RelativeLayout attrPriceView = ViewBindings.findChildViewById(rootView, id);
      if (attrPriceView == null) {
        break missingId;
      }

      id = R.id.chooseAddress;
      LinearLayout chooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddress == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.name;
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

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberView;
      LinearLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceView;
      CardView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.remark;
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

      id = R.id.serviceImage;
      RoundImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.serviceTime;
      TextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.serviceTimeView;
      LinearLayout serviceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeView == null) {
        break missingId;
      }

      id = R.id.skuName;
      TextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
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
      LinearLayout visitPriceView = ViewBindings.findChildViewById(rootView, id);
      if (visitPriceView == null) {
        break missingId;
      }

      // This line is reached only after all 33 lookups succeed. The cast throws ClassCastException
      // if rootView is not a LinearLayout, and none of the lookups above checks the root's type.
      return new SeckillServicePlaceOrderActivityBinding((LinearLayout) rootView, add, address,
          addressParentView, addressView, attrPriceView, chooseAddress, less, name, nightPrice,
          nightPriceLine, nightPriceView, number, numberView, payPrice, placeOrder, poiAddress,
          price, priceView, remark, remarkImageRv, remarkView, serviceImage, serviceName,
          servicePrice, serviceTime, serviceTimeView, skuName, symbol, telephone, unit, visitPrice,
          visitPriceLine, visitPriceView);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    // This local String can share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers of inflate and bind get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
