/*
 * Loads the data for the VIP screen through three models and hands each result to the activity.
 * Each public method fires one independent asynchronous request, so the callbacks can arrive in
 * any order. Replies are parsed with Gson into a BaseData wrapper; where checked, TOKEN_INVALID
 * goes to onTokenInvalid, and most failures still reach the matching success callback with null so
 * the view can handle a missing section. The user id is read from the UserUtils singleton at call
 * time, and the location filter from static Constant fields.
 */
package com.valmelia.housekeeping.user.ui.view.vip.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.bean.VipCoupon;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.model.VipModel;
import com.valmelia.housekeeping.user.ui.view.vip.VipActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipPresenter {

    private VipModel vipModel;

    private UserModel userModel;

    private ServiceModel serviceModel;

    private VipActivity mView;

    public VipPresenter(VipActivity view) {
        this.mView = view;
        vipModel = new VipModel();
        userModel = new UserModel();
        serviceModel = new ServiceModel();
    }

    /**
     * Requests the current user's profile by uid. Only TOKEN_INVALID is singled out; any other
     * code, including an error code, calls onGetUserinfoSuccess with whatever data field was
     * parsed, which may be null.
     */
    public void selectUserinfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        userModel.selectUserinfo(map, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Userinfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                    return;
                }
                mView.onGetUserinfoSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure the view gets both a toast and a null user, so
                // onGetUserinfoSuccess must accept null.
                mView.showToast(R.string.network_error);
                mView.onGetUserinfoSuccess(null);
            }
        });
    }

    /**
     * Sends no parameters and checks no response code, not even TOKEN_INVALID; the parsed list
     * goes straight to the view, and a network error delivers null.
     */
    public void selectVipCoupon() {
        vipModel.selectVipCoupon(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<VipCoupon>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<VipCoupon>>>() {
                }.getType());
                mView.onGetVipCouponSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetVipCouponSuccess(null);
            }
        });
    }

    /**
     * Fetches the first page of at most six services of type 2; distance, latitude, longitude and
     * city are read from the static Constant fields when this runs, so they must already hold the
     * current position for the filter to apply.
     */
    public void selectDiscountService() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "6");
        map.put("type", "2");
        map.put("distance", String.valueOf(Constant.dataRadius));
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        map.put("city", String.valueOf(Constant.city));
        serviceModel.selectSupportService(map, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<MService>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<MService>>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                    return;
                }
                // Only a present ListData with a non-null records list reaches the view as a list;
                // a missing data or records field both give null.
                if (data.getData() != null) {
                    if (data.getData() != null && data.getData().getRecords() != null) {
                        mView.onGetServiceDataSuccess(data.getData().getRecords());
                    } else {
                        mView.onGetServiceDataSuccess(null);
                    }
                } else {
                    mView.onGetServiceDataSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetServiceDataSuccess(null);
            }
        });
    }

    /**
     * Looks up the VIP recharge meal for this user, keyed by uid, whereas createOpenVipOrder sends
     * the same id under userId.
     */
    public void selectVipPrice() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        vipModel.selectVipPrice(map, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData<RechargeMeal> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<RechargeMeal>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                    return;
                }
                mView.onGetVipMealSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetVipMealSuccess(null);
            }
        });
    }

    /**
     * Places an order to open VIP membership. Unlike the loaders above, only a SUCCESS code
     * delivers data; other codes show the server message, and a network error shows a toast
     * without calling onPlaceVipOrderSuccess, so this callback never receives null from a failed
     * request.
     */
    public void createOpenVipOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        vipModel.createOpenVipOrder(map, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData<PrepareOrder> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<PrepareOrder>>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onPlaceVipOrderSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });

    }

}
