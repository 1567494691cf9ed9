/*
 * Binds the use_and_private_agreement_dialog_view layout, whose root is a CardView holding two
 * CheckBoxes, agree and close, and two TextViews, content and title. inflate builds the layout,
 * attaches it only when asked, and then calls bind. bind looks up the four IDs in that order and
 * builds the binding only when all of them are present. A missing ID stops the search and raises a
 * NullPointerException that names it.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class UseAndPrivateAgreementDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * agree and close are CheckBoxes rather than buttons, so each keeps a checked state alongside
   * any click handling the caller adds.
   */
  @NonNull
  public final CheckBox agree;

  @NonNull
  public final CheckBox close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private UseAndPrivateAgreementDialogViewBinding(@NonNull CardView rootView,
      @NonNull CheckBox agree, @NonNull CheckBox close, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UseAndPrivateAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseAndPrivateAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the CardView itself is the result. Any attachment on the next line
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.use_and_private_agreement_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseAndPrivateAgreementDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.close;
      CheckBox close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout root is of another type.
      return new UseAndPrivateAgreementDialogViewBinding((CardView) rootView, agree, close, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
