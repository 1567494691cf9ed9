/*
 * Order confirmation screen. It lets the user open the cash-coupon chooser, attach up to
 * MAX_CHOOSE remark images in a four-column grid, and place the order, which moves on to
 * ServiceConfirmPayActivity. The image list exists only inside initView and is shared by the
 * adapter and its delete callback. loadData does nothing yet.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.ServicePlaceOrderActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashChooseActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServicePlaceOrderPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des 服务 确认下单
 */
public class ServicePlaceOrderActivity extends BaseActivity<ServicePlaceOrderActivityBinding, ServicePlaceOrderPresenter> {

    /**
     * Passed to PlaceOrderRemarkImageAdapter as its third constructor argument; here it is 3,
     * while the comment screen passes 6.
     */
    private static final int MAX_CHOOSE = 3;

    @Override
    protected void initTitle() {
        super.initTitle();
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .setTitle("确认下单")
                .builder();
    }

    @Override
    protected void initView() {

        binding.cashCouponView.setOnClickListener(new ViewOnClickListener());
        binding.placeOrder.setOnClickListener(new ViewOnClickListener());

        // 图片列表
        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when items change.
        // Disabling nested scrolling leaves scrolling to the enclosing container, so the grid does
        // not scroll on its own.
        binding.remarkImageRv.setHasFixedSize(true);
        binding.remarkImageRv.setNestedScrollingEnabled(false);

        List<String> mImageList = new ArrayList<>();
        PlaceOrderRemarkImageAdapter mImageAdapter = new PlaceOrderRemarkImageAdapter(this, mImageList, MAX_CHOOSE);
        mImageAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                int type = mImageAdapter.getItemViewType(position);
            }

            @Override
            public void onDeleteClick(int position, View v) {
                // Removes the entry at the tapped position from the list given to the adapter,
                // then notifyItemRemoved updates only that cell; the position has to be a valid
                // index into mImageList.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mImageAdapter);
    }

    @Override
    protected void loadData() {
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.cashCouponView: //现金卷
                    // Opens CouponCashChooseActivity with the base class's startActivity(Class)
                    // helper, and nothing is read back here.
                    startActivity(CouponCashChooseActivity.class);
                    break;
                case R.id.placeOrder: //下单
                    startActivity(ServiceConfirmPayActivity.class);
                    break;
            }
        }
    }
}
