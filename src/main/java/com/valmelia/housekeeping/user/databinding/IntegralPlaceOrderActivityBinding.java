/*
 * Gives typed access to the integral_place_order_activity layout through one final field per child
 * view. These cover address and contact text, the chooseAddress and addressView rows, the good's
 * name, avatar and price texts, the number EditText, two CardView sections and the payOrder text.
 * The inflate overloads build the tree and pass it to bind, which resolves the nineteen children
 * in a fixed order and fails on the first one that is absent. A returned binding therefore holds
 * every view, and since no field can be reassigned, each keeps pointing at the same view for the
 * life of the object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class IntegralPlaceOrderActivityBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot. bind casts its argument to this type, so a root view of
   * any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final LinearLayout attrPriceView;

  @NonNull
  public final LinearLayout chooseAddress;

  @NonNull
  public final ImageView goodAvatar;

  @NonNull
  public final TextView goodName;

  /**
   * One of two CardView fields, together with luckyCharm. The lookup in bind is typed by this
   * declaration, so changing the view's class in the layout without changing it here throws
   * ClassCastException at bind time.
   */
  @NonNull
  public final CardView integralCountView;

  @NonNull
  public final TextView integralDesc;

  @NonNull
  public final CardView luckyCharm;

  @NonNull
  public final TextView luckyCharmDiscountPirce;

  @NonNull
  public final TextView name;

  /**
   * Declared as EditText, the only editable input among the bound views; the other text views are
   * plain TextViews.
   */
  @NonNull
  public final EditText number;

  @NonNull
  public final TextView payOrder;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView postPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unit;

  private IntegralPlaceOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout addressView,
      @NonNull LinearLayout attrPriceView, @NonNull LinearLayout chooseAddress,
      @NonNull ImageView goodAvatar, @NonNull TextView goodName,
      @NonNull CardView integralCountView, @NonNull TextView integralDesc,
      @NonNull CardView luckyCharm, @NonNull TextView luckyCharmDiscountPirce,
      @NonNull TextView name, @NonNull EditText number, @NonNull TextView payOrder,
      @NonNull TextView poiAddress, @NonNull TextView postPrice, @NonNull TextView price,
      @NonNull TextView telephone, @NonNull TextView totalPrice, @NonNull TextView unit) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.attrPriceView = attrPriceView;
    this.chooseAddress = chooseAddress;
    this.goodAvatar = goodAvatar;
    this.goodName = goodName;
    this.integralCountView = integralCountView;
    this.integralDesc = integralDesc;
    this.luckyCharm = luckyCharm;
    this.luckyCharmDiscountPirce = luckyCharmDiscountPirce;
    this.name = name;
    this.number = number;
    this.payOrder = payOrder;
    this.poiAddress = poiAddress;
    this.postPrice = postPrice;
    this.price = price;
    this.telephone = telephone;
    this.totalPrice = totalPrice;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralPlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralPlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below does the attaching,
    // which keeps a single path into bind and means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.integral_place_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralPlaceOrderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order below and stop at the first miss. If several views are absent, only
    // the first in this order (address, addressView, attrPriceView and so on) appears in the
    // message.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.attrPriceView;
      LinearLayout attrPriceView = rootView.findViewById(id);
      if (attrPriceView == null) {
        break missingId;
      }

      id = R.id.chooseAddress;
      LinearLayout chooseAddress = rootView.findViewById(id);
      if (chooseAddress == null) {
        break missingId;
      }

      id = R.id.goodAvatar;
      ImageView goodAvatar = rootView.findViewById(id);
      if (goodAvatar == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.integralCountView;
      CardView integralCountView = rootView.findViewById(id);
      if (integralCountView == null) {
        break missingId;
      }

      id = R.id.integralDesc;
      TextView integralDesc = rootView.findViewById(id);
      if (integralDesc == null) {
        break missingId;
      }

      id = R.id.luckyCharm;
      CardView luckyCharm = rootView.findViewById(id);
      if (luckyCharm == null) {
        break missingId;
      }

      id = R.id.luckyCharmDiscountPirce;
      TextView luckyCharmDiscountPirce = rootView.findViewById(id);
      if (luckyCharmDiscountPirce == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.payOrder;
      TextView payOrder = rootView.findViewById(id);
      if (payOrder == null) {
        break missingId;
      }

      id = R.id.poiAddress;
      TextView poiAddress = rootView.findViewById(id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.postPrice;
      TextView postPrice = rootView.findViewById(id);
      if (postPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // All nineteen lookups succeeded by this point, so the constructor receives only non-null
      // views.
      return new IntegralPlaceOrderActivityBinding((LinearLayout) rootView, address, addressView,
          attrPriceView, chooseAddress, goodAvatar, goodName, integralCountView, integralDesc,
          luckyCharm, luckyCharmDiscountPirce, name, number, payOrder, poiAddress, postPrice, price,
          telephone, totalPrice, unit);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns it into a readable name, such as one ending in id/luckyCharm, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
