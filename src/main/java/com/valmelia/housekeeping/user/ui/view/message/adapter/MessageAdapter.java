/*
 * Shows a chat conversation, held as a list of EMMessage objects, in a RecyclerView, with separate
 * sent and received row layouts for text, image, video and voice messages. getItemViewType maps
 * each message's body type and direction to one of eight view-type codes. onCreateViewHolder
 * inflates the matching layout into one of the inner holder classes, and onBindViewHolder fills
 * that holder with a time header, an avatar, the content, the size of the content area and, on
 * sent rows, a send-status indicator. Taps on the resend icon, images and videos go to an optional
 * OnItemClickListener. Voice rows play in place through a shared voice player, downloading the
 * attachment first when no local file exists, and the voiceAnimation field holds the running play
 * animation so a later stop can end it.
 */
package com.valmelia.housekeeping.user.ui.view.message.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.UriUtils;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.chat.EaseChatRowVoicePlayer;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 聊天Adapter
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Each message type has a receive code and a send code. The codes must stay
     * distinct, or the holder casts in onBindViewHolder would meet the wrong holder class.
     */
    private final int MESSAGE_TYPE_RECEIVE_TXT = 1;
    private final int MESSAGE_TYPE_SEND_TXT = 2;
    private final int MESSAGE_TYPE_RECEIVE_IMAGE = 3;
    private final int MESSAGE_TYPE_SEND_IMAGE = 4;
    private final int MESSAGE_TYPE_RECEIVE_VIDEO = 5;
    private final int MESSAGE_TYPE_SEND_VIDEO = 6;
    private final int MESSAGE_TYPE_RECEIVE_VOICE = 7;
    private final int MESSAGE_TYPE_SEND_VOICE = 8;

    /**
     * Activity used to inflate rows, as the Glide context, for the content resolver when decoding
     * local images, and to resolve voice file paths.
     */
    private Activity mActivity;
    /**
     * Messages in display order. The adapter keeps this reference rather than a copy, so whoever
     * changes the list must notify the adapter. Each row compares its time with the row before it,
     * so the order of this list decides where time headers appear.
     */
    private List<EMMessage> mList;
    private LayoutInflater mInflater;
    /**
     * Animation of the voice icon started last. startVoicePlayAnimation replaces it and
     * stopVoicePlayAnimation stops whatever it holds, so only the most recently started animation
     * can be stopped through this field.
     */
    private AnimationDrawable voiceAnimation;

    /**
     * Player from EaseChatRowVoicePlayer.getInstance that every voice row in this adapter goes
     * through. Its isPlaying and getCurrentPlayingId answers let a tap decide between stopping and
     * starting playback.
     */
    private EaseChatRowVoicePlayer voicePlayer;

    /**
     * Optional receiver of resend, image and video taps. Every click handler checks it for null,
     * so leaving it unset makes those taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Creates the inflater and fetches the voice player once, so onCreateViewHolder and the click
     * handlers reuse them for every row.
     */
    public MessageAdapter(Activity mActivity, List<EMMessage> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
        mInflater = LayoutInflater.from(mActivity);
        voicePlayer = EaseChatRowVoicePlayer.getInstance(mActivity);
    }

    /**
     * Picks a code from the body type and direction. Anything other than RECEIVE counts as sent: a
     * VOICE message with direction SEND yields 8. Body types other than the four handled here fall
     * through to -1.
     */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = mList.get(position);
        switch (message.getType()) {
            case TXT:
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_TXT : MESSAGE_TYPE_SEND_TXT;
            case IMAGE:
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_IMAGE : MESSAGE_TYPE_SEND_IMAGE;
            case VIDEO:
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_VIDEO : MESSAGE_TYPE_SEND_VIDEO;
            case VOICE:
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_VOICE : MESSAGE_TYPE_SEND_VOICE;
        }
        return -1;
    }

    /**
     * Inflates the layout for the view-type code with attachToRoot false, so the parent only
     * supplies layout params and RecyclerView attaches the row itself. A code outside 1 to 8
     * returns null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE_RECEIVE_TXT:
                return new ChatRowTxtReceive(mInflater.inflate(R.layout.item_view_chat_row_text_recieve, parent, false));
            case MESSAGE_TYPE_SEND_TXT:
                return new ChatRowTxtSend(mInflater.inflate(R.layout.item_view_chat_row_text_send, parent, false));
            case MESSAGE_TYPE_RECEIVE_IMAGE:
                return new ChatRowImageReceive(mInflater.inflate(R.layout.item_view_chat_row_image_recieve, parent, false));
            case MESSAGE_TYPE_SEND_IMAGE:
                return new ChatRowImageSend(mInflater.inflate(R.layout.item_view_chat_row_image_send, parent, false));
            case MESSAGE_TYPE_RECEIVE_VIDEO:
                return new ChatRowVideoReceive(mInflater.inflate(R.layout.item_view_chat_row_video_receive, parent, false));
            case MESSAGE_TYPE_SEND_VIDEO:
                return new ChatRowVideoSend(mInflater.inflate(R.layout.item_view_chat_row_video_send, parent, false));
            case MESSAGE_TYPE_RECEIVE_VOICE:
                return new ChatRowVoiceReceive(mInflater.inflate(R.layout.item_view_chat_row_voice_receive, parent, false));
            case MESSAGE_TYPE_SEND_VOICE:
                return new ChatRowVoiceSend(mInflater.inflate(R.layout.item_view_chat_row_voice_send, parent, false));
        }
        return null;
    }

    /**
     * Fills a recycled holder for the message at position. Each branch sets every view it touches
     * in both states (visible and gone, spinner and fail icon), because a holder may still show
     * another message's content when it arrives here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final EMMessage message = mList.get(position);
        // The type is worked out again from the message, so it matches the code the holder was
        // created for and the cast in each branch holds.
        switch (getItemViewType(position)) {
            case MESSAGE_TYPE_RECEIVE_TXT:
                ChatRowTxtReceive chatRowTxtReceive = (ChatRowTxtReceive) holder;
                // Time header rule used in every branch: the first row always shows it; a later
                // row shows it only when its formatted time differs from the formatted time of the
                // message before it. A run of messages that format to the same text therefore
                // shares one header, on the first message of the run.
                if (position == 0) {
                    chatRowTxtReceive.mTimeTv.setVisibility(View.VISIBLE);
                    chatRowTxtReceive.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                } else {
                    if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime())
                            , DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
                        ((ChatRowTxtReceive) holder).mTimeTv.setVisibility(View.GONE);
                    } else {
                        ((ChatRowTxtReceive) holder).mTimeTv.setVisibility(View.VISIBLE);
                        ((ChatRowTxtReceive) holder).mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                    }
                }
                // Received rows take the avatar URL from the message's chat_attribute_avatar_from
                // string attribute. getStringAttribute declares HyphenateException; when it
                // throws, the text row falls back to the launcher icon.
                try {
                    Glide.with(mActivity).load(message.getStringAttribute("chat_attribute_avatar_from"))
                            .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(chatRowTxtReceive.mUserAvatarIv);
                } catch (HyphenateException e) {
                    Glide.with(mActivity).load(R.mipmap.ic_launcher).into(chatRowTxtReceive.mUserAvatarIv);
                }
                // The cast relies on getItemViewType having routed only TXT messages into this
                // branch.
                EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                chatRowTxtReceive.mMessageContentTv.setText(textMessageBody.getMessage());
                break;
            // Sent text rows repeat the received-row header and body logic and add the send-status
            // views and the resend tap.
            case MESSAGE_TYPE_SEND_TXT:
                ChatRowTxtSend chatRowTxtSend = (ChatRowTxtSend) holder;
                if (position == 0) {
                    chatRowTxtSend.mTimeTv.setVisibility(View.VISIBLE);
                    chatRowTxtSend.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                } else {
                    if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime())
                            , DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
                        ((ChatRowTxtSend) holder).mTimeTv.setVisibility(View.GONE);
                    } else {
                        ((ChatRowTxtSend) holder).mTimeTv.setVisibility(View.VISIBLE);
                        ((ChatRowTxtSend) holder).mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                    }
                }
                // Sent rows always show the local user's avatar from UserUtils, never an attribute
                // stored on the message.
                Glide.with(mActivity).load(UserUtils.getInstance().getAvatar())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(chatRowTxtSend.mUserAvatarIv);
                EMTextMessageBody textMessageBody1 = (EMTextMessageBody) message.getBody();
                chatRowTxtSend.mMessageContentTv.setText(textMessageBody1.getMessage());
                // Send status: CREATE and INPROGRESS show the spinner, FAIL shows the tappable
                // fail icon, SUCCESS hides both. The same mapping is repeated for every sent row
                // type.
                switch (message.status()) {
                    case CREATE:
                    case INPROGRESS:
                        chatRowTxtSend.mSendFailIv.setVisibility(View.GONE);
                        chatRowTxtSend.mSendStatusPb.setVisibility(View.VISIBLE);
                        break;
                    case FAIL:
                        chatRowTxtSend.mSendFailIv.setVisibility(View.VISIBLE);
                        chatRowTxtSend.mSendStatusPb.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        chatRowTxtSend.mSendFailIv.setVisibility(View.GONE);
                        chatRowTxtSend.mSendStatusPb.setVisibility(View.GONE);
                        break;
                }
                // Resend is forwarded to the listener with the position and message captured at
                // bind time; the adapter itself does not resend anything.
                chatRowTxtSend.mSendFailIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onResendClick(position, message);
                        }
                    }
                });
                break;
            // Received image rows size the image view from the body's reported dimensions before
            // loading the thumbnail into it.
            case MESSAGE_TYPE_RECEIVE_IMAGE:
                ChatRowImageReceive chatRowImageReceive = (ChatRowImageReceive) holder;
                if (position == 0) {
                    chatRowImageReceive.mTimeTv.setVisibility(View.VISIBLE);
                    chatRowImageReceive.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                } else {
                    if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime())
                            , DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
                        ((ChatRowImageReceive) holder).mTimeTv.setVisibility(View.GONE);
                    } else {
                        ((ChatRowImageReceive) holder).mTimeTv.setVisibility(View.VISIBLE);
                        ((ChatRowImageReceive) holder).mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                    }
                }
                // Unlike the text row, a failure to read the avatar attribute is ignored here,
                // leaving the avatar view with whatever it showed before.
                try {
                    Glide.with(mActivity).load(message.getStringAttribute("chat_attribute_avatar_from"))
                            .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(chatRowImageReceive.mUserAvatarIv);
                } catch (HyphenateException e) {
                }
                // Sizing rule for images, also used for sent images: a width of at least 120dp is
                // scaled to exactly 120dp, with the height following the aspect ratio but not
                // below 42dp; a narrower image keeps its own pixel size, with each side raised to
                // at least 42dp. At 3 px per dp, an 800 x 600 image becomes 360 x 270 and a 100 x
                // 20 image becomes 126 x 126.
                EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
                // The cast assumes the content view sits directly inside a LinearLayout; the video
                // and voice rows make the same assumption for their content views.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chatRowImageReceive.mMessageContentIv.getLayoutParams();
                if (imageMessageBody.getWidth() >= DisplayUtils.dp2px(120)) {
                    layoutParams.width = (int) DisplayUtils.dp2px(120);
                    // Fixed width times height over width keeps the aspect ratio. A very wide
                    // image, such as 2000 x 100 at 3 px per dp, gives 360 x 100 / 2000 = 18, which
                    // the check below lifts to 126.
                    int height = (int) (DisplayUtils.dp2px(120) * imageMessageBody.getHeight() / imageMessageBody.getWidth());
                    if (height < DisplayUtils.dp2px(42)) {
                        layoutParams.height = (int) DisplayUtils.dp2px(42);
                    } else {
                        layoutParams.height = height;
                    }
                } else {
                    if (imageMessageBody.getWidth() < DisplayUtils.dp2px(42)) {
                        layoutParams.width = (int) DisplayUtils.dp2px(42);
                    } else {
                        layoutParams.width = imageMessageBody.getWidth();
                    }
                    if (imageMessageBody.getHeight() < DisplayUtils.dp2px(42)) {
                        layoutParams.height = (int) DisplayUtils.dp2px(42);
                    } else {
                        layoutParams.height = imageMessageBody.getHeight();
                    }
                }
                // The size is applied before the load, so the thumbnail is drawn into the box
                // computed above.
                chatRowImageReceive.mMessageContentIv.setLayoutParams(layoutParams);
                // Received images show only the thumbnail URL; anything larger is left to whoever
                // handles onImageClick.
                Glide.with(mActivity).load(imageMessageBody.getThumbnailUrl()).into(chatRowImageReceive.mMessageContentIv);
                chatRowImageReceive.mMessageContentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onImageClick(position, message);
                        }
                    }
                });
                break;
            // Sent image rows choose between the local file and the thumbnail URL, then add status
            // and both click targets.
            case MESSAGE_TYPE_SEND_IMAGE:
                ChatRowImageSend chatRowImageSend = (ChatRowImageSend) holder;
                if (position == 0) {
                    chatRowImageSend.mTimeTv.setVisibility(View.VISIBLE);
                    chatRowImageSend.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                } else {
                    if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime())
                            , DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
                        ((ChatRowImageSend) holder).mTimeTv.setVisibility(View.GONE);
                    } else {
                        ((ChatRowImageSend) holder).mTimeTv.setVisibility(View.VISIBLE);
                        ((ChatRowImageSend) holder).mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                    }
                }
                Glide.with(mActivity).load(UserUtils.getInstance().getAvatar())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(chatRowImageSend.mUserAvatarIv);
                EMImageMessageBody imageMessageBody2 = (EMImageMessageBody) message.getBody();
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) chatRowImageSend.mMessageContentIv.getLayoutParams();
                // With no thumbnail URL, both the size and the picture come from the local URI;
                // with one, the body's reported width and height and the thumbnail URL are used
                // instead.
                if (TextUtils.isEmpty(imageMessageBody2.getThumbnailUrl())) {
                    Bitmap bitmap = null;
                    try {
                        // Decodes the whole local image through MediaStore only to read its width
                        // and height. An IOException is printed and leaves bitmap null.
                        bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), imageMessageBody2.getLocalUri());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An image that cannot be decoded gets a 42dp square box; otherwise the
                    // received-image rules apply to the bitmap's pixel size.
                    if (bitmap == null) {
                        layoutParams1.width = (int) DisplayUtils.dp2px(42);
                        layoutParams1.height = (int) DisplayUtils.dp2px(42);
                    } else if (bitmap.getWidth() >= DisplayUtils.dp2px(120)) {
                        layoutParams1.width = (int) DisplayUtils.dp2px(120);
                        int height = (int) (DisplayUtils.dp2px(120) * bitmap.getHeight() / bitmap.getWidth());
                        if (height < DisplayUtils.dp2px(42)) {
                            layoutParams1.height = (int) DisplayUtils.dp2px(42);
                        } else {
                            layoutParams1.height = height;
                        }
                    } else {
                        if (bitmap.getWidth() < DisplayUtils.dp2px(42)) {
                            layoutParams1.width = (int) DisplayUtils.dp2px(42);
                        } else {
                            layoutParams1.width = bitmap.getWidth();
                        }
                        if (bitmap.getHeight() < DisplayUtils.dp2px(42)) {
                            layoutParams1.height = (int) DisplayUtils.dp2px(42);
                        } else {
                            layoutParams1.height = bitmap.getHeight();
                        }
                    }
                    // The picture is loaded from the same local URI whose size was just measured.
                    Glide.with(mActivity).load(imageMessageBody2.getLocalUri()).into(chatRowImageSend.mMessageContentIv);
                } else {
                    if (imageMessageBody2.getWidth() >= DisplayUtils.dp2px(120)) {
                        layoutParams1.width = (int) DisplayUtils.dp2px(120);
                        int height = (int) (DisplayUtils.dp2px(120) * imageMessageBody2.getHeight() / imageMessageBody2.getWidth());
                        if (height < DisplayUtils.dp2px(42)) {
                            layoutParams1.height = (int) DisplayUtils.dp2px(42);
                        } else {
                            layoutParams1.height = height;
                        }
                    } else {
                        if (imageMessageBody2.getWidth() < DisplayUtils.dp2px(42)) {
                            layoutParams1.width = (int) DisplayUtils.dp2px(42);
                        } else {
                            layoutParams1.width = imageMessageBody2.getWidth();
                        }
                        if (imageMessageBody2.getHeight() < DisplayUtils.dp2px(42)) {
                            layoutParams1.height = (int) DisplayUtils.dp2px(42);
                        } else {
                            layoutParams1.height = imageMessageBody2.getHeight();
                        }
                    }
                    Glide.with(mActivity).load(imageMessageBody2.getThumbnailUrl()).into(chatRowImageSend.mMessageContentIv);
                }
                // Layout params are applied once, after whichever branch above has filled them.
                chatRowImageSend.mMessageContentIv.setLayoutParams(layoutParams1);

                switch (message.status()) {
                    case CREATE:
                    case INPROGRESS:
                        chatRowImageSend.mSendFailIv.setVisibility(View.GONE);
                        chatRowImageSend.mSendStatusPb.setVisibility(View.VISIBLE);
                        break;
                    case FAIL:
                        chatRowImageSend.mSendFailIv.setVisibility(View.VISIBLE);
                        chatRowImageSend.mSendStatusPb.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        chatRowImageSend.mSendFailIv.setVisibility(View.GONE);
                        chatRowImageSend.mSendStatusPb.setVisibility(View.GONE);
                        break;
                }
                chatRowImageSend.mSendFailIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onResendClick(position, message);
                        }
                    }
                });
                // Sent images are tappable like received ones, besides the resend icon.
                chatRowImageSend.mMessageContentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onImageClick(position, message);
                        }
                    }
                });
                break;
            // Received video rows size the content area from the thumbnail dimensions and route
            // taps to onVideoClick.
            case MESSAGE_TYPE_RECEIVE_VIDEO:
                ChatRowVideoReceive chatRowVideoReceive = (ChatRowVideoReceive) holder;
                if (position == 0) {
                    chatRowVideoReceive.mTimeTv.setVisibility(View.VISIBLE);
                    chatRowVideoReceive.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                } else {
                    if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime())
                            , DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
                        ((ChatRowVideoReceive) holder).mTimeTv.setVisibility(View.GONE);
                    } else {
                        ((ChatRowVideoReceive) holder).mTimeTv.setVisibility(View.VISIBLE);
                        ((ChatRowVideoReceive) holder).mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                    }
                }
                try {
                    Glide.with(mActivity).load(message.getStringAttribute("chat_attribute_avatar_from"))
                            .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(chatRowVideoReceive.mUserAvatarIv);
                } catch (HyphenateException e) {
                }
                // Video boxes are always 150dp wide; the height follows the thumbnail aspect ratio
                // with a 42dp floor. At 3 px per dp, a 640 x 360 thumbnail gives a width of 450
                // and a height of 450 x 360 / 640 = 253 after the int cast.
                EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) message.getBody();
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) chatRowVideoReceive.mMessageContentRl.getLayoutParams();
                layoutParams2.width = (int) DisplayUtils.dp2px(150);
                layoutParams2.height = (int) Math.max(DisplayUtils.dp2px(150) * videoMessageBody.getThumbnailHeight() / videoMessageBody.getThumbnailWidth(), DisplayUtils.dp2px(42));
                chatRowVideoReceive.mMessageContentRl.setLayoutParams(layoutParams2);
                // The placeholder shows until the thumbnail loads. The click handler below sits on
                // the whole content area, not only on the thumbnail.
                Glide.with(mActivity).load(videoMessageBody.getThumbnailUrl())
                        .placeholder(R.drawable.image_placeholder).into(chatRowVideoReceive.mVideoThumbIv);
                chatRowVideoReceive.mMessageContentRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onVideoClick(position, message);
                        }
                    }
                });
                break;
            // Sent video rows follow the same 150dp rule, choosing the local thumbnail or the
            // thumbnail URL the way sent images do.
            case MESSAGE_TYPE_SEND_VIDEO:
                ChatRowVideoSend chatRowVideoSend = (ChatRowVideoSend) holder;
                if (position == 0) {
                    chatRowVideoSend.mTimeTv.setVisibility(View.VISIBLE);
                    chatRowVideoSend.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                } else {
                    if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime())
                            , DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
                        ((ChatRowVideoSend) holder).mTimeTv.setVisibility(View.GONE);
                    } else {
                        ((ChatRowVideoSend) holder).mTimeTv.setVisibility(View.VISIBLE);
                        ((ChatRowVideoSend) holder).mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                    }
                }
                Glide.with(mActivity).load(UserUtils.getInstance().getAvatar())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(chatRowVideoSend.mUserAvatarIv);
                EMVideoMessageBody videoMessageBody2 = (EMVideoMessageBody) message.getBody();
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) chatRowVideoSend.mMessageContentRl.getLayoutParams();
                // With no thumbnail URL, the local thumbnail file supplies both the height ratio
                // and the picture.
                if (TextUtils.isEmpty(videoMessageBody2.getThumbnailUrl())) {
                    Bitmap bitmap = null;
                    try {
                        // An IOException while decoding the thumbnail is printed and leaves bitmap
                        // null, which the height rule below turns into a 42dp box.
                        bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), videoMessageBody2.getLocalThumbUri());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    layoutParams3.width = (int) DisplayUtils.dp2px(150);
                    // Same 150dp-wide, 42dp-floor rule as received videos, using the decoded
                    // bitmap's pixel size.
                    layoutParams3.height = (int) (bitmap == null ? DisplayUtils.dp2px(42) : Math.max(DisplayUtils.dp2px(150) * bitmap.getHeight() / bitmap.getWidth(), DisplayUtils.dp2px(42)));
                    Glide.with(mActivity).load(videoMessageBody2.getLocalThumbUri())
                            .placeholder(R.drawable.image_placeholder).into(chatRowVideoSend.mVideoThumbIv);
                } else {
                    layoutParams3.width = (int) DisplayUtils.dp2px(150);
                    // With a thumbnail URL present, the body's thumbnail width and height set the
                    // ratio, and the URL is loaded without a placeholder.
                    layoutParams3.height = (int) Math.max(DisplayUtils.dp2px(150) * videoMessageBody2.getThumbnailHeight() / videoMessageBody2.getThumbnailWidth(), DisplayUtils.dp2px(42));
                    Glide.with(mActivity).load(videoMessageBody2.getThumbnailUrl()).into(chatRowVideoSend.mVideoThumbIv);
                }
                chatRowVideoSend.mMessageContentRl.setLayoutParams(layoutParams3);
                switch (message.status()) {
                    case CREATE:
                    case INPROGRESS:
                        chatRowVideoSend.mSendFailIv.setVisibility(View.GONE);
                        chatRowVideoSend.mSendStatusPb.setVisibility(View.VISIBLE);
                        break;
                    case FAIL:
                        chatRowVideoSend.mSendFailIv.setVisibility(View.VISIBLE);
                        chatRowVideoSend.mSendStatusPb.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        chatRowVideoSend.mSendFailIv.setVisibility(View.GONE);
                        chatRowVideoSend.mSendStatusPb.setVisibility(View.GONE);
                        break;
                }
                chatRowVideoSend.mSendFailIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onResendClick(position, message);
                        }
                    }
                });
                chatRowVideoSend.mMessageContentRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onVideoClick(position, message);
                        }
                    }
                });
                break;
            case MESSAGE_TYPE_RECEIVE_VOICE:
                // The holder and voice body are final because the click handler below uses them
                // after binding has finished.
                final ChatRowVoiceReceive holder5Receive = (ChatRowVoiceReceive) holder;
                if (position == 0) {
                    holder5Receive.mTimeTv.setVisibility(View.VISIBLE);
                    holder5Receive.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                } else {
                    if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime())
                            , DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
                        holder5Receive.mTimeTv.setVisibility(View.GONE);
                    } else {
                        holder5Receive.mTimeTv.setVisibility(View.VISIBLE);
                        holder5Receive.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                    }
                }
                try {
                    Glide.with(mActivity).load(message.getStringAttribute("chat_attribute_avatar_from"))
                            .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(holder5Receive.mUserAvatarIv);
                } catch (HyphenateException e) {

                }
                final EMVoiceMessageBody voiceMsgBody = (EMVoiceMessageBody) message.getBody();
                // The label shows the body's length with two apostrophes appended.
                holder5Receive.mVoiceLengthTv.setText(voiceMsgBody.getLength() + "''");
                // The unread marker switches between VISIBLE and INVISIBLE rather than GONE, so it
                // keeps its space in the row either way.
                if (message.isListened()) {
                    holder5Receive.mUnreadV.setVisibility(View.INVISIBLE);
                } else {
                    holder5Receive.mUnreadV.setVisibility(View.VISIBLE);
                }
                // Bubble width grows by 5dp per unit of voice length, kept between 90dp and 180dp.
                // At 3 px per dp, length 10 gives 150 px, raised to 270; length 25 gives 375;
                // length 40 gives 600, cut to 540.
                int minWid5Rec = (int) DisplayUtils.dp2px(90);
                int maxWid5Rec = (int) DisplayUtils.dp2px(180);
                int wid5Rec = (int) Math.min(maxWid5Rec, Math.max(voiceMsgBody.getLength() * DisplayUtils.dp2px(5), minWid5Rec));
                LinearLayout.LayoutParams layoutParams4Receive = (LinearLayout.LayoutParams) holder5Receive.mMessageContentRl.getLayoutParams();
                layoutParams4Receive.width = wid5Rec;
                holder5Receive.mMessageContentRl.setLayoutParams(layoutParams4Receive);
                // A tap first stops any playback and resets this row's icon. When the id the
                // player reports equals this message's id, the tap ends there, so tapping the
                // playing row only stops it; any other row goes on to play its own clip.
                holder5Receive.mMessageContentRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否是点击的同一个item
                        if (voicePlayer.isPlaying()) {
                            voicePlayer.stop();
                            // stopVoicePlayAnimation stops the animation held in voiceAnimation,
                            // which may belong to a different row, and then sets this row's icon
                            // back to the static image.
                            stopVoicePlayAnimation(message, holder5Receive.mVoiceIconIv);
                            String msgId = voicePlayer.getCurrentPlayingId();
                            if (message.getMsgId().equals(msgId)) {
                                return;
                            }
                        }
                        // The local URI is turned into a path and must be an existing regular file
                        // before playing; otherwise the message goes through asyncDownloadVoice,
                        // which plays it once the file is present.
                        String filePath = UriUtils.getFilePath(mActivity, voiceMsgBody.getLocalUri());
                        File file = new File(filePath);
                        if (file.exists() && file.isFile()) {
                            playVoice(message, holder5Receive.mVoiceIconIv);
                            // Passing the unread marker lets the animation step hide it as
                            // playback begins.
                            startVoicePlayAnimation(message, holder5Receive.mVoiceIconIv, holder5Receive.mUnreadV);
                        } else {
                            asyncDownloadVoice(message, holder5Receive.mVoiceIconIv, holder5Receive.mUnreadV);
                        }

                    }
                });
                break;
            case MESSAGE_TYPE_SEND_VOICE:
                final ChatRowVoiceSend holder5Send = (ChatRowVoiceSend) holder;

                if (position == 0) {
                    holder5Send.mTimeTv.setVisibility(View.VISIBLE);
                    holder5Send.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                } else {
                    if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime())
                            , DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
                        holder5Send.mTimeTv.setVisibility(View.GONE);
                    } else {
                        holder5Send.mTimeTv.setVisibility(View.VISIBLE);
                        holder5Send.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
                    }
                }

                Glide.with(mActivity).load(UserUtils.getInstance().getAvatar()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(holder5Send.mUserAvatarIv);
                final EMVoiceMessageBody voiceMsgBody1 = (EMVoiceMessageBody) message.getBody();
                holder5Send.mVoiceLengthTv.setText(voiceMsgBody1.getLength() + "''");
                // Sent voice bubbles use the same 5dp-per-unit rule with a 70dp minimum instead of
                // 90dp, so at 3 px per dp length 10 gives 210 rather than 270.
                int minWid5Send = (int) DisplayUtils.dp2px(70);
                int maxWid5Send = (int) DisplayUtils.dp2px(180);
                int wid5Send = (int) Math.min(maxWid5Send, Math.max(voiceMsgBody1.getLength() * DisplayUtils.dp2px(5), minWid5Send));
                LinearLayout.LayoutParams layoutParams4Send = (LinearLayout.LayoutParams) holder5Send.mMessageContentRl.getLayoutParams();
                layoutParams4Send.width = wid5Send;
                holder5Send.mMessageContentRl.setLayoutParams(layoutParams4Send);
                switch (message.status()) {
                    case CREATE:
                    case INPROGRESS:
                        holder5Send.mSendFailIv.setVisibility(View.GONE);
                        holder5Send.mSendStatusPb.setVisibility(View.VISIBLE);
                        break;
                    case FAIL:
                        holder5Send.mSendFailIv.setVisibility(View.VISIBLE);
                        holder5Send.mSendStatusPb.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        holder5Send.mSendFailIv.setVisibility(View.GONE);
                        holder5Send.mSendStatusPb.setVisibility(View.GONE);
                        break;
                }
                holder5Send.mSendFailIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener!=null){
                            onItemClickListener.onResendClick(position,message);
                        }
                    }
                });
                // Same stop, toggle and play-or-download flow as received voice rows, passing null
                // for the unread marker because sent rows have none.
                holder5Send.mMessageContentRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (voicePlayer.isPlaying()) {
                            voicePlayer.stop();
                            stopVoicePlayAnimation(message, holder5Send.mVoiceIconIv);
                            String msgId = voicePlayer.getCurrentPlayingId();
                            if (message.getMsgId().equals(msgId)) {
                                return;
                            }
                        }
                        String filePath = UriUtils.getFilePath(mActivity, voiceMsgBody1.getLocalUri());
                        File file = new File(filePath);
                        if (file.exists() && file.isFile()) {
                            playVoice(message, holder5Send.mVoiceIconIv);
                            startVoicePlayAnimation(message, holder5Send.mVoiceIconIv, null);
                        } else {
                            asyncDownloadVoice(message, holder5Send.mVoiceIconIv, null);
                        }
                    }
                });
                break;
        }
    }

    /**
     * One row per message; the adapter adds no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Marks an unheard message as listened through the chat manager before playing, and registers
     * a completion callback that stops the animation, so a clip that plays to its end resets its
     * icon without another tap.
     */
    private void playVoice(final EMMessage message, final ImageView voiceImageView) {
        if (!message.isListened()) {
            EMClient.getInstance().chatManager().setVoiceMessageListened(message);
        }
        voicePlayer.play(message, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopVoicePlayAnimation(message, voiceImageView);
            }
        });
    }

    /**
     * Swaps in the direction-specific animated drawable and starts it. The cast requires
     * voice_from_icon and voice_to_icon to be AnimationDrawable resources. The drawable is kept in
     * voiceAnimation so a later stop, from a tap or from playback completion, can end it.
     */
    public void startVoicePlayAnimation(EMMessage message, ImageView voiceImageView, View readStatusView) {
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            voiceImageView.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceImageView.setImageResource(R.drawable.voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) voiceImageView.getDrawable();
        voiceAnimation.start();
        // Only received rows carry an unread marker. It is hidden as playback starts, in step with
        // the listened flag set in playVoice; a null marker is skipped.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            if (readStatusView != null) {
                readStatusView.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Stops the animation held in voiceAnimation, whichever row started it, then shows the static
     * voice image for the message direction on the given icon. A null field, when nothing has been
     * started yet, is skipped.
     */
    public void stopVoicePlayAnimation(EMMessage message, ImageView voiceImageView) {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            voiceImageView.setImageResource(R.mipmap.ease_chatfrom_voice_playing);
        } else {
            voiceImageView.setImageResource(R.mipmap.ease_chatto_voice_playing);
        }
    }

    /**
     * Runs the attachment download off the main thread and then, back on the main thread, plays
     * the voice only if the file now exists; if no file appears, nothing is played or animated.
     */
    private void asyncDownloadVoice(final EMMessage message, final ImageView voiceImageView, final View readStatusView) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... strings) {
                // No completion callback is used; onPostExecute checks the file on disk afterwards
                // instead.
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The local URI is read from the body again after the download rather than reusing
                // a path taken before it.
                EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
                String localFile = UriUtils.getFilePath(mActivity, voiceBody.getLocalUri());
                File file = new File(localFile);
                if (file.exists() && file.isFile()) {
                    playVoice(message, voiceImageView);
                    startVoicePlayAnimation(message, voiceImageView, readStatusView);
                }
            }
        }.execute();
    }

    /**
     * A public method rather than a framework callback: playback stops here only if the owning
     * screen calls it.
     */
    public void onDetachedFromWindow() {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }

    /**
     * Holder for received text rows; the views are looked up once here so binding does not search
     * the view tree again.
     */
    public class ChatRowTxtReceive extends RecyclerView.ViewHolder {

        TextView mTimeTv;
        ImageView mUserAvatarIv;
        TextView mMessageContentTv;

        public ChatRowTxtReceive(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
            mMessageContentTv = itemView.findViewById(R.id.message_content);
        }
    }

    /**
     * Sent text rows add the fail icon and sending spinner that the status switch toggles.
     */
    public class ChatRowTxtSend extends RecyclerView.ViewHolder {

        TextView mTimeTv;
        ImageView mUserAvatarIv;
        TextView mMessageContentTv;
        ImageView mSendFailIv;
        ProgressBar mSendStatusPb;

        public ChatRowTxtSend(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
            mMessageContentTv = itemView.findViewById(R.id.message_content);
            mSendFailIv = itemView.findViewById(R.id.send_fail);
            mSendStatusPb = itemView.findViewById(R.id.sending_status);
        }
    }

    /**
     * Here message_content is an ImageView, resized per image in onBindViewHolder.
     */
    public class ChatRowImageReceive extends RecyclerView.ViewHolder {

        TextView mTimeTv;
        ImageView mUserAvatarIv;
        ImageView mMessageContentIv;

        public ChatRowImageReceive(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
            mMessageContentIv = itemView.findViewById(R.id.message_content);
        }
    }

    /**
     * Sent image rows pair the resizable image view with the status views.
     */
    public class ChatRowImageSend extends RecyclerView.ViewHolder {

        TextView mTimeTv;
        ImageView mUserAvatarIv;
        ImageView mMessageContentIv;
        ImageView mSendFailIv;
        ProgressBar mSendStatusPb;

        public ChatRowImageSend(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
            mMessageContentIv = itemView.findViewById(R.id.message_content);
            mSendFailIv = itemView.findViewById(R.id.send_fail);
            mSendStatusPb = itemView.findViewById(R.id.sending_status);
        }
    }

    /**
     * In video rows message_content is a RelativeLayout that takes the size and the click; the
     * thumbnail goes into video_thumb inside it.
     */
    public class ChatRowVideoReceive extends RecyclerView.ViewHolder {

        TextView mTimeTv;
        ImageView mUserAvatarIv;
        RelativeLayout mMessageContentRl;
        ImageView mVideoThumbIv;

        public ChatRowVideoReceive(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
            mMessageContentRl = itemView.findViewById(R.id.message_content);
            mVideoThumbIv = itemView.findViewById(R.id.video_thumb);
        }
    }

    /**
     * Sent video rows add the fail icon and spinner to the received-video views.
     */
    public class ChatRowVideoSend extends RecyclerView.ViewHolder {

        TextView mTimeTv;
        ImageView mUserAvatarIv;
        RelativeLayout mMessageContentRl;
        ImageView mVideoThumbIv;
        ImageView mSendFailIv;
        ProgressBar mSendStatusPb;

        public ChatRowVideoSend(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
            mMessageContentRl = itemView.findViewById(R.id.message_content);
            mVideoThumbIv = itemView.findViewById(R.id.video_thumb);
            mSendFailIv = itemView.findViewById(R.id.send_fail);
            mSendStatusPb = itemView.findViewById(R.id.sending_status);
        }
    }

    /**
     * Received voice rows hold the length label, the animated icon and the unread marker.
     */
    public class ChatRowVoiceReceive extends RecyclerView.ViewHolder {

        TextView mTimeTv;
        ImageView mUserAvatarIv;
        RelativeLayout mMessageContentRl;
        TextView mVoiceLengthTv;
        ImageView mVoiceIconIv;
        View mUnreadV;

        public ChatRowVoiceReceive(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
            mMessageContentRl = itemView.findViewById(R.id.message_content);
            mVoiceLengthTv = itemView.findViewById(R.id.tv_length);
            mVoiceIconIv = itemView.findViewById(R.id.iv_voice);
            mUnreadV = itemView.findViewById(R.id.iv_unread_voice);
        }
    }

    /**
     * Sent voice rows have status views but no unread marker.
     */
    public class ChatRowVoiceSend extends RecyclerView.ViewHolder {

        TextView mTimeTv;
        ImageView mUserAvatarIv;
        RelativeLayout mMessageContentRl;
        ImageView mSendFailIv;
        ProgressBar mSendStatusPb;
        TextView mVoiceLengthTv;
        ImageView mVoiceIconIv;

        public ChatRowVoiceSend(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
            mMessageContentRl = itemView.findViewById(R.id.message_content);
            mSendFailIv = itemView.findViewById(R.id.send_fail);
            mSendStatusPb = itemView.findViewById(R.id.sending_status);
            mVoiceLengthTv = itemView.findViewById(R.id.tv_length);
            mVoiceIconIv = itemView.findViewById(R.id.iv_voice);
        }
    }

    /**
     * Replaces any earlier listener; null stops forwarding. The click handlers read this field
     * when tapped, so rows already bound pick up the change too.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for taps the adapter does not handle itself; each one receives the bind-time
     * position and the message.
     */
    public interface OnItemClickListener {

        /**
         * Called from the fail icon on any sent row.
         */
        void onResendClick(int position, EMMessage message);

        /**
         * Called from the image on both sent and received image rows.
         */
        void onImageClick(int position, EMMessage message);

        /**
         * Called from the content area of both video row types.
         */
        void onVideoClick(int position, EMMessage message);
    }
}
