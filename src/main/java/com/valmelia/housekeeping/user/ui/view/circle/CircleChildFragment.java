/*
 * Shows a paged list of circle posts for one classify id, with pull-to-refresh and load-more, and
 * plays any post's video inline in a single VideoView that is moved between rows. getIntentData
 * reads the id, initView builds the adapter, listeners and player, and loadData registers for
 * EventBus and requests page 1 from the presenter. The presenter answers through
 * onGetCircleSuccess, which appends rows, and onLikeCircleSuccess, which posts a like event. Like,
 * comment and refresh events then update rows in place. The fields page, mCurPos and mVideoView
 * are shared state across these callbacks.
 */
package com.valmelia.housekeeping.user.ui.view.circle;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Circle;
import com.valmelia.housekeeping.user.databinding.CircleChildFragmentBinding;
import com.valmelia.housekeeping.user.event.EventCircleComment;
import com.valmelia.housekeeping.user.event.EventCircleCommentReply;
import com.valmelia.housekeeping.user.event.EventCircleLike;
import com.valmelia.housekeeping.user.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.circle.adapter.CircleAdapter;
import com.valmelia.housekeeping.user.ui.view.circle.iview.ICircleChildView;
import com.valmelia.housekeeping.user.ui.view.circle.presenter.CircleChildPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleChildFragment extends BaseFragment<CircleChildFragmentBinding, CircleChildPresenter> implements ICircleChildView {

    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    /**
     * getIntentData rejects 0, so callers must pass a non-zero classify id.
     */
    public static final CircleChildFragment setArgument(int classifyId) {

        CircleChildFragment component = new CircleChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CLASSIFY_ID, classifyId);
        component.setArguments(bundle);
        return component;
    }

    public int classifyId;
    private View emptyView;
    private CircleAdapter circleAdapter;
    /**
     * One-based page index sent to the presenter; refresh resets it to 1 and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Used in onGetCircleSuccess: a page with fewer rows than this is treated as the last.
     */
    public final int pageSize = 20;

    protected int mCurPos = -1; //当前播放的位置
    protected int mLastPos = mCurPos; //上次播放的位置
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;

    @Override
    protected boolean getIntentData() {

        // Bundle.getInt returns 0 for a missing key, so the check below covers both a missing id
        // and an explicit 0.
        classifyId = getArguments().getInt(EXTRA_CLASSIFY_ID);
        if (classifyId == 0) {
            showToast("未传递参数");
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // The list is cleared before fetching because onGetCircleSuccess only appends, so
                // page 1 would otherwise follow the stale rows.
                page = 1;
                circleAdapter.getData().clear();
                circleAdapter.notifyDataSetChanged();
                mPresenter.selectCircle(page);
            }
        });

        // Creates the one shared player that startPlay later moves into whichever row is tapped.
        initVideoView();

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        binding.circleRv.setLayoutManager(mLinearLayoutManager);

        circleAdapter = new CircleAdapter();
        circleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {

                // The page is advanced before the request, and the result is appended after the
                // existing rows.
                page++;
                mPresenter.selectCircle(page);
            }
        });
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                CircleDetailActivity.goIntent(mActivity, circleAdapter.getItem(position));
            }
        });

        circleAdapter.setOnCircleImageClickListener(new OnCircleImageClickListener() {
            @Override
            public void onImageClick(int position, int positionInListImage) {
                // resUrl holds comma-separated image URLs, so "a.jpg,b.jpg" gives two entries and
                // positionInListImage picks the one shown first.
                ArrayList<String> listImages = new ArrayList<>();
                listImages.addAll(Arrays.asList(circleAdapter.getItem(position).getResUrl().split(",")));

                ImagePreviewActivity.goIntent(mActivity, 2, listImages, positionInListImage);
            }
        });

        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.playerContainer:
                        startPlay(position);
                        break;
                    case R.id.enterShop:
                        MerchantMainActivity.goIntent(mActivity, circleAdapter.getItem(position).getUserId());
                        break;
                    case R.id.support:

                        // Liking needs a login; without one the user is sent to the login screen
                        // and the presenter is never called.
                        if (!UserUtils.getInstance().isLogin()) {
                            showToast("请登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        // The row position is passed through so onLikeCircleSuccess can find the
                        // post again.
                        mPresenter.likeCircle(circleAdapter.getItem(position).getId(), position);
                        break;
                }
            }
        });

        binding.circleRv.setAdapter(circleAdapter);
        binding.circleRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row scrolls away, the player is released only if it is this row's first
                // child and not full screen, so full-screen playback survives the scroll.
                FrameLayout frameLayout = view.findViewById(R.id.playerContainer);
                if (frameLayout != null) {
                    View v = frameLayout.getChildAt(0);
                    if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            }
        });

        // Draws a 10dp divider between rows, with none above the first row or below the last.
        binding.circleRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.color_f4f4f4))
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
    }

    @Override
    protected CircleChildPresenter getPresenter() {

        return new CircleChildPresenter(this);
    }

    @Override
    protected void loadData() {

        // Registration comes before the first fetch; because the subscribers are sticky, the
        // latest posted event of each type is delivered as soon as this runs.
        EventBus.getDefault().register(this);
        mPresenter.selectCircle(page);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen fully releases the player, so returning starts the video from the
        // beginning.
        pause();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the refresh spinner whenever the base class dismisses its loading state.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * 暂停播放
     */
    protected void pause() {
        // Resets mCurPos to -1, so tapping the same row again restarts playback.
        releaseVideoView();
    }

    /**
     * 初始化{@link #mVideoView}和{@link #mController}
     */
    protected void initVideoView() {
        mVideoView = new VideoView<>(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On returning to idle, for example after release, the player leaves its row, the
                // old position moves to mLastPos, and mCurPos is cleared.
                if (playState == VideoView.STATE_IDLE) {
                    removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        // The error, completion, title, playback-control and gesture components are all attached
        // to one controller shared by every row.
        mController = new StandardVideoController(this.getActivity());
        mErrorView = new ErrorView(this.getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this.getActivity());
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(this.getActivity());
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(this.getActivity()));
        mController.addControlComponent(new GestureView(this.getActivity()));
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    protected void startPlay(int position) {
         // Tapping the row that is already playing does nothing.
         if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        // For a video post, resUrl is used whole as one URL, while image clicks split the same
        // field on commas.
        mVideoView.setUrl(circleAdapter.getItem(position).getResUrl()); //设置视频地址
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        // findViewByPosition returns null for a row that is not laid out; playback then stops
        // here, after the old player was already released.
        if (itemView == null) return;
        FrameLayout mPlayerContainer = itemView.findViewById(R.id.playerContainer);
        PrepareView prepareView = itemView.findViewById(R.id.prepare_view);
        mController.addControlComponent(prepareView, true); //把prepareView添加到控制器中
        // A View can have only one parent, so it is detached from the previous row before addView.
        removeViewFormParent(mVideoView);
        // Index 0 places the player under the row's other children and is the slot the detach
        // listener checks with getChildAt(0).
        mPlayerContainer.addView(mVideoView, 0);
        VideoViewManager.instance().add(mVideoView, "circle");
        mVideoView.start(); //开始播放
        // The position is recorded only after start, so the early returns above leave mCurPos at
        // -1.
        mCurPos = position;
    }

    protected LinearLayoutManager mLinearLayoutManager;

    private void releaseVideoView(){
        // Leaves full screen after releasing and forces portrait, since the controller may have
        // rotated the activity.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }


    public static void removeViewFormParent(View v) {
        // Only a FrameLayout parent is handled, and a null view is ignored.
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String s) {
        // "event_refresh_circle" reloads from page 1 exactly like a swipe refresh; other strings
        // are ignored.
        switch (s) {
            case "event_refresh_circle":
                page = 1;
                circleAdapter.getData().clear();
                circleAdapter.notifyDataSetChanged();
                mPresenter.selectCircle(page);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCircleLike event) {
        // The scan keeps the last matching index, so if an id appears twice only the later row is
        // updated.
        int i = -1;
        for (int index = 0; index < circleAdapter.getData().size(); index++) {
            if (circleAdapter.getData().get(index).getId() == event.getId()) {
                i = index;
            }
        }

        if (i != -1) {
            // Toggles the like: 1 becomes 0 with the count lowered but floored at 0 (a count of 0
            // stays 0), otherwise 0 becomes 1 and the count rises by one.
            if (circleAdapter.getItem(i).getLike() == 1) {
                circleAdapter.getItem(i).setLike(0);
                circleAdapter.getItem(i).setLikeCount(Math.max(circleAdapter.getItem(i).getLikeCount() - 1, 0));
            } else {
                circleAdapter.getItem(i).setLike(1);
                circleAdapter.getItem(i).setLikeCount(circleAdapter.getItem(i).getLikeCount() + 1);
            }
            circleAdapter.notifyItemChanged(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCircleComment commentCount) {
        int i = -1;
        for (int index = 0; index < circleAdapter.getData().size(); index++) {
            if (circleAdapter.getData().get(index).getId() == commentCount.getId()) {
                i = index;
            }
        }

        if (i != -1) {
            // Each comment event for a listed post adds one to its comment count.
            circleAdapter.getItem(i).setCommentCount(circleAdapter.getItem(i).getCommentCount() + 1);
            circleAdapter.notifyItemChanged(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCircleCommentReply commentReply) {
        int i = -1;
        for (int index = 0; index < circleAdapter.getData().size(); index++) {
            // Replies are matched by their circle id and also add one to that post's comment
            // count.
            if (circleAdapter.getData().get(index).getId() == commentReply.getCircleId()) {
                i = index;
            }
        }

        if (i != -1) {
            circleAdapter.getItem(i).setCommentCount(circleAdapter.getItem(i).getCommentCount() + 1);
            circleAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onGetCircleSuccess(List<Circle> data) {

        // Counts only this page; a null result counts as 0 rows and therefore ends load-more.
        int number = 0;
        if (data != null) {
            number = data.size();
            circleAdapter.addData(data);
        }
        circleAdapter.notifyDataSetChanged();

        // For example, 20 rows call loadMoreComplete so another page can load, while 7 rows call
        // loadMoreEnd.
        if (number < pageSize) {

            circleAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {

            circleAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty footer is removed first so footers don't pile up, and a new one is added
        // only when the whole list is empty.
        if (emptyView != null) {
            circleAdapter.removeFooterView(emptyView);
        }

        if (circleAdapter.getData().size() == 0) {

            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            circleAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onLikeCircleSuccess(int position) {

        // The row is not edited here; the posted event reaches this fragment's EventCircleLike
        // subscriber, which toggles the post by id.
        EventBus.getDefault().post(new EventCircleLike(circleAdapter.getItem(position).getId()));
    }
}
