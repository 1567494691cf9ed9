/*
 * Shows a flash-sale screen: a header with a cover image, a horizontal strip of time slots and a
 * countdown, above a paged list of services for the selected slot. loadData asks the presenter for
 * the slot config. onGetSeckillTimeConfigSuccess then picks a slot, onRefresh and
 * selectSeckillService request page 1, and load-more requests later pages, which all arrive in
 * onGetSeckillServiceSuccess. Slot times are clock strings joined with today's date, so every
 * click, countdown tick and slot choice derives start and end anew from the current time. A sticky
 * EventBus string redraws the countdown, and scrolling fades in the toolbar.
 */
package com.valmelia.housekeeping.user.ui.view.seckill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.App;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.SeckillService;
import com.valmelia.housekeeping.user.bean.SeckillTime;
import com.valmelia.housekeeping.user.databinding.HelpDetailShareDialogViewBinding;
import com.valmelia.housekeeping.user.databinding.SeckillActivityBinding;
import com.valmelia.housekeeping.user.databinding.SeckillHeaderViewBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.seckill.adapter.SeckillAdapter;
import com.valmelia.housekeeping.user.ui.view.seckill.adapter.SeckillTimeAdapter;
import com.valmelia.housekeeping.user.ui.view.seckill.iview.ISeckillView;
import com.valmelia.housekeeping.user.ui.view.seckill.presenter.SeckillPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.ShareUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeckillActivity extends BaseActivity<SeckillActivityBinding, SeckillPresenter> implements ISeckillView {

    /**
     * Scroll distance in pixels at which the toolbar becomes fully opaque; the toolbar alpha is
     * scrollDistance divided by this value.
     */
    private final int MAX_DISTANCE = (int) DisplayUtils.dp2px(160f);
    private SeckillTimeAdapter timeAdapter;
    private SeckillAdapter seckillAdapter;
    private ApplicationDialog mShareDialog;
    private SeckillHeaderViewBinding headerViewBinding;

    /**
     * Shared by the back and share icons and dispatched by view id.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.share:
                    buildShareDialog();
                    break;
            }
        }
    };

    /**
     * Running sum of vertical scroll deltas, used as the list's offset from its top.
     */
    private int scrollDistance;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.seckillServiceRv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list for its layout params but not attached, because the adapter
        // adds it as a header row, which shifts item positions by the header count.
        headerViewBinding = SeckillHeaderViewBinding.inflate(getLayoutInflater(), binding.seckillServiceRv, false);
        Glide.with(App.getApp())
                .load("https://api.service-platform.example/img_sec_kill_cover.png")
                .placeholder(R.mipmap.ic_seckill_header)
                .into(headerViewBinding.poster);
        headerViewBinding.seckillTimeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        timeAdapter = new SeckillTimeAdapter();
        // Tapping the slot already selected does nothing. Any other slot becomes checked, the
        // countdown is redrawn for it and its list reloads from page 1.
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position == timeAdapter.getCheckedIndex()){
                return;
            }
            timeAdapter.setCheckedIndex(position);
            setTimeCountDownViewUI();
            onRefresh();
        });
        headerViewBinding.seckillTimeRv.setAdapter(timeAdapter);
        seckillAdapter = new SeckillAdapter();
        seckillAdapter.setHeaderView(headerViewBinding.getRoot());
        // Load-more asks for the next page of the selected slot; onRefresh puts pageNo back to 1.
        seckillAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectSeckillService();
        });
        // Both child clicks first turn the selected slot's clock times into today's start and end
        // timestamps. If parsing fails, both stay 0, so the slot counts as ended and only the
        // ended toast shows.
        seckillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SeckillService item = seckillAdapter.getData().get(position);
            SeckillTime seckillTime = timeAdapter.getData().get(timeAdapter.getCheckedIndex());
            Date now = new Date();
            String today = DateUtils.yyyymmddSdf.format(now);
            long nowTime = now.getTime();
            long start = 0;
            long end = 0;
            try {
                start = Objects.requireNonNull(DateUtils.dateSdf.parse(today + " " + seckillTime.getStartTime())).getTime();
                end = Objects.requireNonNull(DateUtils.dateSdf.parse(today + " " + seckillTime.getEndTime())).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            switch (view.getId()) {
                // The row opens the detail page whether the slot is running or still to come; only
                // an ended slot is refused.
                case R.id.itemView:
                    if (start <= nowTime && nowTime < end) {
                        SeckillServiceDetailActivity.goIntent(this, String.valueOf(item.getId()));
                    } else if (start > nowTime) {
                        SeckillServiceDetailActivity.goIntent(this, String.valueOf(item.getId()));
                    } else if (end < nowTime) {
                        showToast("秒杀已结束");
                    }
                    break;
                // The button opens the detail page only while the slot runs. Before the start it
                // toggles a reminder for this item and slot, which needs a login, and
                // onSeckillRemindOperateSuccess later flips the local flag.
                case R.id.snatch:
                    if (start <= nowTime && nowTime < end) {
                        SeckillServiceDetailActivity.goIntent(this, String.valueOf(item.getId()));
                    } else if (start > nowTime) {
                        if(UserUtils.getInstance().isLogin()){
                            if (item.getIsRemind() == 1) {
                                mPresenter.cancelSeckillServiceRemind(item.getId(), seckillTime.getId());
                            } else {
                                mPresenter.setSeckillServiceRemind(item.getId(), seckillTime.getId());
                            }
                        }else{
                            showToast("请登录");
                            startActivity(LoginActivity.class);
                        }
                    } else if (end < nowTime) {
                        showToast("秒杀已结束");
                    }
                    break;
            }
        });
        binding.seckillServiceRv.setAdapter(seckillAdapter);
        binding.seckillServiceRv.addItemDecoration(new RecyclerViewDecoration.Builder(this).thickness((int) DisplayUtils.dp2px(10f)).color(Color.TRANSPARENT).lastLineVisible(true).create());
        // With MAX_DISTANCE at 160dp, 80dp of scroll gives alpha 0.5, and values past 1 are
        // clamped. Above 0.3 the icons and title switch from white to dark so they contrast with
        // the bar fading in behind them.
        binding.seckillServiceRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                float alpha = (((float) scrollDistance) / MAX_DISTANCE);
                alpha = alpha >= 1f ? 1f : alpha;
                binding.statusBar.setAlpha(alpha);
                binding.toolbarBack.setAlpha(alpha);
                if(alpha > 0.3f){
                    binding.back.setColorFilter(ContextCompat.getColor(SeckillActivity.this, R.color.color_111111));
                    binding.share.setColorFilter(ContextCompat.getColor(SeckillActivity.this, R.color.color_111111));
                    binding.title.setTextColor(Color.BLACK);
                }else{
                    binding.back.setColorFilter(Color.WHITE);
                    binding.share.setColorFilter(Color.WHITE);
                    binding.title.setTextColor(Color.WHITE);
                }
            }
        });
        binding.back.setOnClickListener(onClick);
        binding.share.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        // binding.statusBar is registered as the status bar placeholder, so the alpha set by the
        // scroll listener fades the status bar area too.
        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected SeckillPresenter getPresenter() {
        return new SeckillPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering delivers the last sticky timer event at once.
        EventBus.getDefault().register(this);
        // All further loading follows from this reply: the slot config picks a slot and triggers
        // the first page request.
        mPresenter.selectSeckillTimeConfig();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Runs on the main thread because it touches views. Only the timer string is handled,
     * redrawing the countdown on each post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event){
        if("event_name_system_timer_down".equals(event) && ListUtils.isListNotEmpty(timeAdapter.getData())){
            setTimeCountDownViewUI();
        }
    }

    @Override
    public void onGetSeckillTimeConfigSuccess(List<SeckillTime> seckillTimeList) {
        // A non-empty slot list replaces the strip's data before the default slot is chosen.
        if (ListUtils.isListNotEmpty(seckillTimeList)) {
            headerViewBinding.timeView.setVisibility(View.VISIBLE);
            timeAdapter.getData().clear();
            timeAdapter.addData(seckillTimeList);
            int checkedIndex = 0;
            Date now = new Date();
            String today = DateUtils.yyyymmddSdf.format(now);
            long nowTime = now.getTime();
            // Select the first slot that is running now or has not started yet
            for (int i = 0; i < timeAdapter.getData().size(); i++) {
                SeckillTime seckillTime = timeAdapter.getData().get(i);
                try {
                    long start = Objects.requireNonNull(DateUtils.dateSdf.parse(today + " " + seckillTime.getStartTime())).getTime();
                    long end = Objects.requireNonNull(DateUtils.dateSdf.parse(today + " " + seckillTime.getEndTime())).getTime();
                    // Example: with slots 10:00-12:00 and 14:00-16:00 and the time now 13:00,
                    // index 1, the upcoming slot, is chosen. If every slot has ended or none
                    // parses, index 0 stays checked.
                    if ((start <= nowTime && nowTime < end) || start > nowTime) {
                        checkedIndex = i;
                        break;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The chosen slot is scrolled into view, the countdown is drawn, and page 1 of its
            // services is requested.
            timeAdapter.setCheckedIndex(checkedIndex);
            headerViewBinding.seckillTimeRv.scrollToPosition(timeAdapter.getCheckedIndex());
            setTimeCountDownViewUI();
            onRefresh();
        } else {
            // With no slots nothing is requested, so the loading state ends here and the strip and
            // countdown are hidden.
            dismiss();
            headerViewBinding.timeView.setVisibility(View.GONE);
            headerViewBinding.countDownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSeckillServiceSuccess(List<SeckillService> seckillServiceList) {
        // Page 1 replaces the list; later pages append.
        if (pageNo == 1) {
            seckillAdapter.getData().clear();
        }
        int count = 0;
        if (ListUtils.isListNotEmpty(seckillServiceList)) {
            count = seckillServiceList.size();
            seckillAdapter.addData(seckillServiceList);
        }
        // A page shorter than pageSize counts as the last. A full page of 20 keeps load-more
        // active, while 7 items, or an empty or null list, end it.
        if (count < pageSize) {
            seckillAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            seckillAdapter.getLoadMoreModule().loadMoreComplete();
        }
        seckillAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSeckillRemindOperateSuccess(int id) {
        // Finds the service by id and flips its reminder flag between 1 and 0. The refreshed
        // position is offset by the header count because the header rows come first in the
        // adapter.
        for (int i = 0; i < seckillAdapter.getData().size(); i++) {
            if (seckillAdapter.getData().get(i).getId() == id) {
                if (seckillAdapter.getData().get(i).getIsRemind() == 1) {
                    seckillAdapter.getData().get(i).setIsRemind(0);
                } else {
                    seckillAdapter.getData().get(i).setIsRemind(1);
                }
                seckillAdapter.notifyItemChanged(i + seckillAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * 1-based current page, and the fixed page size sent with every request.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private void onRefresh(){
        if (!ListUtils.isListNotEmpty(timeAdapter.getData())) {
            // No slots yet, so ask for the slot config again.
            mPresenter.selectSeckillTimeConfig();
            return;
        }
        showDialog();
        // The adapter receives the selected slot before page 1 is requested, so its rows are drawn
        // against that slot.
        seckillAdapter.setSeckillTime(timeAdapter.getData().get(timeAdapter.getCheckedIndex()));
        pageNo = 1;
        selectSeckillService();
    }

    private void selectSeckillService(){
        Map<String, String> params = new HashMap<>();
        // The selected slot's id is sent as configId, so every page, including load-more, follows
        // the strip selection.
        params.put("configId", String.valueOf(timeAdapter.getData().get(timeAdapter.getCheckedIndex()).getId()));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectSeckillService(params);
    }

    private void setTimeCountDownViewUI(){
        SeckillTime seckillTime = timeAdapter.getData().get(timeAdapter.getCheckedIndex());
        Date now = new Date();
        String today = DateUtils.yyyymmddSdf.format(now);
        long nowTime = now.getTime();
        try {
            long start = Objects.requireNonNull(DateUtils.dateSdf.parse(today + " " + seckillTime.getStartTime())).getTime();
            long end = Objects.requireNonNull(DateUtils.dateSdf.parse(today + " " + seckillTime.getEndTime())).getTime();
            // The countdown shows only while the slot is running and counts to its end. Example:
            // 3,725,000 ms left gives 3725 seconds, shown as hour 01, minute 02 and second 05.
            if (start <= nowTime && nowTime < end) {
                headerViewBinding.countDownView.setVisibility(View.VISIBLE);
                long count = (end - nowTime) / 1000;
                long hour = count / 3600;
                long minute = (count % 3600) / 60;
                long second = (count % 3600) % 60;
                headerViewBinding.hour.setText(StringUtils.getDoubleDigit(hour));
                headerViewBinding.minute.setText(StringUtils.getDoubleDigit(minute));
                headerViewBinding.second.setText(StringUtils.getDoubleDigit(second));
            } else {
                // Upcoming, ended or unparsable slots hide the countdown.
                headerViewBinding.countDownView.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            headerViewBinding.countDownView.setVisibility(View.GONE);
        }
    }

    private void buildShareDialog() {
        // A new binding and dialog are built on every share tap; mShareDialog holds the latest one
        // so the option buttons can close it.
        HelpDetailShareDialogViewBinding dialogViewBinding = HelpDetailShareDialogViewBinding.inflate(getLayoutInflater());
        dialogViewBinding.wechatFriend.setOnClickListener(view -> {
            mShareDialog.dismiss();
            // friend chat
            share(0);
        });
        dialogViewBinding.wechatCircle.setOnClickListener(view -> {
            mShareDialog.dismiss();
            // moments
            share(1);
        });
        // Shown as a full-width, 110dp-high sheet from the bottom.
        mShareDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogViewBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, (int) DisplayUtils.dp2px(110f))
                .fromBottom(true)
                .show();
    }

    /**
     * shareWxScene is passed unchanged to ShareUtils and is set by which option was tapped.
     */
    private void share(int shareWxScene) {
        showDialog();
        // The poster is decoded and compressed off the main thread. onPostExecute then closes the
        // loading dialog and starts the webpage share, with its title, description and the
        // compressed bitmap as thumbnail.
        new AsyncTask<Void, Void, Bitmap>(){
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_seckill_share_poster);
                return FileUtils.bitmapCompress(bitmap, 32);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                dismiss();
                ShareUtils.shareWebpage2Wechat(shareWxScene, "https://shop.service-platform.example/#/pages/seckill/index",
                        "好邻居邀您参与限时秒杀活动", "爆款直降，品质保障", bitmap);
            }
        }.execute();
    }

}
