/*
 * Runs the order-confirmation screen for a seckill service. It shows the service or one of its
 * charge options, lets the user pick an address, service time, quantity and remark images, asks
 * the presenter for a new price quote whenever one of these changes, and then submits the order.
 * getIntentData reads the launch extras before initView builds the views. loadData then registers
 * for EventBus and asks for the default address, and every address update goes through
 * changeAddressView, which triggers calculatePrice. Presenter callbacks write results back into
 * the shared fields and bindings, and placeOrder either uploads the chosen images first or submits
 * the order directly.
 */
package com.valmelia.housekeeping.user.ui.view.seckill;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.App;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.OrderPrice;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.SeckillService;
import com.valmelia.housekeeping.user.bean.SeckillServiceCharge;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.databinding.SeckillServicePlaceOrderActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServiceConfirmPayActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServicePaySuccessActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.view.seckill.iview.ISeckillServicePlaceOrderView;
import com.valmelia.housekeeping.user.ui.view.seckill.presenter.SeckillServicePlaceOrderPresenter;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The live quantity is the text of binding.number: the add and less buttons, calculatePrice and
 * placeOrder all parse it back from the view, while the number field keeps only the launch value.
 */
public class SeckillServicePlaceOrderActivity extends BaseActivity<SeckillServicePlaceOrderActivityBinding, SeckillServicePlaceOrderPresenter> implements ISeckillServicePlaceOrderView {

    private static final String EXTRA_SECKILL_SERVICE = "extra_seckill_service";
    private static final String EXTRA_SERVICE_TIME = "extra_service_time";
    private static final String EXTRA_SERVICE_SKU = "extra_service_sku";
    private static final String EXTRA_NUMBER = "extra_number";
    private static final int REQUEST_CODE_SERVICE_TIME = 1;
    /**
     * Limit on remark images, handed to PlaceOrderRemarkImageAdapter when it is built.
     */
    public static final int MAX_CHOOSE = 3;

    private SeckillService service;
    private SeckillServiceCharge sku;
    private String serviceTime;
    /**
     * Initial quantity from the intent. It is 0 when the extra is missing, and after the screen is
     * built it is only used for the first display and the local price estimate.
     */
    private int number;
    /**
     * Stays null until the default-address callback or a sticky address event arrives. While it is
     * null, calculatePrice leaves out addressId and placeOrder refuses to submit.
     */
    private UserAddress address;
    /**
     * The same list instance is given to the adapter, so each change here must be followed by a
     * notify call to keep the grid in sync.
     */
    private List<LocalMedia> mediaList;
    private PlaceOrderRemarkImageAdapter mediaAdapter;

    /**
     * Convenience launch with no charge option and a quantity of 1.
     */
    public static void goIntent(Context context, SeckillService service, String serviceTime) {
        goIntent(context, service, serviceTime, null, 1);
    }

