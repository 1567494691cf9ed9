/*
 * Shows one service order, loaded by id, and lets the user act on it according to its status.
 * getIntentData checks login and the order id. loadData registers for EventBus and asks the
 * presenter for the order. The presenter answers through onGetServiceOrderDetailSuccess, which
 * stores the order in the order field and rebuilds every section and button for that status. Click
 * handlers and dialogs read the stored order and then call presenter methods or open other
 * screens. Successful time changes, cancels and completions post "event_refresh_service_order",
 * and the subscriber here turns that into a reload; cancel reasons are fetched on first use and
 * cached in cancelReasonList.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AddPriceOrder;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.ServiceAndSku;
import com.valmelia.housekeeping.user.bean.ServiceOrder;
import com.valmelia.housekeeping.user.bean.ServiceOrderGood;
import com.valmelia.housekeeping.user.bean.ServicePlaceOrder;
import com.valmelia.housekeeping.user.databinding.OrderServiceDetailActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.circle.adapter.CircleImageAdapter;
import com.valmelia.housekeeping.user.ui.view.comment.OrderServiceCommentActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.ServiceOrderGoodAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IOrderServiceDetailView;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderServiceDetailPresenter;
import com.valmelia.housekeeping.user.ui.view.report.OrderServiceReportActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.view.tech.TechMainActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the view callbacks of OrderServiceDetailPresenter; binding, mPresenter and mActivity,
 * used throughout, are not declared here and come from BaseActivity.
 */
public class OrderServiceDetailActivity extends BaseActivity<OrderServiceDetailActivityBinding, OrderServiceDetailPresenter> implements IOrderServiceDetailView {

    /**
     * Intent key under which goIntent stores the order id and from which getIntentData and
     * onNewIntent read it back.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Starts this screen for the given order id and needs only a Context; an empty or null id
     * makes the screen show a toast and close as soon as it arrives.
     */
    public static void goIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderServiceDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * Id of the displayed order as received in the intent; it is reused for every reload and
     * passed on to the add-price payment screen.
     */
    private String orderId;

    /**
     * Latest order returned by the presenter; it is null until the first detail load succeeds, and
     * every click handler, dialog and helper below reads it, so they rely on that load having
     * completed.
     */
    private ServiceOrder order;

    /**
     * Runs before the screen is built. A logged-out user is sent to LoginActivity and a missing id
     * closes the screen, and both paths call finish() and return false; only when both checks pass
     * does it defer to the base implementation.
     */
    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("\u8bf7\u767b\u5f55");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            showToast("\u672a\u4f20\u9012\u53c2\u6570");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    /**
     * Request code passed to ChooseServiceTimeActivity so onActivityResult can recognise the
     * chosen time when it comes back.
     */
    private static final int REQUEST_CODE_SERVICE_TIME = 1;

    /**
     * Grid of the images attached to the order remark, filled from the comma-separated getImg
     * string.
     */
    private CircleImageAdapter remarkImageAdapter;

    /**
     * Grid of the images attached to the add-price request, refilled on each load for statuses 2
     * to 6.
     */
    private CircleImageAdapter addPriceImageAdapter;

