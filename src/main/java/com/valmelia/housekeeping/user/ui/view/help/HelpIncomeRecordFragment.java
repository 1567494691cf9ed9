/*
 * Lists income records page by page for the income tab. loadData registers with EventBus and
 * starts at page 1. Reaching the end of the list raises pageNo and requests the next page. The
 * presenter answers through onGetHelpIncomeRecordSuccess, which merges the pages and decides
 * whether more remain. A refresh event starts again from page 1.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ProjectMoney;
import com.valmelia.housekeeping.user.databinding.HelpIncomeRecordFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpIncomeRecordAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpIncomeRecordView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpIncomeRecordPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/************************************************************
 * description : 收入
 ***********************************************************/
public class HelpIncomeRecordFragment extends BaseFragment<HelpIncomeRecordFragmentBinding, HelpIncomeRecordPresenter> implements IHelpIncomeRecordView {
    /**
     * Counts from 1. It is raised before each load-more request, so the result handler can tell a
     * first page from a later one.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private HelpIncomeRecordAdapter incomeRecordAdapter;
    private View emptyView;

    @Override
    protected void initView() {
        binding.incomeRv.setLayoutManager(new LinearLayoutManager(mActivity));
        incomeRecordAdapter = new HelpIncomeRecordAdapter();
        // Load-more always asks for the page after the last one requested.
        incomeRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectHelpIncomeRecord();
        });
        binding.incomeRv.setAdapter(incomeRecordAdapter);
        binding.incomeRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .thickness((int) DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .create());
    }

    @Override
    protected HelpIncomeRecordPresenter getPresenter() {
        return new HelpIncomeRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe
    public void onEvent(String event) {
        if (TextUtils.equals(event, "event_refresh_withdraw_record")) {
            onRefresh();
        }
    }


    /*************************************************************************************************************************
     IViewAction
     *************************************************************************************************************************/
    @Override
    public void onGetHelpIncomeRecordSuccess(List<ProjectMoney> projectMoneyRecords) {
        // A first page replaces the list; later pages are appended.
        if (pageNo == 1) {
            incomeRecordAdapter.getData().clear();
        }
        int len = 0;
        // A null result counts as an empty page.
        if (projectMoneyRecords != null) {
            len = projectMoneyRecords.size();
            incomeRecordAdapter.addData(projectMoneyRecords);
        }
        // A short page ends paging. With pageSize 20, a page of 20 allows another request, while a
        // page of 7 or none marks the end.
        if (len < pageSize) {
            incomeRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            incomeRecordAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty view is removed first so at most one is attached, and a new one is added
        // only when the merged list is empty.
        if (emptyView != null) {
            incomeRecordAdapter.removeFooterView(emptyView);
        }
        if (incomeRecordAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.incomeRv, false);
            incomeRecordAdapter.addFooterView(emptyView);
        }
        incomeRecordAdapter.notifyDataSetChanged();
    }


    /*************************************************************************************************************************
     private method
     *************************************************************************************************************************/
    private void onRefresh() {
        // Resetting to 1 makes the next result clear the list before adding rows.
        pageNo = 1;
        selectHelpIncomeRecord();
    }

    private void selectHelpIncomeRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectHelpIncomeRecord(map);
    }
}
