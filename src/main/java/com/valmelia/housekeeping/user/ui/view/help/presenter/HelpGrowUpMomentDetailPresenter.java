/*
 * Runs the detail screen for one grow-up moment. It loads the help detail, fetches comment pages,
 * publishes a comment, and deletes either the moment or one of its comments, passing each server
 * result back to the activity. Most requests open the activity's loading dialog first and close it
 * in their callbacks. The comment-list request opens no dialog, but its finish still calls
 * dismiss. Every method sends code 20107 to onTokenInvalid. Successful deletes post the same
 * string event on the default EventBus that publishing uses, so any subscriber to that string is
 * told about the deletion as well.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.BaseDataSimple;
import com.valmelia.housekeeping.user.bean.DynamicReplyVo;
import com.valmelia.housekeeping.user.bean.HelpDetailVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpGrowUpMomentDetailActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HelpGrowUpMomentDetailPresenter {

    /**
     * The activity is the only view: every callback below calls back into it for dialogs, toasts,
     * results and finish.
     */
    private final HelpGrowUpMomentDetailActivity mView;

    private final HelpModel helpModel;

    public HelpGrowUpMomentDetailPresenter(HelpGrowUpMomentDetailActivity view) {
        this.mView = view;
        this.helpModel = new HelpModel();
    }

    public void selectHelpDetail(int id) {
        mView.showDialog();
        helpModel.selectHelpDetail(id, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw body is parsed here instead of through JsonCallback. The anonymous
                // TypeToken subclass keeps the generic HelpDetailVo type, which a plain class
                // literal would lose.
                BaseData<HelpDetailVo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<HelpDetailVo>>() {
                }.getType());
                // Dismiss is called here explicitly because setHelpDetailVo, the other dismiss
                // path, is skipped in this branch.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // A non-20107 reply whose data is null takes the same toast-and-finish exit as
                    // a network error.
                    setHelpDetailVo(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Passing null sends a network failure into the same closing path as a missing
                // payload.
                setHelpDetailVo(null);
            }

            // This is the shared exit for both callbacks. With null the detail screen has nothing
            // to show, so it toasts and finishes the activity. Otherwise the detail goes to
            // onGetHelpDetailSuccess.
            private void setHelpDetailVo(HelpDetailVo helpDetailVo) {
                if (helpDetailVo == null) {
                    mView.dismiss();
                    mView.showToast("获取助学详情失败");
                    mView.finish();
                    return;
                }
                mView.onGetHelpDetailSuccess(helpDetailVo);
            }
        });
    }

    /**
     * The caller builds the query map, including any paging keys. This method shows no dialog of
     * its own.
     */
    public void selectHelpDynamicComment(Map<String, String> params) {
        helpModel.selectHelpDynamicComment(params, new JsonCallback<BaseData<List<DynamicReplyVo>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<DynamicReplyVo>> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // The envelope's count is passed along with the page data, and neither is
                    // checked here.
                    mView.onGetHelpDynamicCommentSuccess(baseData.getCount(), baseData.getData());
                }
            }
        });
    }

    /**
     * Both ids are boxed into an Object-valued map next to the text. dynamicId names the moment
     * being replied to.
     */
    public void publishGrowUpMomentComment(int dynamicId, int projectId, String content) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("dynamicId", dynamicId);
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
                        // Before the reply reaches the view, it is stamped with the local user's
                        // avatar, name and id from UserUtils. The view therefore gets a reply that
                        // already carries the poster's profile fields.
                        DynamicReplyVo dynamicReplyVo = baseData.getData();
                        if (dynamicReplyVo != null) {
                            dynamicReplyVo.setAvatar(UserUtils.getInstance().getAvatar());
                            dynamicReplyVo.setDisplayName(UserUtils.getInstance().getUserName());
                            // The user id is narrowed to int by the cast.
                            dynamicReplyVo.setUid((int) UserUtils.getInstance().getUserId());
                        }
                        // A 10200 reply with no data still reaches the view as null.
                        mView.onPublishGrowUpMomentCommentSuccess(dynamicReplyVo);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A fixed failure text is used when the server sends no message.
                        mView.showToast(baseData.getMessage() == null ? "发布失败" : baseData.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Deletes the whole moment. On success the screen finishes, because the moment it shows no
     * longer exists.
     */
    public void deleteGrowUpMoment(int id) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        helpModel.deleteHelpGrowUpMoment(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing before the switch means every branch, the token case included, leaves
                // no dialog open.
                mView.dismiss();
                // The raw BaseData type is enough because only the code and message are read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // This is the same event string used after publishing, so listeners handle
                        // a deletion the same way they handle a new post.
                        EventBus.getDefault().post("event_grow_up_moment_publish_success");
                        mView.showToast("动态删除成功");
                        mView.finish();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage() == null ? "操作失败" : baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }

    /**
     * The body is parsed as BaseDataSimple because no payload is read. On success, the id from the
     * parameter goes back to the view so it can drop that single comment.
     */
    public void deleteGrowUpMomentComment(int id) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        helpModel.deleteGrowUpMomentComment(params, new JsonCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple baseDataSimple) {
                switch (baseDataSimple.getCode()) {
                    case RequestCode.SUCCESS:
                        EventBus.getDefault().post("event_grow_up_moment_publish_success");
                        mView.onDeleteGrowUpMomentCommentSuccess(id);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseDataSimple.getMessage() == null ? "操作失败" : baseDataSimple.getMessage());
                        break;
                }
            }
        });
    }
}
