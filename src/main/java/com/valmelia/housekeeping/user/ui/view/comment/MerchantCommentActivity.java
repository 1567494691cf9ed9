/*
 * Shows a paged, filterable list of comments for one service, craftsman or shop, identified by a
 * type code and an id passed in the launching intent. getIntentData checks the extras, initView
 * wires the five filter tabs and the list adapter, and loadData registers for EventBus events and
 * requests the count statistics. When the statistics arrive, showTitleView highlights the current
 * filter, resets paging and calls selectComment, which asks the presenter for a page.
 * onGetCommentSuccess appends results and manages load-more and an empty footer. Like and reply
 * changes reach the list only through EventBus events, including likes made on this screen.
 */
package com.valmelia.housekeeping.user.ui.view.comment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.CommentStatistics;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.databinding.MerchantCommentActivityBinding;
import com.valmelia.housekeeping.user.event.EventMerchantCommentLike;
import com.valmelia.housekeeping.user.event.EventMerchantCommentReply;
import com.valmelia.housekeeping.user.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.adapter.MerchantCommentAdapter;
import com.valmelia.housekeeping.user.ui.view.comment.iview.IMerchantCommentView;
import com.valmelia.housekeeping.user.ui.view.comment.presenter.MerchantCommentPresenter;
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

/**
 * Implements IMerchantCommentView so the presenter can return statistics, comment pages and like
 * results; the fields below hold the current filter and paging state shared by those callbacks.
 */
public class MerchantCommentActivity extends BaseActivity<MerchantCommentActivityBinding, MerchantCommentPresenter> implements IMerchantCommentView {

    /**
     * Keys under which goIntent stores the comment type and target id, read back in getIntentData.
     */
    private static final String EXTRA_COMMENT_TYPE = "extra_comment_type";
    private static final String EXTRA_ID = "extra_id";

