/*
 * Binds the help_detail_guardian_item_view layout: a LinearLayout root holding three TextViews
 * found by id, idCard, name and telephone. inflate creates the tree and passes it to bind. bind
 * looks the ids up in that order and constructs the binding only when all three exist; otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpDetailGuardianItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView telephone;

  private HelpDetailGuardianItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idCard, @NonNull TextView name, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.idCard = idCard;
    this.name = name;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDetailGuardianItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDetailGuardianItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own LinearLayout comes back even when a parent
    // is given. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.help_detail_guardian_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDetailGuardianItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the error path names the one that failed. For example,
      // with name and telephone both missing, only name is reported.
      id = R.id.idCard;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. rootView must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new HelpDetailGuardianItemViewBinding((LinearLayout) rootView, idCard, name,
          telephone);
    }
    // Converts the numeric id into its package:id/name form so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
