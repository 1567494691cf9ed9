/*
 * Binds the help_income_record_item_view layout, a LinearLayout holding three TextViews for a
 * title, an amount and a date. inflate creates the root and passes it to bind. bind looks up the
 * three views in that order and builds the instance only if all are present. Otherwise it throws
 * with the resource name of the first missing one.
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

public final class HelpIncomeRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  private HelpIncomeRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView amount, @NonNull TextView date) {
    // All four references are final, so one instance stays tied to the root it was built from.
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.amount = amount;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpIncomeRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpIncomeRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root rather than parent.
    // Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.help_income_record_item_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpIncomeRecordItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If addressTitle and date are both absent, addressTitle is reported, because it is checked
    // first.
    missingId: {
      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is reached only after all three lookups succeed.
      return new HelpIncomeRecordItemViewBinding((LinearLayout) rootView, addressTitle, amount,
          date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
