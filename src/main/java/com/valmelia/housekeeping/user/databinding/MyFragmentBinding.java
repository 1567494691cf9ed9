/*
 * Holds typed references to the views of the my_fragment layout so callers can reach them without
 * their own lookups. Callers get an instance through inflate, which builds the view tree from the
 * layout resource, or through bind, when the tree already exists; inflate ends in bind too. bind
 * finds each of the thirty-nine required views by id, in a fixed order, and passes them all to the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id instead of returning a partly filled binding. The instance holds nothing but
 * these final references.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.SquareLinearLayout;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class MyFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it receives to LinearLayout only
   * after every lookup has succeeded, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once by the constructor and is non-null once bind
   * returns, because bind constructs only after checking each findViewById result. The field order
   * matches both the constructor parameters and the lookup order in bind.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final SquareLinearLayout balanceView;

  @NonNull
  public final LinearLayout basicInfoView;

  @NonNull
  public final SquareLinearLayout canceledOrder;

  @NonNull
  public final TextView couponNumber;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout followMerchant;

  @NonNull
  public final TextView followMerchantNumber;

  @NonNull
  public final TextView followServiceNumber;

  @NonNull
  public final LinearLayout followTech;

  @NonNull
  public final TextView followTechNumber;

  @NonNull
  public final LinearLayout follwService;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView integral;

  @NonNull
  public final SquareLinearLayout integralView;

  @NonNull
  public final ImageView isLucky;

  @NonNull
  public final CheckBox login;

  @NonNull
  public final ImageView luckyCharm;

  /**
   * moreOptionRv and supportServiceRv are both RecyclerViews found under separate ids; the binding
   * sets no adapter or layout manager on either, so that is left to callers.
   */
  @NonNull
  public final RecyclerView moreOptionRv;

  @NonNull
  public final SquareLinearLayout myCoupon;

  @NonNull
  public final SquareLinearLayout myIncome;

  @NonNull
  public final LinearLayout orderView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView shoppingCarNumer;

  @NonNull
  public final LinearLayout shoppingCarView;

  /**
   * Typed as plain View, so a view of any class under R.id.statusBarView satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final CardView support;

  @NonNull
  public final RecyclerView supportServiceRv;

  @NonNull
  public final TextView title;

  /**
   * Found under R.id.toolbar_content, the one id here whose spelling differs from its field name,
   * which matters when matching this field to the layout.
   */
  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final ImageView vipCard;

  @NonNull
  public final TextView vipEndDate;

  @NonNull
  public final LinearLayout vipView;

  @NonNull
  public final SquareLinearLayout waitCommentOrder;

  @NonNull
  public final SquareLinearLayout waitComplete;

  @NonNull
  public final SquareLinearLayout waitPayOrder;

  /**
   * Private, so bind is the only way to build an instance and every argument comes from a checked
   * lookup. Many parameters share a type, so a swapped argument in bind would still compile but
   * wire the wrong view; the argument list there must follow this order exactly.
   */
  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull TextView balance, @NonNull SquareLinearLayout balanceView,
      @NonNull LinearLayout basicInfoView, @NonNull SquareLinearLayout canceledOrder,
      @NonNull TextView couponNumber, @NonNull TextView displayName,
      @NonNull LinearLayout followMerchant, @NonNull TextView followMerchantNumber,
      @NonNull TextView followServiceNumber, @NonNull LinearLayout followTech,
      @NonNull TextView followTechNumber, @NonNull LinearLayout follwService,
      @NonNull TextView income, @NonNull TextView integral,
      @NonNull SquareLinearLayout integralView, @NonNull ImageView isLucky,
      @NonNull CheckBox login, @NonNull ImageView luckyCharm, @NonNull RecyclerView moreOptionRv,
      @NonNull SquareLinearLayout myCoupon, @NonNull SquareLinearLayout myIncome,
      @NonNull LinearLayout orderView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView settings, @NonNull TextView sex, @NonNull TextView shoppingCarNumer,
      @NonNull LinearLayout shoppingCarView, @NonNull View statusBarView,
      @NonNull CardView support, @NonNull RecyclerView supportServiceRv, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull ImageView vipCard,
      @NonNull TextView vipEndDate, @NonNull LinearLayout vipView,
      @NonNull SquareLinearLayout waitCommentOrder, @NonNull SquareLinearLayout waitComplete,
      @NonNull SquareLinearLayout waitPayOrder) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balance = balance;
    this.balanceView = balanceView;
    this.basicInfoView = basicInfoView;
    this.canceledOrder = canceledOrder;
    this.couponNumber = couponNumber;
    this.displayName = displayName;
    this.followMerchant = followMerchant;
    this.followMerchantNumber = followMerchantNumber;
    this.followServiceNumber = followServiceNumber;
    this.followTech = followTech;
    this.followTechNumber = followTechNumber;
    this.follwService = follwService;
    this.income = income;
    this.integral = integral;
    this.integralView = integralView;
    this.isLucky = isLucky;
    this.login = login;
    this.luckyCharm = luckyCharm;
    this.moreOptionRv = moreOptionRv;
    this.myCoupon = myCoupon;
    this.myIncome = myIncome;
    this.orderView = orderView;
    this.refreshLayout = refreshLayout;
    this.settings = settings;
    this.sex = sex;
    this.shoppingCarNumer = shoppingCarNumer;
    this.shoppingCarView = shoppingCarView;
    this.statusBarView = statusBarView;
    this.support = support;
    this.supportServiceRv = supportServiceRv;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.vipCard = vipCard;
    this.vipEndDate = vipEndDate;
    this.vipView = vipView;
    this.waitCommentOrder = waitCommentOrder;
    this.waitComplete = waitComplete;
    this.waitPayOrder = waitPayOrder;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root then has no parent to build layout params
   * from, so its layout_ attributes are not applied until the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself, which is what bind needs; with
    // true, inflate would return parent instead. A non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress and is declared outside the labeled block, so that
    // after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below; only a full pass reaches the return. Example: if avatar is found but nothing
    // has R.id.balance, id equals R.id.balance at the break, the other thirty-seven lookups are
    // skipped, and the message names that resource.
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and its descendants and is generic, so the result is cast
      // to the declared local type; a view of an incompatible class under this id raises
      // ClassCastException here rather than the missing-view exception.
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceView;
      SquareLinearLayout balanceView = rootView.findViewById(id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.basicInfoView;
      LinearLayout basicInfoView = rootView.findViewById(id);
      if (basicInfoView == null) {
        break missingId;
      }

      id = R.id.canceledOrder;
      SquareLinearLayout canceledOrder = rootView.findViewById(id);
      if (canceledOrder == null) {
        break missingId;
      }

      id = R.id.couponNumber;
      TextView couponNumber = rootView.findViewById(id);
      if (couponNumber == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.followMerchant;
      LinearLayout followMerchant = rootView.findViewById(id);
      if (followMerchant == null) {
        break missingId;
      }

      id = R.id.followMerchantNumber;
      TextView followMerchantNumber = rootView.findViewById(id);
      if (followMerchantNumber == null) {
        break missingId;
      }

      id = R.id.followServiceNumber;
      TextView followServiceNumber = rootView.findViewById(id);
      if (followServiceNumber == null) {
        break missingId;
      }

      id = R.id.followTech;
      LinearLayout followTech = rootView.findViewById(id);
      if (followTech == null) {
        break missingId;
      }

      id = R.id.followTechNumber;
      TextView followTechNumber = rootView.findViewById(id);
      if (followTechNumber == null) {
        break missingId;
      }

      id = R.id.follwService;
      LinearLayout follwService = rootView.findViewById(id);
      if (follwService == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = rootView.findViewById(id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.integralView;
      SquareLinearLayout integralView = rootView.findViewById(id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.isLucky;
      ImageView isLucky = rootView.findViewById(id);
      if (isLucky == null) {
        break missingId;
      }

      id = R.id.login;
      CheckBox login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.luckyCharm;
      ImageView luckyCharm = rootView.findViewById(id);
      if (luckyCharm == null) {
        break missingId;
      }

      id = R.id.moreOptionRv;
      RecyclerView moreOptionRv = rootView.findViewById(id);
      if (moreOptionRv == null) {
        break missingId;
      }

      id = R.id.myCoupon;
      SquareLinearLayout myCoupon = rootView.findViewById(id);
      if (myCoupon == null) {
        break missingId;
      }

      id = R.id.myIncome;
      SquareLinearLayout myIncome = rootView.findViewById(id);
      if (myIncome == null) {
        break missingId;
      }

      id = R.id.orderView;
      LinearLayout orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.shoppingCarNumer;
      TextView shoppingCarNumer = rootView.findViewById(id);
      if (shoppingCarNumer == null) {
        break missingId;
      }

      id = R.id.shoppingCarView;
      LinearLayout shoppingCarView = rootView.findViewById(id);
      if (shoppingCarView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.support;
      CardView support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      id = R.id.supportServiceRv;
      RecyclerView supportServiceRv = rootView.findViewById(id);
      if (supportServiceRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.vipCard;
      ImageView vipCard = rootView.findViewById(id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vipEndDate;
      TextView vipEndDate = rootView.findViewById(id);
      if (vipEndDate == null) {
        break missingId;
      }

      id = R.id.vipView;
      LinearLayout vipView = rootView.findViewById(id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.waitCommentOrder;
      SquareLinearLayout waitCommentOrder = rootView.findViewById(id);
      if (waitCommentOrder == null) {
        break missingId;
      }

      id = R.id.waitComplete;
      SquareLinearLayout waitComplete = rootView.findViewById(id);
      if (waitComplete == null) {
        break missingId;
      }

      id = R.id.waitPayOrder;
      SquareLinearLayout waitPayOrder = rootView.findViewById(id);
      if (waitPayOrder == null) {
        break missingId;
      }

      // The cast of the root happens here, after all lookups; the arguments follow the
      // constructor's parameter order one for one.
      return new MyFragmentBinding((LinearLayout) rootView, avatar, balance, balanceView,
          basicInfoView, canceledOrder, couponNumber, displayName, followMerchant,
          followMerchantNumber, followServiceNumber, followTech, followTechNumber, follwService,
          income, integral, integralView, isLucky, login, luckyCharm, moreOptionRv, myCoupon,
          myIncome, orderView, refreshLayout, settings, sex, shoppingCarNumer, shoppingCarView,
          statusBarView, support, supportServiceRv, title, toolbarContent, vipCard, vipEndDate,
          vipView, waitCommentOrder, waitComplete, waitPayOrder);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message and
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
