/*
 * Loads the help list for HelpListFragment through HelpModel and hands the parsed items back to
 * the fragment. The reply arrives as a raw string and is parsed here with Gson. Every outcome,
 * whether success, error or code 20107, first calls dismiss on the view and then exactly one view
 * method. This presenter never calls showDialog itself.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpListFragment;

import java.util.List;
import java.util.Map;

/**
 * 解忧爱心列表页
 */
public class HelpListPresenter {

    private final HelpListFragment mView;
    private final HelpModel helpModel;

    public HelpListPresenter(HelpListFragment mView) {
        this.mView = mView;
        this.helpModel = new HelpModel();
    }

    /**
     * 获取帮扶列表
     * @param params 参数
     */
    public void selectHelpList(Map<String, String> params){
        helpModel.selectHelpList(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseData<List<HelpVo>> at runtime, so Gson builds HelpVo items rather than
                // generic maps.
                BaseData<List<HelpVo>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HelpVo>>>(){}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Every code other than 20107 lands here, so the view gets whatever getData()
                    // holds, possibly null.
                    mView.onGetHelpSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A failed request reports null through the same success method, so
                // onGetHelpSuccess must accept null.
                mView.onGetHelpSuccess(null);
            }
        });
    }
}
