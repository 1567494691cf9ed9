/*
 * Binds the welcome_user_and_private_agreement_dialog_view layout: a CardView root holding two
 * CheckBox views, agree and close, and two TextViews, content and title. inflate builds the card
 * and passes it to bind. bind finds the four children in that order and throws a
 * NullPointerException naming the first one that is absent. The binding keeps no state beyond
 * these view references.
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

import com.valmelia.housekeeping.user.R;

public final class WelcomeUserAndPrivateAgreementDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * agree and close are both CheckBox widgets, so each has a checked state as well as taking
   * clicks.
   */
  @NonNull
  public final CheckBox agree;

  @NonNull
  public final CheckBox close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private WelcomeUserAndPrivateAgreementDialogViewBinding(@NonNull CardView rootView,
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
  public static WelcomeUserAndPrivateAgreementDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeUserAndPrivateAgreementDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the card; the card is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.welcome_user_and_private_agreement_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeUserAndPrivateAgreementDialogViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing ID here.
    int id;
    missingId: {
      id = R.id.agree;
      CheckBox agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.close;
      CheckBox close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a CardView or the cast
      // throws.
      return new WelcomeUserAndPrivateAgreementDialogViewBinding((CardView) rootView, agree, close,
          content, title);
    }
    // Builds the exception message from the resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
