/*
 * Binds the help_guardian_activity layout, whose ScrollView root holds fourteen named views: text
 * inputs, labels, rows, images and a rounded container. Callers use the public final fields after
 * inflate or bind. inflate always ends by calling bind on the root it just created. bind checks
 * each ID in a fixed order and stops at the first one missing, so a built instance always has
 * every field non-null. A layout that lacks any of these IDs fails at bind time with a
 * NullPointerException. It does not fail later when a field is used.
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
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

public final class HelpGuardianActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the project's RoundRelativeLayout, so the view under this ID must be that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final RoundRelativeLayout chooseTeacherLicense;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText idCardNumber;

  /**
   * Declared as a plain View, so any widget type carrying the idCardNumberLine ID is accepted.
   */
  @NonNull
  public final View idCardNumberLine;

  @NonNull
  public final LinearLayout idCardNumberView;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView relation;

  @NonNull
  public final ImageView relationToRight;

  @NonNull
  public final LinearLayout relationView;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView teacherLicense;

  @NonNull
  public final TextView teacherLicenseTitle;

  @NonNull
  public final LinearLayout teacherLicenseView;

  @NonNull
  public final EditText telephone;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private HelpGuardianActivityBinding(@NonNull ScrollView rootView,
      @NonNull RoundRelativeLayout chooseTeacherLicense, @NonNull TextView delete,
      @NonNull EditText idCardNumber, @NonNull View idCardNumberLine,
      @NonNull LinearLayout idCardNumberView, @NonNull EditText name, @NonNull TextView relation,
      @NonNull ImageView relationToRight, @NonNull LinearLayout relationView,
      @NonNull TextView save, @NonNull ImageView teacherLicense,
      @NonNull TextView teacherLicenseTitle, @NonNull LinearLayout teacherLicenseView,
      @NonNull EditText telephone) {
    this.rootView = rootView;
    this.chooseTeacherLicense = chooseTeacherLicense;
    this.delete = delete;
    this.idCardNumber = idCardNumber;
    this.idCardNumberLine = idCardNumberLine;
    this.idCardNumberView = idCardNumberView;
    this.name = name;
    this.relation = relation;
    this.relationToRight = relationToRight;
    this.relationView = relationView;
    this.save = save;
    this.teacherLicense = teacherLicense;
    this.teacherLicenseTitle = teacherLicenseTitle;
    this.teacherLicenseView = teacherLicenseView;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGuardianActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root then gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGuardianActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, not parent. bind must receive
    // that root for its lookups and its ScrollView cast.
    View root = inflater.inflate(R.layout.help_guardian_activity, parent, false);
    // attachToParent true with a null parent throws at addView, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGuardianActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields. If several views are missing, only the first in
    // this order is reported. For example, if both name and telephone are absent, the message
    // names name.
    missingId: {
      id = R.id.chooseTeacherLicense;
      RoundRelativeLayout chooseTeacherLicense = ViewBindings.findChildViewById(rootView, id);
      if (chooseTeacherLicense == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.idCardNumber;
      EditText idCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumber == null) {
        break missingId;
      }

      id = R.id.idCardNumberLine;
      // No type check is needed here beyond View. If this lookup returns null, the block is exited
      // just like for the typed views.
      View idCardNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumberLine == null) {
        break missingId;
      }

      id = R.id.idCardNumberView;
      LinearLayout idCardNumberView = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumberView == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.relationToRight;
      ImageView relationToRight = ViewBindings.findChildViewById(rootView, id);
      if (relationToRight == null) {
        break missingId;
      }

      id = R.id.relationView;
      LinearLayout relationView = ViewBindings.findChildViewById(rootView, id);
      if (relationView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.teacherLicense;
      ImageView teacherLicense = ViewBindings.findChildViewById(rootView, id);
      if (teacherLicense == null) {
        break missingId;
      }

      id = R.id.teacherLicenseTitle;
      TextView teacherLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherLicenseTitle == null) {
        break missingId;
      }

      id = R.id.teacherLicenseView;
      LinearLayout teacherLicenseView = ViewBindings.findChildViewById(rootView, id);
      if (teacherLicenseView == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only after all lookups succeed. A root of the wrong type
      // therefore surfaces as ClassCastException, and only when every ID was found.
      return new HelpGuardianActivityBinding((ScrollView) rootView, chooseTeacherLicense, delete,
          idCardNumber, idCardNumberLine, idCardNumberView, name, relation, relationToRight,
          relationView, save, teacherLicense, teacherLicenseTitle, teacherLicenseView, telephone);
    }
    // id still holds the ID of the failed lookup, because each step assigns id before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
