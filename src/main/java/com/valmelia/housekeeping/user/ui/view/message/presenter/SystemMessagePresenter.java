/*
 * Fetches a list of system notices through SystemDictModel and reports the outcome to the system
 * message screen. Both the success and error callbacks dismiss the loading state first. On success
 * the body is parsed with Gson into BaseData wrapping ListData; a token-invalid code goes to the
 * screen, and otherwise the page records are handed over. Every path except token-invalid ends by
 * calling onGetSystemNoticeSuccess, passing null when there are no records.
 */
package com.valmelia.housekeeping.user.ui.view.message.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.SystemNotice;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.message.SystemMessageActivity;

import java.util.Map;

public class SystemMessagePresenter {

    private SystemDictModel dictModel;

    private SystemMessageActivity mView;
    public SystemMessagePresenter(SystemMessageActivity mView) {
        this.mView = mView;
        dictModel = new SystemDictModel();
    }

    /**
     * The caller's params go to the model unchanged; this method adds no keys of its own.
     */
    public void selectSystemNotice(Map<String, String> params) {
        dictModel.selectSystemNotice(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<ListData<SystemNotice>> data = gson.fromJson(response.body(), new TypeToken<BaseData<ListData<SystemNotice>>>(){}.getType());
                // 20107: token invalid
                if(data != null && data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if(data != null && data.getData() != null) {
                    mView.onGetSystemNoticeSuccess(data.getData().getRecords());
                } else {
                    // An empty body, which Gson parses to null, or a reply without data yields
                    // null, the same value sent after a network error.
                    mView.onGetSystemNoticeSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After the toast, null is still delivered so the screen gets a result for the
                // failed request too.
                mView.onGetSystemNoticeSuccess(null);
            }
        });
    }
}
