/*
 * Binds the merchant_service_fragment layout, whose root is a LinearLayout holding one
 * RecyclerView, to typed fields. Either inflate overload builds the tree and passes its root to
 * bind. bind finds the RecyclerView by id and builds the binding through the private constructor,
 * or throws when the RecyclerView is absent.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class MerchantServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView merchantServiceRv;

  private MerchantServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView merchantServiceRv) {
    this.rootView = rootView;
    this.merchantServiceRv = merchantServiceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false returns the layout root, which bind expects, while
    // parent still supplies layout params. A true flag attaches the root afterwards and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.merchant_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantServiceFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.merchantServiceRv;
      RecyclerView merchantServiceRv = rootView.findViewById(id);
      if (merchantServiceRv == null) {
        break missingId;
      }

      return new MerchantServiceFragmentBinding((LinearLayout) rootView, merchantServiceRv);
    }
    // Only reached via the break, so id is the merchantServiceRv id, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
