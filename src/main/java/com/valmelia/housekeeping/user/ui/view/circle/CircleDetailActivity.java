/*
 * Shows one circle post passed in through the intent. The screen has a header picked by the post's
 * item type, the post text, an image grid or a video player, like and comment counters, and a
 * paged comment list. Loading comments, liking and commenting go through the presenter, and its
 * success callbacks return through the ICircleDetailView methods. Most of those callbacks post
 * EventBus events, and this activity subscribes to the same events, so updates to the shared
 * circle object, the comment adapter and the counters happen in the event handlers. initView and
 * loadData read circle without a null check, so getIntentData must have set it first.
 */
package com.valmelia.housekeeping.user.ui.view.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Circle;
import com.valmelia.housekeeping.user.bean.CircleComment;
import com.valmelia.housekeeping.user.databinding.CircleDetailActivityBinding;
import com.valmelia.housekeeping.user.event.EventCircleComment;
import com.valmelia.housekeeping.user.event.EventCircleCommentReply;
import com.valmelia.housekeeping.user.event.EventCircleLike;
import com.valmelia.housekeeping.user.event.EventCommentLike;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.circle.adapter.CircleCommentAdapter;
import com.valmelia.housekeeping.user.ui.view.circle.adapter.CircleImageAdapter;
import com.valmelia.housekeeping.user.ui.view.circle.iview.ICircleDetailView;
import com.valmelia.housekeeping.user.ui.view.circle.presenter.CircleDetailPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleDetailActivity extends BaseActivity<CircleDetailActivityBinding, CircleDetailPresenter>
        implements ICircleDetailView {
    private InputMethodManager inputManager;
    private ApplicationDialog mCommentInputDialog;
    private static final String EXTRA_CIRCLE = "extra_circle";
    private static final int HANDLER_CLOSE = 1;
    private Circle circle;
    protected StandardVideoController mController;
    private CircleCommentAdapter commentAdapter;
    private int page = 1;
    public final int pageSize = 20;
    private View emptyView;
    /**
     * Handles the single message sent by buildCommentInputDialog, 200 ms after the dialog is
     * shown. It toggles the soft keyboard once the focused input field is on screen. inputManager
     * is only assigned in loadData, so a message must not arrive before loadData has run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_CLOSE) {
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    /**
     * Puts the Circle into the intent as a Serializable under EXTRA_CIRCLE, which is where
     * getIntentData reads it back.
     */
    public static void goIntent(Context context, Circle circle) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(EXTRA_CIRCLE, circle);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        circle = (Circle) getIntent().getSerializableExtra(EXTRA_CIRCLE);
        if (circle == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The player is configured for every post, even a text or image post where the video view
        // is later hidden. The thumb ImageView taken from prepareView is kept in a local because
        // the video branch below loads the cover into it.
        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();
        ImageView thumb = (ImageView) prepareView.findViewById(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mController = new StandardVideoController(this);
        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new TitleView(this));
        mController.addControlComponent(new VodControlView(this));
        mController.addControlComponent(new GestureView(this));
        mController.addControlComponent(prepareView);
        mController.setEnableOrientation(true);
        binding.videoView.setVideoController(mController);
        binding.videoView.setUrl(circle.getResUrl());
        // Exactly one of the three headers is made visible for item types 1 to 3, and any other
        // value hides all three.
        switch (circle.getItemType()) {
            case 1:
                binding.userHeader.setVisibility(View.VISIBLE);
                binding.merchantHeader.setVisibility(View.GONE);
                binding.techheader.setVisibility(View.GONE);
                Glide.with(this)
                        .load(circle.getAvatar())
                        .placeholder(R.mipmap.ic_launcher_gray)
                        .into(binding.userAvatar);
                binding.userDisplayName.setText(circle.getDisplayName());
                // The same distance rule is used in all three header cases. Above 0 and below 1000
                // the raw value gets an m suffix. At 1000 or more the value is divided by 1000 and
                // gets a km suffix. Zero or a negative distance shows only the address.
                if (circle.getDistance() > 0 && circle.getDistance() < 1000) {
                    binding.userAddressAndDistance.setText(circle.getAddress() + " " + circle.getDistance() + "m");
                } else if (circle.getDistance() >= 1000) {
                    binding.userAddressAndDistance.setText(circle.getAddress() + " " + circle.getDistance() / 1000 + "km");
                } else {
                    binding.userAddressAndDistance.setText(circle.getAddress());
                }
                break;
            case 2:
                binding.userHeader.setVisibility(View.GONE);
                binding.merchantHeader.setVisibility(View.VISIBLE);
                binding.techheader.setVisibility(View.GONE);
                Glide.with(this)
                        .load(circle.getAvatar())
                        .placeholder(R.mipmap.ic_launcher_gray)
                        .into(binding.merchantAvatar);
                binding.merchantDisplayName.setText(circle.getDisplayName());
                // Only shop types "1" and "2" set an icon. Any other value leaves whatever image
                // the layout already has.
                if (TextUtils.equals(circle.getShopType(), "1")) {
                    binding.shopType.setImageResource(R.mipmap.ic_merchant_type_company);
                } else if (TextUtils.equals(circle.getShopType(), "2")) {
                    binding.shopType.setImageResource(R.mipmap.ic_merchant_type_store);
                }
                // The merchant line always starts with the score and then follows the same
                // distance rule as the other headers.
                if (circle.getDistance() > 0 && circle.getDistance() < 1000) {
                    binding.merchantAddressAndDistance.setText("评分 " + circle.getScore() + "分  " + circle.getAddress() + " " + circle.getDistance() + "m");
                } else if (circle.getDistance() >= 1000) {
                    binding.merchantAddressAndDistance.setText("评分 " + circle.getScore() + "分  " + circle.getAddress() + " " + circle.getDistance() / 1000 + "km");
                } else {
                    binding.merchantAddressAndDistance.setText("评分 " + circle.getScore() + "分  " + circle.getAddress());
                }
                break;
            case 3:
                binding.userHeader.setVisibility(View.GONE);
                binding.merchantHeader.setVisibility(View.GONE);
                binding.techheader.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(circle.getAvatar())
                        .placeholder(R.mipmap.ic_launcher_gray)
                        .into(binding.techAvatar);
                binding.techDisplayName.setText(circle.getDisplayName());
                binding.skillTag.setText(circle.getSkillTags());
                if (circle.getDistance() > 0 && circle.getDistance() < 1000) {
                    binding.techAddressAndDistance.setText(circle.getAddress() + " " + circle.getDistance() + "m");
                } else if (circle.getDistance() >= 1000) {
                    binding.techAddressAndDistance.setText(circle.getAddress() + " " + circle.getDistance() / 1000 + "km");
                } else {
                    binding.techAddressAndDistance.setText(circle.getAddress());
                }
                break;
            default:
                binding.userHeader.setVisibility(View.GONE);
                binding.merchantHeader.setVisibility(View.GONE);
                binding.techheader.setVisibility(View.GONE);
                break;
        }
        binding.circleContent.setContent(circle.getContent());
        // An empty resUrl hides both the image grid and the player, whatever the source type is.
        if (!TextUtils.isEmpty(circle.getResUrl())) {
            // 都有可能是视频 1图片，2视频
            if (circle.getSourceType() == 1) {
                binding.circleImageRv.setVisibility(View.VISIBLE);
                binding.videoView.setVisibility(View.GONE);
                binding.circleImageRv.setLayoutManager(new GridLayoutManager(this, 3));
                CircleImageAdapter circleImageAdapter = new CircleImageAdapter();
                // resUrl holds a comma-separated list of image addresses, and each piece becomes
                // one grid cell in a three-column grid.
                circleImageAdapter.addData(Arrays.asList(circle.getResUrl().split(",")));
                circleImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        ArrayList<String> mImages = new ArrayList<>();
                        // The list is split again from resUrl when the user taps, so the preview
                        // gets every image in order plus the tapped position as the starting
                        // index.
                        mImages.addAll(Arrays.asList(circle.getResUrl().split(",")));
                        ImagePreviewActivity.goIntent(mActivity, 2, mImages, position);
                    }
                });
                binding.circleImageRv.setAdapter(circleImageAdapter);
            } else if (circle.getSourceType() == 2) {
                binding.circleImageRv.setVisibility(View.GONE);
                binding.videoView.setVisibility(View.VISIBLE);
                // For a video post, resUrl is loaded through Glide into the player's cover image,
                // with a gray placeholder shown until it loads.
                Glide.with(this)
                        .load(circle.getResUrl())
                        .placeholder(android.R.color.darker_gray)
                        .into(thumb);
            } else {
                binding.circleImageRv.setVisibility(View.GONE);
                binding.videoView.setVisibility(View.GONE);
            }
        } else {
            binding.circleImageRv.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.GONE);
        }
        binding.createDate.setText(circle.getCreateDate());
        binding.commentNumber.setText("评论(" + circle.getCommentCount() + ")");
        binding.likeNumber.setText("赞" + circle.getLikeCount());
        if (circle.getLike() == 1) {
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_checked);
            binding.likeText.setText("已点赞");
        } else {
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_normal);
            binding.likeText.setText("点赞");
        }
        binding.circleCommentRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CircleCommentAdapter();
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request is made, so scrolling to the end asks for
                // the next page, for example page 2 after the first load.
                // onGetCircleCommentSuccess then decides whether more pages remain.
                page++;
                mPresenter.selectCircleComment(circle.getId(), page);
            }
        });
        // 设置内部控件的点击事件
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.support:
                        // 点赞
                        mPresenter.likeCircleComment(commentAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.lookReply:
                        // 查看回复
                        CircleCommentReplyActivity.goIntent(CircleDetailActivity.this, circle.getId(), commentAdapter.getItem(position));
                        break;
                    default:
                        break;
                }
            }
        });
        binding.circleCommentRv.setAdapter(commentAdapter);
        // Each of the three buttons gets its own listener instance, and onSingleClick dispatches
        // on the view id.
        binding.enterShop.setOnClickListener(new ViewOnClickListener());
        binding.comment.setOnClickListener(new ViewOnClickListener());
        binding.support.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("圈子正文")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected CircleDetailPresenter getPresenter() {
        return new CircleDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Gets the keyboard service before anything can open the comment dialog. The handler above
        // depends on this field.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 事件总线以注册
        EventBus.getDefault().register(this);
        // Loads the first page, with page still 1.
        mPresenter.selectCircleComment(circle.getId(), page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pause, resume and release are forwarded to the player so a video stops with the activity
        // and frees its resources when the activity is destroyed.
        if (binding.videoView != null) {
            binding.videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.videoView != null) {
            binding.videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.videoView != null) {
            binding.videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity only handles back itself when the video view reports that it did not handle
        // the press, such as when the player is not in fullscreen.
        if (binding.videoView == null || !binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCircleLike event) {
        if (circle.getId() != event.getId()) {
            return;
        }
        if (circle.getLike() == 1) {
            circle.setLike(0);
            circle.setLikeCount(Math.max(circle.getLikeCount() - 1, 0));
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_normal);
            binding.likeText.setText("点赞");
        } else {
            circle.setLike(1);
            circle.setLikeCount(circle.getLikeCount() + 1);
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_checked);
            binding.likeText.setText("已点赞");
        }
        binding.likeNumber.setText("赞" + circle.getLikeCount());
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCircleComment event) {
        if (circle.getId() != event.getId()) {
            return;
        }
        circle.setCommentCount(circle.getCommentCount() + 1);
        binding.commentNumber.setText("评论(" + circle.getCommentCount() + ")");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCommentLike event) {
        // The loop has no break, so it keeps the last loaded comment whose id matches. If the
        // comment is not in the loaded pages, index stays -1 and the list is not touched.
        int index = -1;
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (commentAdapter.getData().get(i).getId() == event.getId()) {
                index = i;
            }
        }
        if (index != -1) {
            // Uses the same toggle and clamp as the post like, then redraws only the changed row.
            if (commentAdapter.getItem(index).getLike() == 1) {
                commentAdapter.getItem(index).setLike(0);
                commentAdapter.getItem(index).setLikeCount(Math.max(commentAdapter.getItem(index).getLikeCount() - 1, 0));
            } else {
                commentAdapter.getItem(index).setLike(1);
                commentAdapter.getItem(index).setLikeCount(commentAdapter.getItem(index).getLikeCount() + 1);
            }
            commentAdapter.notifyItemChanged(index);
        }

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCircleCommentReply event) {
        // A reply event updates two counters. The replied comment's count goes up if that comment
        // is loaded, and the post's total goes up if the reply belongs to this circle. Each check
        // is independent of the other.
        int index = -1;
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (commentAdapter.getData().get(i).getId() == event.getCommentId()) {
                index = i;
            }
        }
        if (index != -1) {
            commentAdapter.getItem(index).setCommentCount(commentAdapter.getItem(index).getCommentCount() + 1);
            commentAdapter.notifyItemChanged(index);
        }

        if (circle.getId() == event.getCircleId()) {
            circle.setCommentCount(circle.getCommentCount() + 1);
            binding.commentNumber.setText("评论(" + circle.getCommentCount() + ")");
        }

    }


    /**
     * The like request's result is broadcast instead of applied here, so this screen and any other
     * subscribers flip their state through the same handler.
     */
    @Override
    public void onLikeCircleSuccess() {
        EventBus.getDefault().post(new EventCircleLike(circle.getId()));
    }

    @Override
    public void onGetCircleCommentSuccess(List<CircleComment> list) {
        // A null list counts as 0 items. It adds nothing and ends paging.
        int size = 0;
        if (list != null) {
            size = list.size();
            commentAdapter.addData(list);
        }
        commentAdapter.notifyDataSetChanged();
        // A full page of 20 means more may exist, so loading more stays enabled. A short page, for
        // example 7 items, marks the end so no further request is made.
        if (size < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is always removed first and a new one is added only when no
        // comments are loaded. This keeps at most one empty view attached.
        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        if (commentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            commentAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onPublishCircleCommentSuccess(CircleComment data) {
        showToast("评论成功");
        if (data != null) {
            // A new comment is appended to the end of the loaded list. The post's counter is
            // updated later by the event posted below, not here.
            commentAdapter.addData(data);
        }
        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        if (commentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            commentAdapter.addFooterView(emptyView);
        }
        EventBus.getDefault().post(new EventCircleComment(circle.getId()));
    }

    @Override
    public void onLikeCommentSuccess(int position) {
        // Turns the position back into a comment id, because the event handler looks comments up
        // by id and not by position.
        EventBus.getDefault().post(new EventCommentLike(commentAdapter.getItem(position).getId()));
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            // Liking the post does not change the screen directly. The icon and count only change
            // after the request succeeds and the EventCircleLike event comes back. enterShop opens
            // the merchant page for the post's user id.
            switch (v.getId()) {
                case R.id.comment:
                    buildCommentInputDialog();
                    break;
                case R.id.support:
                    mPresenter.likeCircle(circle.getId());
                    break;
                case R.id.enterShop:
                    MerchantMainActivity.goIntent(mActivity, circle.getUserId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each tap builds a new dialog and overwrites mCommentInputDialog, so only the most recently
     * built dialog is dismissed when sending.
     */
    private void buildCommentInputDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.circle_comment_input_dialog_view, null);
        EditText mCommentInputEt = layout.findViewById(R.id.message_input);
        ImageView mSendCommentIv = layout.findViewById(R.id.send_message);
        mCommentInputEt.requestFocus();
        mCommentInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send icon shows the checked image only when the trimmed text is not empty,
                // so text made only of spaces still shows the normal icon.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mSendCommentIv.setImageResource(R.mipmap.icon_comment_send_chcked);
                } else {
                    mSendCommentIv.setImageResource(R.mipmap.icon_comment_send_normal);
                }
            }
        });
        mSendCommentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty or only whitespace is ignored and the dialog stays open.
                // Otherwise the dialog is closed and the trimmed text is sent, with any leading
                // and trailing spaces removed.
                if (TextUtils.isEmpty(mCommentInputEt.getText().toString().trim())) {
                    return;
                }
                if (mCommentInputDialog != null && mCommentInputDialog.isShowing()) {
                    mCommentInputDialog.dismiss();
                }
                mPresenter.publishComment(mCommentInputEt.getText().toString().trim(),
                        circle.getId());
            }
        });
        mCommentInputDialog = new ApplicationDialog.Builder(this, R.style.VideoCommentInputDialogStyle)
                .setContentView(layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
        // The delay gives the dialog time to show and the field time to take focus before the
        // handler toggles the keyboard.
        handler.sendEmptyMessageDelayed(HANDLER_CLOSE, 200);
    }
}
