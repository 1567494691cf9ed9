/*
 * Binds the message_activity layout, whose root is a SwipeRefreshLayout, to typed fields for a
 * RecyclerView, two LinearLayouts, a plain View and the refresh layout. bind finds four children
 * by id and takes refreshLayout from the root instead of looking it up. It then builds the binding
 * through the private constructor, or throws if a child is absent.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class MessageActivityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView conversationRv;

  @NonNull
  public final LinearLayout officialService;

  /**
   * Refers to the same object as rootView; bind fills both from one root cast.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout systemMessage;

  @NonNull
  public final View unreadView;

  private MessageActivityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView conversationRv, @NonNull LinearLayout officialService,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout systemMessage,
      @NonNull View unreadView) {
    this.rootView = rootView;
    this.conversationRv = conversationRv;
    this.officialService = officialService;
    this.refreshLayout = refreshLayout;
    this.systemMessage = systemMessage;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag false makes inflate return the layout root that bind casts. A true flag adds
    // the root afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.conversationRv;
      RecyclerView conversationRv = rootView.findViewById(id);
      if (conversationRv == null) {
        break missingId;
      }

      id = R.id.officialService;
      LinearLayout officialService = rootView.findViewById(id);
      if (officialService == null) {
        break missingId;
      }

      // Not looked up by id, so id keeps the officialService value here and this field can never
      // cause a break. A root that is not a SwipeRefreshLayout fails this cast with
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.systemMessage;
      LinearLayout systemMessage = rootView.findViewById(id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.unreadView;
      View unreadView = rootView.findViewById(id);
      if (unreadView == null) {
        break missingId;
      }

      return new MessageActivityBinding((SwipeRefreshLayout) rootView, conversationRv,
          officialService, refreshLayout, systemMessage, unreadView);
    }
    // Reached only via a break; id names whichever of the four lookups first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
