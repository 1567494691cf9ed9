/*
 * Wraps one inflated mealservice_place_order_activity layout in an object whose final fields point
 * straight at 20 of its child views, so callers reach them without repeated lookups. The inflate
 * methods build the view tree and pass it to bind. Bind finds each child by id, fails at once if
 * any is absent, and only then calls the private constructor. The fields never change after
 * construction, and getRoot returns the top LinearLayout that callers place on screen.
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

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class MealservicePlaceOrderActivityBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to LinearLayout, so this is that same
   * object.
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
  public final TextView attrSku;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeOrder;

  @NonNull
  public final TextView queueSize;

  @NonNull
  public final TextView recentTime;

  @NonNull
  public final EditText remark;

  @NonNull
  public final RecyclerView remarkImageRv;

  @NonNull
  public final CardView remarkView;

  @NonNull
  public final RoundImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final LinearLayout serviceTimeView;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final LinearLayout shopView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View techLine;

  @NonNull
  public final TextView techName;

  @NonNull
  public final LinearLayout techView;

  @NonNull
  public final TextView telephone;

  /**
   * Private so that every instance passes through bind, which has already checked that each
   * argument is non-null; the body only stores references.
   */
  private MealservicePlaceOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull CardView addressParentView,
      @NonNull LinearLayout addressView, @NonNull TextView attrSku, @NonNull TextView name,
      @NonNull TextView placeOrder, @NonNull TextView queueSize, @NonNull TextView recentTime,
      @NonNull EditText remark, @NonNull RecyclerView remarkImageRv, @NonNull CardView remarkView,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull LinearLayout serviceTimeView, @NonNull TextView shopName,
      @NonNull LinearLayout shopView, @NonNull View techLine, @NonNull TextView techName,
      @NonNull LinearLayout techView, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.address = address;
    this.addressParentView = addressParentView;
    this.addressView = addressView;
    this.attrSku = attrSku;
    this.name = name;
    this.placeOrder = placeOrder;
    this.queueSize = queueSize;
    this.recentTime = recentTime;
    this.remark = remark;
    this.remarkImageRv = remarkImageRv;
    this.remarkView = remarkView;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.serviceTimeView = serviceTimeView;
    this.shopName = shopName;
    this.shopView = shopView;
    this.techLine = techLine;
    this.techName = techName;
    this.techView = techView;
    this.telephone = telephone;
  }

  /**
   * Returns LinearLayout rather than View, so callers can use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the root then gets no layout
   * params from a parent, and the caller must add it to the screen itself.
   */
  @NonNull
  public static MealservicePlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it.
   */
  @NonNull
  public static MealservicePlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // false keeps the inflater from attaching. With true the inflater would return the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.mealservice_place_order_activity, parent, false);
    // Attaching by hand keeps the bound root as the layout's own top view; addView appends it as
    // the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a tree the caller inflated itself, provided it is a
   * LinearLayout containing all 20 ids. A missing id raises NullPointerException, and a root of
   * another type raises ClassCastException at the cast.
   */
  @NonNull
  public static MealservicePlaceOrderActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each null jumps past the return with id still set to the id
    // that failed. Example: if address is found but addressParentView is not, id holds
    // R.id.addressParentView at the break, and the view already found is dropped.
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

      id = R.id.attrSku;
      TextView attrSku = rootView.findViewById(id);
      if (attrSku == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      TextView placeOrder = rootView.findViewById(id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.queueSize;
      TextView queueSize = rootView.findViewById(id);
      if (queueSize == null) {
        break missingId;
      }

      id = R.id.recentTime;
      TextView recentTime = rootView.findViewById(id);
      if (recentTime == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkImageRv;
      RecyclerView remarkImageRv = rootView.findViewById(id);
      if (remarkImageRv == null) {
        break missingId;
      }

      id = R.id.remarkView;
      CardView remarkView = rootView.findViewById(id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      RoundImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceTimeView;
      LinearLayout serviceTimeView = rootView.findViewById(id);
      if (serviceTimeView == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopView;
      LinearLayout shopView = rootView.findViewById(id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.techLine;
      View techLine = rootView.findViewById(id);
      if (techLine == null) {
        break missingId;
      }

      id = R.id.techName;
      TextView techName = rootView.findViewById(id);
      if (techName == null) {
        break missingId;
      }

      id = R.id.techView;
      LinearLayout techView = rootView.findViewById(id);
      if (techView == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned a view; the cast to LinearLayout is checked only
      // at run time.
      return new MealservicePlaceOrderActivityBinding((LinearLayout) rootView, address,
          addressParentView, addressView, attrSku, name, placeOrder, queueSize, recentTime, remark,
          remarkImageRv, remarkView, serviceImage, serviceName, serviceTimeView, shopName, shopView,
          techLine, techName, techView, telephone);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
