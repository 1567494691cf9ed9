/*
 * Shows discounted services in a two-column grid, loaded page by page through the presenter, and
 * opens a tapped service's detail screen. loadData registers for bus events and requests page 1.
 * Each load-more raises page and requests the next one, while a refresh event resets page to 1 and
 * empties the list. Every result reaches onGetServiceDataSuccess, which appends it, decides
 * whether more pages remain and shows or drops the empty placeholder.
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
import com.valmelia.housekeeping.user.databinding.DiscountServiceFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.service.adapter.DiscountServiceAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.IDiscountServiceView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.DiscountServicePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscountServiceFragment extends BaseFragment<DiscountServiceFragmentBinding, DiscountServicePresenter> implements IDiscountServiceView {

    /**
     * Next page number to request: starts at 1, is raised by load-more and is set back to 1 by
     * refresh events.
     */
    private int page = 1;
    /**
     * A result with fewer items than this is treated as the last page.
     */
    public final int pageSize = 20;

    private DiscountServiceAdapter mServiceAdapter;

    /**
     * Placeholder footer currently attached, kept so it can be removed before each new result is
     * judged.
     */
    private View emptyView;

    @Override
    protected void initView() {
        binding.discountServiceRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mServiceAdapter = new DiscountServiceAdapter();
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click position indexes the adapter's data list directly, and the item's id
                // is passed as a string.
                ServiceDetailActivity.goIntent(mActivity, String.valueOf(mServiceAdapter.getData().get(position).getId()));
            }
        });
        mServiceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                mPresenter.selectDiscountService(page);
            }
        });
        binding.discountServiceRv.setAdapter(mServiceAdapter);
    }

    @Override
    protected DiscountServicePresenter getPresenter() {
        return new DiscountServicePresenter(this);
    }

    @Override
    protected void loadData() {
        // Because onEvent is a sticky subscriber, a refresh string posted before this point is
        // delivered at registration and reloads page 1.
        EventBus.getDefault().register(this);
        mPresenter.selectDiscountService(page);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "event_refresh_service":
            case "event_refresh_home_data":
                // Both refresh events restart from page 1 with an empty list, so new results are
                // not appended after stale ones.
                page = 1;
                mServiceAdapter.getData().clear();
                mServiceAdapter.notifyDataSetChanged();
                mPresenter.selectDiscountService(page);
                break;
        }
    }

    @Override
    public void onGetServiceDataSuccess(List<MService> data) {
        int size = 0;
        // Null data counts as zero items, which ends load-more and, if nothing was loaded before,
        // leads to the empty view.
        if (data != null) {
            size = data.size();
            mServiceAdapter.addData(data);
        }
        mServiceAdapter.notifyDataSetChanged();

        // For example, 20 items keep load-more open, while 7 items or null data mark the end of
        // the list.
        if (size < pageSize) {
            mServiceAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mServiceAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old placeholder is always dropped first, so at most one is attached and a list that
        // has gained items loses it.
        if (emptyView != null) {
            mServiceAdapter.removeFooterView(emptyView);
        }

        if (mServiceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            mServiceAdapter.addFooterView(emptyView);
        }
    }
}
