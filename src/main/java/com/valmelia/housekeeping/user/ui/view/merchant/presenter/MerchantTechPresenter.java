/*
 * Backs the merchant technician activity: it lists a merchant's technicians with the stored
 * location, optionally filtered by sex, and toggles whether the user has collected one. Replies
 * are parsed with Gson into BaseData. The listing passes data straight to the view, and null on
 * network errors. Collecting tells apart success, an expired token and other codes, and echoes the
 * new state with the list position so the activity can update that row.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.TechModel;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantTechActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantTechPresenter {

    /**
     * Uses the concrete activity type because the callbacks also call onTokenInvalid and
     * showToast, which IMerchantTechView does not declare.
     */
    private MerchantTechActivity mView;
    private TechModel techModel;

    public MerchantTechPresenter(MerchantTechActivity view) {
        mView = view;
        techModel = new TechModel();
    }

    /**
     * 查询商户的技师
     * @param merchantId
     */
    public void selectMerchantTech(long merchantId, int sex) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(merchantId));
        // uid is added only for a logged-in user, so a guest can still load the list.
        if (UserUtils.getInstance().isLogin()) {
            map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        // A sex of 0 leaves the key out rather than sending sex=0; any other value, e.g. 2, is
        // sent as sex=2.
        if (sex != 0) {//若sex有值则过滤技师
            map.put("sex", String.valueOf(sex));
        }
        techModel.selectTech(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Tech>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Tech>>>(){}.getType());
                // No reply code is checked, so an expired token or server error reaches the view
                // as whatever data the reply holds, possibly null.
                mView.onGetMerchantTechSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetMerchantTechSuccess(null);
            }
        });
    }

    /**
     * 收藏技师
     */
    public void collectTech(Tech tech, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        // workUserId carries the technician's id, and uid is read without a login check.
        params.put("workUserId", String.valueOf(tech.getId()));
        if (tech.getFollow() == 1) {//已经收藏，则取消收藏
            params.put("state", "0");
        } else {//没有收藏，则收藏
            params.put("state", "1");
        }
        // A follow value of 1 sends state 0 and any other value sends 1. The same string is parsed
        // back on success, so a row with follow 1 reports 0.
        techModel.collectTech(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // position comes from the call and lets the activity update only that row.
                        mView.onCollectSuccess(Integer.parseInt(params.get("state")), position);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        //token to invalid
                        mView.onTokenInvalid();
                        break;
                    default:
                        //收藏失败
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only shows a toast; the row is left unchanged.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
