/*
 * Binds the group_buy_open_activity layout: a LinearLayout root holding an ImageView named image
 * and five TextViews named date, info, name, open and price. Both inflate overloads end in bind,
 * which looks up each view by id and passes them to the private constructor. As a result, an
 * instance exists only when all six views were found. A missing view produces a
 * NullPointerException that carries the resource name of the first view not found.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

/** A view binding for resource layout 'group_buy_open_activity.xml'. */
@SuppressWarnings("unused")
public final class GroupBuyOpenActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView date;

  @NonNull public final ImageView image;

  @NonNull public final TextView info;

  @NonNull public final TextView name;

  @NonNull public final TextView open;

  @NonNull public final TextView price;

  private GroupBuyOpenActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView image, @NonNull TextView info, @NonNull TextView name,
      @NonNull TextView open, @NonNull TextView price) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.info = info;
    this.name = name;
    this.open = open;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyOpenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyOpenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true the view is added
    // to parent directly, so a null parent would fail at addView.
    View root = inflater.inflate(R.layout.group_buy_open_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyOpenActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so that after a break it names the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // findViewById is generic, so the result is typed from the local variable. If the view with
      // this id is not an ImageView, the assignment throws ClassCastException rather than
      // returning null.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded. The root must be a LinearLayout, or the
      // cast throws.
      return new GroupBuyOpenActivityBinding((LinearLayout) rootView, date, image, info, name,
          open, price);
    }
    // For example, if open is absent, id still equals R.id.open, so the message ends with the
    // resource name for open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
