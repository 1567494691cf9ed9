/*
 * Binds the recharge screen, whose root is a NestedScrollView containing a balance text, a
 * RecyclerView, an amount EditText, an agreement CheckBox, two rows named ali and wechat each with
 * a check image, and a recharge text view. inflate creates the tree from the layout and delegates
 * to bind, which resolves the nine child ids one by one and throws as soon as one is missing. The
 * binding holds only references; reading the entered amount or the agreement state is done by
 * callers through the exposed widgets.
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

import com.valmelia.housekeeping.user.R;
import com.william.gradient.GradientTextView;

public final class RechargeActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * An ImageView, which has no checked state of its own, unlike rechargeAgreement, which is a real
   * CheckBox.
   */
  @NonNull
  public final ImageView aliCheckbox;

  @NonNull
  public final LinearLayout aliView;

  /**
   * GradientTextView comes from the com.william.gradient library; bind requires the balance id to
   * resolve to that class.
   */
  @NonNull
  public final GradientTextView balance;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final CheckBox rechargeAgreement;

  @NonNull
  public final RecyclerView rechargeMealRv;

  @NonNull
  public final EditText rechargeNumber;

  @NonNull
  public final ImageView wechatCheckbox;

  @NonNull
  public final LinearLayout wechatView;

  private RechargeActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView aliCheckbox, @NonNull LinearLayout aliView,
      @NonNull GradientTextView balance, @NonNull TextView recharge,
      @NonNull CheckBox rechargeAgreement, @NonNull RecyclerView rechargeMealRv,
      @NonNull EditText rechargeNumber, @NonNull ImageView wechatCheckbox,
      @NonNull LinearLayout wechatView) {
    this.rootView = rootView;
    this.aliCheckbox = aliCheckbox;
    this.aliView = aliView;
    this.balance = balance;
    this.recharge = recharge;
    this.rechargeAgreement = rechargeAgreement;
    this.rechargeMealRv = rechargeMealRv;
    this.rechargeNumber = rechargeNumber;
    this.wechatCheckbox = wechatCheckbox;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a NestedScrollView, as bind casts to it; the parent only supplies
    // layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.recharge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.balance;
      GradientTextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      // recharge is looked up fourth; a missing recharge id is reported even if later ids such as
      // wechatView are also absent, since the block exits on the first null.
      id = R.id.recharge;
      TextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.rechargeAgreement;
      CheckBox rechargeAgreement = rootView.findViewById(id);
      if (rechargeAgreement == null) {
        break missingId;
      }

      id = R.id.rechargeMealRv;
      RecyclerView rechargeMealRv = rootView.findViewById(id);
      if (rechargeMealRv == null) {
        break missingId;
      }

      id = R.id.rechargeNumber;
      EditText rechargeNumber = rootView.findViewById(id);
      if (rechargeNumber == null) {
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

      // Reached only after all nine lookups succeed, so none of the constructor arguments can be
      // null.
      return new RechargeActivityBinding((NestedScrollView) rootView, aliCheckbox, aliView, balance,
          recharge, rechargeAgreement, rechargeMealRv, rechargeNumber, wechatCheckbox, wechatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
