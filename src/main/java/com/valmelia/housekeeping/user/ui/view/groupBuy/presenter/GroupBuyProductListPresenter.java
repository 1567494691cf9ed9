/*
 * Loads group-buy products for a fragment. Params from the fragment go to
 * GroupBuyModel.selectGroupBuyProduct, Gson parses the reply into a list of TeamProductVo, and the
 * result returns through onGetGroupBuyProductSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.TeamProductVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.view.groupBuy.GroupBuyProductListFragment;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;

import java.util.List;
import java.util.Map;

public class GroupBuyProductListPresenter {

    private final GroupBuyProductListFragment mView;
    private final GroupBuyModel groupBuyModel;

    public GroupBuyProductListPresenter(GroupBuyProductListFragment view) {
        this.mView = view;
        groupBuyModel = new GroupBuyModel();
    }

    /**
     * No loading dialog is shown or dismissed here. Code 20107 goes to onTokenInvalid, and every
     * other code, successful or not, passes getData(), which may be null.
     */
    public void selectGroupBuyProduct(Map<String, String> params) {
        groupBuyModel.selectGroupBuyProduct(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<TeamProductVo>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<TeamProductVo>>>() {}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetGroupBuyProductSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // On network failure the same callback receives null after the toast, so the
                // fragment must accept null as well as a list.
                mView.onGetGroupBuyProductSuccess(null);
            }
        });
    }
}
