/*
 * Shows the signed-in user's own circle posts in a paged list, where each row can be liked,
 * deleted, previewed as images or played as an inline video. The presenter loads pages through
 * selectMyCircle and reports back through the onGetMyCircleSuccess, onDeleteCircleSuccess and
 * onLikeCircleSuccess callbacks. page tracks the last page requested and goes back to 1 whenever
 * the list is rebuilt. A single VideoView is shared by all rows: startPlay moves it into the
 * tapped row, and releaseVideoView, the row-detach listener and the idle-state listener take it
 * back out and reset mCurPos. EventBus events for likes, comments and refresh keep rows in step
 * with other screens.
 */
package com.valmelia.housekeeping.user.ui.view.circle;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.valmelia.housekeeping.user.databinding.MyCircleActivityBinding;
import com.valmelia.housekeeping.user.event.EventCircleComment;
import com.valmelia.housekeeping.user.event.EventCircleLike;
import com.valmelia.housekeeping.user.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.circle.adapter.MyCircleAdapter;
import com.valmelia.housekeeping.user.ui.view.circle.iview.IMyCircleView;
import com.valmelia.housekeeping.user.ui.view.circle.presenter.MyCirclePresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的动态（圈子）
 */
public class MyCircleActivity extends BaseActivity<MyCircleActivityBinding, MyCirclePresenter> implements IMyCircleView {

    private MyCircleAdapter circleAdapter;
    /**
     * Number of the last page requested; starts at 1, rises by one per load-more and returns to 1
     * on refresh or delete.
     */
    private int page = 1;
    /**
     * A page with fewer items than this is taken as the last one and ends load-more.
     */
    public final int pageSize = 10;
    private ApplicationDialog mDeleteCircleDialog;
    private View emptyView;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * Adapter position of the row now hosting mVideoView, or -1 when no row does; startPlay uses
     * it to ignore a second tap on the playing row.
     */
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;
    /**
     * One player instance reused across rows; a row holds it only while it plays.
     */
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected CompleteView mCompleteView;
    protected ErrorView mErrorView;
    protected TitleView mTitleView;

