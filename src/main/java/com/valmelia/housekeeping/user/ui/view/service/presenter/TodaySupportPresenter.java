/*
 * Loads today's support services near the stored coordinates for its activity. A single request
 * asks for page 1 with a page size of 1000. The parsed list, or null on failure, goes to
 * onGetTodaySupportServiceSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.TodaySupportService;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.view.service.TodaySupportActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodaySupportPresenter {

    private TodaySupportActivity mView;
    private ServiceModel serviceModel;

    public TodaySupportPresenter(TodaySupportActivity mView) {
        this.mView = mView;
        serviceModel = new ServiceModel();
    }

    /**
     * 查询当日协辅服务
     */
    public void selectTodaySupportService() {
        Map<String, String> map = new HashMap<>();
        // Latitude and longitude come from the static Constant fields at call time.
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        // A fixed first page of up to 1000 items fetches the day's list in one call, with no
        // paging state kept here.
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        serviceModel.selectTodayService(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<TodaySupportService>> data = new Gson().fromJson(
                        response.body(), new TypeToken<BaseData<List<TodaySupportService>>>(){}.getType());
                // The list is passed as parsed and may be null when the reply has no data field,
                // which the activity must handle like the error case.
                mView.onGetTodaySupportServiceSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetTodaySupportServiceSuccess(null);
            }
        });
    }
}
