/*
 * Gives typed access to the chat_video_player_activity layout: a back icon, a ProgressBar and a
 * VideoView from the com.dueeeke videoplayer package. inflate builds the tree and passes it to
 * bind, which checks that all three children exist before building the binding. It throws at the
 * first absent one.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.valmelia.housekeeping.user.R;

/** A view binding for resource layout 'chat_video_player_activity.xml'. */
@SuppressWarnings("unused")
public final class ChatVideoPlayerActivityBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView backIcon;

  @NonNull public final ProgressBar progressBar;

  /**
   * Typed as the library's VideoView rather than the platform one. The view with this ID in the
   * layout must therefore be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull public final VideoView videoView;

  private ChatVideoPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull ProgressBar progressBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. The root joins the parent only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.chat_video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Lookups run back_icon, progressBar, videoView. If progressBar is missing, id still holds
    // R.id.progressBar when the block exits, and that is the name reported.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the three lookups, so a missing child is reported
      // before a wrong root type.
      return new ChatVideoPlayerActivityBinding((RelativeLayout) rootView, backIcon, progressBar,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
