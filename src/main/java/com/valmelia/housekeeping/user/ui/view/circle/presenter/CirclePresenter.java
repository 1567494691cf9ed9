/*
 * Fetches the list of circle classifies for CircleFragment, parses the JSON body with Gson, and
 * hands the result over through onGetCircleClassifySuccess.
 */
package com.valmelia.housekeeping.user.ui.view.circle.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CircleModel;
import com.valmelia.housekeeping.user.ui.view.circle.CircleFragment;

import java.util.List;

public class CirclePresenter {

    private CircleFragment mView;
    private CircleModel circleModel;

    public CirclePresenter(CircleFragment view) {
        mView = view;
        circleModel = new CircleModel();
    }

    /**
     * The response code is not checked: whatever data the body holds, including null, goes to the
     * fragment, and a network error also sends null.
     */
    public void selectCircleClassify() {
        circleModel.selectCircleClassify(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<HomeMenu>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                mView.onGetCircleClassifySuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetCircleClassifySuccess(null);
            }
        });
    }
}
