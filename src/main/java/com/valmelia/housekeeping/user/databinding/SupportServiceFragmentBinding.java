/*
 * Wraps the support-service layout so callers reach its root LinearLayout and its RecyclerView
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up the one required child and fails fast when it is absent, and it
 * also works on a tree inflated elsewhere.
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

public final class SupportServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView supportServiceRv;

  private SupportServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView supportServiceRv) {
    this.rootView = rootView;
    this.supportServiceRv = supportServiceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.support_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportServiceFragmentBinding bind(@NonNull View rootView) {
    RecyclerView supportServiceRv = rootView.findViewById(R.id.supportServiceRv);
    // A layout without this id throws here, naming the resource, rather than returning a binding
    // with a null field.
    if (supportServiceRv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.supportServiceRv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new SupportServiceFragmentBinding((LinearLayout) rootView, supportServiceRv);
  }
}
