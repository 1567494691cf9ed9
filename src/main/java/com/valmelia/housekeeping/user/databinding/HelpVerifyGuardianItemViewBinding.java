/*
 * Binds help_verify_guardian_item_view, a LinearLayout root holding the name, relation and
 * telephone text views. inflate builds the tree, and bind looks the three views up in that order.
 * bind either returns a binding with all fields set or throws NullPointerException naming the
 * first missing id.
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

public final class HelpVerifyGuardianItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView relation;

  @NonNull
  public final TextView telephone;

  /**
   * Only bind calls this, and only after all three lookups returned non-null views.
   */
  private HelpVerifyGuardianItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView relation, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.name = name;
    this.relation = relation;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpVerifyGuardianItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpVerifyGuardianItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the result is the item's own root; a true attachToParent adds it below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.help_verify_guardian_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpVerifyGuardianItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, with name and relation present but telephone missing, id ends as R.id.telephone
    // and the exception names telephone.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new HelpVerifyGuardianItemViewBinding((LinearLayout) rootView, name, relation,
          telephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with an unset field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
