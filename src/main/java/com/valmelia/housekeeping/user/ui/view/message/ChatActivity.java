/*
 * Runs a one-to-one chat screen on the Hyphenate chat SDK, for the peer account passed in the
 * launch intent. getIntentData checks the extras and opens the local conversation, and initView
 * wires the message list, text input, emoji grid, attachment menu and voice recorder. loadData
 * shows the cached messages, registers the activity as an SDK message listener and asks
 * ChatPresenter for older history and the peer's phone. Outgoing messages go from a send*Message
 * builder through addAttribute, which adds profile attributes, to sendMessage. The list is backed
 * by mMessageList, whose first element anchors history paging, and the keyboard height saved in
 * UserUtils sizes the bottom panel.
 */
package com.valmelia.housekeeping.user.ui.view.message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ChatMenu;
import com.valmelia.housekeeping.user.databinding.ChatActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.message.adapter.EmojiAdapter;
import com.valmelia.housekeeping.user.ui.view.message.adapter.MessageAdapter;
import com.valmelia.housekeeping.user.ui.view.message.adapter.RChatMenuAdapter;
import com.valmelia.housekeeping.user.ui.view.message.iview.IChatView;
import com.valmelia.housekeeping.user.ui.view.message.presenter.ChatPresenter;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.view.tech.TechMainActivity;
import com.valmelia.housekeeping.user.ui.widget.chat.EaseVoiceRecorderView;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for ChatPresenter, which reports results through onGetMessageRecordSuccess,
 * onGetPhoneSuccess and dismiss. It is also an EMMessageListener, registered in loadData and
 * removed in onDestroy.
 */
public class ChatActivity extends BaseActivity<ChatActivityBinding, ChatPresenter> implements IChatView, EMMessageListener {

    /**
     * Intent extra keys, written together by goIntent and read back in getIntentData.
     */
    public static final String EXTRA_USERNAME = "extra_username";
    public static final String EXTRA_NICKNAME = "extra_nickname";
    public static final String EXTRA_AVATAR = "extra_avatar";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Message attribute keys describing the recipient, set on every outgoing message by
     * addAttribute. The id and type are stored as strings.
     */
    public static final String CHAT_ATTRIBUTE_AVATAR_TO = "chat_attribute_avatar_to";
    public static final String CHAT_ATTRIBUTE_NICKNAME_TO = "chat_attribute_nickname_to";
    public static final String CHAT_ATTRIBUTE_USER_ID_TO = "chat_attribute_user_id_to";
    public static final String CHAT_ATTRIBUTE_USER_TYPE_TO = "chat_attribute_type_to";

    /**
     * Message attribute keys describing the sender, filled from UserUtils in addAttribute. The
     * sender type is always written as "1".
     */
    public static final String CHAT_ATTRIBUTE_AVATAR_FROM = "chat_attribute_avatar_from";
    public static final String CHAT_ATTRIBUTE_NICKNAME_FROM = "chat_attribute_nickname_from";
    public static final String CHAT_ATTRIBUTE_USER_ID_FROM = "chat_attribute_user_id_from";
    public static final String CHAT_ATTRIBUTE_USER_TYPE_FROM = "chat_attribute_type_from";

    /**
     * Peer chat account. It is used as the conversation id, as every outgoing message's recipient
     * and as the filter for incoming messages. It is set to null in onDestroy.
     */
    public String toChatUsername;


    /**
     * Peer id and type from the intent, both required to be non-zero. Type 1, 2 or 3 selects the
     * header buttons in initView, the presenter lookup in loadData and the dialog text in onClick.
     */
    private long userId;
    /**
     * phone stays null until onGetPhoneSuccess stores it. Until then the call button only shows a
     * toast.
     */
    private String toNickname, toAvatar, phone;
    private int userType;
    private InputMethodManager inputMethodManager;

    // 聊天对象
    private EMConversation conversation;
    private LinearLayoutManager linearLayoutManager;

