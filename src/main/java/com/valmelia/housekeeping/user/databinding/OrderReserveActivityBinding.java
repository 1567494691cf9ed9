/*
 * Binds the order_reserve_activity layout to typed fields, so the screen's text views, remark
 * editor, two RecyclerViews, card containers and dividers can be used without calls to
 * findViewById. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * 21 children in a fixed sequence and then builds the binding through the private constructor,
 * which stores each view once in a final field. If any child is absent, no binding is created, and
 * the caller gets an exception that names the first id that failed.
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

public final class OrderReserveActivityBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to LinearLayout when constructing, so a root of
   * another type throws a ClassCastException only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView addressParentView;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final LinearLayout chooseAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView placeOrder;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView queueSize;

  @NonNull
  public final TextView recentTime;

  /**
   * Typed as EditText rather than TextView, because bind's lookup for the remark id assigns to an
   * EditText variable; a view of another type at that id fails the assignment with a
   * ClassCastException.
   */
  @NonNull
  public final EditText remark;

  /**
   * One of two RecyclerViews in the layout; the binding only stores the view, and setting its
   * adapter and layout manager is up to the caller.
   */
  @NonNull
  public final RecyclerView remarkImageRv;

  @NonNull
  public final CardView remarkView;

  @NonNull
  public final RecyclerView serviceRv;

  @NonNull
  public final LinearLayout serviceTimeView;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final LinearLayout shopView;

  /**
   * Declared as a plain View because only View members are needed from it; any view type with this
   * id satisfies the lookup.
   */
  @NonNull
  public final View techLine;

  @NonNull
  public final TextView techName;

  @NonNull
  public final LinearLayout techView;

  @NonNull
  public final TextView telephone;

  private OrderReserveActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull CardView addressParentView, @NonNull LinearLayout addressView,
      @NonNull LinearLayout chooseAddress, @NonNull TextView name, @NonNull TextView payPrice,
      @NonNull TextView placeOrder, @NonNull TextView poiAddress, @NonNull TextView queueSize,
      @NonNull TextView recentTime, @NonNull EditText remark, @NonNull RecyclerView remarkImageRv,
      @NonNull CardView remarkView, @NonNull RecyclerView serviceRv,
      @NonNull LinearLayout serviceTimeView, @NonNull TextView shopName,
      @NonNull LinearLayout shopView, @NonNull View techLine, @NonNull TextView techName,
      @NonNull LinearLayout techView, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.address = address;
    this.addressParentView = addressParentView;
    this.addressView = addressView;
    this.chooseAddress = chooseAddress;
    this.name = name;
    this.payPrice = payPrice;
    this.placeOrder = placeOrder;
    this.poiAddress = poiAddress;
    this.queueSize = queueSize;
    this.recentTime = recentTime;
    this.remark = remark;
    this.remarkImageRv = remarkImageRv;
    this.remarkView = remarkView;
    this.serviceRv = serviceRv;
    this.serviceTimeView = serviceTimeView;
    this.shopName = shopName;
    this.shopView = shopView;
    this.techLine = techLine;
    this.techName = techName;
    this.techView = techView;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReserveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached and its layout_
    // attributes have no container to act on yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReserveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams; attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_reserve_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReserveActivityBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched for; because it is reassigned before every lookup, it
    // names the culprit when the labelled block is exited early.
    int id;
    // Reaching the return requires every lookup to find a view. For example, if only telephone is
    // missing, the first twenty lookups succeed, the last one breaks out, and the message names
    // ":id/telephone".
    missingId: {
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

      id = R.id.chooseAddress;
      LinearLayout chooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.serviceRv;
      RecyclerView serviceRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceRv == null) {
        break missingId;
      }

      id = R.id.serviceTimeView;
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

      return new OrderReserveActivityBinding((LinearLayout) rootView, address, addressParentView,
          addressView, chooseAddress, name, payPrice, placeOrder, poiAddress, queueSize,
          recentTime, remark, remarkImageRv, remarkView, serviceRv, serviceTimeView, shopName,
          shopView, techLine, techName, techView, telephone);
    }
    // Converts the numeric id into its package:type/entry resource name, so the error text
    // identifies the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
