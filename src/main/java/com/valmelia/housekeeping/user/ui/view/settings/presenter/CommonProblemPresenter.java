/*
 * Fetches the question type dictionary through SystemDictModel and passes it to the
 * CommonProblemActivity. Token expiry goes to onTokenInvalid, and every other outcome goes to
 * onGetQuestionTypeSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.settings.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.SystemDict;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.settings.CommonProblemActivity;

public class CommonProblemPresenter {

    private CommonProblemActivity mView;
    private SystemDictModel dictModel;

    public CommonProblemPresenter(CommonProblemActivity view){
        this.mView = view;
        dictModel = new SystemDictModel();
    }

    /**
     * 常见问题-获取问题类型
     */
    public void selectQuestionType(){

        dictModel.selectQuestionType(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData<SystemDict> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<SystemDict>>(){
                }.getType());
                // Any code other than TOKEN_INVALID forwards data.getData(), including error
                // codes. That value may be null, so the view's null handling must cover both
                // server errors and missing data.
                if (data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    mView.onGetQuestionTypeSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // A network failure delivers null through the same success callback.
                mView.onGetQuestionTypeSuccess(null);
            }
        });
    }
}
