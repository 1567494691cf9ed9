/*
 * Wraps the report_record_item_view layout so its six text views can be reached as typed fields
 * instead of repeated id lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or hand an already inflated view straight to bind. bind looks
 * up each child by id in a fixed order and stops at the first one it cannot find, raising a
 * NullPointerException that names that id. Only when all six are found does it build the instance,
 * so every public field of a returned binding is non-null.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ReportRecordItemViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to CardView, so binding a view whose root is
   * some other type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView status;

  private ReportRecordItemViewBinding(@NonNull CardView rootView, @NonNull TextView content,
      @NonNull TextView createDate, @NonNull TextView price, @NonNull TextView serviceName,
      @NonNull TextView shopName, @NonNull TextView status) {
    this.rootView = rootView;
    this.content = content;
    this.createDate = createDate;
    this.price = price;
    this.serviceName = serviceName;
    this.shopName = shopName;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it, while attaching is left to the caller's flag below.
    View root = inflater.inflate(R.layout.report_record_item_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRecordItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = (TextView) rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = (TextView) rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = (TextView) rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so the constructor never sees a null view.
      return new ReportRecordItemViewBinding((CardView) rootView, content, createDate, price,
          serviceName, shopName, status);
    }
    // Turns the int id of the first missing view into its resource name, in package:type/entry
    // form, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
