/*
 * Collects what is needed to reserve an existing service order and submits it through the
 * presenter. The order arrives as a serialized intent extra, and initView renders its items, price
 * and optional technician row. The address comes either from the presenter's default-address
 * lookup or from a sticky EventBus UserAddress event. Service time and technician come back
 * through onActivityResult, and remark images come back through the presenter's album callback.
 * Placing the order checks the address, time and technician, uploads any images first, and only
 * then builds the request in reverseOrder.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceOrder;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.databinding.OrderReserveActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.view.order.adapter.ServiceOrderGoodAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IOrderReserveView;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderReservePresenter;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseTechActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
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
 * Its fields hold the state that the click handler, the activity results and the presenter
 * callbacks share before submission.
 */
public class OrderReserveActivity extends BaseActivity<OrderReserveActivityBinding, OrderReservePresenter> implements IOrderReserveView {

    private static final String EXTRA_SERVICE_ORDER = "extra_service_order";
    /**
     * These request codes tell onActivityResult which picker returned, and so whether a technician
     * is part of the result.
     */
    private static final int REQUEST_CODE_SERVICE_TIME = 1;
    private static final int REQUEST_CODE_SERVICE_TECH_TIME = 2;

    /**
     * This is the most remark images the adapter allows to be chosen.
     */
    public static final int MAX_CHOOSE = 3;

    private ServiceOrder order;
    private UserAddress address;
    /**
     * This list is the same instance the adapter shows, so every change here must be followed by
     * an adapter notify call.
     */
    private List<LocalMedia> mediaList;
    private PlaceOrderRemarkImageAdapter mediaAdapter;
    /**
     * It stays null until a picker returns, and placing the order is refused while it is empty.
     */
    private String serviceTime;
    /**
     * It stays null unless the technician picker set it, and a time-only pick clears it again.
     */
    private Tech tech;