    /**
     * sku may be null, which means the service's own price and unit are used. Both objects travel
     * as Serializable extras and are read back with getSerializableExtra.
     */
    public static void goIntent(Context context, SeckillService service,
                                String serviceTime, SeckillServiceCharge sku, int number) {
        Intent intent = new Intent(context, SeckillServicePlaceOrderActivity.class);
        intent.putExtra(EXTRA_SECKILL_SERVICE, service);
        intent.putExtra(EXTRA_SERVICE_TIME, serviceTime);
        intent.putExtra(EXTRA_SERVICE_SKU, sku);
        intent.putExtra(EXTRA_NUMBER, number);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        service = (SeckillService) getIntent().getSerializableExtra(EXTRA_SECKILL_SERVICE);
        serviceTime = getIntent().getStringExtra(EXTRA_SERVICE_TIME);
        sku = (SeckillServiceCharge) getIntent().getSerializableExtra(EXTRA_SERVICE_SKU);
        // Falls back to 0 when the caller did not supply a quantity.
        number = getIntent().getIntExtra(EXTRA_NUMBER, 0);

        // Every later step dereferences service, so the screen shows a toast and closes here
        // instead of continuing.
        if (service == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        Glide.with(App.getApp()).load(service.getImage()).placeholder(R.drawable.image_placeholder).into(binding.serviceImage);
        binding.serviceName.setText(service.getServiceName());

        // Unit price used for the local estimate shown before the server quote arrives: the charge
        // option's price when one was passed, otherwise the service's price.
        float priceNum;
        if (sku != null) {
            binding.price.setText(StringUtils.moneyFormat(sku.getPrice(), true));
            binding.unit.setText(sku.getUnitName());

            binding.skuName.setVisibility(View.VISIBLE);
            binding.skuName.setText(sku.getName());
            priceNum = sku.getPrice();
        } else {
            binding.price.setText(StringUtils.moneyFormat(service.getPrice(), true));
            binding.unit.setText(service.getUnitTypeName());

            binding.skuName.setVisibility(View.GONE);
            priceNum = service.getPrice();
        }

        binding.number.setText(String.valueOf(number));

        // For a set meal (getIsSetmeal() == 1) the quantity and time rows are hidden, and both
        // calculatePrice and placeOrder then send a count of "1" and no serviceTime.
        if (service.getIsSetmeal() == 1) {
            binding.numberView.setVisibility(View.GONE);
            binding.serviceTimeView.setVisibility(View.GONE);
        } else {
            binding.numberView.setVisibility(View.VISIBLE);
            binding.serviceTimeView.setVisibility(View.VISIBLE);
            // A time passed at launch is shown as given, while a time picked later is shown
            // through DateUtils.getRecentTime.
            if (serviceTime != null) {
                binding.serviceTime.setText(serviceTime);
            }
        }

        // Local estimate only, later replaced by onCalculatePriceSuccess. For example, a price of
        // 25.5 with a quantity of 2 shows 51 here.
        binding.servicePrice.setText(StringUtils.moneyFormat(priceNum * number, true) + "元");
        binding.payPrice.setText("¥" + StringUtils.moneyFormat(priceNum * number, true));

        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        mediaList = new ArrayList<>();
        mediaAdapter = new PlaceOrderRemarkImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // view type 2 is the "add image" cell
                if (mediaAdapter.getItemViewType(position) == 2) {
                    // The current list is handed over, and the picker's result comes back through
                    // onGetMediaSuccessCallback, which replaces the whole list.
                    mPresenter.openAlbum(mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View v) {
                // The item is removed from the shared list before the notify call so that adapter
                // positions match the data.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mediaAdapter);

        binding.addressView.setOnClickListener(onClick);
        binding.chooseAddress.setOnClickListener(onClick);
        binding.serviceTimeView.setOnClickListener(onClick);
        binding.less.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
        binding.placeOrder.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("确认下单").builder();
    }

    @Override
    protected SeckillServicePlaceOrderPresenter getPresenter() {
        return new SeckillServicePlaceOrderPresenter(this);
    }

    @Override
    protected void loadData() {
        // Because the subscriber is sticky, an address posted before this registration is
        // delivered right away to onGetAddress.
        EventBus.getDefault().register(this);
        // The answer arrives in onGetDefaultAddressSuccess, which in turn triggers the first price
        // quote.
        mPresenter.selectDefaultAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data changes the time. A cancelled picker keeps
        // the previous time and does not re-quote.
        if (requestCode == REQUEST_CODE_SERVICE_TIME && resultCode == RESULT_OK && data != null) {
            // The key must match the one the time picker uses for its result.
            serviceTime = data.getStringExtra("extra_time");
            binding.serviceTime.setText(DateUtils.getRecentTime(serviceTime));
            calculatePrice();
        }
    }

    /**
     * Receives the address chosen in AddressActivity on the main thread. Being sticky, it also
     * receives the most recently posted address when the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetAddress(UserAddress address) {
        this.address = address;
        changeAddressView();
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.addressView:
                case R.id.chooseAddress:
                    AddressActivity.goIntent(SeckillServicePlaceOrderActivity.this, true);
                    break;
                case R.id.serviceTimeView:
                    ChooseServiceTimeActivity.goIntent(SeckillServicePlaceOrderActivity.this, String.valueOf(service.getServiceId()), REQUEST_CODE_SERVICE_TIME);
                    break;
                case R.id.less:
                    // Quantity is clamped to getMinNumber and getMaxNumber. For example, with a
                    // person count of 3 and a stock count of 5 the maximum is 3, so pressing add
                    // at 3 does nothing.
                    if (Integer.parseInt(binding.number.getText().toString()) <= getMinNumber()) {
                        return;
                    }
                    binding.number.setText(String.valueOf(Integer.parseInt(binding.number.getText().toString()) - 1));
                    calculatePrice();
                    break;
                case R.id.add:
                    if (Integer.parseInt(binding.number.getText().toString()) >= getMaxNumber()) {
                        return;
                    }
                    binding.number.setText(String.valueOf(Integer.parseInt(binding.number.getText().toString()) + 1));
                    calculatePrice();
                    break;
                case R.id.placeOrder:
                    placeOrder();
                    break;
            }
        }
    };

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> list) {
        // The picker's selection replaces the list instead of appending to it, and a null list
        // simply clears the grid.
        mediaList.clear();
        if (list != null) {
            mediaList.addAll(list);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDefaultAddressSuccess(UserAddress address) {
        this.address = address;
        changeAddressView();
    }

    @Override
    public void onCalculatePriceSuccess(OrderPrice orderPrice) {
        // A null quote leaves the previous figures in place, including the local estimate from
        // initView.
        if (orderPrice != null) {
            binding.servicePrice.setText(StringUtils.moneyFormat(orderPrice.getServicePrice(), true) + "元");

            // A zero fee hides its row and the separator line together, so the layout has no empty
            // gaps.
            if (orderPrice.getDoorToDoorPrice() != 0) {
                binding.visitPriceLine.setVisibility(View.VISIBLE);
                binding.visitPriceView.setVisibility(View.VISIBLE);
                binding.visitPrice.setText(StringUtils.moneyFormat(orderPrice.getDoorToDoorPrice(), true) + "元");
            } else {
                binding.visitPriceLine.setVisibility(View.GONE);
                binding.visitPriceView.setVisibility(View.GONE);
            }

            if (orderPrice.getNightPrice() != 0) {
                binding.nightPriceLine.setVisibility(View.VISIBLE);
                binding.nightPriceView.setVisibility(View.VISIBLE);
                binding.nightPrice.setText(StringUtils.moneyFormat(orderPrice.getNightPrice(), true) + "元");
            } else {
                binding.nightPriceLine.setVisibility(View.GONE);
                binding.nightPriceView.setVisibility(View.GONE);
            }

            binding.payPrice.setText("¥" + StringUtils.moneyFormat(orderPrice.getOrderMoney(), true));
        }
    }

    @Override
    public void onPlaceServiceOrderSuccess(PrepareOrder prepareOrder) {
        // Posts a plain string event so subscribers listening for it can refresh their order data.
        EventBus.getDefault().post("event_refresh_service_order");
        // A pay status of 1 goes straight to the success screen and anything else goes to payment
        // confirmation. finish removes this screen so that going back does not return to it.
        if (prepareOrder.getPayStatus() == 1) {
            ServicePaySuccessActivity.goIntent(this, String.valueOf(prepareOrder.getId()), 0);
        } else {
            ServiceConfirmPayActivity.goIntent(this, prepareOrder, 0);
        }
        finish();
    }

    /**
     * Called after each address, time or quantity change. Because changeAddressView calls it even
     * when there is no address, the first quote can be requested without addressId.
     */
    private void calculatePrice() {
        Map<String, Object> params = new HashMap<>();
        if (address != null) {
            params.put("addressId", address.getId());
        }
        params.put("configId", service.getConfigId());
        if (service.getIsSetmeal() == 1) {
            params.put("count", "1");
        } else {
            // The text is always written by this class from an int, so parsing it back is expected
            // to succeed.
            params.put("count", Integer.parseInt(binding.number.getText().toString()));

            params.put("serviceTime", serviceTime);
        }
        params.put("id", service.getId());
        if (sku != null) {
            params.put("normId", sku.getId());
        }
        params.put("userId", UserUtils.getInstance().getUserId());

        mPresenter.seckillCalculatePrice(params);
    }

    private void placeOrder() {
        // Checks run in order, address first and then service time for non-set-meal services, and
        // each failure shows a toast and stops before any request is sent.
        if (address == null) {
            showToast("请选择服务地址");
            return;
        }

        if (service.getIsSetmeal() != 1) {
            if (serviceTime == null) {
                showToast("请选择服务时间");
                return;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", address.getId());
        params.put("configId", service.getConfigId());
        params.put("id", service.getId());
        if (sku != null) {
            params.put("normId", sku.getId());
        }
        // The remark is sent trimmed, and only when it has characters.
        if (!StringUtils.isNoChars(binding.remark.getText().toString())) {
            params.put("remark", binding.remark.getText().toString().trim());
        }
        if (service.getIsSetmeal() == 1) {
            params.put("count", "1");
        } else {
            params.put("count", Integer.parseInt(binding.number.getText().toString()));

            params.put("serviceTime", serviceTime);
        }
        params.put("userId", UserUtils.getInstance().getUserId());

        //含图片上传则先上传
        if (ListUtils.isListNotEmpty(mediaList)) {
            // The order parameters go to the presenter together with the images.
            mPresenter.uploadMedia(params, mediaList);
        }
        //不含图片
        else {
            mPresenter.seckillPlaceOrder(params);
        }
    }

    /**
     * Shows either the filled address card or the choose-address prompt, and always requests a new
     * quote afterwards, since the door-to-door fee can depend on addressId.
     */
    private void changeAddressView() {
        if (address != null) {
            binding.addressView.setVisibility(View.VISIBLE);
            binding.chooseAddress.setVisibility(View.GONE);
            binding.name.setText(address.getRealName());
            binding.telephone.setText(address.getPhone());
            binding.poiAddress.setText(address.getPointsOfInterest());
            // The parts are joined with no separators, in the order province, city, district,
            // point of interest, then detail.
            binding.address.setText(address.getProvince() + address.getCity() +
                    address.getDistrict() + address.getPointsOfInterest() + address.getDetail());
        } else {
            binding.addressView.setVisibility(View.GONE);
            binding.chooseAddress.setVisibility(View.VISIBLE);
        }
        calculatePrice();
    }

    /**
     * Returns 0 when the person count is 0, and otherwise the smaller of 1 and the relevant stock
     * count. For example, a count of 4 gives 1 and a count of 0 gives 0.
     */
    private int getMinNumber() {
        if (service.getPersonCount() == 0) {
            return 0;
        }
        int min;
        if (sku != null) {
            min = Math.min(1, sku.getCount());
        } else {
            min = Math.min(1, service.getCount());
        }
        return min;
    }

    /**
     * A person count of 0 gives 0, which blocks the add button completely. Otherwise the result is
     * the relevant count, capped by the person count unless that is -1. For example, a person
     * count of 2 with a count of 10 gives 2.
     */
    public int getMaxNumber() {
        if (service.getPersonCount() == 0) {
            return 0;
        }
        int max;
        // a person count of -1 means no per-person limit
        if (service.getPersonCount() == -1) {
            if (sku != null) {
                max = sku.getCount();
            } else {
                max = service.getCount();
            }
        } else {
            if (sku != null) {
                max = Math.min(service.getPersonCount(), sku.getCount());
            } else {
                max = Math.min(service.getPersonCount(), service.getCount());
            }
        }
        return max;
    }
}
