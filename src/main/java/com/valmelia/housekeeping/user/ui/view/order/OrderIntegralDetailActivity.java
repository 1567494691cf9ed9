/*
 * Shows one points-mall order. After checking login and the order id, it asks the presenter for
 * the order, and onGetIntegralOrderDetailSuccess fills the binding and chooses which rows and
 * action buttons are visible from the order status. The loaded order is kept in a field that the
 * click handler later reads to open the comment, logistics or payment screens. Confirming receipt
 * goes from a dialog to the presenter, and its success posts a refresh string on EventBus. This
 * activity's own subscriber receives that string and reloads the order, so the screen redraws with
 * the new status.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralOrder;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.databinding.OrderIntegralDetailActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.OrderIntegralCommentActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralPayOrderActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.iview.IOrderIntegralDetailView;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderIntegralDetailPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderIntegralDetailActivity extends BaseActivity<OrderIntegralDetailActivityBinding, OrderIntegralDetailPresenter> implements IOrderIntegralDetailView {

    /**
     * Intent extra key written by goIntent and read back by both getIntentData and onNewIntent.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Zero means no id was passed, and both readers finish the activity when they see it.
     */
    private long orderId;

    /**
     * Last order delivered by the presenter. It is null until the first successful load and is
     * replaced on every refresh, so the click handlers always act on the newest copy.
     */
    private IntegralOrder order;

    /**
     * The id must be non-zero, because the readers treat zero as a missing argument and close the
     * screen.
     */
    public static void goIntent(Context context, long orderId) {
        Intent intent = new Intent(context, OrderIntegralDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // The login check runs before the id is read, so a logged-out user is sent to the login
        // screen and this one closes, returning false instead of deferring to the base class.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // getLongExtra returns the default 0 when the extra is absent, which is the value the next
        // check catches.
        orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        if (orderId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // A single listener class routes all five buttons by view id in onSingleClick, and each
        // button gets its own instance.
        binding.lookLogistics.setOnClickListener(new ViewOnClickListener());
        binding.orderSnView.setOnClickListener(new ViewOnClickListener());
        binding.payOrder.setOnClickListener(new ViewOnClickListener());
        binding.complete.setOnClickListener(new ViewOnClickListener());
        binding.comment.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("订单详情")
                .builder();
    }

    @Override
    protected OrderIntegralDetailPresenter getPresenter() {
        return new OrderIntegralDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is declared sticky, so registering also delivers any sticky String event
        // already posted, which can trigger a query alongside the one below.
        EventBus.getDefault().register(this);
        mPresenter.selectOrderDetail(orderId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused with a new intent, the id is replaced and the detail is
        // queried again. A zero id closes the screen as in getIntentData, but the login check is
        // not repeated here.
        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0);
        if (orderId == 0) {
            showToast("未传递参数");
            finish();
            return;
        }
        mPresenter.selectOrderDetail(orderId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event) {
        // Only the exact refresh key reloads the current order, and any other String posted on the
        // bus is ignored; delivery happens on the main thread, so the view updates it causes are
        // safe to make directly.
        if (TextUtils.equals("event_refresh_integral_order", event)) {
            mPresenter.selectOrderDetail(orderId);
        }
    }

    @Override
    public void onGetIntegralOrderDetailSuccess(IntegralOrder order) {
        // A null result is treated as a failed load, and the screen closes instead of showing
        // empty fields.
        if (order == null) {
            showToast("获取订单详情失败");
            finish();
            return;
        }
        this.order = order;

        binding.name.setText(order.getRealName());
        binding.telephone.setText(order.getUserPhone());
        binding.address.setText(order.getUserAddress());

        Glide.with(this).load(order.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(binding.goodAvatar);
        binding.goodName.setText(order.getName());

        binding.price.setText(StringUtils.moneyFormat(order.getPrice()));
        // Falls back to a default unit label when the order has none.
        binding.unit.setText(TextUtils.isEmpty(order.getUnitTypeName()) ? "件" : order.getUnitTypeName());
        binding.number.setText("×" + this.order.getProductNum());
        // The logistics text is written only when a delivery number exists, so otherwise the view
        // keeps the text it already had.
        if (!TextUtils.isEmpty(order.getDeliveryNo())) {
            binding.logistics.setText(order.getDeliveryType() + " " + order.getDeliveryNo());
        }

        // The postage and point rows, each with its divider line, appear only for a non-zero
        // amount. Points are shown as a deduction with a leading minus.
        if (this.order.getPostage() != 0) {
            binding.postPriceView.setVisibility(View.VISIBLE);
            binding.postPriceLine.setVisibility(View.VISIBLE);
            binding.postPrice.setText("￥" + StringUtils.moneyFormat(this.order.getPostage()));
        } else {
            binding.postPriceView.setVisibility(View.GONE);
            binding.postPriceLine.setVisibility(View.GONE);
        }

        if (this.order.getPoint() != 0) {
            binding.pointView.setVisibility(View.VISIBLE);
            binding.pointLine.setVisibility(View.VISIBLE);
            binding.point.setText("-￥" + StringUtils.moneyFormat(this.order.getPoint()));
        } else {
            binding.pointView.setVisibility(View.GONE);
            binding.pointLine.setVisibility(View.GONE);
        }

        // The total is totalPrice plus postage: for example, 20 and 5 format as 25. The point
        // amount has its own row but is not subtracted in this sum.
        binding.total.setText("￥" + StringUtils.moneyFormat(order.getTotalPrice() + order.getPostage()));

        binding.orderSn.setText(order.getOrderSn());
        binding.createDate.setText(order.getCreateDate());
        binding.completeDate.setText(order.getReceiveDate());

        // The status chooses the label and the visibility of the logistics row, the
        // completion-date row and the pay, complete and comment buttons. Every listed case sets
        // all seven of these views, so a reload after a status change overwrites the earlier
        // state. A status outside the listed values changes nothing.
        switch (order.getStatus()) {
            // For status -1 the label comes from refundStatus, and a refund status other than 0, 1
            // or 2 leaves the label as it was. All follow-up rows and actions are hidden.
            case -1:
                switch (order.getRefundStatus()) {
                    case 0:
                        binding.orderStatus.setText("未退款");
                        break;
                    case 1:
                        binding.orderStatus.setText("申请中");
                        break;
                    case 2:
                        binding.orderStatus.setText("已退款");
                        break;
                }
                binding.lookLogisticsLine.setVisibility(View.GONE);
                binding.lookLogisticsView.setVisibility(View.GONE);

                binding.completeDateLine.setVisibility(View.GONE);
                binding.completeDateView.setVisibility(View.GONE);

                binding.payOrder.setVisibility(View.GONE);
                binding.complete.setVisibility(View.GONE);
                binding.comment.setVisibility(View.GONE);
                break;
            case 0:
                binding.orderStatus.setText("待发货");
                binding.lookLogisticsLine.setVisibility(View.GONE);
                binding.lookLogisticsView.setVisibility(View.GONE);

                binding.completeDateLine.setVisibility(View.GONE);
                binding.completeDateView.setVisibility(View.GONE);

                binding.payOrder.setVisibility(View.GONE);
                binding.complete.setVisibility(View.GONE);
                binding.comment.setVisibility(View.GONE);
                break;
            // Only this status shows the complete button, which opens the receipt confirmation
            // dialog.
            case 1:
                binding.orderStatus.setText("待收货");

                binding.lookLogisticsLine.setVisibility(View.VISIBLE);
                binding.lookLogisticsView.setVisibility(View.VISIBLE);

                binding.completeDateLine.setVisibility(View.GONE);
                binding.completeDateView.setVisibility(View.GONE);

                binding.payOrder.setVisibility(View.GONE);
                binding.complete.setVisibility(View.VISIBLE);
                binding.comment.setVisibility(View.GONE);
                break;
            // Only this status shows the comment button, together with the logistics and
            // completion-date rows.
            case 2:
                binding.orderStatus.setText("待评价");

                binding.lookLogisticsLine.setVisibility(View.VISIBLE);
                binding.lookLogisticsView.setVisibility(View.VISIBLE);

                binding.completeDateLine.setVisibility(View.VISIBLE);
                binding.completeDateView.setVisibility(View.VISIBLE);

                binding.payOrder.setVisibility(View.GONE);
                binding.complete.setVisibility(View.GONE);
                binding.comment.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.orderStatus.setText("已完成");

                binding.lookLogisticsLine.setVisibility(View.VISIBLE);
                binding.lookLogisticsView.setVisibility(View.VISIBLE);

                binding.completeDateLine.setVisibility(View.VISIBLE);
                binding.completeDateView.setVisibility(View.VISIBLE);

                binding.payOrder.setVisibility(View.GONE);
                binding.complete.setVisibility(View.GONE);
                binding.comment.setVisibility(View.GONE);
                break;
            // Status 99 shows only the pay button, with no logistics or completion date.
            case 99:
                binding.orderStatus.setText("待付款");
                binding.lookLogisticsLine.setVisibility(View.GONE);
                binding.lookLogisticsView.setVisibility(View.GONE);

                binding.completeDateLine.setVisibility(View.GONE);
                binding.completeDateView.setVisibility(View.GONE);

                binding.payOrder.setVisibility(View.VISIBLE);
                binding.complete.setVisibility(View.GONE);
                binding.comment.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onConfirmCompleteSuccess() {
        showToast("收货完成");
        EventBus.getDefault().post("event_refresh_integral_order");
    }

    /**
     * Rebuilt on every tap of the complete button. The button listeners dismiss whatever dialog
     * this field holds, which is the most recently built one.
     */
    private ApplicationDialog mConfirmCompleteDialog;

    private void buildConfirmCompleteDialog() {
        // Reuses a layout that has content, confirm and cancel views, and inflates it with a null
        // parent because the dialog hosts it.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView contentView = view.findViewById(R.id.content);
        contentView.getPaint().setFakeBoldText(true);
        contentView.setText("确认收到货品后再进行此操作？");
        TextView confirmView = view.findViewById(R.id.confirm);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCompleteDialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCompleteDialog.dismiss();
                // The dialog is dismissed before the presenter call, so it closes whatever the
                // request's outcome.
                mPresenter.confirmComplete(orderId);
            }
        });
        // Because setCancelAble(false) is set, only the two buttons close the dialog; its width is
        // fixed at 300dp and its height wraps the content.
        mConfirmCompleteDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.comment: {
                    // The comment and logistics screens are given the order field, so they depend
                    // on a load having finished.
                    OrderIntegralCommentActivity.goIntent(mActivity, order);
                }
                break;
                case R.id.complete: {
                    buildConfirmCompleteDialog();
                }
                break;
                case R.id.lookLogistics: {
                    OrderLogisticsActivity.goIntent(mActivity, order);
                }
                break;
                case R.id.orderSnView: {
                    // Copies the text currently shown in the order-number view rather than reading
                    // the order field.
                    StringUtils.copy(OrderIntegralDetailActivity.this, binding.orderSn.getText().toString());
                    showToast("复制成功");
                }
                break;
                case R.id.payOrder: {
                    // Builds the payment request from the loaded order: the detail id comes from
                    // getId, the order id from getOrderId, and the money is totalPrice plus
                    // postage, the same sum as the total label (20 + 5 = 25).
                    PrepareOrder order = new PrepareOrder();
                    order.setOrderDetailId(OrderIntegralDetailActivity.this.order.getId());
                    order.setId(OrderIntegralDetailActivity.this.order.getOrderId());
                    order.setCreateDate(OrderIntegralDetailActivity.this.order.getCreateDate());
                    order.setMoney(OrderIntegralDetailActivity.this.order.getTotalPrice() + OrderIntegralDetailActivity.this.order.getPostage());
                    IntegralPayOrderActivity.goIntent(mActivity, order);
                }
                break;
            }
        }
    }

}
