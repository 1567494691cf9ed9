/*
 * Wraps the merchant_support_tech_item_view layout, whose root view is itself a RoundImageView, in
 * a binding. There are no children to find, so bind just checks the root for null and casts it. As
 * a result, the rootView and techAvatar fields refer to the same view.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class MerchantSupportTechItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView techAvatar;

  private MerchantSupportTechItemViewBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView techAvatar) {
    this.rootView = rootView;
    this.techAvatar = techAvatar;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSupportTechItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantSupportTechItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merchant_support_tech_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantSupportTechItemViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null root would reach the constructor
    // and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: techAvatar is the root itself, so a root of another type fails this cast
    // with ClassCastException.
    RoundImageView techAvatar = (RoundImageView) rootView;

    return new MerchantSupportTechItemViewBinding((RoundImageView) rootView, techAvatar);
  }
}
