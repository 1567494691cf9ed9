/*
 * Wraps lucky_charm_pay_activity, a LinearLayout root, and exposes eighteen of its views. These
 * are seven TextViews, six LinearLayouts, three ImageViews, one CardView and one CheckBox. The
 * inflate overloads build the tree and pass it to bind. bind resolves every id in turn and only
 * then calls the private constructor, so a holder is either complete or never created. The fields
 * are final and set once, and nothing here reads or changes the views after binding.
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
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class LuckyCharmPayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView addressParentView;

  @NonNull
  public final LinearLayout addressView;

  /**
   * aliCheckbox, balanceCheckbox and wechatCheckbox are declared as ImageView, not CheckBox, so
   * they carry no checked state of their own. recharge is the only real CheckBox in this holder.
   */
  @NonNull
  public final ImageView aliCheckbox;

  @NonNull
  public final LinearLayout aliView;

  @NonNull
  public final ImageView balanceCheckbox;

  @NonNull
  public final LinearLayout balanceView;

  @NonNull
  public final LinearLayout cashCouponView;

  @NonNull
  public final LinearLayout chooseAddress;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final CheckBox recharge;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final ImageView wechatCheckbox;

  @NonNull
  public final LinearLayout wechatView;

  /**
   * The parameter order must match the positional call at the end of bind. Most parameters share a
   * type (seven TextViews, six LinearLayouts), so swapping two would still compile and quietly
   * assign the wrong view to a field.
   */
  private LuckyCharmPayActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull CardView addressParentView, @NonNull LinearLayout addressView,
      @NonNull ImageView aliCheckbox, @NonNull LinearLayout aliView,
      @NonNull ImageView balanceCheckbox, @NonNull LinearLayout balanceView,
      @NonNull LinearLayout cashCouponView, @NonNull LinearLayout chooseAddress,
      @NonNull TextView desc, @NonNull TextView name, @NonNull TextView orderTotal,
      @NonNull TextView pay, @NonNull TextView poiAddress, @NonNull CheckBox recharge,
      @NonNull TextView telephone, @NonNull ImageView wechatCheckbox,
      @NonNull LinearLayout wechatView) {
    this.rootView = rootView;
    this.address = address;
    this.addressParentView = addressParentView;
    this.addressView = addressView;
    this.aliCheckbox = aliCheckbox;
    this.aliView = aliView;
    this.balanceCheckbox = balanceCheckbox;
    this.balanceView = balanceView;
    this.cashCouponView = cashCouponView;
    this.chooseAddress = chooseAddress;
    this.desc = desc;
    this.name = name;
    this.orderTotal = orderTotal;
    this.pay = pay;
    this.poiAddress = poiAddress;
    this.recharge = recharge;
    this.telephone = telephone;
    this.wechatCheckbox = wechatCheckbox;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCharmPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCharmPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root rather than parent, then attaches by
    // hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.lucky_charm_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCharmPayActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eighteen lookups run in alphabetical order of field name, and the first null leaves the
    // block. For example, if the layout lacks pay, id is R.id.pay and the message names it, even
    // if later ids such as recharge are also absent.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressParentView;
      CardView addressParentView = rootView.findViewById(id);
      if (addressParentView == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.aliCheckbox;
      ImageView aliCheckbox = rootView.findViewById(id);
      if (aliCheckbox == null) {
        break missingId;
      }

      id = R.id.aliView;
      LinearLayout aliView = rootView.findViewById(id);
      if (aliView == null) {
        break missingId;
      }

      id = R.id.balanceCheckbox;
      ImageView balanceCheckbox = rootView.findViewById(id);
      if (balanceCheckbox == null) {
        break missingId;
      }

      id = R.id.balanceView;
      LinearLayout balanceView = rootView.findViewById(id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.cashCouponView;
      LinearLayout cashCouponView = rootView.findViewById(id);
      if (cashCouponView == null) {
        break missingId;
      }

      id = R.id.chooseAddress;
      LinearLayout chooseAddress = rootView.findViewById(id);
      if (chooseAddress == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = rootView.findViewById(id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.poiAddress;
      TextView poiAddress = rootView.findViewById(id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.recharge;
      // The result is assigned to CheckBox, so the view under this id must be a CheckBox or a
      // subclass. A plain TextView there fails with ClassCastException instead of the missing-view
      // message.
      CheckBox recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.wechatCheckbox;
      ImageView wechatCheckbox = rootView.findViewById(id);
      if (wechatCheckbox == null) {
        break missingId;
      }

      id = R.id.wechatView;
      LinearLayout wechatView = rootView.findViewById(id);
      if (wechatView == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters. The root cast to
      // LinearLayout happens only here, after all eighteen children are found.
      return new LuckyCharmPayActivityBinding((LinearLayout) rootView, address, addressParentView,
          addressView, aliCheckbox, aliView, balanceCheckbox, balanceView, cashCouponView,
          chooseAddress, desc, name, orderTotal, pay, poiAddress, recharge, telephone,
          wechatCheckbox, wechatView);
    }
    // Only a break reaches this line, with id left at the first lookup that returned null;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
