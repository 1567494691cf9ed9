/*
 * Shows one tab of the user's service orders as a paged, pull-to-refresh list and turns taps on
 * each order card into payment, cancel, confirm-complete, reorder, shop and detail actions. A list
 * request is built by selectOrderList from the current page and the status filter; the presenter
 * answers through onGetServiceOrderSuccess, which appends rows and decides whether more pages
 * remain. Cancel, finish and reason lookups also go through the presenter, whose success callbacks
 * post a refresh string on EventBus. That string comes back to this fragment's own event
 * subscriber, which resets to page one and reloads. The fields page and status and the cached
 * cancel reasons are shared by all of these paths.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AddPriceOrder;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.ServiceAndSku;
import com.valmelia.housekeeping.user.bean.ServiceOrder;
import com.valmelia.housekeeping.user.bean.ServiceOrderGood;
import com.valmelia.housekeeping.user.bean.ServicePlaceOrder;
import com.valmelia.housekeeping.user.databinding.OrderServiceListFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.comment.OrderServiceCommentActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.ServiceOrderAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IOrderServiceListView;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderServiceListPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderServiceListFragment extends BaseFragment<OrderServiceListFragmentBinding, OrderServiceListPresenter> implements IOrderServiceListView {
    /**
     * Bundle key shared by setArgument, which writes the status, and getIntentData, which reads it
     * back.
     */
    private final static String EXTRA_STATUS = "extra_status";
    /**
     * One-based page number sent as pageNum; reset to 1 on every refresh and raised by one before
     * each load-more request.
     */
    private int page = 1;
    /**
     * Rows asked for per page; a reply shorter than this ends paging in onGetServiceOrderSuccess.
     */
    private int pageSize = 10;
    private int status;
    private ServiceOrderAdapter orderAdapter;
    private View emptyView;
    private ApplicationDialog mCancelOrderDialog;
    private ApplicationDialog mCancelOrderReasonDialog;
    private ApplicationDialog mConfirmCompleteDialog;
    private ApplicationDialog mServiceCodeTipDialog;
    /**
     * Cancel reasons fetched on the first cancel tap and kept; null means not fetched yet, while
     * an empty list means a fetch returned nothing, and later taps then show the toast without
     * asking again.
     */
    private List<String> cancelReasonList;

    /**
     * Factory that stores the status filter in the arguments; getIntentData reads it with
     * getArguments(), which is null for an instance built without this method.
     */
    public static final OrderServiceListFragment setArgument(int status) {
        OrderServiceListFragment fragment = new OrderServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        status = getArguments().getInt(EXTRA_STATUS);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page goes back to 1 and the rows are cleared before the request, because the
                // success callback only appends with addData.
                page = 1;
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                selectOrderList();
            }
        });
        binding.serviceOrderRv.setLayoutManager(new LinearLayoutManager(mActivity));
        orderAdapter = new ServiceOrderAdapter();
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the reply is appended after the rows
                // already shown.
                page++;
                selectOrderList();
            }
        });
        orderAdapter.setOnServiceOrderGoodItemClickListener(new ServiceOrderAdapter.OnServiceOrderGoodItemClickListener() {
            @Override
            public void onGoodClick(int position) {
                OrderServiceDetailActivity.goIntent(mActivity, orderAdapter.getItem(position).getId() + "");
            }

            @Override
            public void onCommentClick(int orderPosition, int position) {
                // Passes the shop of the whole order plus the single good at the tapped index
                // within that order's items.
                OrderServiceCommentActivity.goIntent(mActivity, orderAdapter.getItem(orderPosition).getShopId(), orderAdapter.getItem(orderPosition).getShopName(), orderAdapter.getItem(orderPosition).getUserOrderItems().get(position));
            }
        });
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderServiceDetailActivity.goIntent(mActivity, orderAdapter.getItem(position).getId() + "");
            }
        });
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.add_price:  //差价支付
                        // A card without an add-price order has nothing to pay, so the tap is
                        // ignored.
                        if (orderAdapter.getItem(position).getAddPriceOrder() == null) return;
                        // The payment screen gets the add-price order's date, id and money, along
                        // with the parent order id as a string and a fixed 0.
                        PrepareOrder prepareOrder1 = new PrepareOrder();
                        prepareOrder1.setCreateDate(orderAdapter.getItem(position).getAddPriceOrder().getCreateDate());
                        prepareOrder1.setId(orderAdapter.getItem(position).getAddPriceOrder().getId());
                        prepareOrder1.setMoney(orderAdapter.getItem(position).getAddPriceOrder().getMoney());
                        ServiceConfirmPayActivity.goIntent(mActivity, prepareOrder1, orderAdapter.getItem(position).getId() + "", 0);
                        break;
                    case R.id.pay_order:  //订单支付
                        PrepareOrder prepareOrder = new PrepareOrder();
                        prepareOrder.setCreateDate(orderAdapter.getItem(position).getCreateDate());
                        prepareOrder.setId(orderAdapter.getItem(position).getId());
                        prepareOrder.setMoney(orderAdapter.getItem(position).getMoney());
                        // The last argument is 0 when the order's meal id is 0 and 1 for any other
                        // meal id.
                        ServiceConfirmPayActivity.goIntent(mActivity, prepareOrder, orderAdapter.getItem(position).getMealId() == 0 ? 0 : 1);
                        break;
                    case R.id.confirm_complete:  //确认完成
                        // Completion is blocked while an add-price order exists whose pay status
                        // is anything but 1; with no add-price order the dialog opens directly.
                        if (orderAdapter.getItem(position).getAddPriceOrder() != null && orderAdapter.getItem(position).getAddPriceOrder().getPayStatus() != 1) {  //代表差价需要支付
                            showToast("差价未支付");
                            return;
                        }
                        buildConfirmCompleteDialog(position);
                        break;
                    case R.id.cancel_order:  //取消订单
                        //先获取退款原因
                        if (cancelReasonList == null) {
                            // Reasons are loaded lazily; the presenter returns them to
                            // onGetCancelReasonSuccess together with this position, which then
                            // opens the same dialogs as the branch below.
                            mPresenter.selectCancelReason(position);
                        } else {
                            if (cancelReasonList.size() == 0) {
                                showToast("未获取到退款原因");
                                return;
                            }
                            // Status 0 gets a plain yes/no dialog that cancels with a null reason;
                            // any other status gets the reason and refund dialog.
                            if (orderAdapter.getItem(position).getUserOrderStatus() == 0) { //未付费，直接取消
                                buildCancelOrderDialog(position);
                            } else { //已付费，选择原因取消
                                buildCancelOrderReasonDialog(position);
                            }
                        }
                        break;
                    case R.id.buy_again: //再来一单
                        ServicePlaceOrder servicePlaceOrder = new ServicePlaceOrder();
                        List<ServiceAndSku> skuList = new ArrayList<>();
                        // Each good of the old order becomes one ServiceAndSku, with both the
                        // chosen number and the lower bound set to the old service count, so a new
                        // order with the same items and quantities is prefilled.
                        for (int i = 0; i < orderAdapter.getItem(position).getUserOrderItems().size(); i++) {
                            ServiceAndSku serviceAndSku = new ServiceAndSku();
                            ServiceOrderGood good = orderAdapter.getItem(position).getUserOrderItems().get(i);
                            serviceAndSku.setServiceId(good.getServiceId());
                            serviceAndSku.setServiceImage(good.getServiceImage());
                            serviceAndSku.setServiceName(good.getServiceName());
                            serviceAndSku.setNumber(good.getServiceCount());
                            serviceAndSku.setLowNumber(good.getServiceCount());
                            serviceAndSku.setPrice(good.getPrice());
                            serviceAndSku.setUnitType(good.getUnitTypeName());
                            // The norm id is narrowed to int because the sku id setter takes an
                            // int.
                            serviceAndSku.setSkuId((int) good.getNormId());
                            serviceAndSku.setSkuName(good.getNormName());
                            skuList.add(serviceAndSku);
                        }
                        servicePlaceOrder.setSkuList(skuList);
                        ServicePlaceOrderActivity.goIntent(mActivity, orderAdapter.getItem(position).getShopId(), servicePlaceOrder, orderAdapter.getItem(position).getOrderMode(), null, null);
                        break;
                    case R.id.storeName: //查看店铺
                        // A shop id of 0 opens no shop page.
                        if (orderAdapter.getItem(position).getShopId() == 0) return;
                        MerchantMainActivity.goIntent(mActivity, orderAdapter.getItem(position).getShopId());
                        break;
                    case R.id.serviceCodeAbout:
                        buildServiceCodeTipDialog();
                        break;
                }
            }
        });
        binding.serviceOrderRv.setAdapter(orderAdapter);
        // Transparent 10dp gaps between cards, drawn before the first card and after the last as
        // well.
        binding.serviceOrderRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity).mode(0).color(Color.TRANSPARENT).thickness((int) DisplayUtils.dp2px(10)).firstLineVisible(true).lastLineVisible(true).create());
    }

    @Override
    protected OrderServiceListPresenter getPresenter() {
        return new OrderServiceListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the first load, so a refresh event posted from now on,
        // including one from this fragment's own cancel or finish callbacks, reaches event().
        EventBus.getDefault().register(this);
        selectOrderList();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Sticky subscription on the main thread: a sticky string posted before registration is
     * delivered as soon as loadData registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event) {
        switch (event) {
            case "event_refresh_service_order":
                page = 1;
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                // A logged-out user gets no request; passing null leaves the list empty, ends
                // paging and shows the empty view.
                if (UserUtils.getInstance().isLogin()) {
                    selectOrderList();
                } else {
                    onGetServiceOrderSuccess(null);
                }
                break;
        }
    }

    /* 成功回馈 */

    @Override
    public void onGetServiceOrderSuccess(List<ServiceOrder> serviceOrderList) {
        // Counts only this reply; for example with pageSize 10, a reply of 7 rows calls
        // loadMoreEnd and no further page is requested, while a reply of 10 calls loadMoreComplete
        // so scrolling can ask for the next page. A null reply counts as 0 and also ends paging.
        int totalCount = 0;
        if (serviceOrderList != null) {
            totalCount = serviceOrderList.size();
            orderAdapter.addData(serviceOrderList);
        }
        orderAdapter.notifyDataSetChanged();
        if (totalCount < pageSize) {
            orderAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            orderAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The earlier empty view is always taken off first, so at most one footer is present and
        // it disappears once rows exist.
        if (emptyView != null) {
            orderAdapter.removeFooterView(emptyView);
        }
        // The empty footer is added only when the adapter holds no rows at all, not when this one
        // page is empty.
        if (orderAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.serviceOrderRv, false);
            orderAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onGetCancelReasonSuccess(List<String> reasons, int orderPosition) {
        // The list is created even when reasons is null, so the cancel click handler stops asking
        // the presenter from now on.
        if (cancelReasonList == null) {
            cancelReasonList = new ArrayList<>();
        }
        if (reasons != null) {
            cancelReasonList.addAll(reasons);
        }
        // Both dialogs need at least one reason, since the reason dialog fills its spinner from
        // this list.
        if (cancelReasonList.size() == 0) { //未获取到退款原因
            showToast("未获取到退款原因");
            return;
        }
        if (orderAdapter.getItem(orderPosition).getUserOrderStatus() == 0) { //未付费，直接取消
            buildCancelOrderDialog(orderPosition);
        } else { //已付费，选择原因取消
            buildCancelOrderReasonDialog(orderPosition);
        }
    }

    @Override
    public void onCancelOrderSuccess(int position) {
        showToast("取消成功");
        //刷新现有订单
        EventBus.getDefault().post("event_refresh_service_order");
        //刷新用户信息
        EventBus.getDefault().post("event_refresh_userinfo");
    }

    @Override
    public void onFinishOrderSuccess(int position) {
        showToast("确认成功，赶快去评价一下吧");
        // Same refresh path as after a cancel, so the finished order shows its new state after the
        // reload.
        EventBus.getDefault().post("event_refresh_service_order");
    }

    private void selectOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // Status 100 omits the status key, so the request has no status filter; any other value is
        // sent as given.
        if (status != 100) {
            map.put("status", String.valueOf(status));
        }
        mPresenter.selectOrderList(map);
    }

    private void buildServiceCodeTipDialog() {
        // Reuses the two-button confirm layout as a one-button notice by hiding the cancel button
        // and its divider.
        View dialogContentView = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = dialogContentView.findViewById(R.id.content);
        content.setText("该服务码用于上门类服务人员确认，为了您的安全，请在服务前与人员确认服务码是否一致。");
        TextView confirm = dialogContentView.findViewById(R.id.confirm);
        confirm.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        confirm.setText("知道了");
        dialogContentView.findViewById(R.id.middleLine).setVisibility(View.GONE);
        dialogContentView.findViewById(R.id.cancel).setVisibility(View.GONE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is assigned by show() before the user can tap, so the listener
                // dismisses this dialog.
                mServiceCodeTipDialog.dismiss();
            }
        });
        mServiceCodeTipDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim).setContentView(dialogContentView).setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(false).show();
    }

    /**
     * Confirmation for an unpaid order; confirming sends the order's user-order id with a null
     * reason.
     */
    private void buildCancelOrderDialog(int orderPosition) {
        View dialogContentView = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = dialogContentView.findViewById(R.id.content);
        content.getPaint().setFakeBoldText(true);
        content.setText("确定要取消订单吗？");
        TextView confirm = dialogContentView.findViewById(R.id.confirm);
        View cancel = dialogContentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelOrderDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelOrderDialog.dismiss();
                // Dismissing before the request keeps the dialog from staying open while the
                // presenter works.
                mPresenter.cancelOrder(orderAdapter.getItem(orderPosition).getUserOrderId(), null, orderPosition);
            }
        });
        // setCancelAble(false) means only the two buttons close this dialog.
        mCancelOrderDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim).setContentView(dialogContentView).setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(false).show();
    }

    /**
     * Full-screen cancel dialog showing the refund amount and a spinner of cached reasons; callers
     * only open it with a non-empty cancelReasonList.
     */
    private void buildCancelOrderReasonDialog(int position) {
        View dialogContentView = LayoutInflater.from(mActivity).inflate(R.layout.order_service_detail_cancel_dialog_view, null);
        Spinner spinner = dialogContentView.findViewById(R.id.spinner);
        TextView refundAmount = dialogContentView.findViewById(R.id.refundAmount);
        // Status 0 or 1 refunds the full order money.
        if (orderAdapter.getItem(position).getUserOrderStatus() == 0 || orderAdapter.getItem(position).getUserOrderStatus() == 1) {  //待付款或待接单状态 全部退款
            refundAmount.setText("￥" + orderAdapter.getItem(position).getMoney());
        } else {
            //先判断 起止时间
            try {
                // The start date is parsed with the shared date format; a string that does not
                // parse shows a toast and the dialog is not built.
                Date startDate = DateUtils.dateSdf.parse(orderAdapter.getItem(position).getStartDate());
                // More than 2 hours (7,200,000 ms) before the start refunds in full; otherwise 30
                // is taken off and the result is floored at 0. Example: money 100 and a start 1
                // hour away shows 70, money 20 in the same window shows 0, and a start 3 hours
                // away shows 100.
                if (startDate.getTime() - System.currentTimeMillis() > 2 * 60 * 60 * 1000) { //代表是2个小时以前 全额退款
                    refundAmount.setText("￥" + orderAdapter.getItem(position).getMoney());
                } else { //2小时以内的 扣除30
                    refundAmount.setText("￥" + Math.max(0, orderAdapter.getItem(position).getMoney() - 30));
                }
            } catch (ParseException e) {
                showToast("时间格式出错");
                return;
            }
        }
        // The spinner's adapter is built on cancelReasonList, so it lists every cached reason.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, cancelReasonList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Tapping the full-screen backdrop closes the dialog.
        dialogContentView.findViewById(R.id.parent_content_view).setOnClickListener((v) -> {
            mCancelOrderReasonDialog.dismiss();
        });
        //拦截内容区域的点击，避免关闭弹窗
        dialogContentView.findViewById(R.id.parent_content).setOnClickListener((v) -> {
        });
        View cancel = dialogContentView.findViewById(R.id.cancel);
        View submit = dialogContentView.findViewById(R.id.submit);
        cancel.setOnClickListener((v) -> {
            mCancelOrderReasonDialog.dismiss();
        });
        submit.setOnClickListener((v) -> {
            mCancelOrderReasonDialog.dismiss();
            // The text of the selected reason is sent; with a non-empty adapter the spinner starts
            // on the first entry, so there is always a selection.
            mPresenter.cancelOrder(orderAdapter.getItem(position).getUserOrderId(), spinner.getSelectedItem().toString(), position);
        });
        // Unlike the other dialogs this one has no animation style and can be cancelled by the
        // system back action.
        mCancelOrderReasonDialog = new ApplicationDialog
                .Builder(mActivity)
                .setContentView(dialogContentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Asks before marking the order finished; confirming sends the user-order id and position to
     * the presenter, whose success callback posts the refresh event.
     */
    private void buildConfirmCompleteDialog(int position) {
        View dialogContentView = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = dialogContentView.findViewById(R.id.content);
        content.getPaint().setFakeBoldText(true);
        content.setText("确认完成？订单完成再进行此操作哦");
        TextView confirm = dialogContentView.findViewById(R.id.confirm);
        View cancel = dialogContentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCompleteDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCompleteDialog.dismiss();
                // The order is read from the adapter at tap time by position, so it is whichever
                // row sits at that index when the button is pressed.
                mPresenter.finishOrder(orderAdapter.getItem(position).getUserOrderId(), position);
            }
        });
        mConfirmCompleteDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogContentView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
