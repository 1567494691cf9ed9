/*
 * Wraps the help_growth_experience_activity layout, a ScrollView holding one EditText and two
 * TextViews, so callers reach those views through final fields instead of repeated ID lookups.
 * Both inflate overloads end in bind. bind looks up each child by ID and builds an instance only
 * when all three are found. Otherwise it throws an exception naming the first ID it could not
 * find. The fields are set once in the private constructor and never reassigned.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpGrowthExperienceActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final TextView save;

  private HelpGrowthExperienceActivityBinding(@NonNull ScrollView rootView,
      @NonNull EditText content, @NonNull TextView inputLength, @NonNull TextView save) {
    this.rootView = rootView;
    this.content = content;
    this.inputLength = inputLength;
    this.save = save;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowthExperienceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowthExperienceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false makes
    // inflate return the layout's own root instead of parent, and bind needs that root. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.help_growth_experience_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowthExperienceActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ScrollView, so bind only accepts a
      // root whose top-level type matches this layout.
      return new HelpGrowthExperienceActivityBinding((ScrollView) rootView, content, inputLength,
          save);
    }
    // getResourceName returns the full "package:type/entry" form, which makes the exception
    // message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
