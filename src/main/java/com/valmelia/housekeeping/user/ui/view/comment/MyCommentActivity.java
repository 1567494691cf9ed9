/*
 * Lists the signed-in user's own service comments page by page, with image preview, liking, and a
 * tap-through to each comment's reply screen. Requests go through the presenter with the user's
 * id, and pages come back to onGetCommentSuccess to be appended. Like and reply counts are not
 * changed at the tap: a successful like posts an event that this screen also receives, and the
 * reply screen posts an event after a reply, and the matching subscriber here updates the item.
 * The activity registers on the default EventBus in loadData.
 */
package com.valmelia.housekeeping.user.ui.view.comment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.databinding.MyCommentActivityBinding;
import com.valmelia.housekeeping.user.event.EventMerchantCommentLike;
import com.valmelia.housekeeping.user.event.EventMerchantCommentReply;
import com.valmelia.housekeeping.user.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.adapter.MerchantCommentAdapter;
import com.valmelia.housekeeping.user.ui.view.comment.iview.IMyCommentView;
import com.valmelia.housekeeping.user.ui.view.comment.presenter.MyCommentPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommentActivity extends BaseActivity<MyCommentActivityBinding, MyCommentPresenter> implements IMyCommentView {

    /**
     * One-based page number; the load-more listener increments it before each further request.
     */
    private int page = 1;
    /**
     * Sent as pageSize and also the end threshold in onGetCommentSuccess: fewer than 12 results
     * ends paging.
     */
    private final int pageSize = 12;
    private MerchantCommentAdapter commentAdapter;

    @Override
    protected boolean getIntentData() {
        // Without a login the screen shows a toast, opens login, finishes itself and returns false
        // rather than deferring to the base class.
        if (UserUtils.getInstance().isLogin()) {
            return super.getIntentData();
        } else {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
        }
        return false;
    }

    @Override
    protected void initView() {
        binding.commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new MerchantCommentAdapter();
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                selectComment();
            }
        });
        commentAdapter.setOnCircleImageClickListener(new OnCircleImageClickListener() {
            @Override
            public void onImageClick(int position, int imagePosition) {
                ArrayList<String> imageUrls = new ArrayList<>();
                ServiceComment orderComment = commentAdapter.getItem(position);
                // The tapped item's comma-separated imageUrl becomes the preview list, and
                // imagePosition selects which of those images opens first.
                List<String> urls = Arrays.asList(orderComment.getImageUrl().split(","));
                imageUrls.addAll(urls);
                ImagePreviewActivity.goIntent(MyCommentActivity.this, 2, imageUrls, imagePosition);
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.likeView:
                        // 点赞
                        if (UserUtils.getInstance().isLogin()) {
                            ServiceComment orderComment = commentAdapter.getItem(position);
                            mPresenter.likeComment(orderComment.getId(), position);
                        } else {
                            showToast("请登录");
                            startActivity(LoginActivity.class);
                        }
                        break;
                }
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the reply screen for the tapped comment; a reply posted there comes back
                // here as EventMerchantCommentReply.
                MerchantCommentReplyActivity.goIntent(MyCommentActivity.this, commentAdapter.getItem(position));
            }
        });
        binding.commentRv.setAdapter(commentAdapter);
        binding.commentRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("我的评价")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected MyCommentPresenter getPresenter() {
        return new MyCommentPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Registers this activity for both onEvent subscribers; because they are sticky, a sticky
        // event of either type that was already posted is delivered at registration.
        EventBus.getDefault().register(this);

        selectComment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMerchantCommentLike event) {
        int position = -1;
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            ServiceComment orderComment = commentAdapter.getData().get(i);
            if (orderComment.getId() == event.getId()) {
                position = i;
            }
        }
        if (position != -1) {
            // 点赞
            if (commentAdapter.getItem(position).getIsLike() == 1) {
                commentAdapter.getItem(position).setIsLike(0);
                commentAdapter.getItem(position).setLikeCount(Math.max(commentAdapter.getItem(position).getLikeCount() - 1, 0));
            } else {
                commentAdapter.getItem(position).setIsLike(1);
                commentAdapter.getItem(position).setLikeCount(commentAdapter.getItem(position).getLikeCount() + 1);
            }
            commentAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMerchantCommentReply event) {
        int position = -1;
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            ServiceComment orderComment = commentAdapter.getData().get(i);
            if (orderComment.getId() == event.getId()) {
                position = i;
            }
        }
        if (position != -1) {
            commentAdapter.getItem(position).setComments(commentAdapter.getItem(position).getComments() + 1);
            commentAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onGetCommentSuccess(List<ServiceComment> data) {
        int pageCount = 0;
        if (data != null) {
            pageCount = data.size();
            commentAdapter.addData(data);
        }
        commentAdapter.notifyDataSetChanged();
        if (pageCount < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        if (commentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.commentRv, false);
            commentAdapter.addFooterView(emptyView);
        }
    }

    private View emptyView;

    @Override
    public void onLikeCommentSuccess(int position) {
        // 发送事件
        EventBus.getDefault().post(new EventMerchantCommentLike(commentAdapter.getItem(position).getId()));
    }

    /**
     * Requests the current page of comments for the signed-in user's id; page is read at call
     * time.
     */
    private void selectComment() {
        Map<String, String> param = new HashMap<>();
        param.put("perType", "1");
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        mPresenter.selectCommentList(param);
    }
}
