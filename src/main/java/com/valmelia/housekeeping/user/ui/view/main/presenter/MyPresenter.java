/*
 * Fetches the signed-in user's profile and a short list of nearby support services for MyFragment,
 * and turns each HTTP response into a call on that fragment. Both requests go through model
 * objects built in the constructor. Each one answers through a ResponseCallback whose body is
 * parsed with Gson into a BaseData wrapper. Failures are turned into the same success callbacks
 * with null, so the fragment handles a missing result in one place.
 */
package com.valmelia.housekeeping.user.ui.view.main.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.main.MyFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MyPresenter {

    private MyFragment mView;
    private UserModel userModel;
    private ServiceModel serviceModel;

    public MyPresenter(MyFragment view) {
        this.mView = view;
        this.userModel = new UserModel();
        this.serviceModel = new ServiceModel();
    }

    //查询用户信息
    public void selectUserinfo() {
        // The uid is read from the UserUtils singleton when this method runs, so the request is
        // for whoever is logged in at that moment.
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));

        userModel.selectUserinfo(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
        public void onSuccess(Response<String> response) {
            BaseData<Userinfo> data = new Gson().fromJson(response.body(),new TypeToken<BaseData<Userinfo>>() {}.getType());
            //20107：token失效
            if (data.getCode() == RequestCode.TOKEN_INVALID) {
                mView.onTokenInvalid();
            }else {
                mView.onGetUserinfoSuccess(data.getData());
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);

            mView.showToast(R.string.network_error);
            // After the network-error toast the fragment still gets a null user, so its success
            // handler also covers the failure case.
            mView.onGetUserinfoSuccess(null);
        }
    });
}

    /**
     * Requests page 1 of up to four services with type set to 4. Radius, coordinates and city are
     * read from the static fields in Constant when this runs, so they must already be set.
     */
    public void selectSupportData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "4");
        map.put("type", "4");
        map.put("distance", String.valueOf(Constant.dataRadius));
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        map.put("city", String.valueOf(Constant.city));

        serviceModel.selectSupportService(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<ListData<MService>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<MService>>>() {
                }.getType());
                // When the body's data is null, the fragment gets a null list and no exception is
                // thrown; records are only unwrapped from non-null data.
                if (data.getData() != null) {
                    mView.onGetSupportDataSuccess(data.getData().getRecords());
                }else {
                    mView.onGetSupportDataSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error path matches the success path: it dismisses the dialog and passes
                // null, so the fragment sees a single kind of outcome.
                mView.dismiss();
                mView.onGetSupportDataSuccess(null);
            }
        });
    }
}
