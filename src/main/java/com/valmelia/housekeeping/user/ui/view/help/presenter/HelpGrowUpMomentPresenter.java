/*
 * Backs the grow-up moment feed. It fetches a page of dynamics with caller-supplied parameters and
 * lets the user comment on any item in that list. Both results and network failures end in
 * onGetHelpGrowUpMomentSuccess, with null standing for a failed request. A published comment is
 * stamped with the local user's profile and handed to the view with the id of its moment, and the
 * publish event is posted on EventBus.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.bean.DynamicReplyVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpGrowUpMomentActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HelpGrowUpMomentPresenter {

    private final HelpGrowUpMomentActivity mView;

    private final HelpModel helpModel;

    public HelpGrowUpMomentPresenter(HelpGrowUpMomentActivity view) {
        this.mView = view;
        this.helpModel = new HelpModel();
    }

    public void selectHelpGrowUpMoment(Map<String, String> params) {
        mView.showDialog();
        helpModel.selectHelpGrowUpMoment(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed before the code check, so the token branch also leaves no
                // dialog open.
                mView.dismiss();
                // Manual Gson parsing with a TypeToken keeps the List<Dynamic> element type.
                BaseData<List<Dynamic>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Dynamic>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetHelpGrowUpMomentSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network failure is reported through the success callback with null, so that
                // handler must treat null as a failed load.
                mView.onGetHelpGrowUpMomentSuccess(null);
            }
        });
    }

    /**
     * id is the moment being commented on. It is sent as dynamicId and echoed back in
     * onPublishCommentSuccess, which tells the view which list item received the reply.
     */
    public void publishGrowUpMomentComment(int id, int projectId, String content) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("dynamicId", id);
        params.put("projectId", projectId);
        helpModel.publishGrowUpMomentComment(params, new JsonCallback<BaseData<DynamicReplyVo>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<DynamicReplyVo> baseData) {
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The event is posted before the reply is stamped. The detail presenter's
                        // comment publish posts no event at all.
                        EventBus.getDefault().post("event_grow_up_moment_publish_success");
                        DynamicReplyVo dynamicReplyVo = baseData.getData();
                        if (dynamicReplyVo != null) {
                            dynamicReplyVo.setAvatar(UserUtils.getInstance().getAvatar());
                            dynamicReplyVo.setDisplayName(UserUtils.getInstance().getUserName());
                            // The cast narrows the user id to int, as in the detail presenter.
                            dynamicReplyVo.setUid((int) UserUtils.getInstance().getUserId());
                        }
                        mView.onPublishCommentSuccess(id, dynamicReplyVo);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage() == null ? "发布失败" : baseData.getMessage());
                        break;
                }
            }
        });
    }
}
