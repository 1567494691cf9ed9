/*
 * Loads hot search keywords through SystemDictModel and hands them to the owning SearchActivity.
 * The response body is parsed with Gson as a BaseData wrapping a string list, and the inner list
 * goes to onGetHotSearchSuccess. On a request error the same callback receives null, so the
 * activity handles both outcomes in one method.
 */
package com.valmelia.housekeeping.user.ui.view.search.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;

import java.util.List;

public class SearchPresenter {

    private SystemDictModel dictModel;
    private SearchActivity mView;

    public SearchPresenter(SearchActivity activity) {
        mView = activity;
        dictModel = new SystemDictModel();
    }

    public void selectHotSearch() {
        dictModel.selectHotSearch(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<String>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<String>>>(){}.getType());
                mView.onGetHotSearchSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetHotSearchSuccess(null);
            }
        });
    }


}
