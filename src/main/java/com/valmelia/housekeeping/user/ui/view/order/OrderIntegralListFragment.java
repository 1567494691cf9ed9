/*
 * Shows a paged list of integral orders for one status, loading pages through the presenter and
 * handling the actions on each row. The status comes from the arguments that setArgument stores,
 * and it is sent with every page request unless it is 100, which asks for orders of any status.
 * Pull-to-refresh, the EventBus strings and the load-more module each reset or advance page before
 * calling selectOrderList. onGetIntegralOrderSuccess appends each returned page and decides
 * whether more pages can load. Confirming receipt goes through a dialog and the presenter, then a
 * broadcast refresh event reloads the list from page 1.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralOrder;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.databinding.OrderIntegralListFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.comment.OrderIntegralCommentActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralPayOrderActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.IntegralOrderAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IOrderIntegralListView;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderIntegralListPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderIntegralListFragment extends BaseFragment<OrderIntegralListFragmentBinding, OrderIntegralListPresenter> implements IOrderIntegralListView {

    /**
     * Bundle key under which setArgument stores the status that getIntentData reads back.
     */
    private static final String EXTRA_STATUS = "extra_status";

    /**
     * Footer shown when the list is empty; it is kept so the previous one can be removed before
     * another is added.
     */
    private View emptyView;

    /**
     * 1-based page number sent as pageNum; every refresh resets it to 1 and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Rows requested per page; a reply shorter than this ends load-more.
     */
    private int pageSize = 10;

    private int status;

    private IntegralOrderAdapter orderAdapter;

    /**
     * The status travels in the arguments bundle, not a constructor, so it survives when the
     * fragment is recreated.
     */
    public static final OrderIntegralListFragment setArgument(int status) {
        OrderIntegralListFragment orderMealFragment = new OrderIntegralListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, status);
        orderMealFragment.setArguments(bundle);
        return orderMealFragment;
    }

    @Override
    protected boolean getIntentData() {
        // getArguments() is only populated when the fragment was built through setArgument.
        status = getArguments().getInt(EXTRA_STATUS);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared before page 1 is fetched again, so the reply replaces the list
                // instead of being appended to old rows.
                page = 1;
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();

                selectOrderList();
            }
        });

        binding.integralOrderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new IntegralOrderAdapter();
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so the reply for the next page is appended
                // to the existing rows.
                page++;
                selectOrderList();
            }
        });
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                OrderIntegralDetailActivity.goIntent(mActivity, orderAdapter.getItem(i).getId());
            }
        });
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.payOrder:
                        PrepareOrder order = new PrepareOrder();
                        order.setOrderDetailId(orderAdapter.getItem(i).getId());
                        order.setId(orderAdapter.getItem(i).getOrderId());
                        order.setCreateDate(orderAdapter.getItem(i).getCreateDate());
                        // The amount to pay is the item's total price plus its postage.
                        order.setMoney(orderAdapter.getItem(i).getTotalPrice() + orderAdapter.getItem(i).getPostage());
                        IntegralPayOrderActivity.goIntent(mActivity, order);
                        break;
                    case R.id.lookLogistics:
                        OrderLogisticsActivity.goIntent(mActivity, orderAdapter.getItem(i));
                        break;
                    case R.id.comment:
                        OrderIntegralCommentActivity.goIntent(mActivity, orderAdapter.getItem(i));
                        break;
                    case R.id.confirmComplete:
                        // Completion is not sent directly; the user must confirm it in a dialog
                        // first.
                        buildConfirmCompleteDialog(i);
                        break;
                }
            }
        });
        binding.integralOrderRv.setAdapter(orderAdapter);
        // Transparent 10dp dividers, including one before the first row and one after the last,
        // act as spacing between rows.
        binding.integralOrderRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected OrderIntegralListPresenter getPresenter() {
        return new OrderIntegralListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration happens here rather than in initView; because the subscriber is sticky, a
        // sticky string that was already posted is delivered at once.
        EventBus.getDefault().register(this);

        selectOrderList();
    }

    /**
     * Besides the base dismissal, this stops the pull-to-refresh spinner so it does not keep
     * spinning after a request ends.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Runs on the main thread because it touches the adapter; any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event) {
        switch (event) {
            case "event_refresh_userinfo":
                page = 1;
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();

                // When the user is logged out no request is made; passing null runs the empty
                // path, so load-more ends and the empty footer appears.
                if (UserUtils.getInstance().isLogin()) {
                    selectOrderList();
                } else {
                    onGetIntegralOrderSuccess(null);
                }
                break;
            case "event_refresh_integral_order":
                page = 1;
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();

                selectOrderList();
                break;
        }
    }

    @Override
    public void onGetIntegralOrderSuccess(List<IntegralOrder> data) {
        // Example: with pageSize 10, a reply of 7 rows calls loadMoreEnd and no further page is
        // requested, while a reply of 10 rows calls loadMoreComplete and lets the next scroll
        // request page+1; a null reply counts as 0 rows.
        int size = 0;
        if (data != null) {
            size = data.size();
            orderAdapter.addData(data);
        }
        orderAdapter.notifyDataSetChanged();
        if (size < pageSize) {
            orderAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            orderAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Removing the old footer first keeps at most one empty footer attached, and drops it once
        // rows exist.
        if (emptyView != null) {
            orderAdapter.removeFooterView(emptyView);
        }
        if (orderAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.integralOrderRv, false);
            orderAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onConfirmCompleteSuccess() {
        showToast("收货完成");
        // Broadcast so that every registered subscriber, this fragment included, reloads from page
        // 1 with the new order state.
        EventBus.getDefault().post("event_refresh_integral_order");
    }

    /**
     * Builds the request parameters from the current user id, page and pageSize.
     */
    private void selectOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // 100 means no status filter, so the key is left out.
        if (status != 100) {
            map.put("status", String.valueOf(status));
        }
        mPresenter.selectOrderList(map);
    }

    /**
     * Held in a field so the button listeners, which are created before the dialog exists, can
     * dismiss it.
     */
    private ApplicationDialog mConfirmCompleteDialog;
    private void buildConfirmCompleteDialog(int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = view.findViewById(R.id.content);
        content.getPaint().setFakeBoldText(true);
        content.setText("确认收到货品后再进行此操作？");
        TextView confirm = view.findViewById(R.id.confirm);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCompleteDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent; the result arrives through
                // onConfirmCompleteSuccess.
                mConfirmCompleteDialog.dismiss();
                // position is fixed when the dialog is built, so it addresses the row that was
                // tapped.
                mPresenter.confirmComplete(orderAdapter.getItem(position).getId());
            }
        });
        // Not cancelable, so the dialog closes only through its cancel or confirm button.
        mConfirmCompleteDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();

    }
}
