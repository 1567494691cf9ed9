/*
 * Wraps the circle_publish_choose_classify_dialog_view layout, a LinearLayout root holding a
 * RecyclerView and a CheckBox. inflate inflates the layout and passes the root to bind. bind looks
 * up classifyRv and then confirm, and throws a NullPointerException naming the first id it cannot
 * find, so a binding is built only when both views exist.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class CirclePublishChooseClassifyDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classifyRv;

  @NonNull
  public final CheckBox confirm;

  private CirclePublishChooseClassifyDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classifyRv, @NonNull CheckBox confirm) {
    this.rootView = rootView;
    this.classifyRv = classifyRv;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePublishChooseClassifyDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePublishChooseClassifyDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; attachToParent only controls the
    // addView call after it.
    View root = inflater.inflate(R.layout.circle_publish_choose_classify_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePublishChooseClassifyDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.classifyRv;
      RecyclerView classifyRv = rootView.findViewById(id);
      if (classifyRv == null) {
        break missingId;
      }

      id = R.id.confirm;
      // Assigning to CheckBox casts the result, so a view with this id of another class throws
      // ClassCastException.
      CheckBox confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      return new CirclePublishChooseClassifyDialogViewBinding((LinearLayout) rootView, classifyRv,
          confirm);
    }
    // id still holds the lookup that failed, classifyRv if both are missing, since that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
