/*
 * Fetches data for the nearby-technician screen and hands it back to the activity. selectHomeMenu
 * loads classification entries through ClassifyModel, and selectNearlyTech loads technicians
 * through TechModel using caller-supplied parameters. Each response body is parsed with Gson into
 * a BaseData wrapper. Missing data, missing records and network errors all end in the same success
 * callback with null, so the activity must treat null as an empty result.
 */
package com.valmelia.housekeeping.user.ui.view.tech.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.model.TechModel;
import com.valmelia.housekeeping.user.ui.view.tech.NearlyTechnicianActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearlyTechnicianPresenter {

    private NearlyTechnicianActivity mView;
    private ClassifyModel classifyModel;
    private TechModel techModel;

    public NearlyTechnicianPresenter(NearlyTechnicianActivity mView) {
        this.mView = mView;
        classifyModel = new ClassifyModel();
        techModel = new TechModel();
    }

    /**
     * Requests classification entries for the fixed code service_type_1 and delivers them as the
     * menu list.
     */
    public void selectHomeMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "service_type_1");
        classifyModel.selectClassify(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson can build a
                // List<HomeMenu> inside BaseData.
                BaseData<List<HomeMenu>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                if (data.getData() != null) {
                    mView.onGetHomeMenuSuccess(data.getData());
                } else {
                    mView.onGetHomeMenuSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetHomeMenuSuccess(null);
            }
        });
    }

    /**
     * The map is passed through unchanged, so the caller must supply every query parameter.
     */
    public void selectNearlyTech(Map<String, String> map) {
        techModel.selectNearlyTech(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<Tech>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<Tech>>>() {
                }.getType());
                // Either a null data wrapper or null records yields null, and only a non-null
                // records list reaches the view.
                if (data.getData() == null || data.getData().getRecords() == null) {
                    mView.onGetNearlyTechSuccess(null);
                } else {
                    if (data.getData() != null && data.getData().getRecords() != null) {
                        mView.onGetNearlyTechSuccess(data.getData().getRecords());
                    } else {
                        mView.onGetNearlyTechSuccess(null);
                    }
                }
            }

            // A network failure is reported the same way as an empty result, so the view cannot
            // tell the two apart.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetNearlyTechSuccess(null);
            }
        });
    }
}
