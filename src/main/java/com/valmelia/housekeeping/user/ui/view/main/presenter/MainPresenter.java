/*
 * Runs three main-screen tasks for MainActivity: offering a new-member coupon, claiming it, and
 * detecting a newer app version. The coupon lookup and the update check call back only when there
 * is something to show, so the activity hears nothing on an empty reply or a network error.
 * Claiming a coupon reports every outcome as a toast, or as onTokenInvalid when the server rejects
 * the session. receiveNewMemberCoupon takes the Coupon to claim, such as the one delivered through
 * onGetNewMemberCouponSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.main.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AppVersion;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Coupon;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CouponModel;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.utils.ApplicationUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter {
    private MainActivity mView;
    private CouponModel couponModel;
    private SystemDictModel dictModel;

    public MainPresenter(MainActivity view) {
        this.mView = view;
        this.couponModel = new CouponModel();
        this.dictModel = new SystemDictModel();
    }

    public void selectNewMemberCoupon() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        couponModel.selectNewMemberCoupon(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Coupon>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Coupon>>>() {
                }.getType());
                // Only the first coupon in the list is offered. An empty or missing list produces
                // no callback at all.
                if (baseData.getData() != null && baseData.getData().size() > 0) {
                    mView.onGetNewMemberCouponSuccess(baseData.getData().get(0));
                }
            }
        });
    }

    public void receiveNewMemberCoupon(Coupon coupon) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        // The claim request identifies both the user and the coupon by id. A null coupon fails
        // here before any request is sent.
        map.put("couponId", String.valueOf(coupon.getId()));
        couponModel.receiveCoupon(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed as a raw BaseData because only the code and the message are read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // 10200: success, 20107: token invalid
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("领取成功");
                        break;

                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;

                    default:
                        // Any other code shows the server's own message text directly.
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures show a generic network-error string resource instead of a
                // server message.
                mView.showToast(R.string.network_error);
            }
        });
    }

    public void checkUpdate() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        dictModel.checkUpdate(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<AppVersion> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppVersion>>() {
                }.getType());
                // An update is offered only when the server's versionCode is strictly greater than
                // what ApplicationUtils.getVersionNum returns for this activity. For example,
                // server 12 against installed 12 gives no callback, while 13 does.
                if (baseData.getData() != null && baseData.getData().getVersionCode() > ApplicationUtils.getVersionNum(mView)) {
                    mView.onGetNewVersionSuccess(baseData.getData());
                }
            }
        });
    }
}
