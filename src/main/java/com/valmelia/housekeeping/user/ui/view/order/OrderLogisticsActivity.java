/*
 * Shows the tracking entries for one integral order passed in the launching intent. getIntentData
 * first requires a logged-in user and a non-null order, and finishes the screen otherwise, so
 * later steps read order without null checks. loadData asks the presenter for entries by delivery
 * number. onGetLogisticsSuccess replaces the list and shows a custom empty footer when nothing
 * comes back.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralOrder;
import com.valmelia.housekeeping.user.bean.Logistics;
import com.valmelia.housekeeping.user.databinding.OrderLogisticsActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.OrderLogisticsAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IOrderLogisticsView;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderLogisticsPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

/**
 * 描述: 查看物流
 **/
public class OrderLogisticsActivity extends BaseActivity<OrderLogisticsActivityBinding, OrderLogisticsPresenter> implements IOrderLogisticsView {

    private static final String EXTRA_ORDER = "extra_order";

    private View emptyView;

    private IntegralOrder order;

    private OrderLogisticsAdapter logisticsAdapter;

    /**
     * The order is passed as a Serializable extra, which getIntentData reads back.
     */
    public static final void goIntent(Context context, IntegralOrder order) {
        Intent intent = new Intent(context, OrderLogisticsActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A logged-out user is sent to login and this screen closes; returning false marks the
        // setup as failed.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        order = (IntegralOrder) getIntent().getSerializableExtra(EXTRA_ORDER);
        // A missing extra also closes the screen, so later methods can assume order is set.
        if (order == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The carrier and number are shown only when a delivery number exists.
        if (!TextUtils.isEmpty(order.getDeliveryNo())) {
            binding.logistics.setText(order.getDeliveryType() + " " + order.getDeliveryNo());
        }

        binding.logisticsRv.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new OrderLogisticsAdapter();
        binding.logisticsRv.setAdapter(logisticsAdapter);

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the carrier and number joined by a colon, unlike the space used in the
                // label.
                StringUtils.copy(OrderLogisticsActivity.this, order.getDeliveryType() + ":" + order.getDeliveryNo());
                showToast("复制成功");
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("查看物流")
                .builder();
    }

    @Override
    protected OrderLogisticsPresenter getPresenter() {
        return new OrderLogisticsPresenter(this);
    }

    @Override
    protected void loadData() {
        // The delivery number is the only key for the lookup.
        mPresenter.selectLogistics(order.getDeliveryNo());
    }

    @Override
    public void onGetLogisticsSuccess(List<Logistics> data) {
        // Each reply replaces the list rather than being appended to it.
        logisticsAdapter.getData().clear();
        if (data != null) {
            logisticsAdapter.addData(data);
        }
        logisticsAdapter.notifyDataSetChanged();
        // The old footer is removed first so that at most one is ever attached.
        if (emptyView != null) {
            logisticsAdapter.removeFooterView(emptyView);
        }
        if (logisticsAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.logisticsRv, false);
            // Uses the same empty layout as other lists, with its text replaced for this screen.
            TextView emptyText = emptyView.findViewById(R.id.empty_text);
            emptyText.setText("暂无物流信息！");
            logisticsAdapter.addFooterView(emptyView);
        }
    }
}
