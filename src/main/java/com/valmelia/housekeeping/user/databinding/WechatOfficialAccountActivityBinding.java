/*
 * Binds the wechat_official_account_activity layout, a RelativeLayout whose only looked-up child
 * is the officialAccount ImageView. inflate builds the tree and bind checks for that one child. A
 * layout without that child therefore fails when bind runs, not the first time the field is used.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class WechatOfficialAccountActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child the binding holds. bind ensures it is non-null before the constructor runs.
   */
  @NonNull
  public final ImageView officialAccount;

  private WechatOfficialAccountActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView officialAccount) {
    this.rootView = rootView;
    this.officialAccount = officialAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; it is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wechat_official_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, this is the only ID the error path can report.
      id = R.id.officialAccount;
      ImageView officialAccount = rootView.findViewById(id);
      if (officialAccount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new WechatOfficialAccountActivityBinding((RelativeLayout) rootView, officialAccount);
    }
    // Names the missing view in the exception message by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
