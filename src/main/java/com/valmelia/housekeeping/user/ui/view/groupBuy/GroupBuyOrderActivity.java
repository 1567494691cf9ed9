/*
 * Shows one group-buy's progress summary above a paged list of its orders. The team id comes from
 * the intent as an int, with -1 marking that none was passed. Each refresh sends two requests: one
 * for the progress header and one for page 1 of the orders. Load-more requests further pages of
 * orders only. The progress text sits in a TextView added as the adapter's header, so it scrolls
 * with the list.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyOrder;
import com.valmelia.housekeeping.user.bean.GroupBuyProgressInfo;
import com.valmelia.housekeeping.user.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.adapter.OrderGroupBuyAdapter;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IGroupBuyOrderView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.GroupBuyOrderPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单个团的进度和订单
 */
public class GroupBuyOrderActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, GroupBuyOrderPresenter>
        implements IGroupBuyOrderView {

    private static final String EXTRA_TEAM_ID = "extra_team_id";

    /**
     * Holds a real id once getIntentData has passed; -1 serves as the missing marker.
     */
    private int teamId;
    private int pageNo = 1;
    private final int pageSize = 20;
    private OrderGroupBuyAdapter orderAdapter;
    private TextView progressView;

    public static void goIntent(Context context, int teamId) {
        Intent intent = new Intent(context, GroupBuyOrderActivity.class);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Defaults to -1 when the extra is absent, which triggers the toast and finish below.
        teamId = getIntent().getIntExtra(EXTRA_TEAM_ID, -1);
        if (teamId == -1) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("团购订单")
                .builder();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderGroupBuyAdapter();
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before the request, so the callback sees pageNo above 1 and appends.
            pageNo++;
            selectGroupBuyOrder();
        });
        // 列表头显示团购进度
        progressView = new TextView(this);
        // 12dp converted to pixels and applied to all four sides.
        int padding = (int) DisplayUtils.dp2px(12);
        progressView.setPadding(padding, padding, padding, padding);
        progressView.setBackgroundColor(Color.WHITE);
        progressView.setTextColor(Color.parseColor("#333333"));
        progressView.setTextSize(14);
        // A header sits above the first order and is kept apart from getData(), so clearing the
        // data on refresh leaves it in place.
        orderAdapter.addHeaderView(progressView);
        binding.recyclerView.setAdapter(orderAdapter);
    }

    @Override
    protected GroupBuyOrderPresenter getPresenter() {
        return new GroupBuyOrderPresenter(this);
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
    public void onGetGroupBuyOrderProgressSuccess(@Nullable GroupBuyProgressInfo info) {
        // A null result leaves the previous text, which is empty before the first success.
        if (info == null) {
            return;
        }
        // For example, name X with 3 orders gives two lines: X, then "已成交 3 单，共 ￥" followed by the
        // formatted total.
        progressView.setText(info.getName() + "\n已成交 " + info.getOrderCount() + " 单，共 ￥" + StringUtils.moneyFormat(info.getTotalMoney()));
    }

    @Override
    public void onGetGroupBuyOrderSuccess(@Nullable List<GroupBuyOrder> rows) {
        // Page 1 replaces the orders; later pages append, while the header stays in place.
        if (pageNo == 1) {
            orderAdapter.getData().clear();
        }
        int size = 0;
        if (rows != null) {
            size = rows.size();
            orderAdapter.addData(rows);
        }
        // Fewer than 20 rows, with null counting as 0, ends paging; a full page leaves load-more
        // open.
        if (size < pageSize) {
            orderAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            orderAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // No empty view is set, so the progress header stays visible even when no orders come
        // back.
        orderAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        // The progress header is re-fetched only here, on refresh, and not on load-more.
        mPresenter.selectGroupBuyOrderProgress(teamId);
        selectGroupBuyOrder();
    }

    private void selectGroupBuyOrder() {
        Map<String, String> params = new HashMap<>();
        // The int team id is sent as a decimal string along with the paging values.
        params.put("teamId", String.valueOf(teamId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectGroupBuyOrder(params);
    }
}
