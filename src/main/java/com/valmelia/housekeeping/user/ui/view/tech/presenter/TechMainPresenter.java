/*
 * Drives the technician profile screen: it loads a technician's detail and services, and toggles
 * whether the current user follows that technician, reporting each result to TechMainActivity.
 * Requests go through TechModel and ServiceModel. Each JSON reply is parsed with Gson into
 * BaseData, and a TOKEN_INVALID code goes to onTokenInvalid instead of the normal callback.
 * collectTech needs a TechDetail that has already been loaded, because the state it sends is
 * derived from that detail's follow flag.
 */
package com.valmelia.housekeeping.user.ui.view.tech.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.TechDetail;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.model.TechModel;
import com.valmelia.housekeeping.user.ui.view.tech.TechMainActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class TechMainPresenter {

    private TechMainActivity mView;
    private TechModel techModel;
    private ServiceModel serviceModel;

    public TechMainPresenter(TechMainActivity mView) {
        this.mView = mView;
        techModel = new TechModel();
        serviceModel = new ServiceModel();
    }

    /**
     * Sends the position held in Constant along with the technician id, and adds uid only when
     * logged in, so a guest's request carries no user id.
     */
    public void selectTechDetail(long techId) {
        Map<String, String> map = new HashMap<>();
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        map.put("workUserId", String.valueOf(techId));
        if (UserUtils.getInstance().isLogin()) {
            map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        techModel.selectTechDetail(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<TechDetail> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<TechDetail>>() {
                }.getType());
                // Any code other than TOKEN_INVALID, including error codes, passes data.getData()
                // to the view as is, and that value may be null.
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTechDetailSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the view gets both a toast and a null detail.
                super.onError(response);
                mView.showToast(R.string.network_error);
                mView.onGetTechDetailSuccess(null);
            }
        });
    }

    /**
     * The parameters come from the caller unchanged; only a non-null records list reaches the
     * view, and every other outcome delivers null.
     */
    public void selectTechService(Map<String, String> map) {
        serviceModel.selectTechService(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<MService>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<MService>>>() {
                }.getType());

                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (data.getData() != null && data.getData().getRecords() != null) {
                    mView.onGetServiceDataSuccess(data.getData().getRecords());
                } else {
                    mView.onGetServiceDataSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetServiceDataSuccess(null);
            }
        });
    }

    /**
     * The requested state is the opposite of the current follow flag: getFollow() == 1 sends "0",
     * and any other value sends "1".
     */
    public void collectTech(TechDetail techDetail) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("workUserId", String.valueOf(techDetail.getId()));
        if (techDetail.getFollow() == 1) {
            map.put("state", "0");
        } else {
            map.put("state", "1");
        }
        techModel.collectTech(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A raw BaseData is enough here because only the code and the message are read.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // The view receives the state this request sent, parsed back from the
                        // captured map, so "0" arrives as 0 without a refetch.
                        mView.onCollectSuccess(Integer.parseInt(map.get("state")));
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    // Any other code shows the server's message as a toast.
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Unlike the other requests, a network error here only shows a toast and leaves
                // the view's follow state unchanged.
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }
}
