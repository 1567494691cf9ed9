/*
 * Gives typed access to the capture_activity layout's back and album buttons, torch icon,
 * status-bar spacer, camera SurfaceView and ViewfinderView. Both inflate methods end in bind, and
 * a caller holding an already inflated tree can call bind directly. bind finds every child once,
 * and the fields stay fixed for the life of the binding.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.zxing.ViewfinderView;

/** A view binding for resource layout 'capture_activity.xml'. */
@SuppressWarnings("unused")
public final class CaptureActivityBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind. bind casts it to FrameLayout only after every
   * lookup succeeds, so a missing child is reported before a wrong root type would raise a
   * ClassCastException.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final ImageView ivTorch;

  @NonNull public final ImageView openAlbum;

  @NonNull public final View statusBarView;

  @NonNull public final SurfaceView surfaceView;

  @NonNull public final ViewfinderView viewfinderView;

  private CaptureActivityBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView back,
      @NonNull ImageView ivTorch,
      @NonNull ImageView openAlbum,
      @NonNull View statusBarView,
      @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.back = back;
    this.ivTorch = ivTorch;
    this.openAlbum = openAlbum;
    this.statusBarView = statusBarView;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent without attaching it. The attach then happens below, only on request.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureActivityBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so a break out of the block leaves it naming the view that
    // was not found. Lookups run in a fixed order, and the first missing view is the one reported.
    // For example, if back is found but ivTorch is not, id holds R.id.ivTorch and the message ends
    // with a name such as com.valmelia.housekeeping.user:id/ivTorch.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = rootView.findViewById(id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      ImageView openAlbum = rootView.findViewById(id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new CaptureActivityBinding((FrameLayout) rootView, back, ivTorch, openAlbum,
          statusBarView, surfaceView, viewfinderView);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
