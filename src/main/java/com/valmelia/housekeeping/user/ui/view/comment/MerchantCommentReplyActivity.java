/*
 * Shows one service comment in full (author, date and service, rating, tags, text, photos and
 * merchant) above a paged list of its replies, and lets a signed-in user post a new reply. The
 * comment arrives in the launching intent and is read before any view is filled. Reply pages are
 * requested through the presenter and come back through the view callbacks, which append them to
 * the adapter and manage an empty-list footer. After a reply succeeds, an event carrying the
 * parent comment's id is posted on the default EventBus so other screens can raise their reply
 * count.
 */
package com.valmelia.housekeeping.user.ui.view.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.databinding.MerchantCommentReplyActivityBinding;
import com.valmelia.housekeeping.user.event.EventMerchantCommentReply;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.adapter.CommentReplyAdapter;
import com.valmelia.housekeeping.user.ui.view.comment.iview.IMerchantCommentReplyView;
import com.valmelia.housekeeping.user.ui.view.comment.presenter.MerchantCommentReplyPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.CommentImageAdapter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantCommentReplyActivity extends BaseActivity<MerchantCommentReplyActivityBinding, MerchantCommentReplyPresenter> implements IMerchantCommentReplyView {

    /**
     * Intent key shared by goIntent, which stores the comment, and getIntentData, which reads it
     * back with getSerializableExtra.
     */
    private static final String EXTRA_COMMENT = "extra_comment";
    private ServiceComment comment;
    private CommentReplyAdapter replyAdapter;
    /**
     * One-based page number sent as pageNum; the load-more listener increments it before each
     * further request, so the first request fetches page 1.
     */
    private int page = 1;
    /**
     * Sent with each request and also used as the end threshold in onGetCommentReplySuccess: a
     * page shorter than 12 ends paging.
     */
    private final int pageSize = 12;

    /**
     * Starts this screen for the given comment; a null comment makes the screen close itself at
     * once in getIntentData.
     */
    public static final void goIntent(Context context, ServiceComment serviceComment) {
        Intent intent = new Intent(context, MerchantCommentReplyActivity.class);
        intent.putExtra(EXTRA_COMMENT, serviceComment);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Later steps (initView, selectCommentReply, the reply post and its event) all dereference
        // comment, so a missing extra is caught here: a toast is shown, the screen finishes and
        // false is returned instead of deferring to the base class.
        comment = (ServiceComment) getIntent().getSerializableExtra(EXTRA_COMMENT);
        if (comment == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        //头像、昵称、评价时间与服务项目
        Glide.with(this).load(comment.getAvatar()).placeholder(R.drawable.image_placeholder).into(binding.avatar);
        binding.displayName.setText(comment.getDisplayName());
        try {
            // The stored date text is parsed with dateSdf, reformatted with mmddhhmmSdf and joined
            // to the service name with a slash; if parsing throws, the raw date text is shown
            // instead.
            binding.timeAndService.setText(DateUtils.mmddhhmmSdf.format(DateUtils.dateSdf.parse(comment.getCreateDate())) + "/" + comment.getServiceName());
        } catch (ParseException e) {
            binding.timeAndService.setText(comment.getCreateDate() + "/" + comment.getServiceName());
        }
        //评价星级
        binding.commentRatingBar.setRating(comment.getScore());
        //评价标签
        List<String> tags = new ArrayList<>();
        // Tags arrive as one comma-separated string; for example "a,b,c" yields three tag views,
        // while null or empty yields none.
        if (!TextUtils.isEmpty(comment.getTags())) {
            String[] labels = comment.getTags().split(",");
            tags.addAll(Arrays.asList(labels));
        }
        TagAdapter tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                // Each tag is inflated into a new TextView with the flow layout as parent but not
                // attached, leaving the flow layout to add it.
                TextView textView = (TextView) LayoutInflater.from(MerchantCommentReplyActivity.this).inflate(R.layout.comment_skill_tag_item_view, binding.skillTagFl, false);
                textView.setText(bean);
                return textView;
            }
        };
        binding.skillTagFl.setAdapter(tagAdapter);
        //本次评价内容
        binding.commentContent.setText(comment.getContent());

        //评价图片
        binding.commentImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        CommentImageAdapter imageAdapter = new CommentImageAdapter();
        // Image URLs are comma-separated like the tags and fill a three-column grid; an empty
        // value leaves the grid empty.
        if (!TextUtils.isEmpty(comment.getImageUrl())) {
            List<String> imageUrls = Arrays.asList(comment.getImageUrl().split(","));
            imageAdapter.addData(imageUrls);
        }
        binding.commentImageRv.setAdapter(imageAdapter);

        // A shop id of 0 shows the self_merchant string in place of a shop name; either way the
        // worker name follows after a middle dot.
        if (comment.getShopId() == 0L) {
            binding.merchantInfo.setText(getResources().getString(R.string.self_merchant) + "·" + comment.getWorkUserName());
        } else {
            binding.merchantInfo.setText(comment.getShopName() + "·" + comment.getWorkUserName());
        }
        //回复列表
        binding.commentReplyRv.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new CommentReplyAdapter();
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advancing page before the request means the call asks for the following page;
                // its result is appended by onGetCommentReplySuccess.
                page++;
                selectCommentReply();
            }
        });
        binding.commentReplyRv.setAdapter(replyAdapter);
        binding.commentReplyRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());

        //回复评价
        binding.comment.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Signed-in users get the reply input dialog; others are sent to login and this
                // screen is finished.
                if (UserUtils.getInstance().isLogin()) {
                    buildCommentInputDialog();
                } else {
                    showToast("请登录");
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("评价详情")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected MerchantCommentReplyPresenter getPresenter() {
        return new MerchantCommentReplyPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // inputManager is assigned here and the handler's delayed message uses it, so the reply
        // dialog must only be built after loadData has run.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        selectCommentReply();
    }

    @Override
    public void onGetCommentReplySuccess(List<ServiceComment> data) {
        int pageCount = 0;
        if (data != null) {
            pageCount = data.size();
            replyAdapter.addData(data);
        }
        replyAdapter.notifyDataSetChanged();
        if (pageCount < pageSize) {
            replyAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            replyAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (emptyView != null) {
            replyAdapter.removeFooterView(emptyView);
        }
        if (replyAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.commentReplyRv, false);
            replyAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onCommentReplySuccess(ServiceComment comment) {
        showToast("评论成功");

        if (comment != null) {
            replyAdapter.addData(comment);
        }
        if (emptyView != null) {
            replyAdapter.removeFooterView(emptyView);
        }
        if (replyAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            replyAdapter.addFooterView(emptyView);
        }
        // 发送事件
        EventBus.getDefault().post(new EventMerchantCommentReply(this.comment.getId()));
    }

    /**
     * Builds the request for the current page of replies to this comment; parentId ties the query
     * to the comment's id, and page is read at call time, so the load-more listener bumps it
     * first.
     */
    private void selectCommentReply() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("parentId", String.valueOf(comment.getId()));
        param.put("perType", "1");
        param.put("type", "4");
        mPresenter.selectCommentReply(param);
    }

    private ApplicationDialog mCommentInputDialog;
    private InputMethodManager inputManager;
    private final static int HANDLER_CLOSE = 1;
    private View emptyView;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_CLOSE:
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
            }
        }
    };

    /**
     * 评论输入框
     */
    private void buildCommentInputDialog() {
        View view = LayoutInflater.from(MerchantCommentReplyActivity.this).inflate(R.layout.comment_reply_input_dialog_view, null);
        final EditText mCommentInputEt = (EditText) view.findViewById(R.id.message_input);
        final TextView mSendCommentTv = (TextView) view.findViewById(R.id.send_message);
        mCommentInputEt.requestFocus();
        mSendCommentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input is rejected with a toast and the dialog stays
                // open; otherwise the dialog is closed and the trimmed text is sent with the
                // parent comment id, the result arriving in onCommentReplySuccess.
                if (TextUtils.isEmpty(mCommentInputEt.getText().toString().trim())) {
                    showToast("请输入回复内容");
                    return;
                }
                if (mCommentInputDialog != null && mCommentInputDialog.isShowing()) {
                    mCommentInputDialog.dismiss();
                }
                mPresenter.replyComment(mCommentInputEt.getText().toString().trim(), comment.getId());
            }
        });
        // mCommentInputDialog holds the latest dialog so the send button can dismiss it; each tap
        // on the reply button builds a new one.
        mCommentInputDialog = new ApplicationDialog.Builder(MerchantCommentReplyActivity.this, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
        //延迟切换软键盘
        handler.sendEmptyMessageDelayed(HANDLER_CLOSE, 200);
    }
}
