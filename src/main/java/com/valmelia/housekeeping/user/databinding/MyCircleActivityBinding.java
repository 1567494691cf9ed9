/*
 * Binds the my_circle_activity layout, whose root is a LinearLayout, to its one RecyclerView,
 * myCircleRv. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * RecyclerView by id and creates the binding, or throws when it is missing.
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

public final class MyCircleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myCircleRv;

  private MyCircleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myCircleRv) {
    this.rootView = rootView;
    this.myCircleRv = myCircleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag false returns the layout root itself for bind. When the flag is true the
    // root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.my_circle_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCircleActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.myCircleRv;
      RecyclerView myCircleRv = rootView.findViewById(id);
      if (myCircleRv == null) {
        break missingId;
      }

      return new MyCircleActivityBinding((LinearLayout) rootView, myCircleRv);
    }
    // Only myCircleRv can be missing, so the message always names that resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
