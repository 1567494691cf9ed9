/*
 * Binds the help_donate_material_activity layout, a NestedScrollView root with eighteen required
 * descendants. These include editable fields (content, deliveryName, deliveryNumber), display text
 * (address, name, phone, number, inputLength), tap targets (add, less, copy, submit), and the
 * remark area (the isHasRemark SwitchButton and the remarkView container). bind checks each id in
 * declaration order and throws on the first one missing. Only then does the private constructor
 * store the views, so every public field is non-null. The class sets no listeners or text and only
 * hands the views to its caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;
import com.valmelia.housekeeping.user.ui.widget.switchButton.SwitchButton;

public final class HelpDonateMaterialActivityBinding implements ViewBinding {
  /**
   * The scrolling container returned by getRoot. It is the view passed to bind, not one found
   * under it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView address;

  /**
   * An ImageView that sits beside the agreement CheckBox; bind requires both and does not link
   * their states.
   */
  @NonNull
  public final ImageView agreeCheckbox;

  /**
   * A real CheckBox. Its checked state lives in the view itself, unlike agreeCheckbox and
   * anonymousCheckbox, which are plain ImageViews with no checked state of their own.
   */
  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final ImageView anonymousCheckbox;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView copy;

  @NonNull
  public final EditText deliveryName;

  @NonNull
  public final EditText deliveryNumber;

  @NonNull
  public final TextView inputLength;

  /**
   * A SwitchButton from the app's own widget package. Like every other field, it is required by
   * bind.
   */
  @NonNull
  public final SwitchButton isHasRemark;

  @NonNull
  public final ImageView less;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView phone;

  /**
   * Bound under its own id, apart from isHasRemark; bind does not tie the two together.
   */
  @NonNull
  public final RoundLinearLayout remarkView;

  @NonNull
  public final TextView submit;

  private HelpDonateMaterialActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView add, @NonNull TextView address, @NonNull ImageView agreeCheckbox,
      @NonNull CheckBox agreement, @NonNull ImageView anonymousCheckbox, @NonNull EditText content,
      @NonNull TextView copy, @NonNull EditText deliveryName, @NonNull EditText deliveryNumber,
      @NonNull TextView inputLength, @NonNull SwitchButton isHasRemark, @NonNull ImageView less,
      @NonNull TextView name, @NonNull TextView number, @NonNull LinearLayout operateView,
      @NonNull TextView phone, @NonNull RoundLinearLayout remarkView, @NonNull TextView submit) {
    this.rootView = rootView;
    this.add = add;
    this.address = address;
    this.agreeCheckbox = agreeCheckbox;
    this.agreement = agreement;
    this.anonymousCheckbox = anonymousCheckbox;
    this.content = content;
    this.copy = copy;
    this.deliveryName = deliveryName;
    this.deliveryNumber = deliveryNumber;
    this.inputLength = inputLength;
    this.isHasRemark = isHasRemark;
    this.less = less;
    this.name = name;
    this.number = number;
    this.operateView = operateView;
    this.phone = phone;
    this.remarkView = remarkView;
    this.submit = submit;
  }

  /**
   * The returned type is NestedScrollView, so a caller can scroll without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDonateMaterialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDonateMaterialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when requested, the root is added afterwards so that bind gets
    // the layout root rather than the parent. A null parent combined with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.help_donate_material_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDonateMaterialActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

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

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      EditText deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.deliveryNumber;
      EditText deliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNumber == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.isHasRemark;
      // The lookup's generic return type takes the declared class, so only a SwitchButton or a
      // subclass of it under this id passes.
      SwitchButton isHasRemark = ViewBindings.findChildViewById(rootView, id);
      if (isHasRemark == null) {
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

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      // The cast to NestedScrollView runs only after all children are found; a root of another
      // class throws a ClassCastException.
      return new HelpDonateMaterialActivityBinding((NestedScrollView) rootView, add, address,
          agreeCheckbox, agreement, anonymousCheckbox, content, copy, deliveryName, deliveryNumber,
          inputLength, isHasRemark, less, name, number, operateView, phone, remarkView, submit);
    }
    // Reached only after a break, when id holds the missing view's id. getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
