/*
 * Wraps one inflated circle_tech_item_view layout and holds typed references to its LinearLayout
 * root and thirteen of its child views. An instance comes from inflate, which builds the view tree
 * from the layout and passes it to bind, or from calling bind directly on a tree the caller
 * already has. bind looks each child up by id in a fixed order and either returns a binding with
 * every field filled or throws, so a returned instance never holds a null reference. The
 * references are final and stay the same for the life of the binding.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videocontroller.component.PrepareView;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.expandabletext.ExpandableTextView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class CircleTechItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressAndDistance;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ExpandableTextView circleContent;

  @NonNull
  public final RecyclerView circleImageRv;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final TextView skillTag;

  @NonNull
  public final LinearLayout support;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private CircleTechItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressAndDistance, @NonNull RoundImageView avatar,
      @NonNull ExpandableTextView circleContent, @NonNull RecyclerView circleImageRv,
      @NonNull TextView commentNumber, @NonNull TextView createDate, @NonNull TextView displayName,
      @NonNull ImageView likeIcon, @NonNull TextView likeNumber, @NonNull FrameLayout playerContainer,
      @NonNull PrepareView prepareView, @NonNull TextView skillTag, @NonNull LinearLayout support) {
    this.rootView = rootView;
    this.addressAndDistance = addressAndDistance;
    this.avatar = avatar;
    this.circleContent = circleContent;
    this.circleImageRv = circleImageRv;
    this.commentNumber = commentNumber;
    this.createDate = createDate;
    this.displayName = displayName;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.skillTag = skillTag;
    this.support = support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTechItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTechItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it, so bind always sees the same tree. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_tech_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTechItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, landing on the throw
    // with id still naming the view that was missing.
    missingId: {
      // Lookups stop at the first missing view, so only one is reported per call; if both avatar
      // and support are absent, the message names avatar because it is checked second.
      id = R.id.addressAndDistance;
      // findViewById searches rootView itself and all its descendants; if the id belongs to a view
      // of another type, the assignment throws ClassCastException before the null check runs.
      TextView addressAndDistance = rootView.findViewById(id);
      if (addressAndDistance == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.circleContent;
      ExpandableTextView circleContent = rootView.findViewById(id);
      if (circleContent == null) {
        break missingId;
      }

      id = R.id.circleImageRv;
      RecyclerView circleImageRv = rootView.findViewById(id);
      if (circleImageRv == null) {
        break missingId;
      }

      id = R.id.commentNumber;
      TextView commentNumber = rootView.findViewById(id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      TextView likeNumber = rootView.findViewById(id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      // The resource id is prepare_view while the field is prepareView, so the two names cannot be
      // matched by search alone when renaming.
      id = R.id.prepare_view;
      PrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.skillTag;
      TextView skillTag = rootView.findViewById(id);
      if (skillTag == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new CircleTechItemViewBinding((LinearLayout) rootView, addressAndDistance, avatar,
          circleContent, circleImageRv, commentNumber, createDate, displayName, likeIcon,
          likeNumber, playerContainer, prepareView, skillTag, support);
    }
    // getResourceName returns the full package:id/entry form, so the message ends with the exact
    // id, such as id/likeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
