/*
 * Binds the home_new_member_red_envelopes_dialog_view layout, whose RelativeLayout root holds two
 * TextViews and two ImageViews. inflate builds the tree and passes the root to bind. bind looks up
 * amount, close, receive and redEnvelopesSlogan in that order and throws with the resource name of
 * the first one absent. Only a full set of views reaches the private constructor, so every public
 * field of an instance is non-null.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class HomeNewMemberRedEnvelopesDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView receive;

  @NonNull
  public final TextView redEnvelopesSlogan;

  private HomeNewMemberRedEnvelopesDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull ImageView close, @NonNull ImageView receive,
      @NonNull TextView redEnvelopesSlogan) {
    this.rootView = rootView;
    this.amount = amount;
    this.close = close;
    this.receive = receive;
    this.redEnvelopesSlogan = redEnvelopesSlogan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewMemberRedEnvelopesDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving the root without layout parameters from a parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewMemberRedEnvelopesDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is what bind receives; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.home_new_member_red_envelopes_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewMemberRedEnvelopesDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // Example: if close and receive are both missing, the block breaks here and the message
      // names only close's id, since the later lookups never run.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.receive;
      ImageView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.redEnvelopesSlogan;
      TextView redEnvelopesSlogan = rootView.findViewById(id);
      if (redEnvelopesSlogan == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all four lookups pass.
      return new HomeNewMemberRedEnvelopesDialogViewBinding((RelativeLayout) rootView, amount, close,
          receive, redEnvelopesSlogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
