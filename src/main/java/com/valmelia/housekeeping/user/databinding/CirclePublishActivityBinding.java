/*
 * Gives typed access to the eleven named views of the circle_publish_activity layout, whose root
 * is a LinearLayout. inflate inflates that layout and hands the root to bind, which looks each
 * view up by id in a fixed order. Only after every lookup succeeds does bind call the private
 * constructor; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class CirclePublishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView choosedClassify;

  @NonNull
  public final LinearLayout classifyView;

  @NonNull
  public final EditText content;

  /**
   * Typed as plain View, so any view class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView publish;

  @NonNull
  public final RecyclerView remarkImageRv;

  /**
   * Bound from the id title_text; toolbarContent below likewise comes from toolbar_content.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Private, so bind is the only caller and each argument is already non-null.
   */
  private CirclePublishActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressView, @NonNull ImageView back,
      @NonNull TextView choosedClassify, @NonNull LinearLayout classifyView,
      @NonNull EditText content, @NonNull View line, @NonNull TextView publish,
      @NonNull RecyclerView remarkImageRv, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.back = back;
    this.choosedClassify = choosedClassify;
    this.classifyView = classifyView;
    this.content = content;
    this.line = line;
    this.publish = publish;
    this.remarkImageRv = remarkImageRv;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; attaching, when requested, is
    // done separately through addView.
    View root = inflater.inflate(R.layout.circle_publish_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePublishActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching rootView and its descendants, so the first null
      // result leaves id on the missing view. With address and publish both missing, only address
      // is reported.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choosedClassify;
      TextView choosedClassify = rootView.findViewById(id);
      if (choosedClassify == null) {
        break missingId;
      }

      id = R.id.classifyView;
      LinearLayout classifyView = rootView.findViewById(id);
      if (classifyView == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.remarkImageRv;
      RecyclerView remarkImageRv = rootView.findViewById(id);
      if (remarkImageRv == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The cast requires bind to receive the layout's LinearLayout root; any other type throws
      // ClassCastException.
      return new CirclePublishActivityBinding((LinearLayout) rootView, address, addressView, back,
          choosedClassify, classifyView, content, line, publish, remarkImageRv, titleText,
          toolbarContent);
    }
    // getResourceName turns the remaining id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
