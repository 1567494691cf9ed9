/*
 * Binds the tech_service_date_item_view layout. inflate creates the view tree and passes its root
 * to bind, which finds busy, date, tab and week in that order. It keeps them, with the
 * RelativeLayout root, in final fields. The first id that cannot be found stops the lookup and
 * raises a NullPointerException naming that id, so a returned instance always has all four views.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;

public final class TechServiceDateItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busy;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundLinearLayout tab;

  @NonNull
  public final TextView week;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private TechServiceDateItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busy,
      @NonNull TextView date, @NonNull RoundLinearLayout tab, @NonNull TextView week) {
    this.rootView = rootView;
    this.busy = busy;
    this.date = date;
    this.tab = tab;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechServiceDateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechServiceDateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies the root's layout params. Attaching happens only through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tech_service_date_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechServiceDateItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the lookups decides which id the error reports. If date and week are both
    // absent, the message names date because it is checked first.
    missingId: {
      id = R.id.busy;
      ImageView busy = rootView.findViewById(id);
      if (busy == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tab;
      // The view with this id must be a RoundLinearLayout or a subclass of it. A plain
      // LinearLayout with this id throws a ClassCastException.
      RoundLinearLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a RelativeLayout.
      return new TechServiceDateItemViewBinding((RelativeLayout) rootView, busy, date, tab, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
