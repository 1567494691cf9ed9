/*
 * Gives typed access to the eighteen views the chat_activity layout exposes: the message, menu and
 * emoji lists, the text and voice input controls, the refresh wrapper, the voice recorder and
 * several containers. The two inflate methods feed bind, which resolves each child in a fixed
 * order. It throws on the first one missing, so a constructed binding never has a missing field.
 * The root layout is exposed twice, through getRoot and through the root field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.chat.EaseVoiceRecorderView;

/** A view binding for resource layout 'chat_activity.xml'. */
@SuppressWarnings("unused")
public final class ChatActivityBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RelativeLayout bottomParent;

  @NonNull public final LinearLayout callPhone;

  @NonNull public final ImageView chatEmoji;

  @NonNull public final EditText chatInput;

  @NonNull public final RecyclerView chatMenuRecyclerView;

  @NonNull public final RecyclerView chatMessageRecyclerView;

  @NonNull public final RecyclerView emojiRecyclerView;

  @NonNull public final LinearLayout inputView;

  @NonNull public final LinearLayout merchantMain;

  @NonNull public final ImageView moreExpand;

  @NonNull public final LinearLayout operateView;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  /**
   * This is the root layout itself, not a child. bind fills it from a cast of the root view, so
   * root and getRoot() return the same instance.
   */
  @NonNull public final RelativeLayout root;

  @NonNull public final TextView send;

  @NonNull public final LinearLayout techMain;

  /**
   * The project's own recorder widget. Its type is checked only by the assignment from
   * findViewById, so a view with this ID but a different class fails with ClassCastException.
   */
  @NonNull public final EaseVoiceRecorderView voiceRecorder;

  @NonNull public final ImageView voiceSend;

  @NonNull public final TextView voiceView;

  private ChatActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomParent, @NonNull LinearLayout callPhone,
      @NonNull ImageView chatEmoji, @NonNull EditText chatInput,
      @NonNull RecyclerView chatMenuRecyclerView, @NonNull RecyclerView chatMessageRecyclerView,
      @NonNull RecyclerView emojiRecyclerView, @NonNull LinearLayout inputView,
      @NonNull LinearLayout merchantMain, @NonNull ImageView moreExpand,
      @NonNull LinearLayout operateView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout root, @NonNull TextView send, @NonNull LinearLayout techMain,
      @NonNull EaseVoiceRecorderView voiceRecorder, @NonNull ImageView voiceSend,
      @NonNull TextView voiceView) {
    this.rootView = rootView;
    this.bottomParent = bottomParent;
    this.callPhone = callPhone;
    this.chatEmoji = chatEmoji;
    this.chatInput = chatInput;
    this.chatMenuRecyclerView = chatMenuRecyclerView;
    this.chatMessageRecyclerView = chatMessageRecyclerView;
    this.emojiRecyclerView = emojiRecyclerView;
    this.inputView = inputView;
    this.merchantMain = merchantMain;
    this.moreExpand = moreExpand;
    this.operateView = operateView;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.send = send;
    this.techMain = techMain;
    this.voiceRecorder = voiceRecorder;
    this.voiceSend = voiceSend;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    // Each block stores the next ID in id before searching, so a null result breaks out with id
    // naming that view. Order matters for the report: if both send and voiceView were missing,
    // only send is reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.bottom_parent;
      RelativeLayout bottomParent = rootView.findViewById(id);
      if (bottomParent == null) {
        break missingId;
      }

      id = R.id.call_phone;
      LinearLayout callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.chat_emoji;
      ImageView chatEmoji = rootView.findViewById(id);
      if (chatEmoji == null) {
        break missingId;
      }

      id = R.id.chat_input;
      EditText chatInput = rootView.findViewById(id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_menu_recycler_view;
      RecyclerView chatMenuRecyclerView = rootView.findViewById(id);
      if (chatMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.chat_message_recycler_view;
      RecyclerView chatMessageRecyclerView = rootView.findViewById(id);
      if (chatMessageRecyclerView == null) {
        break missingId;
      }

      id = R.id.emoji_recycler_view;
      RecyclerView emojiRecyclerView = rootView.findViewById(id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.input_view;
      LinearLayout inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.merchant_main;
      LinearLayout merchantMain = rootView.findViewById(id);
      if (merchantMain == null) {
        break missingId;
      }

      id = R.id.more_expand;
      ImageView moreExpand = rootView.findViewById(id);
      if (moreExpand == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = rootView.findViewById(id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // root needs no lookup because it is the root view itself. The cast runs here, between the
      // refresh_layout and send lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before send, tech_main and the later views are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tech_main;
      LinearLayout techMain = rootView.findViewById(id);
      if (techMain == null) {
        break missingId;
      }

      id = R.id.voice_recorder;
      EaseVoiceRecorderView voiceRecorder = rootView.findViewById(id);
      if (voiceRecorder == null) {
        break missingId;
      }

      id = R.id.voiceSend;
      ImageView voiceSend = rootView.findViewById(id);
      if (voiceSend == null) {
        break missingId;
      }

      id = R.id.voiceView;
      TextView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbours share a type: inputView, merchantMain, operateView and techMain are all
      // LinearLayouts. Swapping two of them would still compile but wire the wrong view to the
      // field.
      return new ChatActivityBinding((RelativeLayout) rootView, bottomParent, callPhone, chatEmoji,
          chatInput, chatMenuRecyclerView, chatMessageRecyclerView, emojiRecyclerView, inputView,
          merchantMain, moreExpand, operateView, refreshLayout, root, send, techMain, voiceRecorder,
          voiceSend, voiceView);
    }
    // Reached only through a break. getResourceName maps the ID left in id to a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
