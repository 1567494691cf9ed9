/*
 * Gives typed access to one invite_name_list_item_view row: a LinearLayout root with a
 * RoundImageView avatar and four text views for income, invite date, name and order count. inflate
 * builds the row and passes it to bind, which checks each child ID in turn and throws naming the
 * first one absent. bind can also be called on its own to wrap an existing row view.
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
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class InviteNameListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundImageView, so the view with this ID must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView inviteDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderNum;

  private InviteNameListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView income, @NonNull TextView inviteDate,
      @NonNull TextView name, @NonNull TextView orderNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.income = income;
    this.inviteDate = inviteDate;
    this.name = name;
    this.orderNum = orderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteNameListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteNameListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params from it without attaching it. When
    // attachToParent is true, the addView below attaches the row, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.invite_name_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteNameListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      // The field inviteDate is bound from the ID invite_date, and orderNum below from order_num;
      // the layout uses snake_case names while the fields are camelCase.
      id = R.id.invite_date;
      TextView inviteDate = rootView.findViewById(id);
      if (inviteDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      return new InviteNameListItemViewBinding((LinearLayout) rootView, avatar, income, inviteDate,
          name, orderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
