/*
 * Binds the classify_header_view layout, holding its CardView root, a RecyclerView and an
 * ImageView found by id. inflate builds the view tree and passes it to bind, which checks
 * hot_classify_recycler_view before hotSign and throws naming the first one missing, so a returned
 * binding always has both references set.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ClassifyHeaderViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView hotClassifyRecyclerView;

  @NonNull
  public final ImageView hotSign;

  private ClassifyHeaderViewBinding(@NonNull CardView rootView,
      @NonNull RecyclerView hotClassifyRecyclerView, @NonNull ImageView hotSign) {
    this.rootView = rootView;
    this.hotClassifyRecyclerView = hotClassifyRecyclerView;
    this.hotSign = hotSign;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.classify_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The id is hot_classify_recycler_view while the field is hotClassifyRecyclerView; renaming
      // the id in the layout means changing this line.
      id = R.id.hot_classify_recycler_view;
      RecyclerView hotClassifyRecyclerView = rootView.findViewById(id);
      if (hotClassifyRecyclerView == null) {
        break missingId;
      }

      // Reached only after the RecyclerView lookup succeeded, so a missing hotSign is reported
      // only when the list is present.
      id = R.id.hotSign;
      ImageView hotSign = rootView.findViewById(id);
      if (hotSign == null) {
        break missingId;
      }

      // Requires a CardView root; another root type throws ClassCastException.
      return new ClassifyHeaderViewBinding((CardView) rootView, hotClassifyRecyclerView, hotSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
