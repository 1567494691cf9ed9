/*
 * Binds the image_preview_activity layout: a RelativeLayout root with a back icon, a delete image,
 * a title text, a toolbar RelativeLayout and a ViewPager from the app's own widget package.
 * inflate builds the tree and hands the root to bind. bind looks up five ids in order and throws
 * with the resource name of the first one not found. The content field is never looked up: it is
 * the root itself, so content and getRoot return the same object.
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
import com.valmelia.housekeeping.user.ui.widget.viewpager.ViewPager;

public final class ImagePreviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView deleteImage;

  /**
   * The app's own ViewPager class from ui.widget.viewpager, not the androidx one in
   * HomeFragmentBinding; a view of another class under image_view_pager fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  private ImagePreviewActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout content, @NonNull ImageView deleteImage,
      @NonNull ViewPager imageViewPager, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.content = content;
    this.deleteImage = deleteImage;
    this.imageViewPager = imageViewPager;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root goes to bind; when attaching is requested it uses addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // No lookup and no null check for content: the root is cast directly, so a root that is not
      // a RelativeLayout throws ClassCastException here, after back_icon was already found.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.delete_image;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      ViewPager imageViewPager = rootView.findViewById(id);
      if (imageViewPager == null) {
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

      // rootView is cast again for the root field, and content passes the same reference.
      return new ImagePreviewActivityBinding((RelativeLayout) rootView, backIcon, content,
          deleteImage, imageViewPager, titleText, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
