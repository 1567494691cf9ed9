/*
 * Binds the help_my_grow_up_moment_activity layout. inflate builds the tree and passes the root to
 * bind. bind looks up two ImageViews, a TextView, a nested LinearLayout and a RecyclerView by id,
 * then stores them with the LinearLayout root. Any missing child stops the lookups and throws, so
 * a returned binding always has all five references set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpMyGrowUpMomentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView date;

  /**
   * A LinearLayout in this layout, while the dateView field of HelpMyGrowUpMomentItemViewBinding
   * is a RelativeLayout; each binding checks against its own type.
   */
  @NonNull
  public final LinearLayout dateView;

  /**
   * Only located here; nothing in this class configures the list.
   */
  @NonNull
  public final RecyclerView growUpMomentRv;

  @NonNull
  public final ImageView publish;

  private HelpMyGrowUpMomentActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView date, @NonNull LinearLayout dateView,
      @NonNull RecyclerView growUpMomentRv, @NonNull ImageView publish) {
    this.rootView = rootView;
    this.back = back;
    this.date = date;
    this.dateView = dateView;
    this.growUpMomentRv = growUpMomentRv;
    this.publish = publish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpMyGrowUpMomentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMyGrowUpMomentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is the layout root that bind must
    // cast, not the parent.
    View root = inflater.inflate(R.layout.help_my_grow_up_moment_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMyGrowUpMomentActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run back, date, dateView, growUpMomentRv, publish. With back present and date
      // missing, id is left at R.id.date and the last three are never searched.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.growUpMomentRv;
      RecyclerView growUpMomentRv = ViewBindings.findChildViewById(rootView, id);
      if (growUpMomentRv == null) {
        break missingId;
      }

      id = R.id.publish;
      ImageView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all the lookups have passed.
      return new HelpMyGrowUpMomentActivityBinding((LinearLayout) rootView, back, date, dateView,
          growUpMomentRv, publish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing child by its resource name, not by its raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
