/*
 * Shows one circle comment with its paged replies, and lets a logged-in user like that comment and
 * reply to it or to any listed reply. goIntent packs the circle id and the comment into the
 * Intent, and getIntentData checks login and those extras before anything reads circleComment.
 * loadData registers for EventBus and asks the presenter for page 1. The presenter's callbacks
 * then append replies, append a newly posted reply, or report a like. A like success is posted as
 * EventCommentLike and received by this same activity, which flips the stored like state. The page
 * counter, the emptyView footer and the current input dialog are shared across these callbacks.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.CircleComment;
import com.valmelia.housekeeping.user.databinding.CircleCommentReplyActivityBinding;
import com.valmelia.housekeeping.user.event.EventCircleCommentReply;
import com.valmelia.housekeeping.user.event.EventCommentLike;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.circle.adapter.CircleCommentReplyAdapter;
import com.valmelia.housekeeping.user.ui.view.circle.iview.ICircleCommentReplyView;
import com.valmelia.housekeeping.user.ui.view.circle.presenter.CircleCommentReplyPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleCommentReplyActivity extends BaseActivity<CircleCommentReplyActivityBinding, CircleCommentReplyPresenter>
        implements ICircleCommentReplyView {

    /**
     * Keys shared by goIntent and getIntentData; the comment travels as a Serializable extra.
     */
    private static final String EXTRA_CIRCLE_ID = "extra_circle_id";
    private static final String EXTRA_CIRCLE_COMMENT = "extra_circle_comment";

    /**
     * circleId must be non-zero and circleComment non-null, otherwise getIntentData closes the
     * screen again.
     */
    public static void goIntent(Context context, long circleId, CircleComment circleComment) {
        Intent intent = new Intent(context, CircleCommentReplyActivity.class);
        intent.putExtra(EXTRA_CIRCLE_ID, circleId);
        intent.putExtra(EXTRA_CIRCLE_COMMENT, circleComment);
        context.startActivity(intent);
    }

    private CircleComment circleComment;
    private long circleId;
    private InputMethodManager inputManager;
    private ApplicationDialog mCommentInputDialog;
    private CircleCommentReplyAdapter replyAdapter;
    /**
     * One-based page counter, advanced before each load-more request and never reset here.
     */
    private int page = 1;
    /**
     * Kept so the empty-state footer can be removed before deciding whether to add one, which
     * avoids stacking duplicate footers.
     */
    private View emptyView;
    /**
     * A page with fewer items than this is taken to be the last one.
     */
    public final int pageSize = 20;

    private static final int HANDLER_CLOSE = 1;
    // Toggles the soft keyboard shortly after the input dialog is shown
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_CLOSE) {
                // inputManager is assigned in loadData, so this toggle relies on loadData having
                // run before the delayed message arrives.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        circleId = getIntent().getLongExtra(EXTRA_CIRCLE_ID, 0);
        circleComment = (CircleComment) getIntent().getSerializableExtra(EXTRA_CIRCLE_COMMENT);
        // getLongExtra falls back to 0, so a circleId of 0 is treated as a missing extra.
        if (circleId == 0 || circleComment == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        Glide.with(this).load(circleComment.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.avatar);
        binding.displayName.setText(circleComment.getUserName());
        binding.createDate.setText(circleComment.getCreateDate());
        binding.content.setText(circleComment.getContent());

        binding.circleCommentReplyRv.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new CircleCommentReplyAdapter(circleComment.getId());
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incrementing first means the first load-more after the initial page 1 requests
                // page 2.
                page += 1;
                mPresenter.selectCircleCommentReply(circleId, circleComment.getId(), page);
            }
        });
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a reply's content open the dialog, and the position lets the send
                // action target that reply's id.
                if (view.getId() == R.id.content) {
                    buildCommentInputDialog("回复 " + ((CircleComment) replyAdapter.getItem(position)).getUserName(),position);
                }
            }
        });
        binding.circleCommentReplyRv.setAdapter(replyAdapter);

        binding.likeNumber.setText(String.valueOf(circleComment.getLikeCount()));
        // A like value of 1 marks the comment as liked by the current user, the same convention
        // onEvent toggles.
        if (circleComment.getLike() == 1) {
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_checked);
        } else {
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_normal);
        }

        binding.support.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mPresenter.likeCircleComment(circleComment.getId());
            }
        });
        binding.content.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Position -1 marks a reply to the header comment rather than to a listed reply.
                buildCommentInputDialog("回复 " + circleComment.getUserName(),-1);
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(circleComment.getCommentCount() + "条回复")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected CircleCommentReplyPresenter getPresenter() {
        return new CircleCommentReplyPresenter(this);
    }

    @Override
    protected void loadData() {
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Because onEvent is a sticky subscriber, an EventCommentLike already sent with postSticky
        // is delivered as soon as this registers.
        EventBus.getDefault().register(this);

        // Initial request for the replies, page 1, of this comment in this circle.
        mPresenter.selectCircleCommentReply(circleId, circleComment.getId(), page);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCommentLike event) {
        if (circleComment.getLike() == 1) {
            circleComment.setLike(0);
            circleComment.setLikeCount(Math.max(circleComment.getLikeCount() - 1, 0));
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_normal);
        } else {
            circleComment.setLike(1);
            circleComment.setLikeCount(circleComment.getLikeCount() + 1);
            binding.likeIcon.setImageResource(R.mipmap.ic_comment_support_checked);
        }
        binding.likeNumber.setText(String.valueOf(circleComment.getLikeCount()));

    }

    @Override
    public void onGetCircleCommentReplySuccess(List<CircleComment> list) {
        // A null list counts as size 0, so it ends loading just like a short page.
        int size = 0;
        if (list != null) {
            size = list.size();
            replyAdapter.addData(list);
        }
        replyAdapter.notifyDataSetChanged();
        // With pageSize 20, a full page of 20 calls loadMoreComplete so scrolling can fetch more,
        // while 7 items call loadMoreEnd and stop further loads.
        if (size < pageSize) {
            replyAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            replyAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (emptyView != null) {
            replyAdapter.removeFooterView(emptyView);
        }
        // The empty footer is added back only when the adapter holds no replies at all, not just
        // when this page was empty.
        if (replyAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            replyAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onLikeCommentSuccess(long id) {
        // The broadcast reaches this activity's onEvent on the main thread, which updates the icon
        // and count.
        EventBus.getDefault().post(new EventCommentLike(id));
    }

    @Override
    public void onPublishCircleCommentSuccess(CircleComment comment) {
        showToast("评论成功");
        if (comment != null) {
            // The new reply is appended at the end of the list, after any pages already loaded.
            replyAdapter.addData(comment);
        }
        if (emptyView != null) {
            replyAdapter.removeFooterView(emptyView);
        }
        if (replyAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            replyAdapter.addFooterView(emptyView);
        }

        // Notifies other subscribers that this comment in this circle has a new reply.
        EventBus.getDefault().post(new EventCircleCommentReply(circleId, circleComment.getId()));
    }

    private void buildCommentInputDialog(final String hint, final int position) {
        // A fresh view and dialog are built on every call, and mCommentInputDialog is pointed at
        // the newest one.
        View commentInputDialogView = LayoutInflater.from(this).inflate(R.layout.circle_comment_input_dialog_view, null);
        final EditText mCommentInputEt = (EditText) commentInputDialogView.findViewById(R.id.message_input);
        final ImageView mSendCommentIv = (ImageView) commentInputDialogView.findViewById(R.id.send_message);
        mCommentInputEt.setHint(hint);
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
                // The send icon shows as active only when the trimmed text is non-empty.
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
                // Whitespace-only input is ignored and the dialog stays open.
                if (TextUtils.isEmpty(mCommentInputEt.getText().toString().trim())) {
                    return;
                }
                if (mCommentInputDialog != null && mCommentInputDialog.isShowing()) {
                    mCommentInputDialog.dismiss();
                }
                // The third argument is always the header comment's id; the last one is that same
                // id for a direct reply, or the tapped reply's id otherwise.
                if (position == -1) {
                    mPresenter.publishComment(mCommentInputEt.getText().toString().trim(),
                            circleId, circleComment.getId(), circleComment.getId());
                } else {
                    mPresenter.publishComment(mCommentInputEt.getText().toString().trim(),
                            circleId, circleComment.getId(), ((CircleComment) replyAdapter.getItem(position)).getId());
                }
            }
        });
        mCommentInputDialog = new ApplicationDialog.Builder(this, R.style.VideoCommentInputDialogStyle)
                .setContentView(commentInputDialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
        // After 200 ms the handler toggles the soft keyboard for the EditText that took focus
        // above.
        handler.sendEmptyMessageDelayed(HANDLER_CLOSE, 200);
    }
}
