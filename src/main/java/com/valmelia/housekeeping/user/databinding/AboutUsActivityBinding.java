/*
 * Gives typed access to the views of the about_us_activity layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated tree to bind. Both paths end in bind, which finds eleven child views by id
 * and passes them to the private constructor. A binding exists only once every required view has
 * been found, so its public fields can be read without null checks, and a missing id stops binding
 * with a NullPointerException naming that id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

/**
 * Instances are immutable: every field is final and set once by the constructor.
 */
public final class AboutUsActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView businessPhone;

  @NonNull
  public final View businessPhoneLine;

  @NonNull
  public final LinearLayout businessPhoneView;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout officialAccount;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final View servicePhoneLine;

  @NonNull
  public final LinearLayout servicePhoneView;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView watchAccount;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private AboutUsActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView businessPhone,
      @NonNull View businessPhoneLine, @NonNull LinearLayout businessPhoneView,
      @NonNull LinearLayout checkUpdate, @NonNull TextView name,
      @NonNull LinearLayout officialAccount, @NonNull TextView servicePhone,
      @NonNull View servicePhoneLine, @NonNull LinearLayout servicePhoneView,
      @NonNull TextView version, @NonNull TextView watchAccount) {
    this.rootView = rootView;
    this.businessPhone = businessPhone;
    this.businessPhoneLine = businessPhoneLine;
    this.businessPhoneView = businessPhoneView;
    this.checkUpdate = checkUpdate;
    this.name = name;
    this.officialAccount = officialAccount;
    this.servicePhone = servicePhone;
    this.servicePhoneLine = servicePhoneLine;
    this.servicePhoneView = servicePhoneView;
    this.version = version;
    this.watchAccount = watchAccount;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // and parent only shapes the root's layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id under rootView in a fixed order and fails on the first one
   * absent; rootView must be a RelativeLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.businessPhone;
      TextView businessPhone = rootView.findViewById(id);
      if (businessPhone == null) {
        break missingId;
      }

      id = R.id.businessPhoneLine;
      View businessPhoneLine = rootView.findViewById(id);
      if (businessPhoneLine == null) {
        break missingId;
      }

      id = R.id.businessPhoneView;
      LinearLayout businessPhoneView = rootView.findViewById(id);
      if (businessPhoneView == null) {
        break missingId;
      }

      id = R.id.checkUpdate;
      LinearLayout checkUpdate = rootView.findViewById(id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.officialAccount;
      LinearLayout officialAccount = rootView.findViewById(id);
      if (officialAccount == null) {
        break missingId;
      }

      id = R.id.servicePhone;
      TextView servicePhone = rootView.findViewById(id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.servicePhoneLine;
      View servicePhoneLine = rootView.findViewById(id);
      if (servicePhoneLine == null) {
        break missingId;
      }

      id = R.id.servicePhoneView;
      LinearLayout servicePhoneView = rootView.findViewById(id);
      if (servicePhoneView == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.watchAccount;
      TextView watchAccount = rootView.findViewById(id);
      if (watchAccount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new AboutUsActivityBinding((RelativeLayout) rootView, businessPhone,
          businessPhoneLine, businessPhoneView, checkUpdate, name, officialAccount, servicePhone,
          servicePhoneLine, servicePhoneView, version, watchAccount);
    }
    // Example: if businessPhone and businessPhoneLine are found but businessPhoneView is not, id
    // still holds R.id.businessPhoneView here, and its full resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
