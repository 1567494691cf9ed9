/*
 * Validates the add-or-edit address form on the bound activity and turns it into a flat string map
 * that is posted through AddressModel. Each public entry point reads the detail, contact name and
 * phone fields from the activity's binding. It fills the location keys from a picked point of
 * interest or from the address being edited, then passes the map to the private saveAddress, which
 * owns the request callbacks. A loading dialog opens when the request starts and closes on success
 * or error. The server's response code then decides whether the activity is told of success, of an
 * invalid token, or shows the server message.
 */
package com.valmelia.housekeeping.user.ui.view.address.presenter;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.AddressModel;
import com.valmelia.housekeeping.user.ui.view.address.AddressAddActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the view and the model. Each call builds a fresh map, so one instance can serve
 * repeated saves.
 */
public class AddressAddPresenter {

    /**
     * Supplies the form text through its binding and receives every dialog, toast and result call
     * from the callbacks.
     */
    private AddressAddActivity mView;

    private AddressModel addressModel;

    public AddressAddPresenter(AddressAddActivity view) {
        mView = view;
        addressModel = new AddressModel();
    }

    /**
     * Creates a new address. The point of interest is required because it is the only source of
     * province, city, district, title and coordinates. The checks run in order and stop at the
     * first failure, so at most one toast appears.
     */
    public void addAddress(PoiItem poiItem) {
        if (poiItem == null) {
            mView.showToast("请选择兴趣点");
            return;
        }
        if (TextUtils.isEmpty(mView.binding.detail.getText())) {
            mView.showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(mView.binding.name.getText())) {
            mView.showToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast("请输入联系电话");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("province", poiItem.getProvinceName());
        map.put("city", poiItem.getCityName());
        // The district key is filled from getAdName.
        map.put("district", poiItem.getAdName());
        map.put("pointsOfInterest", poiItem.getTitle());
        map.put("detail", mView.binding.detail.getText().toString());
        // New addresses are always sent as non-default. Making one default goes through
        // AddressPresenter.defaultAddress, which sends isDefault of 1.
        map.put("isDefault", "0");
        // Coordinates go out as decimal strings, for example a latitude of 31.23 becomes "31.23".
        // getLatLonPoint is dereferenced, so it must not be null.
        map.put("latitude", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
        map.put("longitude", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
        map.put("phone", mView.binding.telephone.getText().toString());
        map.put("realName", mView.binding.name.getText().toString());
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        saveAddress(map);
    }

    /**
     * Updates an existing address. userAddress must be non-null even when a point of interest is
     * given, because isDefault and id always come from it. poiItem is optional: when it is null,
     * the stored location of userAddress is sent again unchanged.
     */
    public void saveAddress(UserAddress userAddress, PoiItem poiItem) {
        if (TextUtils.isEmpty(mView.binding.detail.getText())) {
            mView.showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(mView.binding.name.getText())) {
            mView.showToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast("请输入联系电话");
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (poiItem != null) {
            map.put("province", poiItem.getProvinceName());
            map.put("city", poiItem.getCityName());
            map.put("district", poiItem.getAdName());
            map.put("pointsOfInterest", poiItem.getTitle());
            map.put("latitude", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
            map.put("longitude", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
        } else {
            map.put("province", userAddress.getProvince());
            map.put("city", userAddress.getCity());
            map.put("district", userAddress.getDistrict());
            map.put("pointsOfInterest", userAddress.getPointsOfInterest());
            map.put("latitude", String.valueOf(userAddress.getLatitude()));
            map.put("longitude", String.valueOf(userAddress.getLongitude()));
        }
        map.put("detail", mView.binding.detail.getText().toString());
        // Sends the stored default flag back, so editing keeps the address's current default
        // state.
        map.put("isDefault", String.valueOf(userAddress.getIsDefault()));
        map.put("phone", mView.binding.telephone.getText().toString());
        map.put("realName", mView.binding.name.getText().toString());
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        // Unlike addAddress, this map carries the id of the record being edited.
        map.put("id", String.valueOf(userAddress.getId()));
        saveAddress(map);
    }

    /**
     * Shared sender for both form paths, so the dialog handling and the response-code handling
     * live in one place.
     */
    private void saveAddress(Map<String, String> map) {
        addressModel.saveAddress(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Parses the body into the raw BaseData envelope. Only code and message are read,
                // so no data type argument is needed.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // SUCCESS and TOKEN_INVALID are routed to the activity. Any other code shows the
                // server's message as a toast.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onAddressSaveSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Transport failures show a fixed network-error string instead of a server
                // message.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
