/*
 * Wraps the lucky_charm_good_activity layout, whose root is a LinearLayout, and exposes its single
 * RecyclerView. inflate creates the view tree and hands it to bind. bind finds the list by id and
 * either returns the holder or throws a NullPointerException naming that id.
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

public final class LuckyCharmGoodActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView luckCharmGoodRv;

  private LuckyCharmGoodActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView luckCharmGoodRv) {
    this.rootView = rootView;
    this.luckCharmGoodRv = luckCharmGoodRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCharmGoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() into the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCharmGoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root and not the parent. Attaching
    // is done by the addView just after, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.lucky_charm_good_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCharmGoodActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.luckCharmGoodRv;
      RecyclerView luckCharmGoodRv = rootView.findViewById(id);
      // With one required view, a null here is the only way to reach the exception below.
      if (luckCharmGoodRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LuckyCharmGoodActivityBinding((LinearLayout) rootView, luckCharmGoodRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
