/*
 * Shows the VIP membership screen: the user's profile and membership status, VIP coupons, services
 * covered by VIP, and the plan price, plus a button that places an order to open VIP.
 * getIntentData turns guests away. initView sets up two two-column grids and their click handlers.
 * loadData registers for EventBus and asks VipPresenter for all data, and the IVipView callbacks
 * fill the views. The cached Userinfo decides whether a coupon tap creates an order or only shows
 * a toast, and a sticky refresh event reloads it.
 */
package com.valmelia.housekeeping.user.ui.view.vip;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.bean.VipCoupon;
import com.valmelia.housekeeping.user.databinding.VipActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.vip.adapter.VipCashCouponAdapter;
import com.valmelia.housekeeping.user.ui.view.vip.adapter.VipSupportServiceAdapter;
import com.valmelia.housekeeping.user.ui.view.vip.iview.IVipView;
import com.valmelia.housekeeping.user.ui.view.vip.presenter.VipPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity<VipActivityBinding, VipPresenter> implements IVipView {

    private VipCashCouponAdapter couponAdapter;
    private VipSupportServiceAdapter serviceAdapter;

    /**
     * Holds the latest result of onGetUserinfoSuccess. It is null until that result arrives or
     * after a failed load, and the coupon tap checks for null.
     */
    private Userinfo userinfo;

    /**
     * A guest is sent to login, this activity finishes, and false is returned instead of the base
     * result.
     */
    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        //优惠券
        binding.vipCashCouponRv.setLayoutManager(new GridLayoutManager(this, 2));
        couponAdapter = new VipCashCouponAdapter();
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Members only see a notice that coupons came with their membership.
                    // Non-members go straight into the open-VIP order flow.
                    case R.id.receive:
                        if (userinfo == null) {
                            showToast("获取用户信息失败");
                        } else {
                            if (userinfo.getIsMember() == 1) {
                                showToast("您已经是vip用户，优惠券在开通时已自动赠送");
                            } else {
                                mPresenter.createOpenVipOrder();
                            }
                        }
                        break;
                }
            }
        });
        binding.vipCashCouponRv.setAdapter(couponAdapter);

        //支持的服务
        binding.vipSupportServiceRv.setLayoutManager(new GridLayoutManager(this, 2));
        serviceAdapter = new VipSupportServiceAdapter();
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens service detail, passing the tapped item's id as a string.
                ServiceDetailActivity.goIntent(VipActivity.this, String.valueOf(serviceAdapter.getItem(position).getId()));
            }
        });
        binding.vipSupportServiceRv.setAdapter(serviceAdapter);

        //立即开通
        binding.vipButton.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Login is checked again at click time, not only on entry.
                if (!UserUtils.getInstance().isLogin()) {
                    showToast("请登录");
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                }
                mPresenter.createOpenVipOrder();
            }
        });
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("VIP权益")
                .setToolbarBack(R.color.color_171005)
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .builder();
    }

    @Override
    protected VipPresenter getPresenter() {
        return new VipPresenter(this);
    }

    @Override
    protected void loadData() {
        // Because the subscriber is sticky, registering here delivers any refresh event that was
        // already posted.
        EventBus.getDefault().register(this);

        mPresenter.selectUserinfo();
        mPresenter.selectVipCoupon();
        mPresenter.selectDiscountService();
        // The price is requested only for logged-in users, while the other three requests are
        // always sent.
        if (UserUtils.getInstance().isLogin()) {
            mPresenter.selectVipPrice();
        }
    }

    /**
     * Runs on the main thread; any string other than the refresh name is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String eventName) {
        if (TextUtils.equals("event_refresh_userinfo", eventName)) {
            mPresenter.selectUserinfo();
        }
    }

    @Override
    public void onGetVipCouponSuccess(List<VipCoupon> data) {
        if (data != null) {
            couponAdapter.addData(data);
        }
        // Items are appended rather than replaced, so repeated calls accumulate. The section hides
        // whenever the adapter holds no items, including after a null first result.
        if (couponAdapter.getData().size() > 0) {
            binding.couponView.setVisibility(View.VISIBLE);
        } else {
            binding.couponView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetVipMealSuccess(RechargeMeal data) {
        if (data != null) {
            String uit = "";
            // A useTime of 1, 2 or 3 selects a year, month or day suffix, and any other value
            // leaves no suffix; a payMoney of 99 with useTime 2 shows ￥99/月.
            switch (data.getUseTime()) {
                case 1:
                    uit = "/年";
                    break;
                case 2:
                    uit = "/月";
                    break;
                case 3:
                    uit = "/日";
                    break;
            }
            binding.price.setText("开通金额：￥" + data.getPayMoney() + uit);
        }
    }

    @Override
    public void onGetServiceDataSuccess(List<MService> data) {
        if (data != null) {
            serviceAdapter.addData(data);
        }
        serviceAdapter.notifyDataSetChanged();
        // Visibility follows the adapter's item count after any appended items.
        if (serviceAdapter.getItemCount() > 0) {
            binding.serviceView.setVisibility(View.VISIBLE);
        } else {
            binding.serviceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo data) {
        // The value is stored even when null, so a failed refresh clears the cached info and later
        // coupon taps report the failure.
        this.userinfo = data;
        if (data != null) {
            Glide.with(this).load(data.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into(binding.userAvatar);
            binding.username.setText(data.getDisplayName());
            // An isMember value of 1 shows the expiry date and hides the bottom bar with the open
            // button. Any other value marks the user as non-VIP and keeps the bar visible.
            if (data.getIsMember() == 1) {//会员
                binding.vipEndDate.setText(data.getMemberTimeOut() + "到期");
                binding.bottomView.setVisibility(View.GONE);
            } else {
                binding.vipEndDate.setText("未开通VIP");
                binding.bottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPlaceVipOrderSuccess(PrepareOrder data) {
        // The prepared order goes straight to the payment screen.
        VipPayActivity.goIntent(this, data);
    }
}