    private MessageAdapter mMessageAdapter;
    /**
     * Same list instance as the adapter's data, passed to its constructor, so every add or remove
     * here must be followed by a matching notify call. It is ordered oldest first, and element 0
     * is the anchor for loading older history.
     */
    private List<EMMessage> mMessageList;
    private Handler mHandler;
    /**
     * Minimum height difference, in pixels, that counts as an open keyboard. For example, a 150 px
     * gap between the screen and the visible frame (system bars) reads as 0. This value also
     * decides whether a saved keyboard height is usable in init.
     */
    private int keyBoardHeightThreshold = 200;

    /**
     * Camera output file for the take-photo action. It is created before the camera is launched
     * and read back in onActivityResult, because the photo is written to this file rather than
     * returned in the result intent.
     */
    private File imageFile;
    /**
     * Request codes matched in onActivityResult. Choosing a video and recording a video share one
     * handling branch.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 1;
    private static final int REQUEST_CODE_TAKE_IMAGE = 2;
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 3;
    private static final int REQUEST_CODE_TAKE_VIDEO = 4;

    /**
     * Every caller must supply a non-empty username and nickname and a non-zero userId and
     * userType, or getIntentData closes the screen. The avatar may be empty and is then left out
     * of message attributes.
     */
    public static final void goIntent(Context context, String toChatUsername, String toNickname, String toAvatar, long userId, int userType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_USERNAME, toChatUsername);
        intent.putExtra(EXTRA_NICKNAME, toNickname);
        intent.putExtra(EXTRA_AVATAR, toAvatar);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_TYPE, userType);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        toChatUsername = getIntent().getStringExtra(EXTRA_USERNAME);
        toNickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        toAvatar = getIntent().getStringExtra(EXTRA_AVATAR);
        userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        userType = getIntent().getIntExtra(EXTRA_TYPE, 0);

        // Each failed check shows a toast, finishes the activity and returns false instead of the
        // base class result.
        if (TextUtils.isEmpty(toChatUsername) || TextUtils.isEmpty(toNickname) || userId == 0 || userType == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }

        // Without a live SDK connection no message could be sent, so the screen closes instead of
        // opening.
        if (!EMClient.getInstance().isConnected()) {
            showToast("聊天室登录失败，请重新启动应用");
            finish();
            return false;
        }

        // The third argument asks the SDK to create the conversation if none exists yet, so a
        // first chat with this peer still gets a conversation object.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        if (conversation == null) {
            showToast("未获取到会话");
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Type 1 hides the operate bar. Type 2 shows it with the technician home link, and type 3
        // shows it with the merchant home link. Any other value leaves the layout defaults.
        switch (userType) {
            case 1:
                binding.operateView.setVisibility(View.GONE);
                break;
            case 2:
                binding.operateView.setVisibility(View.VISIBLE);
                binding.merchantMain.setVisibility(View.GONE);
                binding.techMain.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.operateView.setVisibility(View.VISIBLE);
                binding.merchantMain.setVisibility(View.VISIBLE);
                binding.techMain.setVisibility(View.GONE);
                break;
        }

        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Handler created on the main thread. The delayed keyboard, scroll and layout steps below
        // are posted through it, so they run after pending layout passes.
        mHandler = new Handler();
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh loads the page of history older than the first message shown.
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());

        linearLayoutManager = new LinearLayoutManager(this);
        binding.chatMessageRecyclerView.setLayoutManager(linearLayoutManager);

        mMessageList = new ArrayList<>();
        mMessageAdapter = new MessageAdapter(this, mMessageList);
        mMessageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {

            @Override
            public void onResendClick(int position, EMMessage message) {
                // Drops the failed row from its position, resets the message to CREATE and hands
                // it to sendMessage, which appends it at the bottom and sends it again.
                mMessageList.remove(position);
                mMessageAdapter.notifyItemRemoved(position);
                message.setStatus(EMMessage.Status.CREATE);
                sendMessage(message);
            }

            @Override
            public void onImageClick(int position, EMMessage message) {
                EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                ArrayList<String> list = new ArrayList<>();
                String path;
                // Messages with a local file are previewed from that file. Otherwise the remote
                // thumbnail URL is used, and the preview gets a one-item list opened at index 0.
                if (body.getLocalUri() != null) {
                    path = UriUtils.getFilePath(ChatActivity.this, body.getLocalUri());
                } else {
                    path = body.getThumbnailUrl();
                }
                list.add(path);
                ImagePreviewActivity.goIntent(ChatActivity.this, 2, list, 0);
            }

            @Override
            public void onVideoClick(int position, EMMessage message) {
                ChatVideoPlayerActivity.goIntent(ChatActivity.this, message);
            }


        });
        binding.chatMessageRecyclerView.setAdapter(mMessageAdapter);

        // Adds 20 dp of transparent spacing between rows, including above the first row and below
        // the last.
        binding.chatMessageRecyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(20))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .create());

        // 设置滚动事件监听
        binding.chatMessageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the list moved toward older messages. The keyboard and the
                // bottom panel are then collapsed so more of the history is visible.
                if (dy < 0) {
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }

                    if (isBottomParentShow()) {
                        hiddenBottomParent();
                    }
                }
            }
        });

        binding.chatInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // When the input is tapped while the emoji or menu panel is open, the panel is
                // closed with the list height pinned, so the keyboard can take its place without
                // the list jumping. Returning false lets the EditText still handle the touch and
                // gain focus.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isBottomParentShow()) {
                        lockContentViewHeight();
                        hiddenBottomParent();
                        unlockContentViewHeight();
                    }
                }
                return false;
            }
        });


        binding.inputView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Any relayout of the input area, such as the keyboard or a panel opening, scrolls
                // to the newest message 200 ms later. The size check avoids scrolling to -1 on an
                // empty list.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 滚动至底部
                        if (mMessageList.size() > 0) {
                            linearLayoutManager.scrollToPosition(mMessageList.size() - 1);
                        }
                    }
                }, 200);

            }
        });

        binding.chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is only whitespace counts as empty. For example, "  " keeps the
                // more-expand button visible and the send button hidden, so send is only reachable
                // with real content.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.send.setVisibility(View.GONE);
                    binding.moreExpand.setVisibility(View.VISIBLE);
                } else {
                    binding.send.setVisibility(View.VISIBLE);
                    binding.moreExpand.setVisibility(View.GONE);
                }
            }
        });

        // Four-column grid. The menu items are added in the order album, photo, video, record
        // video, and onItemClick relies on that order, so positions 0 to 3 must stay aligned with
        // the switch below.
        binding.chatMenuRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        List<ChatMenu> chatMenus = new ArrayList<>();
        ChatMenu chatMenu1 = new ChatMenu();
        chatMenu1.setImageResId(R.mipmap.ic_chat_menu_image);
        chatMenu1.setName("相册");
        chatMenus.add(chatMenu1);
        ChatMenu chatMenu2 = new ChatMenu();
        chatMenu2.setImageResId(R.mipmap.ic_chat_menu_take_photo);
        chatMenu2.setName("拍照");
        chatMenus.add(chatMenu2);
        ChatMenu chatMenu3 = new ChatMenu();
        chatMenu3.setImageResId(R.mipmap.ic_chat_menu_video);
        chatMenu3.setName("视频");
        chatMenus.add(chatMenu3);
        ChatMenu chatMenu4 = new ChatMenu();
        chatMenu4.setImageResId(R.mipmap.ic_chat_menu_take_video);
        chatMenu4.setName("拍视频");
        chatMenus.add(chatMenu4);


        RChatMenuAdapter chatMenuAdapter = new RChatMenuAdapter(chatMenus);
        chatMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent;

                switch (position) {
                    case 0:
                        // 相册
                        if (isMIUI()) {
                            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*");
                        } else {
                            intent = new Intent();
                            if (Build.VERSION.SDK_INT < 19) {
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                            } else {
                                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                            }
                            intent.setType("image/*");
                        }
                        startActivityForResult(Intent.createChooser(intent, "选择发送图片"), REQUEST_CODE_CHOOSE_IMAGE);
                        break;
                    case 1:
                        // 拍照
                        imageFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
                        imageFile.getParentFile().mkdirs();
                        ChatActivity.this.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(ChatActivity.this, imageFile)), REQUEST_CODE_TAKE_IMAGE);
                        break;
                    case 2:
                        // 视频
                        if (isMIUI()) {
                            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                        } else {
                            intent = new Intent();
                            if (Build.VERSION.SDK_INT < 19) {
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                            } else {
                                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                            }
                            intent.setType("video/*");
                        }
                        startActivityForResult(Intent.createChooser(intent, "选择发送视频"), REQUEST_CODE_CHOOSE_VIDEO);
                        break;
                    case 3:
                        // 拍视频
                        intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // EXTRA_DURATION_LIMIT is in seconds, so recordings are capped at 10
                        // seconds.
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
                        break;
                }
            }
        });
        binding.chatMenuRecyclerView.setAdapter(chatMenuAdapter);

        // Eight-column emoji grid built from a string array resource. A tap appends that entry's
        // text to the end of the input.
        binding.emojiRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        List<String> emojiList = new ArrayList<>();
        emojiList.addAll(Arrays.asList(getResources().getStringArray(R.array.emoji)));
        EmojiAdapter emojiAdapter = new EmojiAdapter(emojiList);
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                binding.chatInput.append(emojiList.get(position));
            }
        });
        binding.emojiRecyclerView.setAdapter(emojiAdapter);

        binding.voiceSend.setOnClickListener(this::onClick);
        binding.chatEmoji.setOnClickListener(this::onClick);
        binding.moreExpand.setOnClickListener(this::onClick);
        binding.send.setOnClickListener(this::onClick);
        binding.callPhone.setOnClickListener(this::onClick);
        binding.merchantMain.setOnClickListener(this::onClick);
        binding.techMain.setOnClickListener(this::onClick);
        // Touches on the hold-to-talk area go to the recorder view. When a recording completes,
        // the callback sends the file path and recorded length as a voice message.
        binding.voiceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.voiceRecorder.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(Uri.parse(voiceFilePath), voiceTimeLength);
                    }
                });
            }
        });

        // Must run after the handler and views exist, because it either opens the keyboard to
        // measure it or sizes the panel from the saved height.
        init();

    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Titles the bar with the peer's nickname. The back arrow goes through onBackPressed, so
        // it first closes the keyboard or panel like the system back key.
        new NavigationBar.Builder(this)
                .setTitle(toNickname)
                .showBottomShadow(0)
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivity.this.onBackPressed();
                    }
                })
                .builder();
    }

    @Override
    protected ChatPresenter getPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter = new ChatPresenter(this);
        // Marks the conversation read and shows the locally cached messages before any network
        // history arrives. The posted event string tells listeners to refresh conversation state.
        conversation.markAllMessagesAsRead();
        // 获取此会话的所有消息
        mMessageList.addAll(conversation.getAllMessages());
        EventBus.getDefault().post("event_name_refresh_conversation");

        // Only technicians (2) and merchants (3) get a detail lookup, which is where the contact
        // phone comes from. Type 1 makes no request.
        if (userType == 2) {
            mPresenter.selectTechDetail(userId);
        } else if (userType == 3) {
            mPresenter.selectMerchantDetail(userId);
        }

        // The listener is registered only after the cached messages are in the list, so new
        // arrivals are appended after them. getMessage(false) then requests the page before the
        // oldest cached message.
        EMClient.getInstance().chatManager().addMessageListener(this);
        getMessage(false);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the keyboard or the bottom panel. Only when neither is open
        // does the activity leave. If it is the only activity in its task, MainActivity is started
        // first so the app stays open.
        if (interceptBackPress()) {
            return;
        }
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the SDK listener so incoming messages stop reaching this destroyed activity,
        // and lets the adapter release its resources.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (mMessageAdapter != null) {
            mMessageAdapter.onDetachedFromWindow();
        }
        toChatUsername = null;
    }

    private void onRefresh() {
        getMessage(true);
    }


    /**
     * Central click handler. voiceSend switches between hold-to-talk and text input, chat_emoji
     * and more_expand toggle their panels inside bottomParent, and send, call_phone and the two
     * home links act directly.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voiceSend:
                hiddenBottomParent();

                // Entering voice mode swaps the button to the keyboard icon, hides the text field
                // and keyboard, and resets the emoji icon.
                if (binding.voiceView.getVisibility() != View.VISIBLE) {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_keyboard);
                    binding.voiceView.setVisibility(View.VISIBLE);
                    binding.chatInput.setVisibility(View.GONE);
                    binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    binding.emojiRecyclerView.setVisibility(View.GONE);
                    binding.chatMenuRecyclerView.setVisibility(View.GONE);
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    // Leaving voice mode brings back the text field and reopens the keyboard 100
                    // ms later. The delay lets the field become visible first, then the list
                    // scrolls to the newest message.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftKeyboard(false);
                            if (mMessageList.size() > 0) {
                                binding.chatMessageRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                            }
                        }
                    }, 100);
                }
                break;
            case R.id.chat_emoji:
                if (binding.emojiRecyclerView.getVisibility() != View.VISIBLE) {
                    // The list height is pinned before the panel appears and released 100 ms
                    // later, so the keyboard closing and the panel opening don't resize the list
                    // twice.
                    lockContentViewHeight();
                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.emojiRecyclerView.setVisibility(View.VISIBLE);
                    binding.chatMenuRecyclerView.setVisibility(View.GONE);
                    binding.chatEmoji.setImageResource(R.mipmap.ic_chat_keyboard);
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    unlockContentViewHeight();
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    // Closing the emoji panel reopens the keyboard in the same space, with the
                    // list height pinned during the swap.
                    lockContentViewHeight();
                    hiddenBottomParent();
                    unlockContentViewHeight();
                    showSoftKeyboard(false);
                }
                // Each toggle scrolls to the newest message after 100 ms, once the panel or
                // keyboard has settled.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 滚动至底部
                        if (mMessageList.size() > 0) {
                            binding.chatMessageRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                        }
                    }
                }, 100);
                break;
            case R.id.more_expand:
                // Opening the attachment menu hides the emoji grid and voice mode, resets both
                // icons and closes the keyboard. A second tap only closes the panel.
                if (binding.chatMenuRecyclerView.getVisibility() != View.VISIBLE) {
                    lockContentViewHeight();
                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.emojiRecyclerView.setVisibility(View.GONE);
                    binding.chatMenuRecyclerView.setVisibility(View.VISIBLE);
                    binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    unlockContentViewHeight();
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    hiddenBottomParent();
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 滚动至底部
                        if (mMessageList.size() > 0) {
                            binding.chatMessageRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                        }
                    }
                }, 100);
                break;
            case R.id.send:
                // Sends the trimmed text, then clears the input. Clearing triggers the text
                // watcher, which swaps the send button back to more-expand.
                sendTxtMessage(binding.chatInput.getText().toString().trim());
                binding.chatInput.setText(null);
                break;
            case R.id.call_phone:
                // The phone is only known after the presenter's lookup, which runs for types 2 and
                // 3. A type 1 peer with a phone still gets no dialog.
                if (TextUtils.isEmpty(phone)) {
                    showToast("未获取到联系方式");
                } else {
                    if (userType == 3) {
                        buildCallPhoneDialog("联系商家", "是否拨打商家联系电话？", phone);
                    } else if (userType == 2){
                        buildCallPhoneDialog("联系技师", "是否拨打技师联系电话", phone);
                    }
                }
                break;
            case R.id.merchant_main:
                MerchantMainActivity.goIntent(this, userId);
                break;
            case R.id.tech_main:
                TechMainActivity.goIntent(this, userId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode isn't checked here. A cancelled pick is recognised by a missing data URI, and
        // a cancelled photo by imageFile not existing.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_IMAGE:
                if (data != null && data.getData() != null) {
                    sendImgMessage(data.getData());
                }
                break;
            case REQUEST_CODE_TAKE_IMAGE:
                if (imageFile != null && imageFile.exists()) {
                    // The photo is read from the file chosen before launch, because the camera was
                    // told to write there. Its absolute path is wrapped as a URI.
                    sendImgMessage(Uri.parse(imageFile.getAbsolutePath()));
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
            case REQUEST_CODE_TAKE_VIDEO:
                if (data != null && data.getData() != null) {
                    sendVideoMessage(data.getData());
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    private void init() {
        // A saved height below the threshold, such as 0 on first use, means no usable measurement.
        // The keyboard is then opened after 200 ms and measured with saving enabled. Otherwise the
        // bottom panel is sized straight away from the saved value.
        if (UserUtils.getInstance().getKeyboardHeight() < keyBoardHeightThreshold) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(true);
                }
            }, 200);
        } else {
            setBottomParentHeight();
        }
    }

    /**
     * Returns true when the press was used to close the keyboard or the panel, which are checked
     * in that order, so onBackPressed stops there.
     */
    public boolean interceptBackPress() {
        if (isSoftKeyboardShow()) {
            hideSoftKeyboard();
            return true;
        }

        if (isBottomParentShow()) {
            hiddenBottomParent();
            return true;
        }
        return false;
    }

    private boolean isSoftKeyboardShow() {
        // Relies on the threshold in getSoftKeyboardHeight, so small system-bar gaps don't count
        // as an open keyboard.
        return getSoftKeyboardHeight(false) != 0;
    }

    private void hideSoftKeyboard() {
        // Uses the input area's window token, which is valid while the activity's window is
        // attached.
        inputMethodManager.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }

    /**
     * The field takes focus first so showSoftInput has a target. When saving is requested, the
     * height is read 200 ms later, after the keyboard has had time to open and shrink the visible
     * frame.
     */
    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        binding.chatInput.requestFocus();
        inputMethodManager.showSoftInput(binding.chatInput, 0);
        if (saveSoftKeyboardHeight) {
            // 保存软键盘高度
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSoftKeyboardHeight(true);
                }
            }, 200);
        }
    }

    /**
     * The keyboard height is the available screen height minus the visible window frame height.
     * For example, 1920 − 1100 = 820, which is kept, and when saving it is stored in UserUtils and
     * applied to the panel. A result of 1920 − 1800 = 120 falls below 200 and becomes 0.
     */
    private int getSoftKeyboardHeight(boolean isSaveKeyBordHeight) {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        int screenHeight = DisplayUtils.getAvailableScreenHeight(this);
        int softKeyboardHeight = screenHeight - visibleHeight;
        if (softKeyboardHeight < keyBoardHeightThreshold) {
            softKeyboardHeight = 0;
        }
        int keyboardHeight = softKeyboardHeight;
        if (keyboardHeight > 0 && isSaveKeyBordHeight) {
            UserUtils.getInstance().setKeyboardHeight(keyboardHeight);
            setBottomParentHeight();
        }
        return softKeyboardHeight;
    }

    private void setBottomParentHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bottomParent.getLayoutParams();
        // The bottom panel is given the saved keyboard height, so the emoji or menu panel fills
        // exactly the space the keyboard used and the list above keeps its size when they swap.
        layoutParams.height = UserUtils.getInstance().getKeyboardHeight();
        binding.bottomParent.setLayoutParams(layoutParams);
    }

    private boolean isBottomParentShow() {
        return binding.bottomParent.getVisibility() == View.VISIBLE;
    }

    private void hiddenBottomParent() {
        // Also resets the emoji button icon, so the next tap on it opens the panel again.
        binding.bottomParent.setVisibility(View.GONE);
        binding.emojiRecyclerView.setVisibility(View.GONE);
        binding.chatMenuRecyclerView.setVisibility(View.GONE);
        binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
    }

    private void lockContentViewHeight() {
        // Fixes the list at its current pixel height with zero weight, so it doesn't stretch while
        // the keyboard or panel changes. It is paired with unlockContentViewHeight.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        layoutParams.height = binding.refreshLayout.getHeight();
        layoutParams.weight = 0.0f;
    }

    private void unlockContentViewHeight() {
        // After 100 ms, height 0 with weight 1 lets the list fill the remaining LinearLayout space
        // again. Setting the params requests the new layout.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.weight = 1.0f;
                binding.refreshLayout.setLayoutParams(layoutParams);
            }
        }, 100);
    }

    @Override
    public void onMessageReceived(final List<EMMessage> messages) {
        // The SDK delivers this callback outside the UI flow, so list and adapter changes are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int size = mMessageList.size();
                int count = 0;
                for (EMMessage message : messages) {
                    // Only messages whose sender, recipient or conversation id equals the peer are
                    // added, and each one is marked read. For example, with 10 rows and a batch of
                    // 3 where 1 matches, rows are inserted from position 10 with count 1.
                    if (message.getFrom().equals(toChatUsername) || message.getTo().equals(toChatUsername) || message.conversationId().equals(toChatUsername)) {
                        count++;
                        mMessageList.add(message);
                        // 设置回话会消息为别读状态
                        conversation.markMessageAsRead(message.getMsgId());
                    }
                }
                mMessageAdapter.notifyItemRangeInserted(size, count);
                if (mMessageList.size() > 0) {
                    linearLayoutManager.scrollToPosition(mMessageList.size() - 1);
                }

            }
        });
        EventBus.getDefault().post("event_name_refresh_conversation");
    }


    @Override
    public void onGetMessageRecordSuccess(List<EMMessage> messages, boolean isRefresh) {
        if (messages != null) {
            // Older history is added at the front, keeping the list oldest first. A null batch
            // changes nothing but still triggers a full rebind.
            mMessageList.addAll(0, messages);
        }
        mMessageAdapter.notifyDataSetChanged();
        // 滚动至底部
        if (!isRefresh && mMessageList.size() > 0) {
            linearLayoutManager.scrollToPositionWithOffset(mMessageList.size() - 1, 0);
        } else {
            if (messages != null && messages.size() > 0) {
                linearLayoutManager.scrollToPosition(messages.size() - 1);
            }
        }
    }

    @Override
    public void onGetPhoneSuccess(String phone) {
        this.phone = phone;
    }

    private void getMessage(boolean isRefresh) {
        // With no messages there is no anchor to page from, so the spinner is stopped and nothing
        // is requested. Otherwise the oldest shown message is the anchor.
        if (mMessageList.size() == 0) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        mPresenter.getMessageRecord(toChatUsername, mMessageList.get(0), isRefresh);
    }

    private void sendTxtMessage(String content) {
        // Every send builder creates a message addressed to the peer and passes it through
        // addAttribute, which tags it and then sends it.
        EMMessage EMMessage = com.hyphenate.chat.EMMessage.createTxtSendMessage(content, toChatUsername);
        addAttribute(EMMessage);
    }

    private void sendImgMessage(Uri uri) {
        EMMessage EMMessage = com.hyphenate.chat.EMMessage.createImageSendMessage(uri, false, toChatUsername);
        addAttribute(EMMessage);
    }

    private void sendVideoMessage(Uri uri) {
        // The thumbnail path comes from FileUtils, and the duration is passed as 0.
        EMMessage EMMessage = com.hyphenate.chat.EMMessage.createVideoSendMessage(uri, FileUtils.getThumbPath(this, uri), 0, toChatUsername);
        addAttribute(EMMessage);
    }

    private void sendVoiceMessage(Uri uri, int voiceTimeLength) {
        EMMessage EMMessage = com.hyphenate.chat.EMMessage.createVoiceSendMessage(uri, voiceTimeLength, toChatUsername);
        addAttribute(EMMessage);
    }

    private void addAttribute(EMMessage EMMessage) {
        // Blank recipient avatar or nickname values are skipped, but the recipient id and type are
        // always set.
        if (!TextUtils.isEmpty(toAvatar)) {
            EMMessage.setAttribute(CHAT_ATTRIBUTE_AVATAR_TO, toAvatar);
        }
        if (!TextUtils.isEmpty(toNickname)) {
            EMMessage.setAttribute(CHAT_ATTRIBUTE_NICKNAME_TO, toNickname);
        }
        EMMessage.setAttribute(CHAT_ATTRIBUTE_USER_ID_TO, String.valueOf(userId));
        EMMessage.setAttribute(CHAT_ATTRIBUTE_USER_TYPE_TO, String.valueOf(userType));

        // Sender fields come from the logged-in user in UserUtils, with blank avatar or name left
        // out. The sender type is fixed at 1.
        if (!TextUtils.isEmpty(UserUtils.getInstance().getAvatar())) {
            EMMessage.setAttribute(CHAT_ATTRIBUTE_AVATAR_FROM, UserUtils.getInstance().getAvatar());
        }
        if (!TextUtils.isEmpty(UserUtils.getInstance().getUserName())) {
            EMMessage.setAttribute(CHAT_ATTRIBUTE_NICKNAME_FROM, UserUtils.getInstance().getUserName());
        }
        EMMessage.setAttribute(CHAT_ATTRIBUTE_USER_ID_FROM, String.valueOf(UserUtils.getInstance().getUserId()));
        EMMessage.setAttribute(CHAT_ATTRIBUTE_USER_TYPE_FROM, String.valueOf(1));
        sendMessage(EMMessage);
    }

    private void sendMessage(EMMessage EMMessage) {
        if (EMMessage != null) {
            // The message is added to the list before the SDK sends it, so its row appears at once
            // and scrolls into view.
            mMessageList.add(EMMessage);
        }
        mMessageAdapter.notifyItemInserted(mMessageList.size() - 1);
        if (mMessageList.size() > 0) {
            linearLayoutManager.scrollToPosition(mMessageList.size() - 1);
        }
        // Success and error callbacks both run notifyDataSetChanged on the UI thread with the same
        // message, which refreshes that row's status icons. Progress is ignored.
        EMCallBack emCallBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged(EMMessage);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged(EMMessage);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        };
        // The status callback is attached before sendMessage is called, so no status change is
        // missed. The event is posted so conversation views refresh with the new last message.
        EMMessage.setMessageStatusCallback(emCallBack);
        // 发送消息
        EMClient.getInstance().chatManager().sendMessage(EMMessage);
        EventBus.getDefault().post("event_name_refresh_conversation");
    }

    private void notifyDataSetChanged(EMMessage message) {
        // The message is found by identity in the list. If it was removed in the meantime (index
        // -1), nothing happens.
        int index = mMessageList.indexOf(message);
        if (index == -1) {
            return;
        }
        // Only a row currently on screen is updated, by toggling its fail icon and progress bar
        // directly instead of rebinding. CREATE and INPROGRESS show the spinner, SUCCESS hides
        // both and FAIL shows the retry icon.
        View view = linearLayoutManager.findViewByPosition(index);
        if (view != null) {
            ImageView sendFailView = view.findViewById(R.id.send_fail);
            ProgressBar sendingBar = view.findViewById(R.id.sending_status);
            switch (message.status()) {
                case CREATE:
                case INPROGRESS:
                    sendFailView.setVisibility(View.GONE);
                    sendingBar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    sendFailView.setVisibility(View.GONE);
                    sendingBar.setVisibility(View.GONE);
                    break;
                case FAIL:
                    sendFailView.setVisibility(View.VISIBLE);
                    sendingBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private boolean isMIUI() {
        // Compares the device manufacturer string case-insensitively. Its result selects the
        // ACTION_PICK branches for the album and video choices.
        if ("xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for confirmation first. Only the positive button passes the number to
     * IntentUtils.goCall, and both buttons dismiss the dialog.
     */
    private void buildCallPhoneDialog(String title, String desc, String tel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(desc);
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("拨号", (dialog, which) -> {
            dialog.dismiss();
            IntentUtils.goCall(this, tel);
        });
        builder.create().show();
    }

    /**
     * Left empty: command, read-receipt, delivery, recall and change events don't update this
     * screen.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }
}
