/*
 * Shows one points-mall good: the id arrives as an intent extra, loadData asks the presenter for
 * its details, and onGetGoodDetailSuccess stores the result and fills the views. A missing id or a
 * null result shows a toast and closes the screen. Scrolling fades in the status bar view and back
 * toolbar, and the buy button opens the order screen with the loaded good.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.databinding.IntegralGoodDetailActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.iview.IIntegralGoodDetailView;
import com.valmelia.housekeeping.user.ui.view.integralMall.presenter.IntegralGoodDetailPresenter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.DetailImageAdapter;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.Arrays;

/**
 * 积分商品详情
 */
public class IntegralGoodDetailActivity extends BaseActivity<IntegralGoodDetailActivityBinding, IntegralGoodDetailPresenter>
        implements IIntegralGoodDetailView {
    /**
     * Key shared by goIntent, which writes the id, and getIntentData, which reads it back.
     */
    private static final String EXTRA_GOOD_ID = "extra_good_id";

    private String goodId;
    /**
     * Set only in onGetGoodDetailSuccess, then read by fillPage and the buy click.
     */
    private IntegralGood good;
    private DetailImageAdapter imageAdapter;

    /**
     * Scroll distance in pixels at which the header fade reaches full opacity.
     */
    private float maxScrollHeight;

    public static void goIntent(Context context, String goodId) {
        Intent intent = new Intent(context, IntegralGoodDetailActivity.class);
        intent.putExtra(EXTRA_GOOD_ID, goodId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        goodId = getIntent().getStringExtra(EXTRA_GOOD_ID);
        // TextUtils.isEmpty is true for both null and "", so either way the screen closes and
        // false is returned.
        if (TextUtils.isEmpty(goodId)) {
            showToast("未传递参数");
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Example: a 1080px-wide screen, a dp2px(50F) of 150 and a notification height of 72 give
        // 1080 - 150 + 72 = 1002.
        maxScrollHeight = DisplayUtils.getDisplayMetrics(this).widthPixels - DisplayUtils.dp2px(50F) + DisplayUtils.getNotificationHeight();
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again alongside
        // the strike-through used for the original price.
        binding.originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Float division because maxScrollHeight is a float: with 1002, scrollY 501 gives
                // alpha 0.5, and any scrollY past 1002 is capped at 1.
                float alpha = scrollY / maxScrollHeight > 1F ? 1F : scrollY / maxScrollHeight;
                binding.statusBarView.setAlpha(alpha);
                binding.toolbarBack.setAlpha(alpha);

            }
        });

        binding.imageDetailRv.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new DetailImageAdapter();
        binding.imageDetailRv.setAdapter(imageAdapter);

        // Both buttons share ViewOnClickListener, which tells them apart by view id.
        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.buyGood.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
        mImmersionBar.init();
    }

    @Override
    protected IntegralGoodDetailPresenter getPresenter() {
        return new IntegralGoodDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.selectGoodDetail(goodId);
    }

    @Override
    public void onGetGoodDetailSuccess(IntegralGood data) {
        // A null result is handled like a failed request.
        if (data == null) {
            showToast("获取详情失败");
            finish();
            return;
        }
        good = data;
        fillPage();
    }

    private void fillPage() {
        Glide.with(this).load(good.getImage()).placeholder(R.drawable.image_placeholder).into(binding.goodImage);

        // Only an isVipFree value of exactly 1 takes the free-claim texts; any other value shows
        // the price and sales.
        if (good.getIsVipFree() == 1) { //仅VIP免费领取的商品 显示已领取数量
            binding.price.setText("锦鲤免费领");
            binding.saleNumber.setText("已领取：" + good.getSales());
            binding.buyGood.setText("立即领取");
        } else {
            binding.price.setText("￥" + StringUtils.moneyFormat(good.getPrice()));
            binding.saleNumber.setText("销量：" + good.getSales());
            binding.buyGood.setText("立即购买");
        }
        // The original price is shown in both cases, struck through by the paint flag set in
        // initView.
        binding.originPriceTv.setText("￥" + StringUtils.moneyFormat(good.getOtPrice()));
        binding.goodName.setText(good.getStoreName());
        // The brand row and its divider are hidden together when no brand is given.
        if (!TextUtils.isEmpty(good.getStoreBrand())) {
            binding.brandLine.setVisibility(View.VISIBLE);
            binding.brandView.setVisibility(View.VISIBLE);
            binding.brandName.setText(good.getStoreBrand());
        } else {
            binding.brandLine.setVisibility(View.GONE);
            binding.brandView.setVisibility(View.GONE);
        }

        binding.sendPlace.setText("发货地：" + good.getDeliveryPlace());
        // A postage of zero or less shows the free-shipping text instead of an amount.
        if (good.getPostage() > 0) {
            binding.postPrice.setText("邮费：" + StringUtils.moneyFormat(good.getPostage()));
        } else {
            binding.postPrice.setText("邮费：免邮费");
        }

        if (!TextUtils.isEmpty(good.getStoreInfo())) {
            // storeInfo holds comma-separated detail image entries; String.split drops trailing
            // empty entries, and each remaining one becomes an item in the image list.
            imageAdapter.addData(Arrays.asList(good.getStoreInfo().split(",")));
        }
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            // Clicks on any id other than back or buyGood do nothing.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.buyGood:
                    IntegralPlaceOrderActivity.goIntent(IntegralGoodDetailActivity.this, good);
                    break;
            }
        }
    }
}
