/*
 * Drives the group-buy management list fragment. Each public method either forwards caller-built
 * parameters to GroupBuyModel or builds them itself, then parses the JSON reply into BaseData in
 * the callback and calls back into the fragment. A reply code of 20107 always goes to
 * onTokenInvalid. Otherwise, list loads hand over the data, saves return the position and product
 * name, and delete or disband post a refresh string on the default EventBus. Network errors
 * dismiss the loading dialog and show the network_error string.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.view.groupBuy.GroupBuyManageListFragment;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;
import com.valmelia.housekeeping.user.utils.GsonConvert;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupBuyManageListPresenter {

    private final GroupBuyManageListFragment mView;
    /**
     * One GroupBuyModel per presenter, created in the constructor and shared by all four requests.
     */
    private final GroupBuyModel groupBuyModel;

    public GroupBuyManageListPresenter(GroupBuyManageListFragment view) {
        this.mView = view;
        groupBuyModel = new GroupBuyModel();
    }

    /**
     * Loads the list with caller-built params. This method opens no dialog itself but dismisses
     * one when the reply arrives. Any code other than 20107 passes getData() on, so a non-success
     * code still reaches onGetGroupBuyListSuccess, possibly with null data.
     */
    public void selectGroupBuyManage(Map<String, String> params) {
        groupBuyModel.selectGroupBuyManage(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<GroupBuyManageInfo>> baseData = GsonConvert.fromJson(response.body(), new TypeToken<BaseData<List<GroupBuyManageInfo>>>() {}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetGroupBuyListSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null goes through the same success callback, so the fragment gets exactly one
                // call per load whether it worked or failed, and it must accept null.
                mView.onGetGroupBuyListSuccess(null);
            }
        });
    }

    /**
     * position and productName are never sent to the server. They are only carried through the
     * callback to onSaveGroupBuySuccess, so the fragment gets them back together with the result.
     */
    public void saveGroupBuy(Map<String, Object> params, int position, String productName) {
        mView.showDialog();
        groupBuyModel.saveGroupBuy(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<GroupBuyManageInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<GroupBuyManageInfo>>() {
                }.getType());
                // Three outcomes: 10200 is the only code that reaches onSaveGroupBuySuccess, 20107
                // goes to onTokenInvalid, and any other code shows the server message text as a
                // toast.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSaveGroupBuySuccess(position, productName);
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
     * Sends only {"id": id}, so deleteGroupBuy(42) posts id=42. A successful reply does not touch
     * the list directly; it posts the refresh string so subscribers reload.
     */
    public void deleteGroupBuy(int id) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        groupBuyModel.deleteGroupBuy(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The raw BaseData type is enough because only the code and message are read.
                BaseData<Object> baseData = GsonConvert.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("删除成功");
                        // disbandGroupBuy posts the same string, so a subscriber that matches it
                        // reloads after either action.
                        EventBus.getDefault().post("event_refresh_group_buy_manage");
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Falls back to the fixed failure text when the server message is null or
                        // empty, because TextUtils.isEmpty is true for both.
                        mView.showToast(TextUtils.isEmpty(baseData.getMessage()) ? "删除失败" : baseData.getMessage());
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
     * Same flow as deleteGroupBuy, but it calls the disband endpoint and uses its own toast texts.
     * The request body is again just {"id": id}, and success posts the same refresh string.
     */
    public void disbandGroupBuy(int id) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        groupBuyModel.disbandGroupBuy(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Object> baseData = GsonConvert.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("解散成功");
                        EventBus.getDefault().post("event_refresh_group_buy_manage");
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(TextUtils.isEmpty(baseData.getMessage()) ? "解散失败" : baseData.getMessage());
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
