/*
 * Binds the help_income_record_fragment layout, a FrameLayout root wrapping one RecyclerView.
 * inflate builds the root and hands it to bind. bind finds the list by ID and stores it with the
 * root, or throws naming the missing ID.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpIncomeRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.incomeRv when bound. It is never null on a constructed instance, because bind
   * throws first.
   */
  @NonNull
  public final RecyclerView incomeRv;

  private HelpIncomeRecordFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView incomeRv) {
    this.rootView = rootView;
    this.incomeRv = incomeRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpIncomeRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpIncomeRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the FrameLayout root that bind casts below,
    // never the parent.
    View root = inflater.inflate(R.layout.help_income_record_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpIncomeRecordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.incomeRv;
      RecyclerView incomeRv = ViewBindings.findChildViewById(rootView, id);
      if (incomeRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new HelpIncomeRecordFragmentBinding((FrameLayout) rootView, incomeRv);
    }
    // Only reached after the RecyclerView lookup broke out of the block, so id is R.id.incomeRv
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
