/*
 * Gives typed access to the views of the circle_detail_activity layout, which has twenty-seven
 * required children under a LinearLayout root. inflate creates the tree and passes its root to
 * bind; bind finds each child by ID, stops at the first one missing and throws with its name, and
 * otherwise keeps every view in a final field. The layout carries three parallel header groups,
 * for merchant, tech and user, each with a header layout, avatar, display name and
 * address-and-distance text. bind requires all three groups at once, alongside the lists, video
 * player and like controls.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.expandabletext.ExpandableTextView;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;

public final class CircleDetailActivityBinding implements ViewBinding {
  /**
   * Not public; callers reach the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * circleCommentRv and circleImageRv are both RecyclerViews, so swapping their IDs in bind would
   * bind each list to the other's view without any error.
   */
  @NonNull
  public final RecyclerView circleCommentRv;

  /**
   * Typed as the ui.widget ExpandableTextView, so bind's lookup fails the cast if the layout puts
   * a plain TextView under circleContent.
   */
  @NonNull
  public final ExpandableTextView circleContent;

  @NonNull
  public final RecyclerView circleImageRv;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView enterShop;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView merchantAddressAndDistance;

  /**
   * Merchant header group: merchantHeader, merchantAvatar, merchantDisplayName and
   * merchantAddressAndDistance are each required by bind, like every other field.
   */
  @NonNull
  public final RoundImageView merchantAvatar;

  @NonNull
  public final TextView merchantDisplayName;

  @NonNull
  public final LinearLayout merchantHeader;

  @NonNull
  public final ImageView shopType;

  @NonNull
  public final TextView skillTag;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final TextView techAddressAndDistance;

  /**
   * Tech header group; its container field is techheader with a lowercase h, matching the
   * R.id.techheader lookup, unlike merchantHeader and userHeader.
   */
  @NonNull
  public final RoundImageView techAvatar;

  @NonNull
  public final TextView techDisplayName;

  @NonNull
  public final LinearLayout techheader;

  @NonNull
  public final TextView userAddressAndDistance;

  /**
   * User header group, the third set of avatar, name, address-and-distance text and header layout.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userDisplayName;

  @NonNull
  public final LinearLayout userHeader;

  /**
   * This is the imported videoplayer library's VideoView, not android.widget.VideoView; the import
   * decides which class the cast in bind targets.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private and reached only from bind. The parameter order here must match the argument order of
   * the call at the end of bind: many neighbours share a type, so a swap would still compile.
   */
  private CircleDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView circleCommentRv,
      @NonNull ExpandableTextView circleContent, @NonNull RecyclerView circleImageRv,
      @NonNull LinearLayout comment, @NonNull TextView commentNumber, @NonNull TextView createDate,
      @NonNull TextView enterShop, @NonNull ImageView likeIcon, @NonNull TextView likeNumber,
      @NonNull TextView likeText, @NonNull TextView merchantAddressAndDistance,
      @NonNull RoundImageView merchantAvatar, @NonNull TextView merchantDisplayName,
      @NonNull LinearLayout merchantHeader, @NonNull ImageView shopType,
      @NonNull TextView skillTag, @NonNull LinearLayout support,
      @NonNull TextView techAddressAndDistance, @NonNull RoundImageView techAvatar,
      @NonNull TextView techDisplayName, @NonNull LinearLayout techheader,
      @NonNull TextView userAddressAndDistance, @NonNull RoundImageView userAvatar,
      @NonNull TextView userDisplayName, @NonNull LinearLayout userHeader,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.circleCommentRv = circleCommentRv;
    this.circleContent = circleContent;
    this.circleImageRv = circleImageRv;
    this.comment = comment;
    this.commentNumber = commentNumber;
    this.createDate = createDate;
    this.enterShop = enterShop;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.likeText = likeText;
    this.merchantAddressAndDistance = merchantAddressAndDistance;
    this.merchantAvatar = merchantAvatar;
    this.merchantDisplayName = merchantDisplayName;
    this.merchantHeader = merchantHeader;
    this.shopType = shopType;
    this.skillTag = skillTag;
    this.support = support;
    this.techAddressAndDistance = techAddressAndDistance;
    this.techAvatar = techAvatar;
    this.techDisplayName = techDisplayName;
    this.techheader = techheader;
    this.userAddressAndDistance = userAddressAndDistance;
    this.userAvatar = userAvatar;
    this.userDisplayName = userDisplayName;
    this.userHeader = userHeader;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root. parent, if given, only
    // lends layout params before the optional addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.circle_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks here on null, so after the block id names the first
    // missing view in this order. With twenty-seven checks, a layout missing both skillTag and
    // videoView reports only skillTag.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.circleCommentRv;
      RecyclerView circleCommentRv = rootView.findViewById(id);
      if (circleCommentRv == null) {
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

      id = R.id.comment;
      LinearLayout comment = rootView.findViewById(id);
      if (comment == null) {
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

      id = R.id.enterShop;
      TextView enterShop = rootView.findViewById(id);
      if (enterShop == null) {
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

      id = R.id.likeText;
      TextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.merchantAddressAndDistance;
      TextView merchantAddressAndDistance = rootView.findViewById(id);
      if (merchantAddressAndDistance == null) {
        break missingId;
      }

      id = R.id.merchantAvatar;
      RoundImageView merchantAvatar = rootView.findViewById(id);
      if (merchantAvatar == null) {
        break missingId;
      }

      id = R.id.merchantDisplayName;
      TextView merchantDisplayName = rootView.findViewById(id);
      if (merchantDisplayName == null) {
        break missingId;
      }

      id = R.id.merchantHeader;
      LinearLayout merchantHeader = rootView.findViewById(id);
      if (merchantHeader == null) {
        break missingId;
      }

      id = R.id.shopType;
      ImageView shopType = rootView.findViewById(id);
      if (shopType == null) {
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

      id = R.id.techAddressAndDistance;
      TextView techAddressAndDistance = rootView.findViewById(id);
      if (techAddressAndDistance == null) {
        break missingId;
      }

      id = R.id.techAvatar;
      RoundImageView techAvatar = rootView.findViewById(id);
      if (techAvatar == null) {
        break missingId;
      }

      id = R.id.techDisplayName;
      TextView techDisplayName = rootView.findViewById(id);
      if (techDisplayName == null) {
        break missingId;
      }

      // The ID is techheader, all lowercase after tech, and must be spelled that way in the
      // layout.
      id = R.id.techheader;
      LinearLayout techheader = rootView.findViewById(id);
      if (techheader == null) {
        break missingId;
      }

      id = R.id.userAddressAndDistance;
      TextView userAddressAndDistance = rootView.findViewById(id);
      if (userAddressAndDistance == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userDisplayName;
      TextView userDisplayName = rootView.findViewById(id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.userHeader;
      LinearLayout userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      // Looked up last, so it is reached only when the other twenty-six views exist.
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // All twenty-seven children were found; the root cast assumes a LinearLayout top element and
      // fails with ClassCastException otherwise.
      return new CircleDetailActivityBinding((LinearLayout) rootView, appBarLayout, circleCommentRv,
          circleContent, circleImageRv, comment, commentNumber, createDate, enterShop, likeIcon,
          likeNumber, likeText, merchantAddressAndDistance, merchantAvatar, merchantDisplayName,
          merchantHeader, shopType, skillTag, support, techAddressAndDistance, techAvatar,
          techDisplayName, techheader, userAddressAndDistance, userAvatar, userDisplayName,
          userHeader, videoView);
    }
    // Maps the numeric ID kept in id back to its full resource name for the exception message, for
    // example one ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
