/*
 * Adds a new address or edits an existing one, depending on whether a UserAddress arrived in the
 * intent. The location comes from ChooseAddressActivity, which is started for a result. The
 * returned PoiItem fills the title and detail lines and swaps the choose prompt for the address
 * view. Save hands the PoiItem, plus the original address in edit mode, to AddressAddPresenter. On
 * success a String event tells AddressActivity to reload, and then this screen closes.
 */
package com.valmelia.housekeeping.user.ui.view.address;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.databinding.AddressAddActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.iview.IAddressAddView;
import com.valmelia.housekeeping.user.ui.view.address.presenter.AddressAddPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class AddressAddActivity extends BaseActivity<AddressAddActivityBinding, AddressAddPresenter> implements IAddressAddView {

    private static final String EXTRA_ADDRESS = "extra_address";

    /**
     * Request code that onActivityResult matches to recognise the point picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 1;

    /**
     * Null when adding a new address and set when editing one.
     */
    private UserAddress address;

    /**
     * The point picked last. It stays null until a pick returns, in edit mode as well.
     */
    private PoiItem poiItem;

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // A missing extra leaves address null, which selects add mode.
        address = (UserAddress) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        if(address != null) {
            binding.chooseAddress.setVisibility(View.GONE);
            binding.addressView.setVisibility(View.VISIBLE);
            binding.addressTitle.setText(address.getPointsOfInterest());
            // The province, city, district and point-of-interest names are joined into one line
            // with no separator.
            binding.addressDetail.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getPointsOfInterest());
            binding.detail.setText(address.getDetail());
            binding.name.setText(address.getRealName());
            binding.telephone.setText(address.getPhone());
        }
        // Both the prompt and the filled address view reopen the picker, so an address can be
        // re-picked after the first choice.
        binding.chooseAddress.setOnClickListener(new ViewOnClickListener());
        binding.addressView.setOnClickListener(new ViewOnClickListener());
        binding.save.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("添加地址")
                .builder();
    }

    @Override
    protected AddressAddPresenter getPresenter() {
        return new AddressAddPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data updates the screen, so a cancelled pick keeps the previous
        // point and view.
        if(requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
            if(resultCode == RESULT_OK) {
                if(data != null) {
                    // Replaces any earlier pick, and in edit mode this new point overrides the
                    // stored location on save.
                    poiItem = data.getParcelableExtra("extra_poi");
                    binding.addressTitle.setText(poiItem.getTitle());
                    // Uses the same joined format as the edit prefill, taking the district name
                    // from getAdName.
                    binding.addressDetail.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle());

                    binding.chooseAddress.setVisibility(View.GONE);
                    binding.addressView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onAddressSaveSuccess() {
        showToast("保存成功");
        // A plain post, received by AddressActivity's event handler while it is registered, which
        // then reloads its list.
        EventBus.getDefault().post("event_refresh_address");
        finish();
    }

    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.chooseAddress:
                case R.id.addressView:
                    AddressAddActivity.this.startActivity(ChooseAddressActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.save:
                    // poiItem is passed as is, so in edit mode without a new pick the presenter
                    // gets null alongside the original address.
                    if(address == null) {
                        // 添加地址
                        mPresenter.addAddress(poiItem);
                    } else {
                        // 编辑地址
                        mPresenter.saveAddress(address, poiItem);
                    }
                    break;
            }
        }
    }

    /**
     * Passing null for address opens the screen in add mode.
     */
    public static void goIntent(Context context, UserAddress address) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
    }
}
