/*
 * Lists a group leader's group-buy orders page by page, either for one group or for all groups
 * when no team id is given. The team id travels in the fragment arguments and is read back in
 * getIntentData. Pull-to-refresh and the first load reset pageNo to 1, and load-more increments
 * it. Both paths go through selectGroupBuyOrder. onGetGroupBuyOrderSuccess then replaces or
 * appends rows depending on pageNo and tells the load-more module whether another page may exist.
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
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IGroupBuyCaptainOrderView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.GroupBuyCaptainOrderPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团长订单列表，teamId为空时列出全部团的订单
 */
public class GroupBuyCaptainOrderFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, GroupBuyCaptainOrderPresenter>
        implements IGroupBuyCaptainOrderView {

    private static final String EXTRA_TEAM_ID = "extra_team_id";

    @Nullable
    private String teamId;
    /**
     * 1-based page number sent to the server. The success callback also reads it to choose between
     * replacing and appending.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private OrderGroupBuyAdapter orderAdapter;

    public static GroupBuyCaptainOrderFragment newInstance(@Nullable String teamId) {
        GroupBuyCaptainOrderFragment fragment = new GroupBuyCaptainOrderFragment();
        Bundle bundle = new Bundle();
        // A null teamId is stored as a null value, and getString returns null for it, which keeps
        // the all-orders meaning.
        bundle.putString(EXTRA_TEAM_ID, teamId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        if (getArguments() != null) {
            teamId = getArguments().getString(EXTRA_TEAM_ID);
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        orderAdapter = new OrderGroupBuyAdapter();
        // The page is advanced before the request, so the callback sees pageNo above 1 and appends
        // the rows.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectGroupBuyOrder();
        });
        binding.recyclerView.setAdapter(orderAdapter);
        // Transparent 10dp gaps let the f3f3f3 background show between the cards, including above
        // the first card and below the last.
        binding.recyclerView.addItemDecoration(
                new RecyclerViewDecoration.Builder(mActivity)
                        .color(0x00000000)
                        .thickness((int) DisplayUtils.dp2px(10))
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .create());
    }

    @Override
    protected GroupBuyCaptainOrderPresenter getPresenter() {
        return new GroupBuyCaptainOrderPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the swipe-refresh spinner whenever the base dismiss runs.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetGroupBuyOrderSuccess(@Nullable List<GroupBuyOrder> rows) {
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) {
            orderAdapter.getData().clear();
        }
        int size = 0;
        if (rows != null) {
            size = rows.size();
            orderAdapter.addData(rows);
        }
        // A short page ends paging. For example, 20 rows keep load-more open, while 13 rows or a
        // null list call loadMoreEnd(false).
        if (size < pageSize) {
            orderAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            orderAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty view is removed first and added back only when no items remain, so it does not
        // linger after data arrives.
        if (orderAdapter.hasEmptyView()) {
            orderAdapter.removeEmptyView();
        }
        if (orderAdapter.getItemCount() == 0) {
            orderAdapter.setEmptyView(EmptyViewBinding.inflate(getLayoutInflater(), binding.recyclerView, false).getRoot());
        }
        orderAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectGroupBuyOrder();
    }

    private void selectGroupBuyOrder() {
        Map<String, String> params = new HashMap<>();
        // No teamId key is sent for the all-orders page.
        if (teamId != null) {
            params.put("teamId", teamId);
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectGroupBuyOrder(params);
    }
}
