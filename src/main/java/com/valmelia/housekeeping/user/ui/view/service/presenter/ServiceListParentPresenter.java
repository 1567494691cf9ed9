/*
 * Loads the second-level categories under one parent category id for the parent service list
 * screen. The single request parses the body as BaseData<HomeMenu> and passes its data, or null on
 * error, to the activity's onGetClassifySuccess.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListParentActivity;

import java.util.HashMap;
import java.util.Map;

public class ServiceListParentPresenter {

    private ServiceListParentActivity mView;

    private ClassifyModel classifyModel;

    public ServiceListParentPresenter(ServiceListParentActivity mView) {
        this.mView = mView;
        classifyModel = new ClassifyModel();
    }


    public void selectClassifyDetail(String classifyId) {
        Map<String, String> map = new HashMap<>();
        map.put("code", "service_type_2");
        // String.valueOf on a String returns it unchanged, but a null classifyId becomes the
        // literal text "null".
        map.put("pid", String.valueOf(classifyId));
        classifyModel.selectChildClassify(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<HomeMenu> data = new Gson().fromJson(
                        response.body(), new TypeToken<BaseData<HomeMenu>>(){}.getType());
                mView.onGetClassifySuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the horizontal and vertical presenters, no toast is shown here, so the
                // activity only sees null.
                mView.onGetClassifySuccess(null);
            }
        });
    }
}
