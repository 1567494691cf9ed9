/*
 * Binds the captain_apply_result_activity layout, a LinearLayout root with two TextViews and an
 * ImageView, to typed fields. inflate builds the view and passes it to bind. bind checks finish,
 * tipImg and tipText in that order and either wraps them in a binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class CaptainApplyResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final TextView tipText;

  /**
   * Reachable only from bind, which passes non-null views for every argument.
   */
  private CaptainApplyResultActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView finish,
      @NonNull ImageView tipImg, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.finish = finish;
    this.tipImg = tipImg;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptainApplyResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and its own layout_ attributes are not applied
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptainApplyResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.captain_apply_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptainApplyResultActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup leaves the labeled block with id unchanged, so the error below names the exact
    // view that is missing.
    missingId: {
      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.tipImg;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a different root type in the XML throws ClassCastException
      // here.
      return new CaptainApplyResultActivityBinding((LinearLayout) rootView, finish, tipImg,
          tipText);
    }
    // getResourceName converts the failing integer id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
