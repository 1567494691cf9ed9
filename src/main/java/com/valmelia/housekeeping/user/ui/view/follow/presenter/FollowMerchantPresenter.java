/*
 * Loads the user's followed merchants and unfollows one, reporting back to FollowMerchantFragment.
 * Each method builds a string map holding the current user id and hands it to MerchantModel
 * together with a ResponseCallback. When a reply arrives, the JSON body is parsed with Gson into
 * BaseData, and its code decides which view method runs. An unfollow is the collect request sent
 * with a fixed state of "0".
 */
package com.valmelia.housekeeping.user.ui.view.follow.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.view.follow.FollowMerchantFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowMerchantPresenter {
    private FollowMerchantFragment mView;
    private MerchantModel merchantModel;

    public FollowMerchantPresenter(FollowMerchantFragment mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
    }

    public void selectFollowMerchant(){
        Map<String,String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        merchantModel.selectFollowMerchant(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The TypeToken keeps the generic List<Merchant> type so Gson builds Merchant
                // objects instead of raw maps.
                BaseData<List<Merchant>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Merchant>>>(){}.getType());
                // 20107: token expired
                if(data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    // Any code other than TOKEN_INVALID passes data.getData() straight to the
                    // view, null included.
                    mView.onGetFollowMerchantSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // The failure is also reported as a null list, so the view still gets its load
                // callback after the toast.
                mView.onGetFollowMerchantSuccess(null);
            }
        });
    }

    public void collectMerchant(long shopId){
        Map<String,String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("shopId", String.valueOf(shopId));
        // Every call sends state "0", and the view treats a success as a completed unfollow.
        params.put("state", "0");
        merchantModel.collectMerchant(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                // Only SUCCESS reaches onDeleteFollowSuccess; other codes besides TOKEN_INVALID
                // show the server's message and leave the list as it is.
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        mView.onDeleteFollowSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only shows a toast; no list callback runs, so the view keeps
                // its current rows.
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }
}
