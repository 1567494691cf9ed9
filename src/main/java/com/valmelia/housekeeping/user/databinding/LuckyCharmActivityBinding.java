/*
 * Inflates or wraps the lucky_charm_activity layout and holds typed references to seven of its
 * child views under a LinearLayout root. Both inflate overloads end in bind, which looks up every
 * required id under the given root. It then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The references are final and set
 * once in the private constructor, so a holder keeps pointing at the views found during bind even
 * if the hierarchy is changed later.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.william.gradient.GradientTextView;

public final class LuckyCharmActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView luckyCharmButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payTotal;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final GradientTextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LuckyCharmActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView luckyCharmButton, @NonNull TextView name, @NonNull TextView payTotal,
      @NonNull View statusBarView, @NonNull GradientTextView titleText,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.back = back;
    this.luckyCharmButton = luckyCharmButton;
    this.name = name;
    this.payTotal = payTotal;
    this.statusBarView = statusBarView;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCharmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCharmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, because LayoutInflater.inflate returns the parent
    // rather than the inflated root when asked to attach, and bind needs the root itself. The
    // parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.lucky_charm_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCharmActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that
    // lookup's id. For example, if back is found but luckyCharmButton is not, id is
    // R.id.luckyCharmButton and the exception names it.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.luckyCharmButton;
      TextView luckyCharmButton = rootView.findViewById(id);
      if (luckyCharmButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payTotal;
      TextView payTotal = rootView.findViewById(id);
      if (payTotal == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // These two XML ids use snake case (title_text, toolbar_content) while the fields are camel
      // case, so renaming the id in the layout means changing this lookup, not the field name.
      id = R.id.title_text;
      GradientTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The cast runs only after all seven children resolve, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new LuckyCharmActivityBinding((LinearLayout) rootView, back, luckyCharmButton, name,
          payTotal, statusBarView, titleText, toolbarContent);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
