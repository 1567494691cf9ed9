/*
 * Binds the report detail screen, a NestedScrollView whose content covers the report text, date,
 * status, shop and service names, price, a tag layout for report types, an image RecyclerView, and
 * a deal-result card with refund amount views. inflate builds that tree from the layout and
 * forwards it to bind, which looks up thirteen child ids in declaration order and throws naming
 * the first that is missing. Every field is final and non-null once construction succeeds, so
 * callers can set text or visibility on any of them without null checks.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;

public final class ReportDetailActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView dealResult;

  /**
   * Typed as CardView, so the view under dealResultView must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView dealResultView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView refundMoney;

  /**
   * Typed as plain View, so any widget under refundMoneyLine satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View refundMoneyLine;

  @NonNull
  public final LinearLayout refundMoneyView;

  @NonNull
  public final RecyclerView reportImageRv;

  /**
   * TagFlowLayout is the project's own widget; bind requires the reportTypeTfl id to resolve to
   * it.
   */
  @NonNull
  public final TagFlowLayout reportTypeTfl;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView status;

  private ReportDetailActivityBinding(@NonNull NestedScrollView rootView, @NonNull TextView content,
      @NonNull TextView createDate, @NonNull TextView dealResult,
      @NonNull CardView dealResultView, @NonNull TextView price, @NonNull TextView refundMoney,
      @NonNull View refundMoneyLine, @NonNull LinearLayout refundMoneyView,
      @NonNull RecyclerView reportImageRv, @NonNull TagFlowLayout reportTypeTfl,
      @NonNull TextView serviceName, @NonNull TextView shopName, @NonNull TextView status) {
    this.rootView = rootView;
    this.content = content;
    this.createDate = createDate;
    this.dealResult = dealResult;
    this.dealResultView = dealResultView;
    this.price = price;
    this.refundMoney = refundMoney;
    this.refundMoneyLine = refundMoneyLine;
    this.refundMoneyView = refundMoneyView;
    this.reportImageRv = reportImageRv;
    this.reportTypeTfl = reportTypeTfl;
    this.serviceName = serviceName;
    this.shopName = shopName;
    this.status = status;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the NestedScrollView root; the root is
    // attached only through the addView below.
    View root = inflater.inflate(R.layout.report_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDetailActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Thirteen lookups run in field order; e.g. if refundMoney and status were both missing,
      // refundMoney comes sixth and status thirteenth, so only refundMoney is reported.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.dealResult;
      TextView dealResult = rootView.findViewById(id);
      if (dealResult == null) {
        break missingId;
      }

      id = R.id.dealResultView;
      CardView dealResultView = rootView.findViewById(id);
      if (dealResultView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.refundMoney;
      TextView refundMoney = rootView.findViewById(id);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.refundMoneyLine;
      // Assigning the generic findViewById result to View needs no narrowing cast, so this lookup
      // cannot fail on type.
      View refundMoneyLine = rootView.findViewById(id);
      if (refundMoneyLine == null) {
        break missingId;
      }

      id = R.id.refundMoneyView;
      LinearLayout refundMoneyView = rootView.findViewById(id);
      if (refundMoneyView == null) {
        break missingId;
      }

      id = R.id.reportImageRv;
      RecyclerView reportImageRv = rootView.findViewById(id);
      if (reportImageRv == null) {
        break missingId;
      }

      id = R.id.reportTypeTfl;
      TagFlowLayout reportTypeTfl = rootView.findViewById(id);
      if (reportTypeTfl == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; because many are TextView, swapping
      // two of them would still compile and put views into the wrong fields.
      return new ReportDetailActivityBinding((NestedScrollView) rootView, content, createDate,
          dealResult, dealResultView, price, refundMoney, refundMoneyLine, refundMoneyView,
          reportImageRv, reportTypeTfl, serviceName, shopName, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
