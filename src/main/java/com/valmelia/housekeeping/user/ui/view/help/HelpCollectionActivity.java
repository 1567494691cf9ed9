/*
 * Shows the logged-in user's followed help records as a paged list, loaded through
 * HelpCollectionPresenter and drawn by HelpCollectionAdapter. onRefresh resets to page 1 and the
 * load-more listener moves to the next page. Both build the same pageNo/pageSize request in
 * selectHelpCollectRecord, and the reply comes back through onGetHelpCollectSuccess. Tapping an
 * item's content opens its detail, and tapping delete asks the presenter to change its collect
 * state. Any EventHelpCollectChange posted on EventBus reloads the list from page 1.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.databinding.HelpCollectionActivityBinding;
import com.valmelia.housekeeping.user.event.EventHelpCollectChange;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpCollectionAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpCollectionView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpCollectionPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpCollectionActivity extends BaseActivity<HelpCollectionActivityBinding, HelpCollectionPresenter>
        implements IHelpCollectionView {
    /**
     * Current page, starting at 1. onRefresh resets it and each load-more request increments it.
     */
    private int pageNo;
    /**
     * Also marks the last page: a reply with fewer than 20 rows ends load-more.
     */
    private final int pageSize = 20;
    private HelpCollectionAdapter helpCollectionAdapter;
    // 空视图
    private View emptyView;

    @Override
    protected boolean getIntentData() {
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
        binding.helpCollectionRv.setLayoutManager(new LinearLayoutManager(this));
        helpCollectionAdapter = new HelpCollectionAdapter();
        helpCollectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data list. onGetHelpCollectSuccess
            // replaces that list on page 1 and appends to it on later pages.
            HelpVo helpVo = helpCollectionAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.content:
                    HelpDetailActivity.goIntent(this, String.valueOf(helpVo.getId()));
                    break;
                case R.id.delete:
                    // Only the request is sent here; the list is left unchanged. It reloads
                    // through onHelpCollectChangeEvent if such an event is posted.
                    mPresenter.helpCollectChange(helpVo.getId());
                    break;
            }
        });
        helpCollectionAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNo is advanced before the request, so the reply handler sees a page above 1 and
            // appends instead of clearing.
            pageNo++;
            selectHelpCollectRecord();
        });
        binding.helpCollectionRv.setAdapter(helpCollectionAdapter);
        binding.helpCollectionRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("我的关注")
                .builder();
    }

    @Override
    protected HelpCollectionPresenter getPresenter() {
        return new HelpCollectionPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        onRefresh();
    }

    /**
     * Delivered on the main thread, so onRefresh can touch the adapter directly. The whole list
     * reloads instead of removing a single row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHelpCollectChangeEvent(EventHelpCollectChange event) {
        onRefresh();
    }

    @Override
    public void onGetHelpCollectSuccess(List<HelpVo> data) {
        // Page 1 means a refresh, so old rows are dropped before the new ones are added.
        if (pageNo == 1) {
            helpCollectionAdapter.getData().clear();
        }
        int size = 0;
        if (data != null) {
            size = data.size();
            helpCollectionAdapter.addData(data);
        }
        // With pageSize 20, a reply of 7 rows calls loadMoreEnd and stops paging. Exactly 20 rows
        // leaves paging open, so one more request that returns nothing may follow. A null reply
        // counts as 0 rows.
        if (size < pageSize) {
            helpCollectionAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            helpCollectionAdapter.getLoadMoreModule().loadMoreComplete();
        }

        if (emptyView != null) {
            helpCollectionAdapter.removeFooterView(emptyView);
        }
        // The empty footer is added only when the merged list has no rows at all, for example when
        // page 1 returns nothing.
        if (helpCollectionAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.helpCollectionRv, false);
            helpCollectionAdapter.addFooterView(emptyView);
        }
        helpCollectionAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectHelpCollectRecord();
    }

    /**
     * Reads pageNo at call time and sends both values as strings, so callers must set pageNo
     * first.
     */
    private void selectHelpCollectRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectHelpCollectRecord(params);
    }

}
