/*
 * Shows withdrawal records in a paged list, with the same paging and empty-footer handling as the
 * income list but with request type 2. loadData registers with EventBus and loads page 1. A
 * withdraw-refresh event reloads from page 1, while load-more raises page and fetches the next
 * one. Each result arrives in onGetWithdrawRecordSuccess, which replaces the rows on page 1,
 * appends them on later pages and closes load-more after a short page.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IncomeRecord;
import com.valmelia.housekeeping.user.databinding.WithdrawRecordFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.partner.adapter.WithdrawRecordAdapter;
import com.valmelia.housekeeping.user.ui.view.partner.iview.IWithdrawRecordView;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.WithdrawRecordPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现记录
 */
public class WithdrawRecordFragment extends BaseFragment<WithdrawRecordFragmentBinding, WithdrawRecordPresenter> implements IWithdrawRecordView {

    private WithdrawRecordAdapter withdrawRecordAdapter;
    private View emptyView;
    /**
     * A 1-based page number, sent as pageNum; it is reset to 1 by onRefresh and raised by
     * load-more.
     */
    private int page = 1;
    private final int pageSize = 20;

    @Override
    protected void initView() {
        binding.withdrawRv.setLayoutManager(new LinearLayoutManager(mActivity));
        withdrawRecordAdapter = new WithdrawRecordAdapter();
        withdrawRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Load-more moves to the next page before requesting it.
            page++;
            selectWithdrawRecord();
        });
        binding.withdrawRv.setAdapter(withdrawRecordAdapter);
        binding.withdrawRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .thickness((int) DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .create());
    }

    @Override
    protected WithdrawRecordPresenter getPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registers before the first load, so refresh events posted after that reach onEvent.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only the withdraw-refresh event is handled, and it restarts the list from page 1.
        if ("event_refresh_withdraw_record".equals(event)) {
            onRefresh();
        }
    }

    @Override
    public void onGetWithdrawRecordSuccess(List<IncomeRecord> records) {
        // A first-page result replaces the old rows instead of adding to them.
        if (page == 1) {
            withdrawRecordAdapter.getData().clear();
        }
        int size = 0;
        if (records != null) {
            size = records.size();
            withdrawRecordAdapter.addData(records);
        }
        withdrawRecordAdapter.notifyDataSetChanged();
        // A page shorter than pageSize is treated as the last one: 7 rows against 20 end
        // load-more, while a full 20 leave it open. A null list counts as 0 rows.
        if (size < pageSize) {
            withdrawRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            withdrawRecordAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The previous empty footer is removed first, so at most one is attached, and it
        // disappears once rows exist.
        if (emptyView != null) {
            withdrawRecordAdapter.removeFooterView(emptyView);
        }
        if (withdrawRecordAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.withdrawRv, false);
            withdrawRecordAdapter.addFooterView(emptyView);
        }
    }

    private void onRefresh() {
        // Resetting page makes the next result replace the list instead of appending to it.
        page = 1;
        selectWithdrawRecord();
    }

    private void selectWithdrawRecord() {
        Map<String, String> map = new HashMap<>();
        // 1 收入 2 提现
        map.put("type", "2");
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectWithdrawRecord(map);
    }
}
