/*
 * Loads one page of goods from the mall model's integral-goods endpoint, sending isVipFree as "1"
 * and a page size of 20, and passes the page's records to the activity. A missing payload, missing
 * records and a network error all reach the activity as null, so it cannot tell them apart.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.view.integralMall.LuckyCharmGoodActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LuckyCharmGoodPresenter {

    private LuckyCharmGoodActivity mView;

    private MallModel mallModel;

    public LuckyCharmGoodPresenter(LuckyCharmGoodActivity view) {
        mView = view;
        mallModel = new MallModel();
    }

    /**
     * page is sent as pageNum as given. This method does not check its range.
     */
    public void selectLuckyCharmGoods(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("isVipFree", "1");
        map.put("pageNum", String.valueOf(page));
        // The page size is fixed at 20, so a full page holds 20 records.
        map.put("pageSize", String.valueOf(20));
        mallModel.selectIntegralGoods(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData<ListData<IntegralGood>>>() {
                }.getType());
                // Both nulls are checked before the ListData cast, so a body without data or
                // without records never reaches the cast.
                if (Objects.nonNull(data.getData())) {
                    if (Objects.nonNull(data.getData()) && Objects.nonNull(((ListData) data.getData()).getRecords())) {
                        mView.onGetGoodSuccess(((ListData<IntegralGood>) data.getData()).getRecords());
                    } else {
                        mView.onGetGoodSuccess(null);
                    }
                } else {
                    mView.onGetGoodSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error is reported the same way as an empty result.
                mView.onGetGoodSuccess(null);
            }
        });
    }

}
