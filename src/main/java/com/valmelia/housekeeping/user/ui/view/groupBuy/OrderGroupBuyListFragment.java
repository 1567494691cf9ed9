/*
 * Shows one paged, pull-to-refresh list of the user's group-buy orders, filtered by a status given
 * through newInstance. The initial load and pull-to-refresh go through onRefresh, and scrolling to
 * the end goes through the load-more listener. Both call selectGroupBuyOrder with the shared
 * pageNo, and onGetGroupBuyOrderSuccess replaces the list on page 1 and appends otherwise.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyOrder;
import com.valmelia.housekeeping.user.databinding.EmptyViewBinding;
import com.valmelia.housekeeping.user.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.groupBuy.adapter.OrderGroupBuyAdapter;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IOrderGroupBuyListView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.OrderGroupBuyListPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderGroupBuyListFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, OrderGroupBuyListPresenter>
        implements IOrderGroupBuyListView {

    private static final String EXTRA_STATUS = "extra_status";

    /**
     * 99 stands for no status filter; it is the default here and also when the argument is
     * missing.
     */
    private int status = 99;
    private int pageNo = 1;
    private boolean loadingMore;
    private final int pageSize = 20;
    private OrderGroupBuyAdapter groupBuyAdapter;

    public static OrderGroupBuyListFragment newInstance(int status) {
        OrderGroupBuyListFragment fragment = new OrderGroupBuyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, status);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        if (getArguments() != null) {
            status = getArguments().getInt(EXTRA_STATUS, 99);
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull resets to page 1 through onRefresh unless a load-more request is still pending;
        // the spinner the pull starts is stopped in dismiss.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        groupBuyAdapter = new OrderGroupBuyAdapter();
        groupBuyAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                default:
                    break;
            }
        });
        // pageNo moves on before the request so the response is appended: after page 1 this asks
        // for page 2.
        groupBuyAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadingMore = true;
            pageNo++;
            selectGroupBuyOrder();
        });
        binding.recyclerView.setAdapter(groupBuyAdapter);
        binding.recyclerView.addItemDecoration(
                new RecyclerViewDecoration.Builder(mActivity)
                        .color(0x00000000)
                        // 设置分割线宽度（单位：px）
                        .thickness((int) DisplayUtils.dp2px(10))
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .create());
    }

    @Override
    protected OrderGroupBuyListPresenter getPresenter() {
        return new OrderGroupBuyListPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * Besides the base behaviour, this clears the pull-to-refresh spinner, so it stops whenever
     * dismiss is called.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetGroupBuyOrderSuccess(@Nullable List<GroupBuyOrder> rows) {
        loadingMore = false;
        // Page 1 comes from a refresh, so existing orders are cleared before the new rows go in.
        if (pageNo == 1) {
            groupBuyAdapter.getData().clear();
        }
        int size = 0;
        if (rows != null) {
            size = rows.size();
            groupBuyAdapter.addData(rows);
        }
        // Fewer rows than pageSize means the last page: 20 rows keep load-more available, while 12
        // rows or a null list end it.
        if (size < pageSize) {
            groupBuyAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            groupBuyAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty view is dropped and added back only for an empty list, so it never stays over
        // loaded orders.
        if (groupBuyAdapter.hasEmptyView()) {
            groupBuyAdapter.removeEmptyView();
        }
        if (groupBuyAdapter.getItemCount() == 0) {
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.inflate(
                    getLayoutInflater(),
                    binding.recyclerView,
                    false);
            groupBuyAdapter.setEmptyView(emptyViewBinding.getRoot());
        }
        groupBuyAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        if (loadingMore) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        pageNo = 1;
        selectGroupBuyOrder();
    }

    private void selectGroupBuyOrder() {
        Map<String, String> params = new HashMap<>();
        // With status 99 the parameter is left out, so the request is not filtered by status.
        if (status != 99) {
            params.put("status", String.valueOf(status));
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectGroupBuyOrder(params);
    }
}