    /**
     * Wires the lists and click listeners once; their content is filled later by
     * onGetServiceOrderDetailSuccess, so nothing here reads order except inside the click
     * callbacks.
     */
    @Override
    protected void initView() {
        binding.serviceOrderGoodRv.setLayoutManager(new LinearLayoutManager(this));
        // Three images per row for the remark grid, the same span the add-price grid uses below.
        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        remarkImageAdapter = new CircleImageAdapter();
        remarkImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ArrayList<String> list = new ArrayList<>();
                // Rebuilds the URL list by splitting the same getImg string that filled the
                // adapter, so position points at the same image; for example "a.jpg,b.jpg" and a
                // tap on the second cell preview index 1 of [a.jpg, b.jpg].
                list.addAll(Arrays.asList(order.getImg().split(",")));
                ImagePreviewActivity.goIntent(mActivity, 2, list, position);
            }
        });
        binding.remarkImageRv.setAdapter(remarkImageAdapter);

        binding.addPriceImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        addPriceImageAdapter = new CircleImageAdapter();
        addPriceImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ArrayList<String> list = new ArrayList<>();
                // Builds the preview list the same way, split from getAddPriceOrder().getImages().
                list.addAll(Arrays.asList(order.getAddPriceOrder().getImages().split(",")));
                ImagePreviewActivity.goIntent(mActivity, 2, list, position);
            }
        });
        binding.addPriceImageRv.setAdapter(addPriceImageAdapter);

        // Each view gets its own ViewOnClickListener instance, and all of them share one dispatch
        // on the view id in onSingleClick.
        binding.serviceTimeUpdate.setOnClickListener(new ViewOnClickListener());
        binding.cancelOrder.setOnClickListener(new ViewOnClickListener());
        binding.orderReport.setOnClickListener(new ViewOnClickListener());
        binding.storeName.setOnClickListener(new ViewOnClickListener());
        binding.serviceCodeAbout.setOnClickListener(new ViewOnClickListener());
        binding.orderSnView.setOnClickListener(new ViewOnClickListener());
        binding.addPrice.setOnClickListener(new ViewOnClickListener());
        binding.payOrder.setOnClickListener(new ViewOnClickListener());
        binding.confirmComplete.setOnClickListener(new ViewOnClickListener());
        binding.buyAgain.setOnClickListener(new ViewOnClickListener());
        binding.contactService.setOnClickListener(new ViewOnClickListener());
        binding.techView.setOnClickListener(new ViewOnClickListener());
    }

    /**
     * Click handler for the action views, branching on the clicked view id; every branch reads
     * order, so it assumes the detail has already been loaded.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.addPrice:
                    // Does nothing when the merchant has raised no add-price request.
                    if (order.getAddPriceOrder() == null) {
                        return;
                    }
                    // Copies the add-price request's date, id and amount into a PrepareOrder, then
                    // opens the payment screen with the parent order id and a trailing 0.
                    AddPriceOrder addPriceOrder = order.getAddPriceOrder();
                    PrepareOrder prepareOrder = new PrepareOrder();
                    prepareOrder.setCreateDate(addPriceOrder.getCreateDate());
                    prepareOrder.setId(addPriceOrder.getId());
                    prepareOrder.setMoney(addPriceOrder.getMoney());
                    ServiceConfirmPayActivity.goIntent(mActivity, prepareOrder, orderId, 0);
                    break;
                case R.id.buyAgain:
                    // Builds a new place-order request from the items of this order, one
                    // ServiceAndSku per order item, carrying over service, price, unit and count
                    // so the same services can be ordered again.
                    ServicePlaceOrder servicePlaceOrder = new ServicePlaceOrder();
                    List<ServiceAndSku> goodInfoList = new ArrayList<>();
                    for (int i = 0; i < order.getUserOrderItems().size(); i++) {
                        ServiceAndSku serviceAndSku = new ServiceAndSku();
                        ServiceOrderGood serviceOrderGood = order.getUserOrderItems().get(i);
                        serviceAndSku.setServiceId(serviceOrderGood.getServiceId());
                        serviceAndSku.setServiceImage(serviceOrderGood.getServiceImage());
                        serviceAndSku.setServiceName(serviceOrderGood.getServiceName());
                        serviceAndSku.setNumber(serviceOrderGood.getServiceCount());
                        // The ordered count becomes both the number and the low number of the new
                        // item.
                        serviceAndSku.setLowNumber(serviceOrderGood.getServiceCount());
                        serviceAndSku.setPrice(serviceOrderGood.getPrice());
                        serviceAndSku.setUnitType(serviceOrderGood.getUnitTypeName());
                        // The item's norm id and norm name become the sku id and sku name of the
                        // new item.
                        serviceAndSku.setSkuId((int) serviceOrderGood.getNormId());
                        serviceAndSku.setSkuName(serviceOrderGood.getNormName());
                        goodInfoList.add(serviceAndSku);
                    }
                    servicePlaceOrder.setSkuList(goodInfoList);
                    // Opens the place-order screen for the same shop and order mode; the last two
                    // arguments are passed as null.
                    ServicePlaceOrderActivity.goIntent(OrderServiceDetailActivity.this,
                            order.getShopId(), servicePlaceOrder, order.getOrderMode(), null, null);
                    break;
                case R.id.cancelOrder:
                    // The first tap only starts loading cancel reasons; onGetCancelReasonSuccess
                    // then opens the dialog itself, and later taps use the cached list.
                    if (cancelReasonList == null) {
                        mPresenter.selectCancelReason();
                        return;
                    }
                    // An empty cached list means the fetch returned no reasons; the tap then only
                    // shows a toast and does not fetch again.
                    if (cancelReasonList.size() == 0) {
                        showToast("\u672a\u83b7\u53d6\u5230\u9000\u6b3e\u539f\u56e0");
                        return;
                    }
                    // Status 0 cancels after a plain confirmation with no reason; any other status
                    // needs a reason picked in buildCancelOrderReasonDialog.
                    if (order.getUserOrderStatus() == 0) {
                        buildCancelOrderDialog();
                    } else {
                        buildCancelOrderReasonDialog();
                    }
                    break;
                case R.id.confirmComplete:
                    buildConfirmCompleteDialog();
                    break;
                case R.id.contactService:
                    // For shop id 0, the same case that shows R.string.self_merchant as the store
                    // name, IntentUtils.goCustomer is used instead of the permission-checked
                    // merchant chat path.
                    if (order.getShopId() == 0) {
                        IntentUtils.goCustomer(OrderServiceDetailActivity.this);
                        return;
                    }
                    goChat();
                    break;
                case R.id.orderReport:
                    OrderServiceReportActivity.goIntent(OrderServiceDetailActivity.this, order.getShopId(), order.getUserOrderId());
                    break;
                case R.id.orderSnView:
                    // Copies the order number as currently shown in orderSn to the clipboard, then
                    // shows a toast.
                    StringUtils.copy(OrderServiceDetailActivity.this, binding.orderSn.getText().toString());
                    showToast("\u590d\u5236\u6210\u529f");
                    break;
                case R.id.payOrder:
                    PrepareOrder prepareOrder1 = new PrepareOrder();
                    prepareOrder1.setCreateDate(order.getCreateDate());
                    prepareOrder1.setId(order.getId());
                    prepareOrder1.setMoney(order.getMoney());
                    // Pays the main order; the last argument is 1 when the order has a meal id and
                    // 0 otherwise, the same condition that shows mealTimes.
                    ServiceConfirmPayActivity.goIntent(mActivity, prepareOrder1, order.getMealId() != 0 ? 1 : 0);
                    break;
                case R.id.serviceCodeAbout:
                    buildServiceCodeTipDialog();
                    break;
                case R.id.serviceTimeUpdate:
                    // Opens the time picker for this order's services (ids joined by
                    // getServiceIds), shop and worker; the chosen time comes back through
                    // onActivityResult.
                    ChooseServiceTimeActivity.goIntent(OrderServiceDetailActivity.this, getServiceIds(), order.getShopId(), order.getWorkUserId(), REQUEST_CODE_SERVICE_TIME);
                    break;
                case R.id.storeName:
                    // Taps are ignored when the shop id is 0, the same case in which the store
                    // icon and arrow are hidden.
                    if (order.getShopId() == 0L) {
                        return;
                    }
                    MerchantMainActivity.goIntent(mActivity, order.getShopId());
                    break;
                case R.id.techView:
                    // Ignored when no worker is assigned; techView is hidden in that case anyway.
                    if (order.getWorkUserId() == 0L) {
                        return;
                    }
                    TechMainActivity.goIntent(OrderServiceDetailActivity.this, order.getWorkUserId());
                    break;
            }
        }
    }

    /**
     * Adds the navigation bar with the screen title on top of the base title setup.
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("\u8ba2\u5355\u8be6\u60c5")
                .builder();
    }

    /**
     * Creates the presenter that the base class keeps as mPresenter, passing this activity in as
     * its view.
     */
    @Override
    protected OrderServiceDetailPresenter getPresenter() {
        return new OrderServiceDetailPresenter(this);
    }

    /**
     * Registers for EventBus before requesting the detail, so refresh events posted while the
     * first load is in flight still reach event().
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        mPresenter.selectServiceOrderDetail(orderId);
    }

    /**
     * Handles a new intent delivered to this existing instance: the id is replaced and the order
     * is reloaded, and an empty id closes the screen just as in getIntentData.
     */
    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            showToast("\u672a\u4f20\u9012\u53c2\u6570");
            finish();
            return;
        }
        mPresenter.selectServiceOrderDetail(orderId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, OrderServiceDetailActivity.this);
    }

    /**
     * Only an OK result for the service-time request that carries data is used, and the picker
     * returns the time in the "extra_time" extra; any other result leaves the order unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SERVICE_TIME && resultCode == RESULT_OK && data != null) {
            updateServiceTime(data.getStringExtra("extra_time"));
        }
    }

    /**
     * Sticky subscription on the main thread, so it may touch views. On register, EventBus also
     * delivers the latest sticky String event, and plain posts of "event_refresh_service_order"
     * from this screen reload the order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event) {
        // Other string events are ignored here, including "event_refresh_userinfo", which this
        // screen posts after a cancel.
        if ("event_refresh_service_order".equals(event)) {
            mPresenter.selectServiceOrderDetail(orderId);
        }
    }

    /**
     * Stores the order, then fills the header, items, time, contact, worker, remark and meal
     * sections; a switch on getUserOrderStatus then decides which buttons and add-price details
     * are visible. Each status case sets visibility explicitly because the same views are reused
     * across reloads.
     */
    @Override
    public void onGetServiceOrderDetailSuccess(ServiceOrder order) {
        // A null order closes the screen rather than showing empty fields.
        if (order == null) {
            finish();
            return;
        }
        this.order = order;
        // Shop id 0 shows the R.string.self_merchant label in the primary color with no store icon
        // or arrow; any other shop shows its name with the arrow that leads to
        // MerchantMainActivity.
        if (order.getShopId() == 0) {
            binding.storeIcon.setVisibility(View.GONE);
            binding.toRight.setVisibility(View.GONE);
            binding.storeName.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.storeName.setText(R.string.self_merchant);
        } else {
            binding.storeIcon.setVisibility(View.VISIBLE);
            binding.toRight.setVisibility(View.VISIBLE);
            binding.storeName.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
            binding.storeName.setText(order.getShopName());
        }
        // A new item adapter is built on every load and gets the order status in its constructor;
        // a tap on a row's comment child opens OrderServiceCommentActivity for that item.
        ServiceOrderGoodAdapter goodAdapter = new ServiceOrderGoodAdapter(order.getUserOrderStatus());
        goodAdapter.addData(order.getUserOrderItems());
        goodAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.comment) {
                    OrderServiceCommentActivity.goIntent(mActivity,
                            order.getShopId(), order.getShopName(), (ServiceOrderGood) goodAdapter.getItem(position));
                }
            }
        });
        binding.serviceOrderGoodRv.setAdapter(goodAdapter);
        binding.serviceCode.setText(order.getServerCode());
        // Parses the start date with dateSdf and shows it twice: formatted by mmddhhmmSdf and, in
        // parentheses, through getDateDetail.
        try {
            binding.serviceTime.setText(DateUtils.mmddhhmmSdf.format(DateUtils.dateSdf.parse(order.getStartDate())) + " ("
                    + DateUtils.getDateDetail(DateUtils.dateSdf.parse(order.getStartDate())) + ")");
        } catch (ParseException e) {
            // If parsing fails, the raw start date string is shown after a fixed prefix instead.
            binding.serviceTime.setText("\u670d\u52a1\u65f6\u95f4\uff1a" + order.getStartDate());
        }
        // Shows the total as a currency sign followed by StringUtils.moneyFormat of the order
        // money.
        binding.priceTotal.setText("\uffe5" + StringUtils.moneyFormat(order.getMoney()));
        binding.name.setText(order.getContactName());
        binding.telephone.setText(order.getContactPhone());
        binding.address.setText(order.getContactAddress());
        binding.orderSn.setText(order.getOrderSn());
        binding.createDate.setText(order.getCreateDate());
        // Worker id 0 hides the worker row and its divider; otherwise the avatar loads with Glide,
        // using the gray launcher icon as a placeholder, and the worker name is shown.
        if (order.getWorkUserId() != 0) {
            binding.techLine.setVisibility(View.VISIBLE);
            binding.techView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(order.getWorkAvatar())
                    .placeholder(R.mipmap.ic_launcher_gray)
                    .into(binding.techAvatar);
            binding.techName.setText(order.getWorkUserName());
        } else {
            binding.techView.setVisibility(View.GONE);
            binding.techLine.setVisibility(View.GONE);
        }
        // An empty remark falls back to a fixed placeholder text.
        binding.remark.setText(TextUtils.isEmpty(order.getRemark()) ? "\u65e0" : order.getRemark());
        // Clears the remark grid before refilling it so that a reload does not append to the
        // previous images; notifyDataSetChanged then redraws it whether or not new images were
        // added.
        remarkImageAdapter.getData().clear();
        if (!TextUtils.isEmpty(order.getImg())) {
            binding.remarkImageRv.setVisibility(View.VISIBLE);
            remarkImageAdapter.addData(Arrays.asList(order.getImg().split(",")));
        } else {
            binding.remarkImageRv.setVisibility(View.GONE);
        }
        remarkImageAdapter.notifyDataSetChanged();
        // Meal orders show their counts as mealNum/mealTotal, for example 2/5.
        if (order.getMealId() != 0) {
            binding.mealTimes.setVisibility(View.VISIBLE);
            binding.mealTimes.setText("\u5957\u9910\u6b21\u6570\uff1a" + order.getMealNum() + "/" + order.getMealTotal());
        } else {
            binding.mealTimes.setVisibility(View.GONE);
        }

        // Buttons by status: 0 shows cancel and pay; 1 and 2 show cancel; 4 shows confirm
        // complete; 6 shows buy again unless it is a meal order; -1 shows the cancel reason.
        // Statuses 2 to 6 show the add-price block when a request exists, with its pay button only
        // while its pay status is not 1. Status values outside these cases leave the views as they
        // were.
        switch (order.getUserOrderStatus()) {
            case 0:
                binding.statusDesc.setVisibility(View.GONE);
                binding.orderStatus.setText("\u5f85\u652f\u4ed8");
                // An isUp of 1 hides the time change entry and its arrow; any other value shows
                // them. The same rule holds in statuses 1 and 2, and from status 3 on the entry is
                // always hidden.
                if (order.getIsUp() == 1) {
                    binding.serviceTimeUpdate.setVisibility(View.GONE);
                    binding.serviceTimeToRight.setVisibility(View.GONE);
                } else {
                    binding.serviceTimeUpdate.setVisibility(View.VISIBLE);
                    binding.serviceTimeToRight.setVisibility(View.VISIBLE);
                }


                binding.addPrice.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.VISIBLE);
                binding.payOrder.setVisibility(View.VISIBLE);
                binding.confirmComplete.setVisibility(View.GONE);
                binding.buyAgain.setVisibility(View.GONE);
                binding.cancelReason.setVisibility(View.GONE);
                binding.addPriceView.setVisibility(View.GONE);
                break;
            case 1:
                binding.statusDesc.setVisibility(View.VISIBLE);
                binding.orderStatus.setText("\u5f85\u63a5\u5355");
                binding.statusDesc.setText("\u7b49\u5f85\u5546\u5bb6\u63a5\u5355");
                binding.addPrice.setVisibility(View.GONE);
                if (order.getIsUp() == 1) {
                    binding.serviceTimeUpdate.setVisibility(View.GONE);
                    binding.serviceTimeToRight.setVisibility(View.GONE);
                } else {
                    binding.serviceTimeUpdate.setVisibility(View.VISIBLE);
                    binding.serviceTimeToRight.setVisibility(View.VISIBLE);
                }
                binding.cancelOrder.setVisibility(View.VISIBLE);
                binding.payOrder.setVisibility(View.GONE);
                binding.confirmComplete.setVisibility(View.GONE);
                binding.buyAgain.setVisibility(View.GONE);
                binding.cancelReason.setVisibility(View.GONE);
                binding.addPriceView.setVisibility(View.GONE);
                break;
            // From status 2 on, the add-price block is filled from getAddPriceOrder: its amount,
            // reason (or a placeholder when empty), images and pay status.
            case 2:
                binding.statusDesc.setVisibility(View.VISIBLE);
                binding.orderStatus.setText("\u5f85\u670d\u52a1");
                if (order.getAddPriceOrder() != null) {
                    binding.addPriceView.setVisibility(View.VISIBLE);
                    binding.addPriceTotal.setText("\uffe5" + StringUtils.moneyFormat(order.getAddPriceOrder().getMoney()));
                    binding.addPriceReason.setText(TextUtils.isEmpty(order.getAddPriceOrder().getUserRemark()) ? "\u65e0" : order.getAddPriceOrder().getUserRemark());
                    // Cleared and refilled on every load, as with the remark grid.
                    addPriceImageAdapter.getData().clear();
                    if (!TextUtils.isEmpty(order.getAddPriceOrder().getImages())) {
                        binding.addPriceImageRv.setVisibility(View.VISIBLE);
                        addPriceImageAdapter.addData(StringUtils.split(order.getAddPriceOrder().getImages(), ","));
                    } else {
                        binding.addPriceImageRv.setVisibility(View.GONE);
                    }
                    addPriceImageAdapter.notifyDataSetChanged();
                    // A pay status of 1 hides the add-price pay button; any other value shows it
                    // and puts the unformatted add-price amount into the status description.
                    if (order.getAddPriceOrder().getPayStatus() == 1) {
                        binding.addPrice.setVisibility(View.GONE);
                        binding.addPriceStatus.setText("\u5df2\u652f\u4ed8\u5dee\u4ef7");
                        binding.statusDesc.setText("\u7b49\u5f85\u5546\u5bb6\u670d\u52a1");
                    } else {
                        binding.addPrice.setVisibility(View.VISIBLE);
                        binding.addPriceStatus.setText("\u5f85\u652f\u4ed8\u5dee\u4ef7");
                        binding.statusDesc.setText("\u5546\u5bb6\u53d1\u8d77\u8865\u5dee\u4ef7\uff0c\u5dee\u4ef7\u91d1\u989d\uff1a\uffe5" + order.getAddPriceOrder().getMoney());
                    }
                } else {
                    binding.statusDesc.setText("\u7b49\u5f85\u5546\u5bb6\u670d\u52a1");
                    binding.addPriceView.setVisibility(View.GONE);
                    binding.addPrice.setVisibility(View.GONE);
                }
                if (order.getIsUp() == 1) {
                    binding.serviceTimeUpdate.setVisibility(View.GONE);
                    binding.serviceTimeToRight.setVisibility(View.GONE);
                } else {
                    binding.serviceTimeUpdate.setVisibility(View.VISIBLE);
                    binding.serviceTimeToRight.setVisibility(View.VISIBLE);
                }
                binding.cancelOrder.setVisibility(View.VISIBLE);
                binding.payOrder.setVisibility(View.GONE);
                binding.confirmComplete.setVisibility(View.GONE);
                binding.buyAgain.setVisibility(View.GONE);
                binding.cancelReason.setVisibility(View.GONE);
                break;
            // Same add-price handling as in status 2, but the time change entry and the cancel
            // button are hidden.
            case 3:
                binding.statusDesc.setVisibility(View.VISIBLE);
                binding.orderStatus.setText("\u670d\u52a1\u4e2d");
                if (order.getAddPriceOrder() != null) {
                    binding.addPriceView.setVisibility(View.VISIBLE);
                    binding.addPriceTotal.setText("\uffe5" + StringUtils.moneyFormat(order.getAddPriceOrder().getMoney()));
                    binding.addPriceReason.setText(TextUtils.isEmpty(order.getAddPriceOrder().getUserRemark()) ? "\u65e0" : order.getAddPriceOrder().getUserRemark());
                    addPriceImageAdapter.getData().clear();
                    if (!TextUtils.isEmpty(order.getAddPriceOrder().getImages())) {
                        binding.addPriceImageRv.setVisibility(View.VISIBLE);
                        addPriceImageAdapter.addData(StringUtils.split(order.getAddPriceOrder().getImages(), ","));
                    } else {
                        binding.addPriceImageRv.setVisibility(View.GONE);
                    }
                    addPriceImageAdapter.notifyDataSetChanged();
                    if (order.getAddPriceOrder().getPayStatus() == 1) {
                        binding.addPrice.setVisibility(View.GONE);
                        binding.addPriceStatus.setText("\u5df2\u652f\u4ed8\u5dee\u4ef7");
                        binding.statusDesc.setText("\u670d\u52a1\u8fdb\u884c\u4e2d\uff0c\u7b49\u5f85\u5546\u5bb6\u5b8c\u6210");
                    } else {
                        binding.addPrice.setVisibility(View.VISIBLE);
                        binding.addPriceStatus.setText("\u5f85\u652f\u4ed8\u5dee\u4ef7");
                        binding.statusDesc.setText("\u5546\u5bb6\u53d1\u8d77\u8865\u5dee\u4ef7\uff0c\u5dee\u4ef7\u91d1\u989d\uff1a\uffe5" + order.getAddPriceOrder().getMoney());
                    }
                } else {
                    binding.statusDesc.setText("\u670d\u52a1\u8fdb\u884c\u4e2d\uff0c\u7b49\u5f85\u5546\u5bb6\u5b8c\u6210");
                    binding.addPriceView.setVisibility(View.GONE);
                    binding.addPrice.setVisibility(View.GONE);
                }
                binding.serviceTimeUpdate.setVisibility(View.GONE);
                binding.serviceTimeToRight.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.GONE);
                binding.payOrder.setVisibility(View.GONE);
                binding.confirmComplete.setVisibility(View.GONE);
                binding.buyAgain.setVisibility(View.GONE);
                binding.cancelReason.setVisibility(View.GONE);
                break;
            // Like status 3, but the confirm complete button is shown, which opens
            // buildConfirmCompleteDialog.
            case 4:
                binding.statusDesc.setVisibility(View.VISIBLE);
                binding.orderStatus.setText("\u5f85\u5b8c\u6210");
                if (order.getAddPriceOrder() != null) {
                    binding.addPriceView.setVisibility(View.VISIBLE);
                    binding.addPriceTotal.setText("\uffe5" + StringUtils.moneyFormat(order.getAddPriceOrder().getMoney()));
                    binding.addPriceReason.setText(TextUtils.isEmpty(order.getAddPriceOrder().getUserRemark()) ? "\u65e0" : order.getAddPriceOrder().getUserRemark());
                    addPriceImageAdapter.getData().clear();
                    if (!TextUtils.isEmpty(order.getAddPriceOrder().getImages())) {
                        binding.addPriceImageRv.setVisibility(View.VISIBLE);
                        addPriceImageAdapter.addData(StringUtils.split(order.getAddPriceOrder().getImages(), ","));
                    } else {
                        binding.addPriceImageRv.setVisibility(View.GONE);
                    }
                    addPriceImageAdapter.notifyDataSetChanged();
                    if (order.getAddPriceOrder().getPayStatus() == 1) {
                        binding.addPrice.setVisibility(View.GONE);
                        binding.addPriceStatus.setText("\u5df2\u652f\u4ed8\u5dee\u4ef7");
                        binding.statusDesc.setText("\u6280\u5e08\u5df2\u5b8c\u6210\uff0c\u7b49\u5f85\u7528\u6237\u786e\u8ba4");
                    } else {
                        binding.addPrice.setVisibility(View.VISIBLE);
                        binding.addPriceStatus.setText("\u5f85\u652f\u4ed8\u5dee\u4ef7");
                        binding.statusDesc.setText("\u5546\u5bb6\u53d1\u8d77\u8865\u5dee\u4ef7\uff0c\u5dee\u4ef7\u91d1\u989d\uff1a\uffe5" + order.getAddPriceOrder().getMoney());
                    }
                } else {
                    binding.statusDesc.setText("\u6280\u5e08\u5df2\u5b8c\u6210\uff0c\u7b49\u5f85\u7528\u6237\u786e\u8ba4");
                    binding.addPriceView.setVisibility(View.GONE);
                    binding.addPrice.setVisibility(View.GONE);
                }
                binding.serviceTimeUpdate.setVisibility(View.GONE);
                binding.serviceTimeToRight.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.GONE);
                binding.payOrder.setVisibility(View.GONE);
                binding.confirmComplete.setVisibility(View.VISIBLE);
                binding.buyAgain.setVisibility(View.GONE);
                binding.cancelReason.setVisibility(View.GONE);
                break;
            // In status 5 the status description is hidden unless an unpaid add-price request
            // needs it.
            case 5:
                binding.orderStatus.setText("\u5f85\u8bc4\u4ef7");
                binding.addPrice.setVisibility(View.GONE);
                binding.serviceTimeUpdate.setVisibility(View.GONE);
                binding.serviceTimeToRight.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.GONE);
                binding.payOrder.setVisibility(View.GONE);
                binding.confirmComplete.setVisibility(View.GONE);
                binding.buyAgain.setVisibility(View.GONE);
                binding.cancelReason.setVisibility(View.GONE);
                if (order.getAddPriceOrder() != null) {
                    binding.addPriceView.setVisibility(View.VISIBLE);
                    binding.addPriceTotal.setText("\uffe5" + StringUtils.moneyFormat(order.getAddPriceOrder().getMoney()));
                    binding.addPriceReason.setText(TextUtils.isEmpty(order.getAddPriceOrder().getUserRemark()) ? "\u65e0" : order.getAddPriceOrder().getUserRemark());
                    addPriceImageAdapter.getData().clear();
                    if (!TextUtils.isEmpty(order.getAddPriceOrder().getImages())) {
                        binding.addPriceImageRv.setVisibility(View.VISIBLE);
                        addPriceImageAdapter.addData(StringUtils.split(order.getAddPriceOrder().getImages(), ","));
                    } else {
                        binding.addPriceImageRv.setVisibility(View.GONE);
                    }
                    addPriceImageAdapter.notifyDataSetChanged();
                    // A paid add-price request hides the description; an unpaid one sets the text
                    // and shows it again, since an earlier load may have hidden it.
                    if (order.getAddPriceOrder().getPayStatus() == 1) {
                        binding.addPrice.setVisibility(View.GONE);
                        binding.statusDesc.setVisibility(View.GONE);
                        binding.addPriceStatus.setText("\u5df2\u652f\u4ed8\u5dee\u4ef7");
                    } else {
                        binding.addPrice.setVisibility(View.VISIBLE);
                        binding.addPriceStatus.setText("\u5f85\u652f\u4ed8\u5dee\u4ef7");
                        binding.statusDesc.setText("\u5546\u5bb6\u53d1\u8d77\u8865\u5dee\u4ef7\uff0c\u5dee\u4ef7\u91d1\u989d\uff1a\uffe5" + order.getAddPriceOrder().getMoney());
                        binding.statusDesc.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.addPriceView.setVisibility(View.GONE);
                    binding.addPrice.setVisibility(View.GONE);
                    binding.statusDesc.setVisibility(View.GONE);
                }
                break;
            // Handled like status 5, except that buy again is shown only for orders without a meal
            // id.
            case 6:
                binding.orderStatus.setText("\u5df2\u5b8c\u6210");
                binding.serviceTimeUpdate.setVisibility(View.GONE);
                binding.serviceTimeToRight.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.GONE);
                binding.payOrder.setVisibility(View.GONE);
                binding.confirmComplete.setVisibility(View.GONE);
                if (order.getMealId() == 0) {
                    binding.buyAgain.setVisibility(View.VISIBLE);
                } else {
                    binding.buyAgain.setVisibility(View.GONE);
                }
                binding.cancelReason.setVisibility(View.GONE);
                if (order.getAddPriceOrder() != null) {
                    binding.addPriceView.setVisibility(View.VISIBLE);
                    binding.addPriceTotal.setText("\uffe5" + order.getAddPriceOrder().getMoney());
                    binding.addPriceReason.setText(TextUtils.isEmpty(order.getAddPriceOrder().getUserRemark()) ? "\u65e0" : order.getAddPriceOrder().getUserRemark());
                    addPriceImageAdapter.getData().clear();
                    if (!TextUtils.isEmpty(order.getAddPriceOrder().getImages())) {
                        binding.addPriceImageRv.setVisibility(View.VISIBLE);
                        addPriceImageAdapter.addData(StringUtils.split(order.getAddPriceOrder().getImages(), ","));
                    } else {
                        binding.addPriceImageRv.setVisibility(View.GONE);
                    }
                    addPriceImageAdapter.notifyDataSetChanged();
                    if (order.getAddPriceOrder().getPayStatus() == 1) {
                        binding.addPrice.setVisibility(View.GONE);
                        binding.statusDesc.setVisibility(View.GONE);
                        binding.addPriceStatus.setText("\u5df2\u652f\u4ed8\u5dee\u4ef7");
                    } else {
                        binding.addPrice.setVisibility(View.VISIBLE);
                        binding.addPriceStatus.setText("\u5f85\u652f\u4ed8\u5dee\u4ef7");
                        binding.statusDesc.setText("\u5546\u5bb6\u53d1\u8d77\u8865\u5dee\u4ef7\uff0c\u5dee\u4ef7\u91d1\u989d\uff1a\uffe5" + order.getAddPriceOrder().getMoney());
                        binding.statusDesc.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.addPriceView.setVisibility(View.GONE);
                    binding.addPrice.setVisibility(View.GONE);
                    binding.statusDesc.setVisibility(View.GONE);
                }
                break;
            // Hides every action and shows cancelReason: a prefix chosen by getCancelType, a
            // full-width colon, then the refuse reason, or a placeholder when that is empty.
            case -1:
                binding.statusDesc.setVisibility(View.GONE);
                binding.orderStatus.setText("\u5df2\u9000\u5355");
                binding.serviceTimeUpdate.setVisibility(View.GONE);
                binding.serviceTimeToRight.setVisibility(View.GONE);
                binding.addPrice.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.GONE);
                binding.payOrder.setVisibility(View.GONE);
                binding.confirmComplete.setVisibility(View.GONE);
                binding.buyAgain.setVisibility(View.GONE);
                binding.cancelReason.setVisibility(View.VISIBLE);
                String action;
                // Cancel types -1, -2, -3 and 0 each get their own prefix; any other value falls
                // back to a generic one.
                switch (order.getCancelType()) {
                    case -1:
                        action = "\u5e73\u53f0\u53d6\u6d88";
                        break;
                    case -2:
                        action = "\u7cfb\u7edf\u53d6\u6d88";
                        break;
                    case -3:
                        action = "\u7528\u6237\u53d6\u6d88";
                        break;
                    case 0:
                        action = "\u5546\u5bb6\u53d6\u6d88";
                        break;
                    default:
                        action = "\u53d6\u6d88\u539f\u56e0";
                        break;
                }
                binding.cancelReason.setText(action + "\uff1a" + (TextUtils.isEmpty(order.getRefuseReason()) ? "\u65e0" : order.getRefuseReason()));
                binding.addPriceView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the merchant chat with the IM account returned by selectMerchantIM, plus the shop id
     * and a fixed 3.
     */
    @Override
    public void onGetMerchantIMSuccess(EChatInfo eChatInfo) {
        ChatActivity.goIntent(mActivity, eChatInfo.getUsername(), eChatInfo.getNickname(), eChatInfo.getUserAvatar(),
                order.getShopId(), 3);
    }

    /**
     * Reasons offered in the cancel dialog; null means not yet fetched, while an empty list means
     * fetched with no results.
     */
    private List<String> cancelReasonList;

    /**
     * Posts the refresh event rather than reloading directly, so this screen and any other
     * subscriber reload through their own handlers.
     */
    @Override
    public void onUpdateServiceTimeSuccess() {
        showToast("\u4fee\u6539\u65f6\u95f4\u6210\u529f");
        EventBus.getDefault().post("event_refresh_service_order");
    }

    /**
     * Fills the cache and continues the cancel flow that the tap started; a null reasonList leaves
     * the cache empty, so the toast path is taken. As in the click handler, status 0 gets the
     * plain confirmation.
     */
    @Override
    public void onGetCancelReasonSuccess(List<String> reasonList) {
        // Created here so that a later tap finds a non-null list and does not fetch again.
        if (cancelReasonList == null) {
            cancelReasonList = new ArrayList<>();
        }
        if (reasonList != null) {
            cancelReasonList.addAll(reasonList);
        }
        if (cancelReasonList.size() == 0) {
            showToast("\u672a\u83b7\u53d6\u5230\u9000\u6b3e\u539f\u56e0");
            return;
        }
        if (order.getUserOrderStatus() == 0) {
            buildCancelOrderDialog();
        } else {
            buildCancelOrderReasonDialog();
        }
    }

    /**
     * After a cancel, both the order and the user info are refreshed through events.
     */
    @Override
    public void onCancelOrderSuccess() {
        showToast("\u53d6\u6d88\u6210\u529f");
        EventBus.getDefault().post("event_refresh_service_order");
        EventBus.getDefault().post("event_refresh_userinfo");
    }

    /**
     * After confirming completion, the order reloads through the refresh event.
     */
    @Override
    public void onFinishOrderSuccess() {
        showToast("\u786e\u8ba4\u6210\u529f\uff0c\u8d76\u5feb\u53bb\u8bc4\u4ef7\u4e00\u4e0b\u5427");
        EventBus.getDefault().post("event_refresh_service_order");
    }

    /**
     * Permissions checked before merchant chat: camera, microphone, and external storage read and
     * write.
     */
    private final String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE_PERMISSION = 11;

    /**
     * Asks the presenter for the merchant IM account only when every chat permission is already
     * granted; otherwise it requests them with a rationale and relies on the annotation to run
     * this method again. onGetMerchantIMSuccess then opens the chat.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void goChat() {
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            mPresenter.selectMerchantIM(order.getShopId());
        } else {
            EasyPermissions.requestPermissions(OrderServiceDetailActivity.this, "\u4e3a\u4e86\u60a8\u80fd\u6b63\u5e38\u4f7f\u7528\u804a\u5929\u529f\u80fd\uff0c\u8bf7\u6388\u6743\u7ed9\u6211\u4eec", REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * Sends the new time for this order together with the user order id and the logged-in user id,
     * all as strings; success arrives in onUpdateServiceTimeSuccess.
     */
    private void updateServiceTime(String serviceTime) {
        Map<String, String> params = new HashMap<>();
        params.put("userOrderId", String.valueOf(order.getUserOrderId()));
        params.put("serviceTime", serviceTime);
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        mPresenter.updateServiceTime(params);
    }

    /**
     * Joins the service ids of the order items with commas and then drops the trailing comma:
     * items with ids 5 and 9 give "5,9," and then "5,9". It expects the order to have at least one
     * item.
     */
    private String getServiceIds() {
        StringBuffer serviceIdsStr = new StringBuffer();
        for (int i = 0; i < order.getUserOrderItems().size(); i++) {
            serviceIdsStr.append(order.getUserOrderItems().get(i).getServiceId() + ",");
        }
        return serviceIdsStr.substring(0, serviceIdsStr.length() - 1);
    }

    /**
     * Holds the last completion dialog so that its buttons can dismiss it.
     */
    private ApplicationDialog mConfirmCompleteDialog;

    /**
     * Confirmation shown before finishOrder, built on the shared shopping_car_delete_dialog_view
     * layout with bold content text.
     */
    private void buildConfirmCompleteDialog() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.getPaint().setFakeBoldText(true);
        content.setText("\u786e\u8ba4\u5b8c\u6210\uff1f\u8ba2\u5355\u5b8c\u6210\u518d\u8fdb\u884c\u6b64\u64cd\u4f5c\u54e6");
        TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
        // The listeners read the dialog field rather than a local variable; show() has assigned it
        // by the time any button can be tapped.
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCompleteDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCompleteDialog.dismiss();
                // Dismisses first, then asks the presenter to finish the order;
                // onFinishOrderSuccess reports the result.
                mPresenter.finishOrder(order.getUserOrderId());
            }
        });
        // 300 dp wide, with its height wrapping the content, using the scale animation style and
        // setCancelAble(false).
        mConfirmCompleteDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private ApplicationDialog mCancelOrderDialog;

    /**
     * Plain confirmation used for status 0; confirming cancels the order with a null reason.
     */
    private void buildCancelOrderDialog() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.getPaint().setFakeBoldText(true);
        content.setText("\u786e\u5b9a\u8981\u53d6\u6d88\u8ba2\u5355\u5417\uff1f");
        TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelOrderDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelOrderDialog.dismiss();
                mPresenter.cancelOrder(order.getUserOrderId(), null);
            }
        });
        mCancelOrderDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private ApplicationDialog mCancelOrderReasonDialog;

    /**
     * Cancel dialog with a reason picker and the refund amount. It is opened only with a non-empty
     * cancelReasonList, so the spinner has a selected item when the user submits.
     */
    private void buildCancelOrderReasonDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.order_service_detail_cancel_dialog_view, null);
        Spinner spinner = (Spinner) dialogView.findViewById(R.id.spinner);
        TextView refundAmountView = (TextView) dialogView.findViewById(R.id.refundAmount);
        // Statuses 0 and 1 show the full order money as the refund.
        if (order.getUserOrderStatus() == 0 || order.getUserOrderStatus() == 1) {
            refundAmountView.setText("\uffe5" + order.getMoney());
        } else {
            try {
                // For later statuses the refund depends on the time left before the service
                // starts. More than two hours (7,200,000 ms) shows the full money; otherwise it
                // shows money minus 30, but not below 0. For example, money 100 with an hour left
                // shows 70.0, and money 20 shows 0.0.
                long differ = DateUtils.dateSdf.parse(order.getStartDate()).getTime() - System.currentTimeMillis();
                if (differ > 1000 * 60 * 60 * 2) {
                    refundAmountView.setText("\uffe5" + order.getMoney());
                } else {
                    refundAmountView.setText("\uffe5" + Math.max(0, order.getMoney() - 30f));
                }
            } catch (ParseException e) {
                // A start date that cannot be parsed shows a toast, and the dialog is not opened.
                showToast("\u65f6\u95f4\u683c\u5f0f\u51fa\u9519");
                return;
            }
        }
        // The spinner lists the cached reasons using the platform's simple item layouts.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cancelReasonList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // Tapping the full-screen backdrop dismisses the dialog.
        dialogView.findViewById(R.id.parent_content_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击空白消失
                mCancelOrderReasonDialog.dismiss();
            }
        });
        // Giving the inner panel its own click listener makes it consume taps, so they do not
        // reach the backdrop listener above.
        dialogView.findViewById(R.id.parent_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击内部不消失
            }
        });
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelOrderReasonDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelOrderReasonDialog.dismiss();
                // Sends the selected reason's text with the user order id; onCancelOrderSuccess
                // handles the result.
                mPresenter.cancelOrder(order.getUserOrderId(), spinner.getSelectedItem().toString());
            }
        });
        // Built to match the parent in both directions with the default style, unlike the 300 dp
        // dialogs, so the backdrop covers the whole screen.
        mCancelOrderReasonDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(true)
                .show();
    }

    private ApplicationDialog mServiceCodeTipDialog;

    /**
     * Information dialog about the service code; the cancel button and middle divider are hidden,
     * and the recolored, relabeled confirm button only dismisses it.
     */
    private void buildServiceCodeTipDialog() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.setText("\u8be5\u670d\u52a1\u7801\u7528\u4e8e\u4e0a\u95e8\u7c7b\u670d\u52a1\u4eba\u5458\u786e\u8ba4\uff0c\u4e3a\u4e86\u60a8\u7684\u5b89\u5168\uff0c\u8bf7\u5728\u670d\u52a1\u524d\u4e0e\u4eba\u5458\u786e\u8ba4\u670d\u52a1\u7801\u662f\u5426\u4e00\u81f4\u3002");
        TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
        confirm.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        confirm.setText("\u77e5\u9053\u4e86");
        dialogView.findViewById(R.id.middleLine).setVisibility(View.GONE);
        dialogView.findViewById(R.id.cancel).setVisibility(View.GONE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServiceCodeTipDialog.dismiss();
            }
        });
        // Same size, style and setCancelAble(false) as the other small dialogs.
        mServiceCodeTipDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
