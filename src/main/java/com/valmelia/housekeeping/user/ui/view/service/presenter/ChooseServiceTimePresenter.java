/*
 * Turns date, slot and slot-check requests from ChooseServiceTimeActivity into network calls and
 * feeds the parsed results back to it. Each call builds a form map and hands it to ServiceModel or
 * TechModel with a callback. The callback decodes the body with Gson into a BaseData wrapper and
 * branches on its code: token-invalid goes to onTokenInvalid, and otherwise the data or null is
 * delivered. Both models are created once per presenter. Network failures only show a toast, so
 * the view receives no list callback in that case.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.DateList;
import com.valmelia.housekeeping.user.bean.MDateData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.model.TechModel;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.service.params.CheckTimeParams;

import java.util.HashMap;
import java.util.Map;

public class ChooseServiceTimePresenter {
    /**
     * Receives every result, and the presenter never clears this reference.
     */
    private ChooseServiceTimeActivity mView;
    private TechModel techModel;
    private ServiceModel serviceModel;

    public ChooseServiceTimePresenter(ChooseServiceTimeActivity mView) {
        this.mView = mView;
        serviceModel = new ServiceModel();
        techModel = new TechModel();
    }

    /* 根据服务id列表查询可以预约的日期 */
    public void selectServiceDate(String serviceIds) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceIds", serviceIds);
        serviceModel.selectServiceDate(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<DateList> baseData = gson.fromJson(response.body(),
                        new TypeToken<BaseData<DateList>>() {
                        }.getType());

                // Only the token-invalid code is singled out. Any other code, including a failure
                // code, falls through and delivers the list or null, so the view must accept null
                // as meaning no dates.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (baseData.getData() != null && baseData.getData().getTimeNums() != null) {
                    mView.onGetDateListSuccess(baseData.getData().getTimeNums());
                } else {
                    mView.onGetDateListSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The view gets only this toast; no date callback is made after a transport error.
                mView.showToast(R.string.network_error);
            }
        });
    }


    /* 根据服务id列表获取可预约时间列表 */
    public void selectTimeList(String serviceIds, String date) {
        // Unlike selectTechTimeList, this asks ServiceModel for slots across the given services
        // and not for one technician.
        Map<String, String> params = new HashMap<>();
        params.put("serviceIds", serviceIds);
        params.put("date", date);

        serviceModel.selectServiceTimes(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<MDateData> baseData = gson.fromJson(response.body(),
                        new TypeToken<BaseData<MDateData>>() {
                        }.getType());

                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (baseData.getData() != null && baseData.getData().getTimeList() != null) {
                    mView.onGetTimeListSuccess(baseData.getData().getTimeList());
                } else {
                    mView.onGetTimeListSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

    /* 获取指定技师的可预约时间列表 */
    public void selectTechTimeList(long merchantId, long techId, String date) {
        // The merchant and technician ids go out as decimal strings under shopId and workUserId.
        // Results reach the same onGetTimeListSuccess that selectTimeList uses, so the view cannot
        // tell the two sources apart.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(merchantId));
        params.put("workUserId", String.valueOf(techId));
        params.put("date", date);

        techModel.selectTechTime(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<MDateData> baseData = gson.fromJson(response.body(),
                        new TypeToken<BaseData<MDateData>>() {
                        }.getType());

                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (baseData.getData() != null && baseData.getData().getTimeList() != null) {
                    mView.onGetTimeListSuccess(baseData.getData().getTimeList());
                } else {
                    mView.onGetTimeListSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

    public void checkTime(CheckTimeParams params, String timeJson) {
        // The dialog is shown before the request, and each of the two callback paths dismisses it
        // first, so every outcome closes it.
        mView.showDialog();
        // Uses the library StringCallback directly, where the other requests here use
        // ResponseCallback.
        serviceModel.checkTime(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Boolean> baseData = gson.fromJson(response.body(),
                        new TypeToken<BaseData<Boolean>>() {
                        }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // True means the slot is still free, and the caller's timeJson is handed
                        // back unchanged so the view can go on with it. False means the slot is
                        // taken, and only a toast appears.
                        if (baseData.getData()) {
                            mView.onTimeCanChoose(timeJson);
                        } else {
                            mView.showToast("该时间点已被占用，请重新选择");
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any other code shows the server's own message text.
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
