/*
 * Binds the moment publishing screen, which has a LinearLayout root. Its children are back and
 * clear icons, an editable content field, an image list, a row for choosing a linked help item
 * with its title and description texts, and a publish text. inflate produces the view tree, and
 * bind resolves each of the eight children by id, stopping and throwing at the first one absent.
 * The content field is typed as EditText, so the caller can read the user's input back through the
 * binding.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.user.R;

public final class HelpGrowUpMomentPublishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * chooseLinkHelp is a LinearLayout container looked up separately from helpTitle and helpDesc;
   * bind checks each of them independently.
   */
  @NonNull
  public final LinearLayout chooseLinkHelp;

  @NonNull
  public final ImageView clear;

  /**
   * The lookup assigns to EditText, so a layout declaring a plain TextView under this id would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView helpDesc;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final TextView publish;

  private HelpGrowUpMomentPublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout chooseLinkHelp, @NonNull ImageView clear,
      @NonNull EditText content, @NonNull TextView helpDesc, @NonNull TextView helpTitle,
      @NonNull RecyclerView imageRv, @NonNull TextView publish) {
    this.rootView = rootView;
    this.back = back;
    this.chooseLinkHelp = chooseLinkHelp;
    this.clear = clear;
    this.content = content;
    this.helpDesc = helpDesc;
    this.helpTitle = helpTitle;
    this.imageRv = imageRv;
    this.publish = publish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGrowUpMomentPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGrowUpMomentPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.help_grow_up_moment_publish_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpGrowUpMomentPublishActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the message. For example, with back found but chooseLinkHelp
    // absent, id is R.id.chooseLinkHelp at the break, even if later views are missing too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chooseLinkHelp;
      LinearLayout chooseLinkHelp = ViewBindings.findChildViewById(rootView, id);
      if (chooseLinkHelp == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.helpDesc;
      TextView helpDesc = ViewBindings.findChildViewById(rootView, id);
      if (helpDesc == null) {
        break missingId;
      }

      id = R.id.helpTitle;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The root cast to LinearLayout still
      // throws ClassCastException for any other root type.
      return new HelpGrowUpMomentPublishActivityBinding((LinearLayout) rootView, back,
          chooseLinkHelp, clear, content, helpDesc, helpTitle, imageRv, publish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
