/*
 * Wraps an inflated layout whose root is a NestedScrollView and exposes twenty-six of its
 * descendant views as final, typed public fields. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up each view by resource id in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so a returned binding never holds a null
 * field. getRoot returns the same root view that was bound, for use as a content view or as a
 * child of a parent.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

/**
 * Instances cannot change once built: every field is final and assigned once in the constructor,
 * so a binding stays tied to the one view tree it was bound to.
 */
public final class HelpPublishActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type gives callers the
   * NestedScrollView without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView addressParentView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final ImageView agreeCheckbox;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final LinearLayout chooseAddress;

  @NonNull
  public final RoundRelativeLayout chooseThumbView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDateDesc;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final LinearLayout endDateView;

  @NonNull
  public final TextView helpType;

  @NonNull
  public final ImageView helpTypeToRight;

  @NonNull
  public final LinearLayout helpTypeView;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText target;

  @NonNull
  public final TextView targetDesc;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final EditText title;

  /**
   * Private, so a binding can only come from bind, which has already checked that each argument
   * was found and is non-null; the constructor stores the references as given and does no lookup
   * of its own.
   */
  private HelpPublishActivityBinding(@NonNull NestedScrollView rootView, @NonNull TextView address,
      @NonNull CardView addressParentView, @NonNull TextView addressTitle,
      @NonNull LinearLayout addressView, @NonNull ImageView agreeCheckbox,
      @NonNull TextView agreement, @NonNull LinearLayout chooseAddress,
      @NonNull RoundRelativeLayout chooseThumbView, @NonNull EditText content,
      @NonNull TextView endDate, @NonNull TextView endDateDesc, @NonNull TextView endDateTitle,
      @NonNull LinearLayout endDateView, @NonNull TextView helpType,
      @NonNull ImageView helpTypeToRight, @NonNull LinearLayout helpTypeView,
      @NonNull RecyclerView imageRv, @NonNull TextView inputLength, @NonNull TextView name,
      @NonNull TextView submit, @NonNull EditText target, @NonNull TextView targetDesc,
      @NonNull TextView targetTitle, @NonNull TextView telephone, @NonNull ImageView thumbImage,
      @NonNull EditText title) {
    this.rootView = rootView;
    this.address = address;
    this.addressParentView = addressParentView;
    this.addressTitle = addressTitle;
    this.addressView = addressView;
    this.agreeCheckbox = agreeCheckbox;
    this.agreement = agreement;
    this.chooseAddress = chooseAddress;
    this.chooseThumbView = chooseThumbView;
    this.content = content;
    this.endDate = endDate;
    this.endDateDesc = endDateDesc;
    this.endDateTitle = endDateTitle;
    this.endDateView = endDateView;
    this.helpType = helpType;
    this.helpTypeToRight = helpTypeToRight;
    this.helpTypeView = helpTypeView;
    this.imageRv = imageRv;
    this.inputLength = inputLength;
    this.name = name;
    this.submit = submit;
    this.target = target;
    this.targetDesc = targetDesc;
    this.targetTitle = targetTitle;
    this.telephone = telephone;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent, so the root is inflated without
   * layout parameters from any parent and is left detached.
   */
  @NonNull
  public static HelpPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the layout is inflated against it so the root's layout parameters are
   * computed for that parent, and the root is attached separately only if attachToParent is true;
   * in that case parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static HelpPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself; with true it would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.help_publish_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView and throws NullPointerException naming the first
   * one that is absent; rootView must itself be a NestedScrollView, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static HelpPublishActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order, from address to title, and id is set before each lookup so that
      // a failure reports the id just tried; for example, if address and addressParentView are
      // found but addressTitle is not, id still holds R.id.addressTitle when the block is left.
      id = R.id.address;
      // The result is cast to the declared type on assignment, so a view that has this id but an
      // incompatible class throws ClassCastException here instead of yielding null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressParentView;
      CardView addressParentView = ViewBindings.findChildViewById(rootView, id);
      if (addressParentView == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.agreeCheckbox;
      ImageView agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.chooseAddress;
      LinearLayout chooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddress == null) {
        break missingId;
      }

      id = R.id.chooseThumbView;
      RoundRelativeLayout chooseThumbView = ViewBindings.findChildViewById(rootView, id);
      if (chooseThumbView == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateDesc;
      TextView endDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (endDateDesc == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.endDateView;
      LinearLayout endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.helpType;
      TextView helpType = ViewBindings.findChildViewById(rootView, id);
      if (helpType == null) {
        break missingId;
      }

      id = R.id.helpTypeToRight;
      ImageView helpTypeToRight = ViewBindings.findChildViewById(rootView, id);
      if (helpTypeToRight == null) {
        break missingId;
      }

      id = R.id.helpTypeView;
      LinearLayout helpTypeView = ViewBindings.findChildViewById(rootView, id);
      if (helpTypeView == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.target;
      EditText target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.targetDesc;
      TextView targetDesc = ViewBindings.findChildViewById(rootView, id);
      if (targetDesc == null) {
        break missingId;
      }

      id = R.id.targetTitle;
      TextView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the cast of rootView is the
      // only check that the root has the expected type.
      return new HelpPublishActivityBinding((NestedScrollView) rootView, address, addressParentView,
          addressTitle, addressView, agreeCheckbox, agreement, chooseAddress, chooseThumbView,
          content, endDate, endDateDesc, endDateTitle, endDateView, helpType, helpTypeToRight,
          helpTypeView, imageRv, inputLength, name, submit, target, targetDesc, targetTitle,
          telephone, thumbImage, title);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // in the case traced above the message ends in id/addressTitle; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because no later lookups run once the block is
    // left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
