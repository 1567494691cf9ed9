/*
 * Fetches the user's lucky charm and the list of lucky charm meals through LuckyCharmModel and
 * hands the parsed results to LuckyCharmActivity. The two requests do not depend on each other.
 * Each parses the JSON body into BaseData with Gson, and on a network error gives the view null
 * instead of data.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.UserLuckyCharm;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.LuckyCharmModel;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.LuckyCharmActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LuckyCharmPresenter {
    private LuckyCharmActivity mView;
    private LuckyCharmModel luckyCharmModel;

    public LuckyCharmPresenter(LuckyCharmActivity view) {
        mView = view;
        luckyCharmModel = new LuckyCharmModel();
    }

    /**
     * Keyed by userId. A token-invalid code goes to onTokenInvalid. Any other code, failures
     * included, passes data, possibly null, to onGetUserLuckyCharmSuccess.
     */
    public void selectUserLuckyCharm() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        luckyCharmModel.selectUserLuckyCharm(map, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<UserLuckyCharm>>() {
                }.getType());
                // 20107: token invalid
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetUserLuckyCharmSuccess((UserLuckyCharm) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetUserLuckyCharmSuccess(null);
            }
        });
    }

    /**
     * Sends no parameters and checks no result code, so every successful response, token-invalid
     * included, passes its data straight to the view.
     */
    public void selectLuckyCharmMeal() {
        luckyCharmModel.selectLuckyCharmMeal(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The List TypeToken keeps the element type, so Gson builds UserLuckyCharm objects
                // rather than generic maps.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<UserLuckyCharm>>>() {
                }.getType());
                mView.onGetLuckyCharmMealSuccess((List<UserLuckyCharm>) data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetLuckyCharmMealSuccess(null);
            }
        });
    }

}
