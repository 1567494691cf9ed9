/*
 * Binds the captain_apply_activity layout to fifteen typed child views and its RelativeLayout
 * root. inflate builds the tree and always routes it through bind. bind resolves every id in a
 * fixed order and builds the binding only when all fifteen are present; otherwise it throws for
 * the first one missing. Because the constructor is private, every instance comes from bind, so
 * every public field is non-null for the binding's lifetime.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class CaptainApplyActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextView area;

  @NonNull
  public final LinearLayout areaView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView captainApply;

  @NonNull
  public final TextView captainTip;

  @NonNull
  public final ImageView headerPoster;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * statusBar and toolbarBack.
   */
  @NonNull
  public final View line;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBack;

  @NonNull
  public final RelativeLayout toolbarView;

  private CaptainApplyActivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull TextView area, @NonNull LinearLayout areaView, @NonNull ImageView back,
      @NonNull TextView captainApply, @NonNull TextView captainTip, @NonNull ImageView headerPoster,
      @NonNull View line, @NonNull EditText name, @NonNull EditText phone,
      @NonNull ScrollView scrollView, @NonNull View statusBar, @NonNull TextView title,
      @NonNull View toolbarBack, @NonNull RelativeLayout toolbarView) {
    this.rootView = rootView;
    this.address = address;
    this.area = area;
    this.areaView = areaView;
    this.back = back;
    this.captainApply = captainApply;
    this.captainTip = captainTip;
    this.headerPoster = headerPoster;
    this.line = line;
    this.name = name;
    this.phone = phone;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.title = title;
    this.toolbarBack = toolbarBack;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptainApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent. The root's layout_ attributes then have no
    // parent to resolve against, and the caller sets sizing when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptainApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for resolving layout params and never attaches here; attaching is done
    // below so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.captain_apply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptainApplyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups below run in declaration order. If several views are missing, only the first one
    // reached is reported, so fixing it may reveal the next.
    missingId: {
      id = R.id.address;
      // findChildViewById is generic, so if the view with this id is some other class, the
      // implicit cast on assignment throws ClassCastException rather than returning null.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaView;
      LinearLayout areaView = ViewBindings.findChildViewById(rootView, id);
      if (areaView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.captainApply;
      TextView captainApply = ViewBindings.findChildViewById(rootView, id);
      if (captainApply == null) {
        break missingId;
      }

      id = R.id.captainTip;
      TextView captainTip = ViewBindings.findChildViewById(rootView, id);
      if (captainTip == null) {
        break missingId;
      }

      id = R.id.headerPoster;
      ImageView headerPoster = ViewBindings.findChildViewById(rootView, id);
      if (headerPoster == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      RelativeLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top element to be one; otherwise
      // this throws ClassCastException after all the lookups have succeeded.
      return new CaptainApplyActivityBinding((RelativeLayout) rootView, address, area, areaView,
          back, captainApply, captainTip, headerPoster, line, name, phone, scrollView, statusBar,
          title, toolbarBack, toolbarView);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
