/*
 * Drives the saved-address list screen by loading the user's addresses, marking one as default and
 * deleting one. Each action is an asynchronous AddressModel request whose callbacks report back to
 * the activity. Default and delete reuse the same save request as the add form, but send only the
 * record id, the user id and one flag instead of a full address. Every request shows a loading
 * dialog on start and dismisses it in both the success and the error callback before reporting.
 */
package com.valmelia.housekeeping.user.ui.view.address.presenter;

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
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPresenter {

    private AddressActivity mView;

    private AddressModel addressModel;

    public AddressPresenter(AddressActivity view) {
        mView = view;
        addressModel = new AddressModel();
    }

    /**
     * Fetches the current user's addresses, keyed as uid here instead of the userId used by the
     * save calls. Missing data and a network error both reach onGetMyAddressSuccess with null, so
     * the activity must treat null as "no addresses".
     */
    public void selectMyAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        addressModel.selectMyAddress(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken subclass keeps the generic List<UserAddress> type, so Gson builds
                // UserAddress objects instead of plain maps.
                BaseData<List<UserAddress>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<UserAddress>>>() {
                }.getType());
                // No response code is checked on this path; only whether data is present decides
                // what the activity receives.
                if (baseData.getData() != null) {
                    mView.onGetMyAddressSuccess(baseData.getData());
                } else {
                    mView.onGetMyAddressSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetMyAddressSuccess(null);
            }
        });
    }

    /**
     * Marks the given address as default by posting its id with isDefault of 1. Success is
     * reported through onAddressDefaultSuccess.
     */
    public void defaultAddress(UserAddress userAddress) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(userAddress.getId()));
        map.put("isDefault", "1");
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        addressModel.saveAddress(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Same code routing as the other save calls: success, invalid token, or the server
                // message as a toast.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onAddressDefaultSuccess();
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
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Deletes by posting isDel of 1 for the record's id. position is not sent; the callback
     * captures it and passes it unchanged to onAddressDeleteSuccess.
     */
    public void deleteAddress(UserAddress userAddress, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(userAddress.getId()));
        map.put("isDel", "1");
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        addressModel.saveAddress(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Only SUCCESS reports the position back. Other codes leave the list untouched and
                // show a toast or the token handling.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onAddressDeleteSuccess(position);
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
                mView.showToast(R.string.network_error);
            }
        });
    }
}
