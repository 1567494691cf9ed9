/*
 * Binds a layout whose root is a plain ScrollView and exposes seventeen views below it, including
 * three EditTexts and the custom RoundImageView and RoundRelativeLayout types. Both inflate
 * overloads end in bind, which finds each view by id in declaration order and throws
 * NullPointerException naming the first absent one. bind calls the private constructor only after
 * all the views are found, so no field of a returned binding is null. Several fields come in
 * groups of a TextView, an ImageView and a LinearLayout container that share a name prefix, and
 * each is a separate lookup that can fail on its own.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

/**
 * getRoot here returns android.widget.ScrollView, unlike the NestedScrollView roots of other
 * bindings in this package, so code that expects a NestedScrollView must not cast this one.
 */
public final class HelpUserinfoActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView birthdayToRight;

  @NonNull
  public final LinearLayout birthdayView;

  @NonNull
  public final TextView familySituation;

  @NonNull
  public final ImageView familySituationToRight;

  @NonNull
  public final LinearLayout familySituationView;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView genderToRight;

  @NonNull
  public final LinearLayout genderView;

  /**
   * RoundImageView and RoundRelativeLayout come from the app's own widget package; the view found
   * for each id must be an instance of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView idCardBack;

  @NonNull
  public final RoundRelativeLayout idCardBackView;

  @NonNull
  public final RoundImageView idCardFront;

  @NonNull
  public final RoundRelativeLayout idCardFrontView;

  @NonNull
  public final EditText idCardNumber;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView save;

  /**
   * Argument order must match the call in bind exactly; several neighbouring parameters share a
   * type, such as the three LinearLayout containers, so a swapped pair would compile and bind the
   * wrong view.
   */
  private HelpUserinfoActivityBinding(@NonNull ScrollView rootView, @NonNull EditText address,
      @NonNull TextView birthday, @NonNull ImageView birthdayToRight,
      @NonNull LinearLayout birthdayView, @NonNull TextView familySituation,
      @NonNull ImageView familySituationToRight, @NonNull LinearLayout familySituationView,
      @NonNull TextView gender, @NonNull ImageView genderToRight, @NonNull LinearLayout genderView,
      @NonNull RoundImageView idCardBack, @NonNull RoundRelativeLayout idCardBackView,
      @NonNull RoundImageView idCardFront, @NonNull RoundRelativeLayout idCardFrontView,
      @NonNull EditText idCardNumber, @NonNull EditText name, @NonNull TextView save) {
    this.rootView = rootView;
    this.address = address;
    this.birthday = birthday;
    this.birthdayToRight = birthdayToRight;
    this.birthdayView = birthdayView;
    this.familySituation = familySituation;
    this.familySituationToRight = familySituationToRight;
    this.familySituationView = familySituationView;
    this.gender = gender;
    this.genderToRight = genderToRight;
    this.genderView = genderView;
    this.idCardBack = idCardBack;
    this.idCardBackView = idCardBackView;
    this.idCardFront = idCardFront;
    this.idCardFrontView = idCardFrontView;
    this.idCardNumber = idCardNumber;
    this.name = name;
    this.save = save;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpUserinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation, unless attachToParent is true; in
   * that case parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static HelpUserinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_userinfo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpUserinfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups start with address and end with save; each one sets id first, so a null result
      // leaves the failing id in place for the error message.
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayToRight;
      ImageView birthdayToRight = ViewBindings.findChildViewById(rootView, id);
      if (birthdayToRight == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      LinearLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.familySituation;
      TextView familySituation = ViewBindings.findChildViewById(rootView, id);
      if (familySituation == null) {
        break missingId;
      }

      id = R.id.familySituationToRight;
      ImageView familySituationToRight = ViewBindings.findChildViewById(rootView, id);
      if (familySituationToRight == null) {
        break missingId;
      }

      id = R.id.familySituationView;
      LinearLayout familySituationView = ViewBindings.findChildViewById(rootView, id);
      if (familySituationView == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderToRight;
      ImageView genderToRight = ViewBindings.findChildViewById(rootView, id);
      if (genderToRight == null) {
        break missingId;
      }

      id = R.id.genderView;
      LinearLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      // For each side of the id card, the image is looked up before its container, back side
      // first, then front; so if idCardBackView is absent, the message names it even when
      // idCardFront is also absent.
      id = R.id.idCardBack;
      RoundImageView idCardBack = ViewBindings.findChildViewById(rootView, id);
      if (idCardBack == null) {
        break missingId;
      }

      id = R.id.idCardBackView;
      RoundRelativeLayout idCardBackView = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackView == null) {
        break missingId;
      }

      id = R.id.idCardFront;
      RoundImageView idCardFront = ViewBindings.findChildViewById(rootView, id);
      if (idCardFront == null) {
        break missingId;
      }

      id = R.id.idCardFrontView;
      RoundRelativeLayout idCardFrontView = ViewBindings.findChildViewById(rootView, id);
      if (idCardFrontView == null) {
        break missingId;
      }

      id = R.id.idCardNumber;
      EditText idCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumber == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached with all seventeen views non-null; the cast throws ClassCastException if the
      // inflated root is not a ScrollView, and that includes a NestedScrollView, which is not a
      // ScrollView subclass.
      return new HelpUserinfoActivityBinding((ScrollView) rootView, address, birthday,
          birthdayToRight, birthdayView, familySituation, familySituationToRight,
          familySituationView, gender, genderToRight, genderView, idCardBack, idCardBackView,
          idCardFront, idCardFrontView, idCardNumber, name, save);
    }
    // getResourceName yields a name of the form package:id/entry; for a root that lacks only save,
    // the message ends in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
