/*
 * Backs the activity that opens or edits a group buy. It fetches either a service detail through
 * ServiceModel or a goods detail through MallModel for display, then saves the group buy through
 * GroupBuyModel. Both detail loads show a dialog first and dismiss it in both callbacks, while
 * saveGroupBuy touches no dialog. Code 20107 routes every reply to onTokenInvalid. Detail loads
 * otherwise pass the data to their success callbacks, or pass null on network failure.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.bean.MServiceDetail;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.base.presenter.BasePresenter;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.view.groupBuy.GroupBuyOpenActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class GroupBuyOpenPresenter extends BasePresenter {

    private final GroupBuyOpenActivity mView;
    private final ServiceModel serviceModel;
    private final MallModel mallModel;
    private final GroupBuyModel groupBuyModel;

    public GroupBuyOpenPresenter(GroupBuyOpenActivity view){
        this.mView = view;
        serviceModel = new ServiceModel();
        mallModel = new MallModel();
        groupBuyModel = new GroupBuyModel();
    }

    /**
     * Always sends the id, and adds uid only when UserUtils reports a logged-in user. For example,
     * id "7" with user 12 gives {id=7, uid=12}, while a logged-out user gives just {id=7}.
     */
    public void selectServiceDetail(String id) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        if (UserUtils.getInstance().isLogin()) {
            params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        serviceModel.selectServiceDetail(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<MServiceDetail> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<MServiceDetail>>() {}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetServiceDetailSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // No toast is shown here, unlike selectGoodDetail. The activity only receives null
                // through the success callback.
                mView.onGetServiceDetailSuccess(null);
            }
        });
    }

    /**
     * Only the id is sent; no user id is added, even when a user is logged in.
     */
    public void selectGoodDetail(String id) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mallModel.selectGoodDetail(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<IntegralGood> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<IntegralGood>>() {}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetGoodDetailSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetGoodDetailSuccess(null);
            }
        });
    }

    /**
     * The activity supplies the whole parameter map. The callback reads the same map again when
     * the reply arrives, so changing it between the call and the reply changes the flag passed on
     * success.
     */
    public void saveGroupBuy(Map<String, Object> params) {
        groupBuyModel.saveGroupBuy(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<GroupBuyManageInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<GroupBuyManageInfo>>() {}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The flag is true when params holds no "id" value (missing or mapped to
                        // null). The activity thus learns whether this save was sent without an
                        // id.
                        mView.onGroupBuySaveSuccess(baseData.getData(), params.get("id") == null);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    // Any other code shows the server message as it is, with no fallback text.
                    default:
                        mView.showToast(baseData.getMessage());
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
