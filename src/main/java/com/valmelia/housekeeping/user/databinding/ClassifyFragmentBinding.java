/*
 * Binds the classify_fragment layout, keeping its LinearLayout root and six child views reached by
 * id: two RecyclerViews, a search container, a count TextView, a RelativeLayout and a plain View.
 * inflate builds the tree and gives it to bind, which resolves the children in a fixed order and
 * returns only when all six exist, otherwise it throws naming the first missing one. Every field
 * of a returned instance is non-null and fixed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ClassifyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classifyRv;

  @NonNull
  public final RecyclerView parentClassifyRv;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView shoppingCarCount;

  @NonNull
  public final RelativeLayout shoppingCarView;

  /**
   * Typed as plain View, so any view class under this id is accepted without a ClassCastException.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Private, so only bind creates instances, after every lookup has passed.
   */
  private ClassifyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classifyRv, @NonNull RecyclerView parentClassifyRv,
      @NonNull LinearLayout searchView, @NonNull TextView shoppingCarCount,
      @NonNull RelativeLayout shoppingCarView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.classifyRv = classifyRv;
    this.parentClassifyRv = parentClassifyRv;
    this.searchView = searchView;
    this.shoppingCarCount = shoppingCarCount;
    this.shoppingCarView = shoppingCarView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params from it without attaching; a
    // true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.classify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any missing view breaks out of this block to the throw, with id still naming that view.
    missingId: {
      // Lookups stop at the first missing view; if shoppingCarCount and statusBarView are both
      // absent, shoppingCarCount is reported since it is checked earlier.
      id = R.id.classifyRv;
      // An id found on a view that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching the null check.
      RecyclerView classifyRv = rootView.findViewById(id);
      if (classifyRv == null) {
        break missingId;
      }

      id = R.id.parentClassifyRv;
      RecyclerView parentClassifyRv = rootView.findViewById(id);
      if (parentClassifyRv == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shoppingCarCount;
      TextView shoppingCarCount = rootView.findViewById(id);
      if (shoppingCarCount == null) {
        break missingId;
      }

      id = R.id.shoppingCarView;
      RelativeLayout shoppingCarView = rootView.findViewById(id);
      if (shoppingCarView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ClassifyFragmentBinding((LinearLayout) rootView, classifyRv, parentClassifyRv,
          searchView, shoppingCarCount, shoppingCarView, statusBarView);
    }
    // The message ends in the package:id/entry name, for example id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
