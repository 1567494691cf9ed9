/*
 * Screen, started for a result, that lets the user pick a coupon for an order. goIntent packs the
 * merchant id, service ids and price, and getIntentData reads them back. loadData asks the
 * presenter for coupons that fit those values, and the list is filled in
 * onGetCanUserCouponSuccess. Tapping "use" on a row returns that coupon under EXTRA_COUPON with
 * RESULT_OK. The screen requires login.
 */
package com.valmelia.housekeeping.user.ui.view.coupon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserCoupon;
import com.valmelia.housekeeping.user.databinding.CouponCashChooseActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.adapter.CashCouponAdapter;
import com.valmelia.housekeeping.user.ui.view.coupon.iview.ICouponCashChooseView;
import com.valmelia.housekeeping.user.ui.view.coupon.presenter.CouponCashChoosePresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

/**
 * 功能描述：代金券
 */
public class CouponCashChooseActivity extends BaseActivity<CouponCashChooseActivityBinding, CouponCashChoosePresenter> implements ICouponCashChooseView {

    private CashCouponAdapter couponAdapter;
    private View emptyView;

    /**
     * The input keys are private, so goIntent is the way to build the launch intent. EXTRA_COUPON
     * is public so the caller can read the result.
     */
    private static final String EXTRA_MERCHANT_ID = "extra_merchant_id";
    private static final String EXTRA_SERVICE_IDS = "extra_service_ids";
    private static final String EXTRA_PRICE = "extra_price";
    public static final String EXTRA_COUPON = "extra_coupon";

    private long merchantId;
    private String serviceIds;
    private float price;

    /**
     * requestCode comes back to the calling activity in onActivityResult along with the chosen
     * coupon.
     */
    public static final void goIntent(Activity activity, long merchantId,
                                      String serviceIds, float price, int requestCode) {
        Intent intent = new Intent(activity,
                CouponCashChooseActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(EXTRA_SERVICE_IDS, serviceIds);
        intent.putExtra(EXTRA_PRICE, price);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // Missing extras fall back to 0 for the id and price and to null for the service ids.
        merchantId = getIntent().getLongExtra(EXTRA_MERCHANT_ID, 0);
        serviceIds = getIntent().getStringExtra(EXTRA_SERVICE_IDS);
        price = getIntent().getFloatExtra(EXTRA_PRICE, 0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.cashCouponRv.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CashCouponAdapter();
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.use) {
                    Intent intent = new Intent();
                    // The chosen coupon object itself is returned as the extra.
                    intent.putExtra(EXTRA_COUPON, couponAdapter.getItem(position));
                    // Leaving with back instead of a tap keeps the platform default result,
                    // RESULT_CANCELED, with no coupon.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        binding.cashCouponRv.setAdapter(couponAdapter);
        // Transparent 10dp divider lines, including one before the first row and one after the
        // last, give even gaps around every card.
        binding.cashCouponRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerView.HORIZONTAL)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("代金券")
                .builder();
    }

    @Override
    protected CouponCashChoosePresenter getPresenter() {
        return new CouponCashChoosePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectCanUseCoupon(merchantId, serviceIds, price);
    }

    @Override
    public void onGetCanUserCouponSuccess(List<UserCoupon> data) {
        // The old rows are cleared before the new ones are added, so each response replaces the
        // list rather than appending to it.
        couponAdapter.getData().clear();
        if (data != null) {
            couponAdapter.addData(data);
        }
        // An empty footer from an earlier response is removed first. It then comes back only if
        // this response is empty, so data and the empty message never show together.
        if (emptyView != null) {
            couponAdapter.removeFooterView(emptyView);
        }
        if (couponAdapter.getData().size() == 0) {
            // Inflating with a null parent drops the root layout parameters from empty_view.
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            ImageView icon = emptyView.findViewById(R.id.empty_icon);
            TextView text = emptyView.findViewById(R.id.empty_text);
            icon.setImageResource(R.mipmap.ic_empty_coupon);
            text.setText("暂无满足条件的优惠券，快去领券中心领取吧！");
            couponAdapter.addFooterView(emptyView);
        }
    }
}
