/*
 * Shows income records in a paged list. loadData asks IncomeRecordPresenter for page 1, and
 * reaching the end of the list raises page and asks for the next page. Each answer comes back
 * through onGetIncomeRecordSuccess, which appends the rows and decides whether more pages remain.
 * When nothing is listed, it shows an empty-view footer.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IncomeRecord;
import com.valmelia.housekeeping.user.databinding.IncomeRecordFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.partner.adapter.IncomeRecordAdapter;
import com.valmelia.housekeeping.user.ui.view.partner.iview.IIncomeRecordView;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.IncomeRecordPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收入记录
 */
public class IncomeRecordFragment extends BaseFragment<IncomeRecordFragmentBinding, IncomeRecordPresenter> implements IIncomeRecordView {

    private IncomeRecordAdapter incomeRecordAdapter;
    private View emptyView;
    /**
     * A 1-based page number, sent as pageNum; a result while page is 1 replaces the rows, and
     * later pages append to them.
     */
    private int page = 1;
    private final int pageSize = 20;

    @Override
    protected void initView() {
        binding.incomeRv.setLayoutManager(new LinearLayoutManager(mActivity));
        incomeRecordAdapter = new IncomeRecordAdapter();
        // Load-more moves to the next page before requesting it.
        incomeRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectIncomeRecord();
        });
        binding.incomeRv.setAdapter(incomeRecordAdapter);
        binding.incomeRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .thickness((int) DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .create());
    }

    @Override
    protected IncomeRecordPresenter getPresenter() {
        return new IncomeRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        selectIncomeRecord();
    }

    @Override
    public void onGetIncomeRecordSuccess(List<IncomeRecord> records) {
        // A first-page result replaces the old rows instead of adding to them.
        if (page == 1) {
            incomeRecordAdapter.getData().clear();
        }
        int size = 0;
        if (records != null) {
            size = records.size();
            incomeRecordAdapter.addData(records);
        }
        incomeRecordAdapter.notifyDataSetChanged();
        // A page shorter than pageSize is treated as the last one: 13 rows against 20 end
        // load-more, while a full 20 leave it open. A null list counts as 0 rows.
        if (size < pageSize) {
            incomeRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            incomeRecordAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The previous empty footer is removed first, so at most one is attached, and it
        // disappears once rows exist.
        if (emptyView != null) {
            incomeRecordAdapter.removeFooterView(emptyView);
        }
        if (incomeRecordAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.incomeRv, false);
            incomeRecordAdapter.addFooterView(emptyView);
        }
    }

    private void selectIncomeRecord() {
        Map<String, String> map = new HashMap<>();
        // 1 收入 2 提现
        map.put("type", "1");
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectIncomeRecord(map);
    }
}
