/*
 * Binds the help_donate_money_activity layout, a NestedScrollView root with fourteen required
 * descendants. These are an amount list (donateAmountRv), a customAmount field, two payment rows
 * (aliView, wechatView) each with its own ImageView checkbox, the remark area (isHasRemark,
 * remarkView, content, inputLength), the agreement views, the anonymous toggle, and submit.
 * inflate builds the tree and hands it to bind, which checks each id and only then calls the
 * private constructor. As a result, no field is ever null on a live instance.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;
import com.valmelia.housekeeping.user.ui.widget.switchButton.SwitchButton;

public final class HelpDonateMoneyActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView agreeCheckbox;

  @NonNull
  public final CheckBox agreement;

  /**
   * The check image for the aliView row; the row and its image are separate required views.
   */
  @NonNull
  public final ImageView aliCheckbox;

  @NonNull
  public final LinearLayout aliView;

  @NonNull
  public final ImageView anonymousCheckbox;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText customAmount;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView donateAmountRv;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final SwitchButton isHasRemark;

  @NonNull
  public final RoundLinearLayout remarkView;

  @NonNull
  public final TextView submit;

  /**
   * The check image paired with the wechatView row, bound by its own id just like aliCheckbox.
   */
  @NonNull
  public final ImageView wechatCheckbox;

  @NonNull
  public final LinearLayout wechatView;

  /**
   * Stores the views exactly as bind found them. Being private, it cannot be reached with
   * unchecked or null views.
   */
  private HelpDonateMoneyActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView agreeCheckbox, @NonNull CheckBox agreement,
      @NonNull ImageView aliCheckbox, @NonNull LinearLayout aliView,
      @NonNull ImageView anonymousCheckbox, @NonNull EditText content,
      @NonNull EditText customAmount, @NonNull RecyclerView donateAmountRv,
      @NonNull TextView inputLength, @NonNull SwitchButton isHasRemark,
      @NonNull RoundLinearLayout remarkView, @NonNull TextView submit,
      @NonNull ImageView wechatCheckbox, @NonNull LinearLayout wechatView) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.agreement = agreement;
    this.aliCheckbox = aliCheckbox;
    this.aliView = aliView;
    this.anonymousCheckbox = anonymousCheckbox;
    this.content = content;
    this.customAmount = customAmount;
    this.donateAmountRv = donateAmountRv;
    this.inputLength = inputLength;
    this.isHasRemark = isHasRemark;
    this.remarkView = remarkView;
    this.submit = submit;
    this.wechatCheckbox = wechatCheckbox;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDonateMoneyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDonateMoneyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, then adds the root by hand only when asked, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.help_donate_money_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDonateMoneyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreeCheckbox;
      ImageView agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement;
      CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.aliCheckbox;
      ImageView aliCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (aliCheckbox == null) {
        break missingId;
      }

      id = R.id.aliView;
      LinearLayout aliView = ViewBindings.findChildViewById(rootView, id);
      if (aliView == null) {
        break missingId;
      }

      id = R.id.anonymousCheckbox;
      ImageView anonymousCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCheckbox == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customAmount;
      EditText customAmount = ViewBindings.findChildViewById(rootView, id);
      if (customAmount == null) {
        break missingId;
      }

      id = R.id.donateAmountRv;
      // Accepts RecyclerView or any subclass; a view of another class under this id throws a
      // ClassCastException.
      RecyclerView donateAmountRv = ViewBindings.findChildViewById(rootView, id);
      if (donateAmountRv == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.isHasRemark;
      SwitchButton isHasRemark = ViewBindings.findChildViewById(rootView, id);
      if (isHasRemark == null) {
        break missingId;
      }

      id = R.id.remarkView;
      RoundLinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.wechatCheckbox;
      ImageView wechatCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheckbox == null) {
        break missingId;
      }

      id = R.id.wechatView;
      LinearLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView only once every lookup has passed; a root of another
      // class throws a ClassCastException here.
      return new HelpDonateMoneyActivityBinding((NestedScrollView) rootView, agreeCheckbox,
          agreement, aliCheckbox, aliView, anonymousCheckbox, content, customAmount,
          donateAmountRv, inputLength, isHasRemark, remarkView, submit, wechatCheckbox, wechatView);
    }
    // id still holds the value set just before the failed lookup. The message is built from its
    // resource name, and the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
