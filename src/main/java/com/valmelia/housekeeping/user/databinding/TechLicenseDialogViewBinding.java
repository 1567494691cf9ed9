/*
 * Binds the technician-license dialog layout: a RelativeLayout root holding close, license and
 * watermark images, a plain View, a title and a LinearLayout content area. inflate builds the tree
 * and passes it to bind, which finds six children by id in order and throws for the first one
 * missing. parentContentView is not looked up; it is the root itself.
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

public final class TechLicenseDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView licenseImage;

  /**
   * Kept as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Bound from the id parent_content; the field name differs from the id.
   */
  @NonNull
  public final LinearLayout parentContent;

  /**
   * Same object as getRoot: bind assigns it from the root rather than searching the children.
   */
  @NonNull
  public final RelativeLayout parentContentView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView watermark;

  private TechLicenseDialogViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView licenseImage, @NonNull View line, @NonNull LinearLayout parentContent,
      @NonNull RelativeLayout parentContentView, @NonNull TextView title,
      @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.close = close;
    this.licenseImage = licenseImage;
    this.line = line;
    this.parentContent = parentContent;
    this.parentContentView = parentContentView;
    this.title = title;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechLicenseDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechLicenseDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true the view is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tech_license_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechLicenseDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = rootView.findViewById(id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parent_content;
      LinearLayout parentContent = rootView.findViewById(id);
      if (parentContent == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is reused. A root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout parentContentView = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = rootView.findViewById(id);
      if (watermark == null) {
        break missingId;
      }

      return new TechLicenseDialogViewBinding((RelativeLayout) rootView, close, licenseImage, line,
          parentContent, parentContentView, title, watermark);
    }
    // Reports the first of the six ids whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
