/*
 * Shows a paged, pull-to-refresh list of the user's meal orders for one status. From a row the
 * user can book a service for the order, cancel it through a confirm dialog, or open its shop.
 * loadData registers for EventBus events and requests the first page, and the load-more listener
 * raises page before each further request. Results arrive in onGetMealOrderSuccess, which appends
 * rows, decides whether more pages exist and shows an empty footer when the list is empty. A
 * pull-down, a successful cancel or a refresh event sets page back to 1 and clears the list before
 * reloading.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MealOrder;
import com.valmelia.housekeeping.user.databinding.OrderMealListFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.MealOrderAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IOrderMealView;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderMealListPresenter;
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

public class OrderMealListFragment extends BaseFragment<OrderMealListFragmentBinding, OrderMealListPresenter> implements IOrderMealView {

    private static final String EXTRA_ORDER_STATUS = "extra_order_status";
    private MealOrderAdapter orderAdapter;
    /**
     * One-based page number sent as pageNum; each refresh path puts it back to 1.
     */
    private int page = 1;
    /**
     * A returned page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * The value 100 means no status filter: selectMealOrder then leaves the "status" parameter
     * out.
     */
    private int status = 100;
    /**
     * Kept so the footer from an earlier empty result can be removed before the next result is
     * shown.
     */
    private View emptyView;
    /**
     * Replaced on each refund tap; both dialog buttons dismiss whichever dialog is current.
     */
    private ApplicationDialog mCancelOrderDialog;

    public static OrderMealListFragment setArgument(int status) {
        OrderMealListFragment fragment = new OrderMealListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ORDER_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        status = getArguments().getInt(EXTRA_ORDER_STATUS);
        // Status 0 is treated like 100, so an argument of 0, or a missing one since Bundle.getInt
        // then returns 0, lists every status unfiltered.
        if (status == 0) {
            status = 100;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.mealOrderRv.setLayoutManager(new LinearLayoutManager(mActivity));
        orderAdapter = new MealOrderAdapter();
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.needService:
                        MealServicePlaceOrderActivity.goIntent(mActivity, orderAdapter.getItem(position));
                        break;
                    case R.id.mealRefund:
                        buildRefundDialog(position);
                        break;
                    case R.id.storeName:
                        // A shop id of 0 means there is no shop to open, so the tap does nothing.
                        if (orderAdapter.getItem(position).getShopId() == 0) {
                            return;
                        }
                        MerchantMainActivity.goIntent(mActivity, orderAdapter.getItem(position).getShopId());
                        break;
                }
            }
        });
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so after page 1 the next request asks for
                // pageNum 2.
                page++;
                selectMealOrder();
            }
        });
        binding.mealOrderRv.setAdapter(orderAdapter);
        binding.mealOrderRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(0)
                .color(0x00000000)
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected OrderMealListPresenter getPresenter() {
        return new OrderMealListPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a refresh event posted before this registration is still
        // delivered here.
        EventBus.getDefault().register(this);
        selectMealOrder();
    }

    public void onRefresh() {
        page = 1;
        // onGetMealOrderSuccess appends, so old rows must be dropped first or page 1 would be
        // added after them.
        orderAdapter.getData().clear();
        orderAdapter.notifyDataSetChanged();
        selectMealOrder();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner once a request ends.
        binding.refreshLayout.setRefreshing(false);
    }


    /**
     * Only "event_refresh_service_order" is acted on. When the user is logged out, no request is
     * sent: null is passed on, which ends loading and shows the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(String evenName) {
        switch (evenName) {
            case "event_refresh_service_order": //刷新订餐订单
                page = 1;
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                if (UserUtils.getInstance().isLogin()) {
                    selectMealOrder();
                } else {
                    onGetMealOrderSuccess(null);
                }
                break;
        }
    }

    @Override
    public void onGetMealOrderSuccess(List<MealOrder> data) {
        int size = 0;
        if (data != null) {
            size = data.size();
            orderAdapter.addData(data);
        }
        orderAdapter.notifyDataSetChanged();
        // For example, 10 rows with pageSize 10 keep load-more active, while 7 rows or a null list
        // end it.
        if (size < pageSize) {
            orderAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            orderAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old footer is removed first so that repeated empty results do not stack several
        // empty views.
        if (emptyView != null) { //  移除Empty View
            orderAdapter.removeFooterView(emptyView);
        }
        // The check uses the whole adapter list, not this page, so an empty later page leaves
        // earlier rows without a footer.
        if (orderAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.empty_view, binding.mealOrderRv, false);
            orderAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onCancelMealOrderSuccess() {
        onRefresh();
    }

    private void selectMealOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        // For status 1 on page 2 the map holds uid, status "1", pageNum "2" and pageSize "10".
        if (status != 100) {
            map.put("status", String.valueOf(status));
        }
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectMealOrder(map);
    }

    private void buildRefundDialog(int position) {
        // Inflated without a parent; the size comes from the builder below, 300dp wide and
        // wrap_content high.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = view.findViewById(R.id.content);
        content.getPaint().setFakeBoldText(true);
        content.setText("确定要取消当前套餐订单吗？");
        TextView conform = view.findViewById(R.id.confirm);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelOrderDialog.dismiss();
            }
        });
        conform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelOrderDialog.dismiss();
                // The position captured when the dialog was built is used to look up the order id
                // at confirm time.
                mPresenter.cancelMealOrder(orderAdapter.getItem(position).getId());
            }
        });
        mCancelOrderDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
