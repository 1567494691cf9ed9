/*
 * Maps the settings layout onto a holder whose fields give direct access to twelve LinearLayout
 * rows and two TextView labels. Callers inflate through either overload, and both end in bind.
 * bind checks fourteen child IDs in a fixed order and returns the holder only when each one
 * resolves under the root. The root must be a ScrollView, since bind casts it to that type. Every
 * field is final and is set once in the private constructor, so a holder stays tied to the tree it
 * was built from.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class SettingsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView rather
   * than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout addressView;

  /**
   * One of the two TextView children, the other being logout; the other named children are
   * LinearLayout containers.
   */
  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout commonProblem;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout privateAgreement;

  @NonNull
  public final LinearLayout ratingUs;

  @NonNull
  public final LinearLayout reportCenter;

  @NonNull
  public final LinearLayout updatePassword;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final LinearLayout userinfo;

  @NonNull
  public final LinearLayout watchAccount;

  private SettingsActivityBinding(@NonNull ScrollView rootView, @NonNull LinearLayout aboutUs,
      @NonNull LinearLayout addressView, @NonNull TextView cacheSize,
      @NonNull LinearLayout clearCache, @NonNull LinearLayout commonProblem,
      @NonNull LinearLayout feedback, @NonNull TextView logout,
      @NonNull LinearLayout privateAgreement, @NonNull LinearLayout ratingUs,
      @NonNull LinearLayout reportCenter, @NonNull LinearLayout updatePassword,
      @NonNull LinearLayout userAgreement, @NonNull LinearLayout userinfo,
      @NonNull LinearLayout watchAccount) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.addressView = addressView;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.commonProblem = commonProblem;
    this.feedback = feedback;
    this.logout = logout;
    this.privateAgreement = privateAgreement;
    this.ratingUs = ratingUs;
    this.reportCenter = reportCenter;
    this.updatePassword = updatePassword;
    this.userAgreement = userAgreement;
    this.userinfo = userinfo;
    this.watchAccount = watchAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach: the root has no container
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attach were true here, inflate would return the parent instead of the layout root, and
    // bind would search the wrong tree. Attaching is therefore done as a separate step below.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null, so the caller must pass a container
      // in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so on a break it still holds the ID that failed. For example,
    // if aboutUs and addressView resolve but cacheSize does not, id equals R.id.cacheSize when the
    // throw runs, and the eleven later lookups are skipped.
    missingId: {
      id = R.id.aboutUs;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type. A view with this ID but of another class therefore throws ClassCastException instead
      // of taking the break.
      LinearLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      // Typed as TextView, unlike its neighbours, so the layout must declare this ID on a TextView
      // or a subclass of it.
      TextView cacheSize = rootView.findViewById(id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.commonProblem;
      LinearLayout commonProblem = rootView.findViewById(id);
      if (commonProblem == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privateAgreement;
      LinearLayout privateAgreement = rootView.findViewById(id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.ratingUs;
      LinearLayout ratingUs = rootView.findViewById(id);
      if (ratingUs == null) {
        break missingId;
      }

      id = R.id.reportCenter;
      LinearLayout reportCenter = rootView.findViewById(id);
      if (reportCenter == null) {
        break missingId;
      }

      id = R.id.updatePassword;
      LinearLayout updatePassword = rootView.findViewById(id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      LinearLayout userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.userinfo;
      LinearLayout userinfo = rootView.findViewById(id);
      if (userinfo == null) {
        break missingId;
      }

      id = R.id.watchAccount;
      LinearLayout watchAccount = rootView.findViewById(id);
      if (watchAccount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Most arguments share the
      // type LinearLayout, so a swap would still compile and bind the wrong rows. The cast
      // requires the top view to be a ScrollView.
      return new SettingsActivityBinding((ScrollView) rootView, aboutUs, addressView, cacheSize,
          clearCache, commonProblem, feedback, logout, privateAgreement, ratingUs, reportCenter,
          updatePassword, userAgreement, userinfo, watchAccount);
    }
    // Reached only through a break. The ID's resource name replaces the raw integer in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
