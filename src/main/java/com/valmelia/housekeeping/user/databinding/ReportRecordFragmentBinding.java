/*
 * Binds the report record list fragment, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView. bind uses the root itself as refreshLayout and finds only reportRecordRv by id,
 * throwing with that id's name if it is absent.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ReportRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and refreshLayout give the identical instance.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView reportRecordRv;

  private ReportRecordFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView reportRecordRv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.reportRecordRv = reportRecordRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRecordFragmentBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    // Declared outside the block so it stays readable after a break; the cast above has already
    // run, so a root of another type fails with ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.reportRecordRv;
      RecyclerView reportRecordRv = rootView.findViewById(id);
      if (reportRecordRv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both constructor arguments
      // refer to one SwipeRefreshLayout.
      return new ReportRecordFragmentBinding((SwipeRefreshLayout) rootView, refreshLayout,
          reportRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
