/*
 * Shows high-sale services in a two-column grid, fetched page by page from the presenter, and
 * opens the detail screen for a tapped item. loadData subscribes to the event bus and asks for
 * page 1. Scrolling to the end raises page and asks for the next, and a refresh event starts again
 * from page 1 with an empty list. onGetServiceDataSuccess receives every page, appends it, settles
 * whether load-more stays open and adds or removes the empty placeholder.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.databinding.SaleHigherServiceFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SupportServiceAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.ISaleHigherServiceView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.SaleHigherServicePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleHigherServiceFragment extends BaseFragment<SaleHigherServiceFragmentBinding, SaleHigherServicePresenter> implements ISaleHigherServiceView {

    /**
     * Page to request next: 1 at start, raised on each load-more, reset to 1 by refresh events.
     */
    private int page = 1;
    /**
     * Pages shorter than this size are taken to be the last one.
     */
    public final int pageSize = 20;

    private SupportServiceAdapter mServiceAdapter;

    /**
     * The empty placeholder currently added as a footer, held so it can be taken off before the
     * next result is checked.
     */
    private View emptyView;

    @Override
    protected void initView() {
        binding.saleHigherServiceRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mServiceAdapter = new SupportServiceAdapter();
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position maps straight into the adapter's data, and the service id is
                // sent as a string.
                ServiceDetailActivity.goIntent(mActivity, String.valueOf(mServiceAdapter.getData().get(position).getId()));
            }
        });
        mServiceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the next call asks for the following
                // page.
                page = page + 1;
                mPresenter.selectHighSaleService(page);
            }
        });
        binding.saleHigherServiceRv.setAdapter(mServiceAdapter);
    }

    @Override
    protected SaleHigherServicePresenter getPresenter() {
        return new SaleHigherServicePresenter(this);
    }

    @Override
    protected void loadData() {
        // onEvent subscribes as sticky, so a refresh string posted earlier is delivered on
        // registering and triggers another page-1 request.
        EventBus.getDefault().register(this);
        mPresenter.selectHighSaleService(page);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "event_refresh_service":
            case "event_refresh_home_data":
                // Clearing the adapter and resetting page stops fresh results from being added
                // after the old list.
                page = 1;
                mServiceAdapter.getData().clear();
                mServiceAdapter.notifyDataSetChanged();
                mPresenter.selectHighSaleService(page);
                break;
        }
    }

    @Override
    public void onGetServiceDataSuccess(List<MService> data) {
        int size = 0;
        // A null result is counted as zero items: load-more ends, and an empty list gets the
        // placeholder.
        if (data != null) {
            size = data.size();
            mServiceAdapter.addData(data);
        }
        mServiceAdapter.notifyDataSetChanged();

        // For example, a full page of 20 keeps load-more open, while 12 items end it without
        // showing the end view (loadMoreEnd(false)).
        if (size < pageSize) {
            mServiceAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mServiceAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Removing any previous placeholder first keeps at most one attached and clears it once
        // data exists.
        if (emptyView != null) {
            mServiceAdapter.removeFooterView(emptyView);
        }

        if (mServiceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            mServiceAdapter.addFooterView(emptyView);
        }
    }
}