    @Override
    protected boolean getIntentData() {
        // Guests are sent to login and this screen closes; false is returned instead of the base
        // result so the caller can tell the check failed.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        initVideoView();
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        binding.myCircleRv.setLayoutManager(mLinearLayoutManager);
        circleAdapter = new MyCircleAdapter();
        circleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, so after page 1 the next call asks for page
                // 2; onGetMyCircleSuccess then decides whether more can follow.
                page++;
                mPresenter.selectMyCircle(page);
            }
        });
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Circle circle = circleAdapter.getItem(position);
                // Status 0 and 2 only show a toast; any other value opens the detail screen.
                if (circle.getStatus() == 0) {
                    showToast("圈子正在审核中");
                } else if (circle.getStatus() == 2) {
                    showToast("圈子未通过");
                } else {
                    CircleDetailActivity.goIntent(MyCircleActivity.this, circleAdapter.getItem(position));
                }
            }
        });
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int vId = view.getId();
                if (vId == R.id.support) {
                    // Liking needs a login, but unlike the launch check this one keeps the screen
                    // open.
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // The row position travels with the request so onLikeCircleSuccess can find
                    // the item again.
                    mPresenter.likeCircle(circleAdapter.getItem(position).getId(), position);
                } else if (vId == R.id.delete) {
                    buildDeleteCircleDialog(position);
                } else if (vId == R.id.playerContainer) {
                    startPlay(position);
                }
            }
        });
        circleAdapter.setOnCircleImageClickListener(new OnCircleImageClickListener() {
            @Override
            public void onImageClick(int position, int clickedPosition) {
                List<String> picList = new ArrayList<>();
                // For image posts resUrl is split on commas, so "a,b,c" gives three previews,
                // opened at clickedPosition.
                String[] arr = circleAdapter.getItem(position).getResUrl().split(",");
                picList.addAll(Arrays.asList(arr));
                ImagePreviewActivity.goIntent(MyCircleActivity.this, 2, (ArrayList<String>) picList, clickedPosition);
            }
        });
        binding.myCircleRv.setAdapter(circleAdapter);
        //rv滑动退出后销毁视频
        binding.myCircleRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows are recycled, so when the row holding the shared player leaves the window
                // the player is released; full-screen playback is left running.
                FrameLayout playerContainer = view.findViewById(R.id.playerContainer);
                if (playerContainer != null) {
                    // startPlay inserts the player at index 0, which is why only that child is
                    // checked.
                    View v = playerContainer.getChildAt(0);
                    if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            }
        });
        // Adds a 10dp gap in the light grey colour between rows.
        binding.myCircleRv.addItemDecoration(new RecyclerViewDecoration
                .Builder(mActivity)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.color_f4f4f4))
                .thickness((int) DisplayUtils.dp2px(10))
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The menu text on the title bar opens the publish screen.
        new NavigationBar.Builder(this)
                .setTitle("我的动态")//标题
                .setMenuText("发布动态")
                .showBottomShadow(0)
                .setMenuTextColor(ContextCompat.getColor(this, R.color.color_666666))
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(CirclePublishActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected MyCirclePresenter getPresenter() {
        return new MyCirclePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the first load; because the handlers are sticky, events
        // already posted with postSticky are delivered at this point too.
        EventBus.getDefault().register(this);
        mPresenter.selectMyCircle(page);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the player rather than pausing it, so playback restarts only
        // on a new tap.
        pause();
    }

    @Override
    protected void onDestroy() {
        // Releases every player added under the "circle" tag in startPlay.
        VideoViewManager.instance().releaseByTag("circle");
        super.onDestroy();
    }

    protected void pause() {
        releaseVideoView();
    }

    protected void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new StandardVideoController(this);

        mErrorView = new ErrorView(this);
        mController.addControlComponent(mErrorView);

        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);

        mTitleView = new TitleView(this);
        mController.addControlComponent(mTitleView);
        VodControlView vodControlView = new VodControlView(this);
        mController.addControlComponent(vodControlView);
        GestureView gestureView = new GestureView(this);
        mController.addControlComponent(gestureView);
        // Lets the controller rotate the screen; releaseVideoView later forces portrait back.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }


    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    protected void startPlay(int position) {
        // Tapping the row that is already playing does nothing; tapping another row first releases
        // the current playback.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        // The whole resUrl is passed as the video address, with no comma split as for images.
        mVideoView.setUrl(circleAdapter.getItem(position).getResUrl());
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        // An off-screen row has no view to host the player, so nothing starts even though the URL
        // is already set.
        if (itemView == null) return;
        FrameLayout playerContainer = itemView.findViewById(R.id.playerContainer);
        PrepareView prepareView = itemView.findViewById(R.id.prepare_view);
        //为播放器准备缩略图
        mController.addControlComponent(prepareView, true);
        // The player may still sit in another row, and a view with a parent cannot be added to a
        // second one, so it is detached first.
        removeViewFormParent(mVideoView);
        // Index 0 keeps it beneath the row's other children and is where the detach listener looks
        // for it.
        playerContainer.addView(mVideoView, 0);
        //播放之前将VideoView添加到VideoViewManager
        VideoViewManager.instance().add(mVideoView, "circle");
        mVideoView.start();
        // Recorded only after start, so mCurPos stays -1 whenever the early returns above are
        // taken.
        mCurPos = position;
    }

    private void releaseVideoView() {
        mVideoView.release();
        // Full screen and the rotation allowed by the controller are undone so the list comes back
        // upright.
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Cleared here as well as in the idle listener so the next startPlay does not skip or
        // double-release.
        mCurPos = -1;
    }

    /**
     * 将View从其FrameLayout父布局中移除
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        // Only FrameLayout parents are handled; a view under any other parent type stays attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String str) {
        switch (str) {
            // Only "event_refresh_circle" is acted on: the list is emptied and reloaded from page
            // 1.
            case "event_refresh_circle":
                page = 1;
                circleAdapter.getData().clear();
                circleAdapter.notifyDataSetChanged();
                mPresenter.selectMyCircle(page);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCircleLike event) {
        int index = -1;
        // Linear scan by id; if ids repeat, the last match wins.
        for (int i = 0; i < circleAdapter.getData().size(); i++) {
            if (circleAdapter.getData().get(i).getId() == event.getId()) {
                index = i;
            }
        }
        if (index != -1) {
            // Like toggles: 1 becomes 0 and the count drops by one but never below zero, e.g. 0
            // stays 0; any other value becomes 1 and the count rises by one.
            if (circleAdapter.getItem(index).getLike() == 1) {
                circleAdapter.getItem(index).setLike(0);
                circleAdapter.getItem(index).setLikeCount(Math.max(circleAdapter.getItem(index).getLikeCount() - 1, 0));
            } else {
                circleAdapter.getItem(index).setLike(1);
                circleAdapter.getItem(index).setLikeCount(circleAdapter.getItem(index).getLikeCount() + 1);
            }
            circleAdapter.notifyItemChanged(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCircleComment event) {
        int index = -1;
        for (int i = 0; i < circleAdapter.getData().size(); i++) {
            if (circleAdapter.getData().get(i).getId() == event.getId()) {
                index = i;
            }
        }
        if (index != -1) {
            // Each comment event adds exactly one to the count; nothing lowers it.
            circleAdapter.getItem(index).setCommentCount(circleAdapter.getItem(index).getCommentCount() + 1);
            circleAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onGetMyCircleSuccess(List<Circle> list) {
        // count is this page's size, or 0 for a null list; with pageSize 10, seven items end
        // load-more while ten allow another request.
        int count = 0;
        if (list != null) {
            count = list.size();
            circleAdapter.addData(list);
        }
        circleAdapter.notifyDataSetChanged();
        if (count < pageSize) {
            circleAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            circleAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is removed first so at most one is shown; a new one is added only
        // when the whole list, not just this page, is empty.
        if (emptyView != null) {
            circleAdapter.removeFooterView(emptyView);
        }
        if (circleAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            circleAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onDeleteCircleSuccess() {
        showToast("删除成功");
        // After a delete the list is reloaded from page 1 instead of dropping the row locally.
        page = 1;
        circleAdapter.getData().clear();
        circleAdapter.notifyDataSetChanged();
        mPresenter.selectMyCircle(page);
    }

    @Override
    public void onLikeCircleSuccess(int pos) {
        // Counts are not changed here; the posted event reaches this activity's own like handler,
        // which toggles the row, and any other subscriber.
        EventBus.getDefault().post(new EventCircleLike(circleAdapter.getItem(pos).getId()));
    }

    private void buildDeleteCircleDialog(final int pos) {
        // Reuses a layout that supplies the content, cancel and confirm views.
        View cView = LayoutInflater.from(this).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView contentTV = cView.findViewById(R.id.content);
        contentTV.setText("确定删除这条圈子数据吗？");
        cView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteCircleDialog.dismiss();
            }
        });
        cView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteCircleDialog.dismiss();
                // pos is fixed when the dialog is built; the item's id is read only when confirm
                // is tapped.
                mPresenter.deleteCircle(circleAdapter.getItem(pos).getId());
            }
        });
        // Not cancelable, so only the two buttons close the dialog.
        mDeleteCircleDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(cView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
