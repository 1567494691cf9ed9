/*
 * Binds the help_my_donate_activity layout. inflate builds the tree and passes its root to bind.
 * bind finds three TextViews and a RecyclerView by id and keeps them with the LinearLayout root.
 * It checks each child in turn and throws on the first one absent, so a returned binding holds
 * only non-null views.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpMyDonateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Found with the same lookup as the text fields; nothing here sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView donateRecordRv;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView times;

  private HelpMyDonateActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull RecyclerView donateRecordRv, @NonNull TextView number, @NonNull TextView times) {
    this.rootView = rootView;
    this.amount = amount;
    this.donateRecordRv = donateRecordRv;
    this.number = number;
    this.times = times;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpMyDonateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMyDonateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. Attaching
    // separately afterward means bind always sees that root.
    View root = inflater.inflate(R.layout.help_my_donate_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMyDonateActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order is amount, donateRecordRv, number, times. If both number and times are
      // absent, only number is reported, because the break skips the rest.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.donateRecordRv;
      RecyclerView donateRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (donateRecordRv == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all four children were found.
      return new HelpMyDonateActivityBinding((LinearLayout) rootView, amount, donateRecordRv,
          number, times);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name of the id saved just before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
