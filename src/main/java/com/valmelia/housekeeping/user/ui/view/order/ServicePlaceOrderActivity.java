/*
 * Drives the order confirmation screen for one or more services: it reads the chosen services,
 * order mode, time and technician from the launching intent, lets the user adjust quantities,
 * address, time, technician, coupon, remark and photos, and shows a server-computed price
 * breakdown. Each change that affects price clears any chosen coupon and asks the presenter to
 * recalculate. Placing an order first validates the required fields, uploads any remark photos,
 * then sends one combined parameter object to the presenter. On success it posts refresh events
 * over EventBus, opens a payment or paid screen depending on pay status, and finishes.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.OrderPrice;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.ServiceAndSku;
import com.valmelia.housekeeping.user.bean.ServicePlaceOrder;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.bean.UserCoupon;
import com.valmelia.housekeeping.user.databinding.ServicePlaceOrderActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashChooseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderServiceAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IServicePlaceOrderView;
import com.valmelia.housekeeping.user.ui.view.order.params.CalculatePriceParam;
import com.valmelia.housekeeping.user.ui.view.order.params.ServiceParam;
import com.valmelia.housekeeping.user.ui.view.order.presenter.ServicePlaceOrderPresenter;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseTechActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下单activity
 */
public class ServicePlaceOrderActivity extends BaseActivity<ServicePlaceOrderActivityBinding,
        ServicePlaceOrderPresenter> implements IServicePlaceOrderView {

    /**
     * Upper limit on remark photos, handed to the image adapter when it is built.
     */
    public static final int MAX_CHOOSE = 3;
    private static final String EXTRA_MERCHANT_ID = "extra_merchant_id";
    private static final String EXTRA_SERVICE_PLACE_ORDER = "extra_service_place_order";
    private static final String EXTRA_ORDER_MODE = "extra_order_mode";
    private static final String EXTRA_TECH = "extra_tech";
    private static final String EXTRA_SERVICE_DATE = "extra_service_date";

    /**
     * Request codes that tell onActivityResult which picker returned: time only, technician plus
     * time, or coupon.
     */
    private static final int REQUEST_CODE_SERVICE_TIME = 1;
    private static final int REQUEST_CODE_SERVICE_TECH_TIME = 2;
    private static final int REQUEST_CODE_CHOOSE_COUPON = 3;

    private static final String EXTRA_IS_CART = "extra_is_cart";

    /**
     * Convenience overload for callers not coming from the cart; it delegates with isCart set to
     * false.
     */
    public static void goIntent(Context context, long merchantId,
                                ServicePlaceOrder placeOrder, int orderMode,
                                String serviceDate, Tech tech) {
        goIntent(context, merchantId, placeOrder, orderMode, serviceDate, tech, false);
    }

    /**
     * Packs every argument into the intent extras that getIntentData reads back under the same
     * keys.
     */
    public static void goIntent(Context context, long merchantId,
                                ServicePlaceOrder placeOrder, int orderMode,
                                String serviceDate, Tech tech, boolean isCart) {
        Intent intent = new Intent(context, ServicePlaceOrderActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(EXTRA_SERVICE_PLACE_ORDER, placeOrder);
        intent.putExtra(EXTRA_ORDER_MODE, orderMode);
        intent.putExtra(EXTRA_SERVICE_DATE, serviceDate);
        intent.putExtra(EXTRA_TECH, tech);
        intent.putExtra(EXTRA_IS_CART, isCart);
        context.startActivity(intent);
    }

    private PlaceOrderServiceAdapter serviceAdapter;

    private List<LocalMedia> mediaList;
    private PlaceOrderRemarkImageAdapter mediaAdapter;

    /**
     * Null until the default-address lookup or an address event supplies one; placing an order is
     * blocked while it is null.
     */
    private UserAddress address; // 地址
    /**
     * Null means no coupon; calculatePrice and placeOrder send a coupon id only when this is set.
     */
    private UserCoupon coupon; // 优惠券

    private long merchantId;
    private ServicePlaceOrder placeOrder;

    /**
     * Only the value 1 shows the technician row and routes time selection through the technician
     * picker; any other value uses the plain time picker.
     */
    private int orderMode; // 订单模式，1 时需选择技师
    private String serviceTime; // 预约时间
    private Tech tech;

    /**
     * Last result from the price calculation; stays null until one succeeds, and the coupon picker
     * refuses to open without it.
     */
    private OrderPrice orderPrice; // 订单金额计算

    private boolean isCart = false;

    /**
     * A user who is not logged in gets a toast, is sent to the login screen, and this screen
     * finishes, returning false instead of reading extras. Missing numeric extras default to 0 and
     * a missing cart flag to false.
     */
    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }

        merchantId = getIntent().getLongExtra(EXTRA_MERCHANT_ID, 0);
        placeOrder = (ServicePlaceOrder) getIntent().getSerializableExtra(EXTRA_SERVICE_PLACE_ORDER);
        orderMode = getIntent().getIntExtra(EXTRA_ORDER_MODE, 0);
        serviceTime = getIntent().getStringExtra(EXTRA_SERVICE_DATE);
        tech = (Tech) getIntent().getSerializableExtra(EXTRA_TECH);
        isCart = getIntent().getBooleanExtra(EXTRA_IS_CART, false);
        return super.getIntentData();
    }

    /**
     * Depends on placeOrder having been read from the intent, since the adapter is built from its
     * set-meal flag and sku list.
     */
    @Override
    protected void initView() {
        binding.serviceRv.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new PlaceOrderServiceAdapter(placeOrder.getIsSetmeal());
        serviceAdapter.addData(placeOrder.getSkuList());
        serviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // The floor is the larger of 1 and the item's own minimum. For example, with
                    // lowNumber 0 and number 2 the floor is 1, so one tap lowers it to 1 and the
                    // next tap does nothing; with lowNumber 3 and number 3 nothing changes.
                    case R.id.less:
                        if (serviceAdapter.getItem(position).getNumber() <= Math.max(1,
                                serviceAdapter.getItem(position).getLowNumber())) {
                            return;
                        }

                        serviceAdapter.getItem(position).setNumber(serviceAdapter.getItem(position).getNumber() - 1);
                        serviceAdapter.notifyItemChanged(position);
                        // A quantity change alters the total the coupon was chosen against, so the
                        // coupon is dropped and the price recalculated; the add branch does the
                        // same.
                        resetCoupon();
                        break;
                    case R.id.add:
                        serviceAdapter.getItem(position).setNumber(serviceAdapter.getItem(position).getNumber() + 1);
                        serviceAdapter.notifyItemChanged(position);
                        resetCoupon();
                        break;
                }
            }
        });
        binding.serviceRv.setAdapter(serviceAdapter);
        binding.serviceRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());

        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        mediaList = new ArrayList<>();
        mediaAdapter = new PlaceOrderRemarkImageAdapter(this, mediaList, MAX_CHOOSE);
        // mediaList is the same list instance given to the adapter, so removals here and refills
        // in onGetMediaSuccessCallback change it in place rather than replacing it.
        mediaAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only items whose view type is 2 open the album; the current list is passed so
                // the picker starts from what is already chosen.
                if (mediaAdapter.getItemViewType(position) == 2) {
                    mPresenter.openAlbum(mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mediaAdapter);

        // This visibility is set again inside setMealUI, which hides the technician row for set
        // meals whatever the order mode.
        if (orderMode == 1) {
            binding.techLine.setVisibility(View.VISIBLE);
            binding.techView.setVisibility(View.VISIBLE);
        } else {
            binding.techLine.setVisibility(View.GONE);
            binding.techView.setVisibility(View.GONE);
        }

        // Every clickable area shares one listener type, and onSingleClick dispatches on the view
        // id.
        binding.cashCouponView.setOnClickListener(new ViewOnClickListener());
        binding.placeOrder.setOnClickListener(new ViewOnClickListener());

        binding.serviceTimeView.setOnClickListener(new ViewOnClickListener());
        binding.techView.setOnClickListener(new ViewOnClickListener());

        binding.addressView.setOnClickListener(new ViewOnClickListener());
        binding.chooseAddress.setOnClickListener(new ViewOnClickListener());

        setMealUI();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("确认下单")
                .builder();
    }

    @NonNull
    @Override
    protected ServicePlaceOrderPresenter getPresenter() {
        return new ServicePlaceOrderPresenter(this);
    }

    /**
     * Registers for EventBus before anything else so address events, including sticky ones already
     * posted, reach onGetAddress. The first price calculation runs here with no coupon and
     * whatever time came in the intent.
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        mPresenter.selectDefaultAddress();
        mPresenter.selectQueueSize(getServiceIds());

        calculatePrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The time-only picker returns just a time under "extra_time"; the text is updated
        // directly and the coupon cleared, which also recalculates.
        if (requestCode == REQUEST_CODE_SERVICE_TIME && resultCode == Activity.RESULT_OK && data != null) {
            serviceTime = data.getStringExtra("extra_time");

            binding.recentTime.setText(serviceTime);
            resetCoupon();
        } else if (requestCode == REQUEST_CODE_SERVICE_TECH_TIME && resultCode == Activity.RESULT_OK && data != null) {
            serviceTime = data.getStringExtra("extra_time");
            tech = (Tech) data.getSerializableExtra("extra_tech");

            setServiceTime();
            resetCoupon();
        } else if (requestCode == REQUEST_CODE_CHOOSE_COUPON && resultCode == Activity.RESULT_OK && data != null) {
            coupon = (UserCoupon) data.getSerializableExtra("extra_coupon");
            switch (coupon.getType()) {
                case 1:
                    binding.couponName.setText("首单立减券");
                    break;
                case 2:
                    binding.couponName.setText("订单满减");
                    break;
                case 3:
                    binding.couponName.setText("满减优惠券");
                    break;
                case 4:
                    binding.couponName.setText("新人优惠券");
                    break;
                case 5:
                    binding.couponName.setText("会员套餐券");
                    break;
            }
            binding.couponAmount.setText("  -" + coupon.getDiscountMoney() + "元");

            calculatePrice();
        }
    }

    /**
     * For a set meal (flag 1) the time, technician and remark rows are all hidden, and placing the
     * order skips the time and technician checks. Otherwise the time row and remark show, the
     * technician row follows orderMode, and the current time and technician are drawn.
     */
    private void setMealUI() {
        if (placeOrder.getIsSetmeal() == 1) {
            // 套餐不选择时段、技师和备注
            binding.serviceTimeView.setVisibility(View.GONE);
            binding.techLine.setVisibility(View.GONE);
            binding.techView.setVisibility(View.GONE);
            binding.remarkView.setVisibility(View.GONE);
        } else {
            binding.serviceTimeView.setVisibility(View.VISIBLE);
            if (orderMode == 1) {
                binding.techLine.setVisibility(View.VISIBLE);
                binding.techView.setVisibility(View.VISIBLE);
            } else {
                binding.techLine.setVisibility(View.GONE);
                binding.techView.setVisibility(View.GONE);
            }
            binding.remarkView.setVisibility(View.VISIBLE);

            setServiceTime();
        }
    }

    /**
     * With no technician the shop row becomes INVISIBLE rather than GONE, so it keeps its space in
     * the layout.
     */
    private void setServiceTime() {
        binding.recentTime.setText(serviceTime);
        if (tech != null) {
            binding.shopView.setVisibility(View.VISIBLE);
            binding.shopName.setText(tech.getShopName());
            binding.techName.setText(tech.getUserName());
        } else {
            binding.shopView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives any UserAddress posted on EventBus, on the main thread; being sticky, one posted
     * before registration is delivered when loadData registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetAddress(UserAddress data) {
        address = data;
        changeAddressView();
    }

    @Override
    public void onGetDefaultAddressSuccess(UserAddress data) {
        address = data;
        changeAddressView();
    }

    /**
     * The queue line shows only for a positive count; zero or a negative value hides it.
     */
    @Override
    public void onGetQueueSizeSuccess(int number) {
        if (number > 0) {
            binding.queueSize.setText("当前可预约，排号" + number + "人");
            binding.queueSize.setVisibility(View.VISIBLE);
        } else {
            binding.queueSize.setVisibility(View.GONE);
        }
    }

    /**
     * Each optional row and its divider show only when the amount is non-zero; discounts are drawn
     * with a leading minus and points with a points suffix instead of currency. The final payable
     * amount is always shown.
     */
    @Override
    public void onCalculatePriceSuccess(OrderPrice data) {
        orderPrice = data;

        binding.servicePrice.setText(StringUtils.moneyFormat(data.getServicePrice()) + "元");
        if (data.getDoorToDoorPrice() != 0) {
            binding.visitPrice.setText(StringUtils.moneyFormat(data.getDoorToDoorPrice()) + "元");
            binding.visitPriceView.setVisibility(View.VISIBLE);
            binding.visitPriceLine.setVisibility(View.VISIBLE);
        } else {
            binding.visitPriceView.setVisibility(View.GONE);
            binding.visitPriceLine.setVisibility(View.GONE);
        }

        if (data.getNightPrice() != 0) {
            binding.nightPriceLine.setVisibility(View.VISIBLE);
            binding.nightPriceView.setVisibility(View.VISIBLE);
            binding.nightPrice.setText(StringUtils.moneyFormat(data.getNightPrice()) + "元");
        } else {
            binding.nightPriceLine.setVisibility(View.GONE);
            binding.nightPriceView.setVisibility(View.GONE);
        }

        if (data.getMemberPrice() != 0) {
            binding.vipDiscountLine.setVisibility(View.VISIBLE);
            binding.vipDiscountView.setVisibility(View.VISIBLE);
            binding.vipDiscountPrice.setText("-" + StringUtils.moneyFormat(data.getMemberPrice()) + "元");
        } else {
            binding.vipDiscountLine.setVisibility(View.GONE);
            binding.vipDiscountView.setVisibility(View.GONE);
        }

        if (data.getLuckyPrice() != 0) {
            binding.luckyDiscountLine.setVisibility(View.VISIBLE);
            binding.luckyDiscountView.setVisibility(View.VISIBLE);
            binding.luckyDiscountPrice.setText("-" + StringUtils.moneyFormat(data.getLuckyPrice()) + "元");
        } else {
            binding.luckyDiscountLine.setVisibility(View.GONE);
            binding.luckyDiscountView.setVisibility(View.GONE);
        }

        if (data.getFullPrice() != 0) {
            binding.fullPriceLine.setVisibility(View.VISIBLE);
            binding.fullPriceView.setVisibility(View.VISIBLE);
            binding.fullPrice.setText("-" + StringUtils.moneyFormat(data.getFullPrice()) + "元");
        } else {
            binding.fullPriceLine.setVisibility(View.GONE);
            binding.fullPriceView.setVisibility(View.GONE);
        }

        if (data.getPoint() != 0) {
            binding.pointLine.setVisibility(View.VISIBLE);
            binding.pointView.setVisibility(View.VISIBLE);
            binding.point.setText(StringUtils.moneyFormat(data.getPoint()) + "积分");
        } else {
            binding.pointLine.setVisibility(View.GONE);
            binding.pointView.setVisibility(View.GONE);
        }

        binding.payPrice.setText("￥" + StringUtils.moneyFormat(data.getOrderMoney()));
    }

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> result) {
        mediaList.clear();

        if (result != null) {
            mediaList.addAll(result);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * The upload returns one string for all images, which becomes the image field of the order
     * request.
     */
    @Override
    public void onMediaUploadSuccess(String images) {
        placeOrder(images);
    }

    /**
     * The shopping cart refresh event is posted only for cart orders, while the service order
     * refresh is always posted. A pay status of 1 goes to the paid screen with just the order id;
     * any other status goes to the payment confirmation with the full order. Finishing removes
     * this screen either way.
     */
    @Override
    public void onPlaceServiceOrderSuccess(PrepareOrder data) {
        if (isCart) {
            EventBus.getDefault().post("event_refresh_shopping_car");
        }
        EventBus.getDefault().post("event_refresh_service_order");

        if (data.getPayStatus() == 1) {
            ServicePaySuccessActivity.goIntent(this, String.valueOf(data.getId()), placeOrder.getIsSetmeal());
        } else {
            ServiceConfirmPayActivity.goIntent(this, data, placeOrder.getIsSetmeal());
        }

        finish();
    }

    /**
     * Builds one entry per item in the sku list. The sku id becomes normId only when it is
     * non-zero, so items without a sku leave normId unset. Quantities are read from the same item
     * objects the stepper buttons change, so recalculation sees the new numbers.
     */
    private void calculatePrice() {
        CalculatePriceParam param = new CalculatePriceParam();
        List<ServiceParam> list = new ArrayList<>();
        for (int i = 0; i < placeOrder.getSkuList().size(); i++) {
            ServiceParam param1 = new ServiceParam();
            if (placeOrder.getSkuList().get(i).getSkuId() != 0) {
                param1.setNormId(new Long(placeOrder.getSkuList().get(i).getSkuId()));
            }
            param1.setServiceId(placeOrder.getSkuList().get(i).getServiceId());
            param1.setNum(placeOrder.getSkuList().get(i).getNumber());
            list.add(param1);
        }
        param.setServiceIds(list);
        param.setServiceTime(serviceTime);
        param.setUserId(UserUtils.getInstance().getUserId());
        if (coupon != null) { // 优惠券
            param.setUserCouponId(coupon.getId());
        }

        mPresenter.calculatePrice(param);
    }

    /**
     * Builds the same service list and time as calculatePrice, plus technician, remark, images,
     * address and cart flag. Blank remarks and empty image strings are left unset rather than sent
     * empty. Address is read without a null check because the place-order click handler returns
     * early when it is null.
     */
    private void placeOrder(String images) {
        CalculatePriceParam param = new CalculatePriceParam();
        if (tech != null) {
            param.setWorkUser(tech.getId());
        }
        if (!TextUtils.isEmpty(binding.remark.getText())) {
            param.setRemark(binding.remark.getText().toString());
        }
        if (!TextUtils.isEmpty(images)) {
            param.setImg(images);
        }
        param.setAddressId(address.getId());

        List<ServiceParam> list = new ArrayList<>();
        for (int i = 0; i < placeOrder.getSkuList().size(); i++) {
            ServiceParam param1 = new ServiceParam();
            if (placeOrder.getSkuList().get(i).getSkuId() != 0) {
                param1.setNormId(new Long(placeOrder.getSkuList().get(i).getSkuId()));
            }
            param1.setServiceId(placeOrder.getSkuList().get(i).getServiceId());
            param1.setNum(placeOrder.getSkuList().get(i).getNumber());
            list.add(param1);
        }
        param.setServiceIds(list);

        param.setServiceTime(serviceTime);
        param.setUserId(UserUtils.getInstance().getUserId());
        if (coupon != null) { // 优惠券
            param.setUserCouponId(coupon.getId());
        }

        // Cart orders send isCart 1; non-cart orders leave the field unset instead of sending 0.
        int cart = isCart ? 1 : 0;
        if (cart != 0) {
            param.setIsCart(cart);
        }

        mPresenter.placeOrder(param);
    }

    /**
     * The full address line is the province, city, district, point of interest and detail joined
     * with no separators. With no address the summary is hidden and the "choose address" prompt is
     * shown instead.
     */
    private void changeAddressView() {
        if (address != null) {
            binding.addressView.setVisibility(View.VISIBLE);
            binding.chooseAddress.setVisibility(View.GONE);

            binding.name.setText(address.getRealName());
            binding.telephone.setText(address.getPhone());
            binding.poiAddress.setText(address.getPointsOfInterest());
            binding.address.setText(address.getProvince() + address.getCity() + address.getDistrict()
                    + address.getPointsOfInterest() + address.getDetail());
        } else {
            binding.addressView.setVisibility(View.GONE);
            binding.chooseAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears both coupon labels and recalculates, so the total shown never includes a coupon
     * picked against an older total.
     */
    private void resetCoupon() {
        coupon = null;
        binding.couponName.setText(null);
        binding.couponAmount.setText(null);

        calculatePrice();
    }

    /**
     * Joins service ids with commas and drops the trailing one: ids 12 and 34 build "12,34," and
     * return "12,34". The same string feeds the queue lookup and both pickers.
     */
    private String getServiceIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < placeOrder.getSkuList().size(); i++) {
            stringBuffer.append(placeOrder.getSkuList().get(i).getServiceId() + ",");
        }
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    /**
     * Extends the single-click listener base class, so each tap runs onSingleClick.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.addressView:
                case R.id.chooseAddress:
                    AddressActivity.goIntent(ServicePlaceOrderActivity.this, true);
                    break;
                // The amount handed to the coupon picker is the pre-coupon subtotal: service plus
                // visit plus night price, minus member, lucky and full-reduction discounts. For
                // example, 100 + 20 + 10 − 5 − 0 − 15 gives 110.
                case R.id.cashCouponView:
                    if (orderPrice == null) {
                        showToast("计算价格失败");
                        return;
                    }
                    CouponCashChooseActivity.goIntent(ServicePlaceOrderActivity.this, merchantId, getServiceIds(),
                            orderPrice.getServicePrice() + orderPrice.getDoorToDoorPrice() + orderPrice.getNightPrice()
                                    - orderPrice.getMemberPrice() - orderPrice.getLuckyPrice() - orderPrice.getFullPrice(), REQUEST_CODE_CHOOSE_COUPON);
                    break;
                // Checks run in order: address, then for non-set-meal orders the time and, in mode
                // 1, the technician. Each failure shows a toast and stops.
                case R.id.placeOrder:
                    if (address == null) {
                        showToast("请选择服务地址");
                        return;
                    }
                    if (placeOrder.getIsSetmeal() != 1) {
                        if (TextUtils.isEmpty(serviceTime)) {
                            showToast("请选择服务时间");
                            return;
                        }
                        if (orderMode == 1 && tech == null) {
                            showToast("请选择服务技师");
                            return;
                        }
                    }

                    // With photos attached the order is sent only after the upload callback
                    // returns the image string; with none it is placed at once with null images.
                    if (mediaList.size() > 0) {
                        mPresenter.uploadMedia(mediaList);
                    } else {
                        placeOrder(null);
                    }
                    break;
                // Both the time row and the technician row open the same picker: in mode 1 the
                // technician picker, which also chooses a time, otherwise the time-only picker.
                case R.id.serviceTimeView:
                case R.id.techView:
                    if (orderMode == 1) {
                        ChooseTechActivity.goIntent(ServicePlaceOrderActivity.this, merchantId, getServiceIds(), REQUEST_CODE_SERVICE_TECH_TIME);
                    } else {
                        ChooseServiceTimeActivity.goIntent(ServicePlaceOrderActivity.this, getServiceIds(), REQUEST_CODE_SERVICE_TIME);
                    }
                    break;
            }
        }
    }

}
