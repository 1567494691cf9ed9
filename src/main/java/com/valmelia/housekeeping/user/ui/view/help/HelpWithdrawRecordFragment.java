/*
 * Shows a paged list of withdrawal records: loadData registers on EventBus and loads page 1, the
 * adapter's load-more callback advances pageNo and asks for the next page, and
 * onGetHelpWithdrawRecordSuccess adds each page. pageNo is the shared state, and a page-1 result
 * clears the list first. An empty-view footer appears when no records exist, and the string event
 * event_refresh_withdraw_record restarts from page 1.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.CashOut;
import com.valmelia.housekeeping.user.databinding.HelpIncomeRecordFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpWithdrawRecordAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpWithdrawRecordView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpWithdrawRecordPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学子提现记录
 */
public class HelpWithdrawRecordFragment extends BaseFragment<HelpIncomeRecordFragmentBinding, HelpWithdrawRecordPresenter> implements IHelpWithdrawRecordView {
    /**
     * Kept so the previous footer can be removed before the empty check runs again, which keeps
     * footers from stacking.
     */
    private View emptyView;

    private HelpWithdrawRecordAdapter withdrawRecordAdapter;

    /**
     * Incremented before each load-more request and reset to 1 by onRefresh.
     */
    private int pageNo = 1;// 当前页
    private final int pageSize = 20;// 每页数据量

    @Override
    protected HelpWithdrawRecordPresenter getPresenter() {
        return new HelpWithdrawRecordPresenter(this);
    }

    @Override
    protected void initView() {
        binding.incomeRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // 创建adapter
        withdrawRecordAdapter = new HelpWithdrawRecordAdapter();
        // 设置加载更多
        withdrawRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectHelpWithdrawRecord();
        });
        binding.incomeRv.setAdapter(withdrawRecordAdapter);
        binding.incomeRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .thickness((int) DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .create());
    }

    @Override
    protected void loadData() {
        // 注册事件订阅者
        EventBus.getDefault().register(this);

        onRefresh();
    }

    /**
     * 事件订阅者
     *
     * @param string 刷新数据
     */
    @Subscribe
    public void onEvent(String string) {
        // Any other string posted on the bus is ignored.
        if (TextUtils.equals(string, "event_refresh_withdraw_record"))
            onRefresh();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGetHelpWithdrawRecordSuccess(List<CashOut> list) {
        // A page-1 result replaces the list, so a refresh never duplicates rows.
        if (pageNo == 1)
            withdrawRecordAdapter.getData().clear();

        int itemCount = 0;
        if (list != null) {
            itemCount = list.size();
            withdrawRecordAdapter.addData(list);
        }

        // A page shorter than pageSize means the last page: 20 results keep load-more active and 7
        // end it; a null list counts as 0 and also ends it.
        if (itemCount < pageSize)
            withdrawRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        else
            withdrawRecordAdapter.getLoadMoreModule().loadMoreComplete();

        // 移除旧的空视图
        if (emptyView != null)
            withdrawRecordAdapter.removeFooterView(emptyView);

        // 数据为空时添加空视图
        if (withdrawRecordAdapter.getData().size() == 0) {
            // Inflated against incomeRv without attaching it, so it gets the RecyclerView's layout
            // params before being added as a footer.
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.incomeRv, false);
            withdrawRecordAdapter.addFooterView(emptyView);
        }

        withdrawRecordAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectHelpWithdrawRecord();
    }

    /**
     * 查询提现记录
     */
    private void selectHelpWithdrawRecord() {
        // The presenter receives the paging values as strings keyed pageNo and pageSize.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectHelpWithdrawRecord(params);
    }
}
