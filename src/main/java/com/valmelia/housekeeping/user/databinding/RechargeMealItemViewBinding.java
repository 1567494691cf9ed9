/*
 * Binds one recharge option item, rooted at a RelativeLayout that holds an amount text, a
 * description text, a content container and a point image. inflate creates the item from its
 * layout, and bind collects the four children, throwing with the missing id's name if any is
 * absent.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class RechargeMealItemViewBinding implements ViewBinding {
  /**
   * Unlike the children, the root is not looked up by id; bind receives it and casts it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView point;

  private RechargeMealItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout content, @NonNull TextView desc, @NonNull ImageView point) {
    this.rootView = rootView;
    this.amount = amount;
    this.content = content;
    this.desc = desc;
    this.point = point;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeMealItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeMealItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false, as the one-argument inflate passes, returns the item detached so
    // whoever holds it decides when to add it.
    View root = inflater.inflate(R.layout.recharge_meal_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeMealItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The four ids are checked in declaration order; e.g. with desc and point both absent, id
      // ends as desc and that name is reported.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      // The cast happens last, after all lookups, so a wrong root type surfaces only when every
      // child id was found.
      return new RechargeMealItemViewBinding((RelativeLayout) rootView, amount, content, desc,
          point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
