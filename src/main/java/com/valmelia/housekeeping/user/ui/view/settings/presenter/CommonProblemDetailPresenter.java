/*
 * Loads question records for a query the caller builds, and sends common problem feedback through
 * SystemDictModel. The detail request always ends in one of two view calls: onTokenInvalid, or
 * onGetQuestionDetailSuccess with either the records list or null. null covers missing data,
 * missing records and network failure alike. questionHelp reports through toasts only: a fixed
 * message on success, the server's message for other codes, and a network error string on failure.
 */
package com.valmelia.housekeeping.user.ui.view.settings.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.Question;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.settings.CommonProblemDetailActivity;

import java.util.Map;

public class CommonProblemDetailPresenter {

    private CommonProblemDetailActivity mView;
    private SystemDictModel dictModel;

    public CommonProblemDetailPresenter(CommonProblemDetailActivity view){
        this.mView = view;
        dictModel = new SystemDictModel();
    }

    /**
     * 获取问题详情
     */
    public void selectQuestionDetail(Map<String, String> map){

        // The map is passed through unchanged. The presenter adds no keys of its own.
        dictModel.selectQuestionDetail(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The body is parsed as BaseData wrapping ListData, and getRecords yields the
                // Question list.
                BaseData<ListData<Question>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<Question>>>(){
                }.getType());
                // The token check comes first, so an invalid token never reaches the detail
                // callback, even when data is present.
                if (data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else if (data.getData() != null && data.getData().getRecords() != null){
                    mView.onGetQuestionDetailSuccess(data.getData().getRecords());
                }else {
                    // The view receives null both for an empty response and for a failure, and
                    // must treat null as no records.
                    mView.onGetQuestionDetailSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.onGetQuestionDetailSuccess(null);
            }
        });
    }

    /**
     * 常见问题反馈
     */
    public void questionHelp(Map<String, String> map){

        dictModel.questionHelp(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){
                }.getType());

                // Success gives no view callback, only the toast.
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        mView.showToast("感谢您的反馈");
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
                super.onError(response);

                mView.showToast(R.string.network_error);

            }
        });
    }
}
