/*
 * Binds the gender_choose_dialog_view layout, a LinearLayout with three TextViews for cancel,
 * female and male, to typed fields. inflate creates the tree unattached, optionally adds it to
 * parent, and calls bind. bind looks up cancel, then female, then male, and throws a
 * NullPointerException naming the first id it cannot find. Only a complete set of three produces
 * an instance.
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

import com.valmelia.housekeeping.user.R;

public final class GenderChooseDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView female;

  @NonNull
  public final TextView male;

  private GenderChooseDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView female, @NonNull TextView male) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.female = female;
    this.male = male;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderChooseDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderChooseDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so parent only provides layout params.
    View root = inflater.inflate(R.layout.gender_choose_dialog_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderChooseDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // This lookup is reached only after cancel was found; an earlier miss has already left the
      // block.
      id = R.id.female;
      TextView female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new GenderChooseDialogViewBinding((LinearLayout) rootView, cancel, female, male);
    }
    // For example, with cancel and female present but male absent, id holds R.id.male and the
    // message ends with a name like package:id/male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