    /**
     * Starts this screen for one target; commentType should be 1, 2 or 3 and id non-empty,
     * otherwise getIntentData closes the screen.
     */
    public static final void goIntent(Context context, int commentType, String id) {
        Intent intent = new Intent(context, MerchantCommentActivity.class);
        intent.putExtra(EXTRA_COMMENT_TYPE, commentType);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    // 1 = service, 2 = craftsman, 3 = shop
    private int commentType;
    /**
     * Target id, sent to the server under serviceId, workUserId or shopId depending on
     * commentType.
     */
    private String id;

    /**
     * Created in initView; every callback and event handler reads and updates its data list.
     */
    private MerchantCommentAdapter commentAdapter;
    // 1 = all, 2 = good, 3 = middle, 4 = bad, 5 = with images
    private int commentLevel = 1;
    /**
     * One-based page number, raised by load-more and reset to 1 whenever the filter changes.
     */
    private int page = 1;
    /**
     * Page size sent to the server, also used as the threshold: a page with fewer items than this
     * means there are no more pages.
     */
    private int pageSize = 12;

    /**
     * Remembers the empty-state footer so it can be removed before the next result, which stops
     * empty footers piling up.
     */
    private View emptyView;

    @Override
    protected boolean getIntentData() {
        id = getIntent().getStringExtra(EXTRA_ID);
        commentType = getIntent().getIntExtra(EXTRA_COMMENT_TYPE, 0);
        if (TextUtils.isEmpty(id) || commentType == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // All five tabs share one click handler class that tells them apart by view id; a separate
        // instance per view keeps each tab's single-click state separate.
        binding.allCommentView.setOnClickListener(new ViewOnClickListener());
        binding.goodCommentView.setOnClickListener(new ViewOnClickListener());
        binding.middleCommentView.setOnClickListener(new ViewOnClickListener());
        binding.badCommentView.setOnClickListener(new ViewOnClickListener());
        binding.haveImageView.setOnClickListener(new ViewOnClickListener());
        binding.commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new MerchantCommentAdapter();
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so selectComment asks for the next page
                // with the current filter, and the result is appended by onGetCommentSuccess.
                page++;
                selectComment();
            }
        });
        commentAdapter.setOnCircleImageClickListener(new OnCircleImageClickListener() {
            @Override
            public void onImageClick(int position, int childPosition) {
                ArrayList<String> previewList = new ArrayList<>();
                // The item's images are stored as one comma-separated string, so "a.jpg,b.jpg"
                // becomes a two-element preview list, and childPosition selects which image opens
                // first.
                previewList.addAll(Arrays.asList(commentAdapter.getItem(position).getImageUrl().split(",")));
                ImagePreviewActivity.goIntent(MerchantCommentActivity.this, 2, previewList, childPosition);
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on likeView are handled. A user who is not logged in is sent to
                // LoginActivity, and no like request is made.
                if (view.getId() == R.id.likeView) {
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // The row position is passed along so onLikeCommentSuccess can find the same
                    // item when the presenter reports success.
                    mPresenter.likeComment(commentAdapter.getItem(position).getId(), position);
                }
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The reply screen receives the whole comment; a reply made there comes back as
                // EventMerchantCommentReply and raises this row's reply count.
                MerchantCommentReplyActivity.goIntent(MerchantCommentActivity.this, commentAdapter.getItem(position));
            }
        });
        binding.commentRv.setAdapter(commentAdapter);
        // Adds a divider between rows.
        binding.commentRv.addItemDecoration(new RecyclerViewDecoration.Builder(this).mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(2).create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        String title = "";
        // The title follows commentType; an unmatched type keeps the empty string.
        switch (commentType) {
            case 1:
                title = "服务评论";
                break;
            case 2:
                title = "技师评论";
                break;
            case 3:
                title = "店铺评论";
                break;
        }
        new NavigationBar.Builder(this)
                .setTitle(title)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected MerchantCommentPresenter getPresenter() {
        return new MerchantCommentPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the first request so like and reply events are received.
        // Because the handlers are sticky, a stored sticky event of either type, if any, is
        // delivered at once.
        EventBus.getDefault().register(this);
        // Only the statistics are requested here; their callback calls showTitleView, which loads
        // the first page, so the list request always follows the statistics reply.
        mPresenter.selectCommentStatistics(commentType, id);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMerchantCommentLike object) {
        // Scans the loaded items for the event's id; if more than one matches, the last index
        // wins, and -1 means the comment is not in the current list.
        int position = -1;
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (commentAdapter.getData().get(i).getId() == object.getId()) {
                position = i;
            }
        }
        if (position != -1) {
            // Flips the like state, because the event carries only the id. Liked goes to unliked
            // with the count lowered but never below 0, so a count of 0 stays 0. Otherwise the
            // item becomes liked and the count rises by one.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMerchantCommentReply object) {
        // Same lookup as for likes; a matching comment's reply count goes up by one, for example 3
        // becomes 4.
        int position = -1;
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (commentAdapter.getData().get(i).getId() == object.getId()) {
                position = i;
            }
        }
        if (position != -1) {
            commentAdapter.getItem(position).setComments(commentAdapter.getItem(position).getComments() + 1);
            commentAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Picks the filter level from the tapped tab; tapping the tab already selected returns early,
     * so no reload happens. Any other tab sets commentLevel and lets showTitleView redraw the tabs
     * and reload.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.allCommentView:
                    if (commentLevel == 1) {
                        return;
                    }
                    commentLevel = 1;
                    showTitleView();
                    break;
                case R.id.goodCommentView:
                    if (commentLevel == 2) {
                        return;
                    }
                    commentLevel = 2;
                    showTitleView();
                    break;
                case R.id.middleCommentView:
                    if (commentLevel == 3) {
                        return;
                    }
                    commentLevel = 3;
                    showTitleView();
                    break;
                case R.id.badCommentView:
                    if (commentLevel == 4) {
                        return;
                    }
                    commentLevel = 4;
                    showTitleView();
                    break;
                case R.id.haveImageView:
                    if (commentLevel == 5) {
                        return;
                    }
                    commentLevel = 5;
                    showTitleView();
                    break;
            }
        }
    }

    @Override
    public void onGetCommentStatisticsSuccess(CommentStatistics data) {
        // Counts are filled only when data is non-null, but showTitleView runs either way, so the
        // list still loads if the statistics come back empty.
        if (data != null) {
            binding.allCommentNumber.setText(String.valueOf(data.getAllNum()));
            binding.goodCommentNumber.setText(String.valueOf(data.getGood()));
            binding.middleCommentNumber.setText(String.valueOf(data.getJust()));
            binding.badCommentNumber.setText(String.valueOf(data.getBad()));
            binding.haveImageNumber.setText(String.valueOf(data.getHaveImg()));
        }
        showTitleView();
    }

    @Override
    public void onGetCommentSuccess(List<ServiceComment> data) {
        // size counts only this page, not the whole list; null data counts as 0.
        int size = 0;
        if (data != null) {
            size = data.size();
            commentAdapter.addData(data);
        }
        commentAdapter.notifyDataSetChanged();
        // A short page ends load-more and a full page allows another: with pageSize 12, a page of
        // 7 or a null result ends it, and a page of 12 keeps it open.
        if (size < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Any earlier empty footer is removed first, so at most one is ever attached.
        if (this.emptyView != null) {
            commentAdapter.removeFooterView(this.emptyView);
        }
        // The empty view is added only when the whole list is empty, so an empty later page after
        // earlier results shows none.
        if (commentAdapter.getData().size() == 0) {
            View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.commentRv, false);
            this.emptyView = emptyView;
            commentAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onLikeCommentSuccess(int position) {
        // Success is announced as an event rather than applied here; this activity's own handler
        // then flips the like state and count of the matching item.
        EventBus.getDefault().post(new EventMerchantCommentLike(commentAdapter.getItem(position).getId()));
    }

    /**
     * Each branch sets all five tabs, so no highlight from the last filter remains. The selected
     * tab gets the primary-colored number and a white label on the checkbox background, and the
     * others get a black number, a gray label and no background.
     */
    private void showTitleView() {
        switch (commentLevel) {
            case 1:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.allComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 2:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.goodComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 3:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.middleComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 4:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.badComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 5:
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);
                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);
                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);
                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);
                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.haveImage.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                break;
        }
        // Paging is reset and old items cleared before the request, so results from the previous
        // filter never mix with the new one.
        page = 1;
        commentAdapter.getData().clear();
        commentAdapter.notifyDataSetChanged();
        selectComment();
    }

    /**
     * Builds the list request from the shared state. With type 2, id "7", level 3 and page 2, it
     * sends pageNum=2, pageSize=12, perType=3, type=2 and workUserId=7. userId is added only when
     * a user is logged in.
     */
    private void selectComment() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("perType", String.valueOf(commentLevel));
        params.put("type", String.valueOf(commentType));
        if (UserUtils.getInstance().isLogin()) {
            params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        // The target id goes under a key chosen by commentType, and a type outside 1–3 adds no id
        // key at all.
        switch (commentType) {
            case 1:
                params.put("serviceId", String.valueOf(id));
                break;
            case 2:
                params.put("workUserId", String.valueOf(id));
                break;
            case 3:
                params.put("shopId", String.valueOf(id));
                break;
        }
        mPresenter.selectCommentList(params);
    }
}
