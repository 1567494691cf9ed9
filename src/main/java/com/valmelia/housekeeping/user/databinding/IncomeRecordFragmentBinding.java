/*
 * Gives typed access to the income_record_fragment layout, whose LinearLayout root holds a single
 * RecyclerView. inflate builds the tree and passes its root to bind. bind returns a binding only
 * if the RecyclerView is found, and otherwise throws naming its id.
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

public final class IncomeRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView incomeRv;

  private IncomeRecordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView incomeRv) {
    this.rootView = rootView;
    this.incomeRv = incomeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view for bind. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.income_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeRecordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.incomeRv;
      RecyclerView incomeRv = rootView.findViewById(id);
      if (incomeRv == null) {
        break missingId;
      }

      // The RecyclerView may sit at any depth under rootView, but the cast requires rootView
      // itself to be a LinearLayout.
      return new IncomeRecordFragmentBinding((LinearLayout) rootView, incomeRv);
    }
    // Only one lookup exists, so id here is always R.id.incomeRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
