/*
 * Wraps the order_service_report_activity layout, whose root is a NestedScrollView, in an object
 * with one public field per required child view. The inflate overloads build the tree and pass its
 * root to bind. bind finds ten views by id, including a RoundImageView, and either returns the
 * filled binding or throws a NullPointerException naming the first absent id.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class OrderServiceReportActivityBinding implements ViewBinding {
  /**
   * Private root, typed NestedScrollView to match the cast in bind, and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final RoundImageView merchantAvatar;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView merchantScore;

  @NonNull
  public final LinearLayout merchantView;

  @NonNull
  public final RecyclerView remarkImageRv;

  @NonNull
  public final RecyclerView reportReasonRv;

  @NonNull
  public final CardView reportReasonV;

  @NonNull
  public final LinearLayout scoreView;

  @NonNull
  public final TextView submit;

  /**
   * Fields are assigned in the positional order that bind uses. Several parameters share a type
   * (two RecyclerView, two LinearLayout, three TextView), so a mismatched order still compiles but
   * binds the wrong views.
   */
  private OrderServiceReportActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText content, @NonNull RoundImageView merchantAvatar,
      @NonNull TextView merchantName, @NonNull TextView merchantScore,
      @NonNull LinearLayout merchantView, @NonNull RecyclerView remarkImageRv,
      @NonNull RecyclerView reportReasonRv, @NonNull CardView reportReasonV,
      @NonNull LinearLayout scoreView, @NonNull TextView submit) {
    this.rootView = rootView;
    this.content = content;
    this.merchantAvatar = merchantAvatar;
    this.merchantName = merchantName;
    this.merchantScore = merchantScore;
    this.merchantView = merchantView;
    this.remarkImageRv = remarkImageRv;
    this.reportReasonRv = reportReasonRv;
    this.reportReasonV = reportReasonV;
    this.scoreView = scoreView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderServiceReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; the parent only provides layout parameters for
   * the root. Attaching happens through addView, and only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static OrderServiceReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_service_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each declared type must match the runtime class of the view with that id. findViewById's
   * generic return is assigned without a check, so a mismatch throws ClassCastException at that
   * assignment. On success the root is cast to NestedScrollView, so a root of another class fails
   * only after all ten lookups.
   */
  @NonNull
  public static OrderServiceReportActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.merchantAvatar;
      RoundImageView merchantAvatar = rootView.findViewById(id);
      if (merchantAvatar == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = rootView.findViewById(id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.merchantScore;
      TextView merchantScore = rootView.findViewById(id);
      if (merchantScore == null) {
        break missingId;
      }

      id = R.id.merchantView;
      LinearLayout merchantView = rootView.findViewById(id);
      if (merchantView == null) {
        break missingId;
      }

      id = R.id.remarkImageRv;
      RecyclerView remarkImageRv = rootView.findViewById(id);
      if (remarkImageRv == null) {
        break missingId;
      }

      id = R.id.reportReasonRv;
      RecyclerView reportReasonRv = rootView.findViewById(id);
      if (reportReasonRv == null) {
        break missingId;
      }

      id = R.id.reportReasonV;
      CardView reportReasonV = rootView.findViewById(id);
      if (reportReasonV == null) {
        break missingId;
      }

      id = R.id.scoreView;
      LinearLayout scoreView = rootView.findViewById(id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new OrderServiceReportActivityBinding((NestedScrollView) rootView, content,
          merchantAvatar, merchantName, merchantScore, merchantView, remarkImageRv, reportReasonRv,
          reportReasonV, scoreView, submit);
    }
    // Gives the message a readable resource name; if content were missing, the message would name
    // the content id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