    public static void goIntent(Context context, ServiceOrder order) {
        Intent intent = new Intent(context, OrderReserveActivity.class);
        intent.putExtra(EXTRA_SERVICE_ORDER, order);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // When the extra is missing, the activity shows a toast and finishes, returning false
        // instead of deferring to the base class.
        order = (ServiceOrder) getIntent().getSerializableExtra(EXTRA_SERVICE_ORDER);
        if (order == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected OrderReservePresenter getPresenter() {
        return new OrderReservePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering here delivers any UserAddress posted earlier as a sticky event straight
        // away, as well as later picks.
        EventBus.getDefault().register(this);
        // The result arrives in onGetDefaultAddressSuccess, and whichever address source reports
        // last overwrites the field.
        mPresenter.selectDefaultAddress();
    }

    @Override
    protected void initView() {
        binding.serviceRv.setLayoutManager(new LinearLayoutManager(this));
        ServiceOrderGoodAdapter adapter = new ServiceOrderGoodAdapter(order.getUserOrderStatus());
        adapter.addData(order.getUserOrderItems());
        binding.serviceRv.setAdapter(adapter);
        binding.serviceRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());

        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        mediaList = new ArrayList<>();
        // The adapter is given mediaList itself, so the delete and album handlers below edit the
        // list directly and then notify.
        mediaAdapter = new PlaceOrderRemarkImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only items of view type 2 open the album, and the current selection is passed
                // along. Other item clicks are ignored.
                if (mediaAdapter.getItemViewType(position) == 2) {
                    mPresenter.openAlbum(mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // The item is removed and notified at the same position, so the grid animates just
                // that cell.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        // Order mode 1 shows the technician row. The same check routes the picker click and makes
        // a technician mandatory on submit.
        if (order.getOrderMode() == 1) {
            binding.techLine.setVisibility(View.VISIBLE);
            binding.techView.setVisibility(View.VISIBLE);
        } else {
            binding.techLine.setVisibility(View.GONE);
            binding.techView.setVisibility(View.GONE);
        }
        binding.remarkImageRv.setAdapter(mediaAdapter);

        // An isFree of 0, or any value not listed, shows the formatted money. Values 1 to 3
        // replace the price with a fixed label.
        switch (order.getIsFree()) {
            case 0:
            default:
                binding.payPrice.setText("¥" + StringUtils.moneyFormat(order.getMoney()));
                break;
            case 1:
                binding.payPrice.setText("开通锦鲤赠送");
                break;
            case 2:
                binding.payPrice.setText("服务下单赠送");
                break;
            case 3:
                binding.payPrice.setText("免费下单");
                break;
        }
        binding.addressView.setOnClickListener(onClick);
        binding.chooseAddress.setOnClickListener(onClick);
        binding.serviceTimeView.setOnClickListener(onClick);
        binding.techView.setOnClickListener(onClick);
        binding.placeOrder.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("预约时间").builder();
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.addressView:
                case R.id.chooseAddress:
                    AddressActivity.goIntent(OrderReserveActivity.this, true);
                    break;
                case R.id.serviceTimeView:
                case R.id.techView:
                    // The mode 1 picker returns both time and technician under
                    // REQUEST_CODE_SERVICE_TECH_TIME. Otherwise only a time is picked.
                    if (order.getOrderMode() == 1) {
                        ChooseTechActivity.goIntent(OrderReserveActivity.this, order.getShopId(), getServiceIds(), REQUEST_CODE_SERVICE_TECH_TIME);
                    } else {
                        ChooseServiceTimeActivity.goIntent(OrderReserveActivity.this, getServiceIds(), REQUEST_CODE_SERVICE_TIME);
                    }
                    break;
                case R.id.placeOrder:
                    // The checks run in order, and the first missing field shows a toast and stops
                    // submission.
                    if (address == null) {
                        showToast("请选择服务地址");
                        return;
                    }
                    if (TextUtils.isEmpty(serviceTime)) {
                        showToast("请选择服务时间");
                        return;
                    }
                    if (order.getOrderMode() == 1 && tech == null) {
                        showToast("请选择服务技师");
                        return;
                    }
                    // With images, the upload runs first and onMediaUploadSuccess continues into
                    // reverseOrder. Without images, reverseOrder gets null, so no img key is sent.
                    if (mediaList.size() > 0) {
                        mPresenter.uploadMedia(mediaList);
                    } else {
                        reverseOrder(null);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only with RESULT_OK and non-null data, so a cancelled picker leaves the
        // earlier time and technician unchanged.
        if (requestCode == REQUEST_CODE_SERVICE_TIME && resultCode == Activity.RESULT_OK && data != null) {
            serviceTime = data.getStringExtra("extra_time");
            // A time-only pick clears any earlier technician, so that technician's id is not sent
            // as workUserId.
            tech = null;
            setServiceTime();
        } else if (requestCode == REQUEST_CODE_SERVICE_TECH_TIME && resultCode == Activity.RESULT_OK && data != null) {
            serviceTime = data.getStringExtra("extra_time");
            tech = (Tech) data.getSerializableExtra("extra_tech");
            setServiceTime();
        }
    }

    /**
     * Sticky delivery replays the last posted UserAddress on registration, and main-thread
     * delivery lets the handler update views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetAddress(UserAddress address) {
        this.address = address;
        changeAddressView();
    }

    @Override
    public void onGetDefaultAddressSuccess(UserAddress addressBean) {
        this.address = addressBean;
        changeAddressView();
    }

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> selectMedias) {
        // The picker result replaces the whole selection rather than adding to it. A null result
        // leaves the list empty.
        mediaList.clear();
        if (selectMedias != null) {
            mediaList.addAll(selectMedias);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMediaUploadSuccess(String images) {
        reverseOrder(images);
    }

    /**
     * Both callers run only after the placeOrder checks, so address and serviceTime are set here.
     * Optional keys are left out entirely: workUserId with no technician, remark when
     * StringUtils.isNoChars is true, and img when images is null.
     */
    private void reverseOrder(String images) {
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", address.getId());
        params.put("serviceTime", serviceTime);
        if (tech != null) {
            params.put("workUserId", tech.getId());
        }
        if (!StringUtils.isNoChars(binding.remark.getText().toString())) {
            params.put("remark", binding.remark.getText().toString());
        }
        if (images != null) {
            params.put("img", images);
        }
        params.put("userOrderId", order.getUserOrderId());
        params.put("userId", UserUtils.getInstance().getUserId());
        mPresenter.reverseOrder(params);
    }

    private void changeAddressView() {
        if (address != null) {
            binding.addressView.setVisibility(View.VISIBLE);
            binding.chooseAddress.setVisibility(View.GONE);
            binding.name.setText(address.getRealName());
            binding.telephone.setText(address.getPhone());
            binding.poiAddress.setText(address.getPointsOfInterest());
            // The full address is the province, city, district, point of interest and detail
            // joined with no separators.
            binding.address.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getPointsOfInterest() +  address.getDetail());
        } else {
            binding.addressView.setVisibility(View.GONE);
            binding.chooseAddress.setVisibility(View.VISIBLE);
        }
    }

    private void setServiceTime() {
        binding.recentTime.setText(serviceTime);
        // The shop row becomes INVISIBLE rather than GONE, so the layout keeps its space when no
        // technician is chosen.
        if (tech != null) {
            binding.shopView.setVisibility(View.VISIBLE);
            binding.shopName.setText(tech.getShopName());
            binding.techName.setText(tech.getUserName());
        } else {
            binding.shopView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The item service ids are joined with commas and the last comma is cut off. For example, ids
     * 5 and 8 build "5,8," and return "5,8".
     */
    private String getServiceIds() {
        StringBuilder serviceIdBuild = new StringBuilder();
        for (int i = 0; i < order.getUserOrderItems().size(); i++) {
            serviceIdBuild.append(order.getUserOrderItems().get(i).getServiceId()).append(",");
        }
        return serviceIdBuild.substring(0, serviceIdBuild.length() - 1);
    }

}
