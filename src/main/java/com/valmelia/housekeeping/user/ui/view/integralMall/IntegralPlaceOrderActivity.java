/*
 * Shows a confirmation screen for redeeming one points-mall good. It checks login and the passed
 * good, fills in price and postage, then asks the presenter for the default address and, only
 * after that succeeds, for the good's lucky-charm discount. The address and discount fields are
 * shared state that setTotalPrice, changeAddressView and placeOrder all read, so the total is
 * redrawn whenever the points field or the discount changes. An address can also arrive as a
 * sticky EventBus event, which replaces the current one. On a successful order it broadcasts a
 * refresh event, opens the paid or payment screen, and closes itself.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.bean.LuckyCharmDiscount;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.databinding.IntegralPlaceOrderActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.iview.IIntegralPlaceOrderView;
import com.valmelia.housekeeping.user.ui.view.integralMall.presenter.IntegralPlaceOrderPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralPlaceOrderActivity extends BaseActivity<IntegralPlaceOrderActivityBinding, IntegralPlaceOrderPresenter> implements IIntegralPlaceOrderView {

    private static final String EXTRA_INTEGRAL_GOOD = "extra_integral_good";

    private IntegralGood good;

    private UserAddress address;

    // 锦鲤折扣
    private LuckyCharmDiscount charmDiscount;

    /**
     * Carries the good as a Serializable extra; getIntentData closes the screen if it is missing.
     */
    public static void goIntent(Context mActivity, IntegralGood good) {
        Intent intent = new Intent(mActivity, IntegralPlaceOrderActivity.class);
        intent.putExtra(EXTRA_INTEGRAL_GOOD, good);
        mActivity.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Login is checked before the extra is read, so a logged-out user is sent to LoginActivity
        // and the screen finishes even when a valid good was passed.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        good = (IntegralGood) getIntent().getSerializableExtra(EXTRA_INTEGRAL_GOOD);
        // initView and the later callbacks read good without a null check, so a missing extra has
        // to end the screen here.
        if (good == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        Glide.with(this)
                .load(good.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(binding.goodAvatar);
        binding.goodName.setText(good.getStoreName());
        binding.price.setText("￥" + StringUtils.moneyFormat(good.getPrice()));
        binding.unit.setText(good.getUnitName());
        // Zero or negative postage shows the free-postage text instead of an amount.
        if (good.getPostage() > 0) {
            binding.postPrice.setText("￥" + StringUtils.moneyFormat(good.getPostage()));
        } else {
            binding.postPrice.setText("免邮费");
        }
        binding.number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the typed points at the good's maximum usable points. For example, with
                // getUsePoint() at 50, typing 80 resets the field to 50. Unparseable text, such as
                // a number too large for int, also resets it to the maximum. An empty field is
                // left alone. The setText call fires this watcher again, but the capped value
                // passes the check, so it stops after one round.
                if(!TextUtils.isEmpty(s)){
                    try {
                        int number = Integer.parseInt(s.toString());
                        if (number > good.getUsePoint()) {
                            binding.number.setText(String.valueOf(good.getUsePoint()));
                        }
                    } catch (NumberFormatException e) {
                        binding.number.setText(String.valueOf(good.getUsePoint()));
                    }
                }
                // setTotalPrice does not read the points field, so the total shown is the same for
                // any points value.
                setTotalPrice();
            }
        });
        binding.payOrder.setOnClickListener(new ViewOnClickListener());

        binding.addressView.setOnClickListener(new ViewOnClickListener());
        binding.chooseAddress.setOnClickListener(new ViewOnClickListener());
        setTotalPrice();
    }

    /**
     * Total is the good price, scaled by the discount's storeReduce over ten when a discount is
     * loaded, plus postage. For example, price 100 with storeReduce 8 and postage 5 gives
     * 100*8/10+5 = 85. For a VIP-free good with time-free stock above zero, the item part is 0 and
     * only postage counts.
     */
    private void setTotalPrice() {
        float totalPrice = 0;
        // 锦鲤party
        if (charmDiscount != null) {
            if (good.getIsVipFree() == 1 && charmDiscount.getTimeFreeStore() > 0) { // 免费领取
                totalPrice = 0;
            } else {
                totalPrice = totalPrice + good.getPrice() * charmDiscount.getStoreReduce() / 10;
            }
        } else {
            totalPrice = totalPrice + good.getPrice();
        }
        totalPrice = totalPrice + good.getPostage();
        // Only an exact zero total, such as a free claim with no postage, shows the free-claim
        // text instead of an amount.
        if (totalPrice == 0) {
            binding.totalPrice.setText("免费领取");
        } else {
            binding.totalPrice.setText("￥" + StringUtils.moneyFormat(totalPrice));
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("确认下单")
                .builder();
    }

    @Override
    protected IntegralPlaceOrderPresenter getPresenter() {
        return new IntegralPlaceOrderPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering with EventBus delivers any pending sticky UserAddress at once, which can
        // arrive before the default-address reply.
        EventBus.getDefault().register(this);
        mPresenter.selectDefaultAddress();
    }

    /**
     * Receives sticky UserAddress events on the main thread, including one posted before
     * registration, and replaces whatever address is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetAddress(UserAddress address) {
        this.address = address;
        changeAddressView();
    }


    @Override
    public void onGetDefaultAddressSuccess(UserAddress address) {
        // A null address here makes changeAddressView show the choose-address prompt instead of
        // the address card.
        this.address = address;
        changeAddressView();
        // 请求默认地址之后请求商品是否存在锦鲤party折扣
        mPresenter.selectLuckyCharmDiscount(good.getId());
    }

    @Override
    public void onGetLuckyCharmDiscountSuccess(LuckyCharmDiscount discount) {
        // Storing null clears any earlier discount, so setTotalPrice falls back to the full price.
        this.charmDiscount = discount;
        if (discount != null) {
            binding.luckyCharm.setVisibility(View.VISIBLE);
            if (good.getIsVipFree() == 1 && discount.getTimeFreeStore() > 0) { // 免费领取
                // For a free claim, the saving shown is the whole price and the points row is
                // hidden.
                binding.luckyCharmDiscountPirce.setText(StringUtils.moneyFormat(good.getPrice()));
                binding.integralCountView.setVisibility(View.GONE);
            } else {
                // The saving shown is the price minus the discounted price. For example, price 100
                // with storeReduce 8 shows 20.
                binding.luckyCharmDiscountPirce.setText(StringUtils.moneyFormat(good.getPrice() - good.getPrice() * discount.getStoreReduce() / 10));
                binding.integralCountView.setVisibility(View.VISIBLE);
                binding.integralDesc.setText("点击下方积分值可调整积分，本商品最多可用"+good.getUsePoint()+"积分");
            }
        } else {
            binding.luckyCharm.setVisibility(View.GONE);
        }
        setTotalPrice();
    }


    private void changeAddressView() {
        if (address != null) {
            binding.addressView.setVisibility(View.VISIBLE);
            binding.chooseAddress.setVisibility(View.GONE);
            binding.name.setText(address.getRealName());
            binding.telephone.setText(address.getPhone());
            binding.poiAddress.setText(address.getPointsOfInterest());
            // The parts are joined without separators, and the point of interest appears both here
            // and in poiAddress.
            binding.address.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getPointsOfInterest() + address.getDetail());
        } else {
            binding.addressView.setVisibility(View.GONE);
            binding.chooseAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlaceOrderSuccess(PrepareOrder prepareOrder) {
        // The refresh event is posted before navigating. finish() then removes this screen so Back
        // does not return to it.
        EventBus.getDefault().post("event_refresh_integral_order");
        // A payStatus of 1 goes straight to the success screen with just the order id. Any other
        // status opens the payment screen with the whole prepared order.
        if (prepareOrder.getPayStatus() == 1) {
            IntegralPaySuccessActivity.goIntent(this, prepareOrder.getId());
        } else {
            IntegralPayOrderActivity.goIntent(this, prepareOrder);
        }
        finish();
    }

    /**
     * Reads address without a null check; the pay click handler rejects a null address before
     * calling this.
     */
    private void placeOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("addressId", String.valueOf(address.getId()));
        // "lucky" sends the good's VIP-free flag, whether or not a discount was loaded.
        params.put("lucky", String.valueOf(good.getIsVipFree()));
        // 数量为一
        params.put("num", "1");
        // An empty points field is sent as "0" rather than left out.
        if (!TextUtils.isEmpty(binding.number.getText())) {
            params.put("point", binding.number.getText().toString());
        } else {
            params.put("point", "0");
        }
        params.put("productId", String.valueOf(good.getId()));
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        mPresenter.placeOrder(params);
    }

    /**
     * Both address views open AddressActivity with true. The pay button first requires an address,
     * then places the order.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.addressView:
                case R.id.chooseAddress:
                    AddressActivity.goIntent(IntegralPlaceOrderActivity.this, true);
                    break;
                case R.id.payOrder:
                    if (address == null) {
                        showToast("请选择收货地址");
                        return;
                    }
                    placeOrder();

                    break;
            }
        }
    }
}
