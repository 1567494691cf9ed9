/*
 * Backs the my-help-requests screen: it lists the user's published requests, closes one with a
 * remark and deletes one, all through HelpModel. Each call shows the loading dialog first and
 * relies on the JsonCallback finish hook to close it. For the two actions, 10200 is the only code
 * treated as success and 20107 goes to onTokenInvalid. Any other code shows the server message, or
 * a default failure toast when the message is null. Deletion is announced over EventBus instead of
 * being reported back to this view.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.BaseDataSimple;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpMyPublishActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的求助页，业务处理
 */
public class HelpMyPublishPresenter {

    private final HelpMyPublishActivity mView;
    private final HelpModel helpModel;

    public HelpMyPublishPresenter(HelpMyPublishActivity mView) {
        this.mView = mView;
        this.helpModel = new HelpModel();
    }

    /**
     * 获取我的求助列表
     * @param params
     */
    public void selectMyPublishHelp(Map<String, String> params){
        mView.showDialog();
        helpModel.selectMyPublishHelp(params, new JsonCallback<BaseData<List<HelpVo>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<HelpVo>> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Unlike the two actions below, the list call has no 10200 check: any code
                    // other than 20107 delivers getData(), possibly null.
                    mView.onGetMyPublishHelpSuccess(baseData.getData());
                }
            }
        });
    }

    /**
     * 完结操作
     * @param helpId 爱心ID
     * @param remark 备注
     */
    public void finishHelp(int helpId, String remark){
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        // The id is sent under the key projectId here, whereas deleteHelp sends its id under the
        // key id.
        params.put("projectId", helpId);
        params.put("remark", remark);
        helpModel.finishHelp(params, new JsonCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple baseData) {
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS:
                        // The captured helpId tells the view which entry was closed, since the
                        // reply itself carries no data.
                        mView.onFinishHelpSuccess(helpId);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A null server message falls back to the default failure text, so the
                        // toast is never given null.
                        mView.showToast(baseData.getMessage() == null ? "操作失败" : baseData.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * 删除操作
     * @param id
     */
    public void deleteHelp(int id){
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        helpModel.deleteHelp(params, new JsonCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple baseData) {
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS:
                        mView.showToast("删除成功");
                        // The plain string event goes to the default bus and only subscribers
                        // matching this exact string react. The view gets no callback carrying the
                        // deleted id.
                        EventBus.getDefault().post("event_help_delete");
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage() == null ? "操作失败" : baseData.getMessage());
                        break;
                }
            }
        });
    }
}
