/*
 * Shows a paged list of the user's report records, filtered by a type taken from the fragment
 * arguments. The refresh gesture, the first load and scrolling to the end all call
 * ReportRecordPresenter.selectReportRecord with the shared page counter. Each answer comes back
 * through onGetReportRecordSuccess, which appends rows, decides whether more pages can load and
 * shows an empty footer when the list has no rows. The presenter calls dismiss after every
 * response, and the override here also stops the refresh spinner.
 */
package com.valmelia.housekeeping.user.ui.view.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Report;
import com.valmelia.housekeeping.user.databinding.ReportRecordFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.report.adapter.ReportRecordAdapter;
import com.valmelia.housekeeping.user.ui.view.report.iview.IReportRecordView;
import com.valmelia.housekeeping.user.ui.view.report.presenter.ReportRecordPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.List;

public class ReportRecordFragment extends BaseFragment<ReportRecordFragmentBinding, ReportRecordPresenter> implements IReportRecordView {
    /**
     * Bundle key that setArgument writes and getIntentData reads, so both sides must use this same
     * constant.
     */
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * 99 is the presenter's "all" value: with 99 it sends no process filter, and any other value
     * is sent as process.
     */
    private int type = 99;
    private View emptyView;

    /**
     * One-based page number, shared by the first load, the refresh listener and the load-more
     * listener.
     */
    private int page = 1;
    /**
     * Used both as the request's pageSize and as the end-of-data threshold in
     * onGetReportRecordSuccess.
     */
    public final int pageSize = 12;    //每页12条数据

    private ReportRecordAdapter recordAdapter;

    /**
     * Create the fragment only through this method, because getIntentData reads the type from the
     * arguments bundle it sets.
     */
    public static final ReportRecordFragment setArgument(int type) {
        ReportRecordFragment fragment = new ReportRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        // getArguments() is only non-null when the fragment was built by setArgument.
        this.type = getArguments().getInt(EXTRA_TYPE);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to the first page and empty the adapter before the request, so the reply's
                // addData fills a clean list instead of appending to old rows.
                page = 1;
                recordAdapter.getData().clear();
                recordAdapter.notifyDataSetChanged();
                mPresenter.selectReportRecord(type, page);
            }
        });
        binding.reportRecordRv.setLayoutManager(new LinearLayoutManager(mActivity));
        recordAdapter = new ReportRecordAdapter();
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the Report bound at the tapped position.
                ReportDetailActivity.goIntent(mActivity, recordAdapter.getItem(position));
            }
        });
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If the request fails, the reply arrives
                // as null, so loading more ends.
                page++;
                mPresenter.selectReportRecord(type, page);
            }
        });
        binding.reportRecordRv.setAdapter(recordAdapter);
        binding.reportRecordRv.addItemDecoration(new RecyclerViewDecoration.Builder(getActivity())
                .mode(0)
                .color(ContextCompat.getColor(getActivity(), R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .create());
    }

    @Override
    protected ReportRecordPresenter getPresenter() {
        return new ReportRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        // The first request uses the field's initial page of 1.
        mPresenter.selectReportRecord(type, page);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The presenter calls dismiss on both success and error, so the refresh spinner always
        // stops when a reply arrives.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetReportRecordSuccess(List<Report> data) {
        int size = 0;
        // A null list means a failed or empty reply. Size stays 0, so the code below ends loading
        // more and may show the empty footer.
        if (data != null) {
            size = data.size();
            recordAdapter.addData(data);
        }
        recordAdapter.notifyDataSetChanged();
        // A full page means another may follow. For example, 12 rows lets loading continue, while
        // 5 rows or a null reply calls loadMoreEnd.
        if (size < pageSize) {
            recordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            recordAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Remove any earlier empty footer first, so repeated empty replies never stack more than
        // one.
        if (emptyView != null) {
            recordAdapter.removeFooterView(emptyView);
        }
        // Checks the adapter's total rows, not this page's size, so an empty later page does not
        // show the empty view.
        if (recordAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.reportRecordRv, false);
            recordAdapter.addFooterView(emptyView);
        }
    }

}
