/*
 * Drives the help detail screen by fetching the project detail, then its growth moments, then its
 * donation records. Each request starts from the previous one's callback, so one loading dialog
 * spans all three. It also toggles collection, posts comments on moments, and finishes or deletes
 * the project, reporting each result to HelpDetailActivity and broadcasting changes over EventBus.
 * The three loaders parse the raw body with Gson themselves, while the later actions use
 * JsonCallback with typed results. Code 20107 at any step calls onTokenInvalid and stops the
 * chain.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.BaseDataSimple;
import com.valmelia.housekeeping.user.bean.ContributeVo;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.bean.DynamicReplyVo;
import com.valmelia.housekeeping.user.bean.HelpDetailVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.event.EventHelpCollectChange;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 助学详情
 */
public class HelpDetailPresenter {

    private final HelpDetailActivity mView;
    private final HelpModel helpModel;

    public HelpDetailPresenter(HelpDetailActivity mView) {
        this.mView = mView;
        helpModel = new HelpModel();
    }

    /**
     * 查询助学详情
     */
    public void selectHelpDetail(int id) {
        // The dialog opened here stays up across the detail, moment and donation requests. It is
        // closed by selectHelpDonateRecord, by a token error, or when the detail fails.
        mView.showDialog();
        helpModel.selectHelpDetail(id, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw BaseData is cast to HelpDetailVo below; the TypeToken makes Gson build
                // that type for the data field.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<HelpDetailVo>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    // token失效
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // A response with no data takes the same failure path as a network error.
                    setHelpDetailVo((HelpDetailVo) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                setHelpDetailVo(null);
            }

            // Shared by success and error. A null vo closes the screen after a toast, so the
            // activity never shows an empty detail. A non-null vo fills the view and starts the
            // moment query with the same id, used there as projectId.
            private void setHelpDetailVo(HelpDetailVo vo) {
                if (vo == null) {
                    mView.dismiss();
                    mView.showToast("获取助学详情失败");
                    mView.finish();
                } else {
                    mView.onGetHelpDetailSuccess(vo);
                    selectHelpGrowUpMoment(id);
                }
            }

        });
    }

    /**
     * 查询成长动态列表
     */
    public void selectHelpGrowUpMoment(int projectId) {
        // Only the first page of five moments is requested here.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");//查询页为: 1
        params.put("pageSize", "5");
        params.put("projectId", projectId + "");
        helpModel.selectHelpGrowUpMoment(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Dynamic>>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    // token失效
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // The server's total count is passed along with the five-item page.
                    setHelpGrowUpMoment(data.getCount(), (List<Dynamic>) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the view receives count 0 and a null list rather than the chain
                // stopping, so the donation query still runs.
                setHelpGrowUpMoment(0, null);
            }

            // Both outcomes continue to selectHelpDonateRecord, keeping the fixed order: detail,
            // moments, donations.
            private void setHelpGrowUpMoment(int count, List<Dynamic> data) {
                mView.onGetHelpGrowUpMomentSuccess(count, data);
                selectHelpDonateRecord(projectId);
            }
        });
    }

    /**
     * 查询捐赠记录列表
     */
    private void selectHelpDonateRecord(int projectId) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");//查询页为: 1
        params.put("pageSize", "5");
        params.put("projectId", projectId + "");
        helpModel.selectHelpDonateRecord(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This is the last request in the chain, so it closes the dialog before parsing,
                // on both success and error.
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ContributeVo>>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    // token失效
                    mView.onTokenInvalid();
                } else {
                    setHelpDonateRecord(data.getCount(), (List<ContributeVo>) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // As with moments, a failure reports count 0 and a null list.
                setHelpDonateRecord(0, null);
            }

            private void setHelpDonateRecord(int count, List<ContributeVo> data) {
                mView.onGetHelpDonateRecordSuccess(count, data);
            }
        });
    }

    /**
     * 助学收藏操作
     */
    public void helpCollectChange(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // No dialog is shown here; a network error only shows the network_error string.
        helpModel.helpCollectChange(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // The body is parsed as a raw BaseData since only the code and message are read.
                // Code 20107 goes to onTokenInvalid, 10200 gets the success toast and an
                // EventHelpCollectChange carrying the id, and any other code shows the message.
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    // token失效
                    mView.onTokenInvalid();
                } else if (data.getCode() == RequestCode.SUCCESS) {
                    mView.showToast("操作成功");
                    EventBus.getDefault().post(new EventHelpCollectChange(id));
                } else {
                    mView.showToast(data.getMessage() == null ? "操作失败" : data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 发布成长动态的评论
     */
    public void publishGrowUpMomentComment(int dynamicId, int projectId, String content) {
        // The dialog is closed in finish(). The moment reload triggered on success therefore runs
        // without one, though its donation step still calls dismiss.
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
            public void onResponse(BaseData<DynamicReplyVo> data) {
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // On 10200 the first page of moments is fetched again, which in turn
                        // reloads the donation records, so the new comment appears. The returned
                        // DynamicReplyVo is not used.
                        selectHelpGrowUpMoment(projectId);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A null server message falls back to a generic failure text.
                        mView.showToast(data.getMessage() == null ? "发布失败" : data.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * 完成助学
     */
    public void finishHelp(int projectId, String remark) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("remark", remark);
        helpModel.finishHelp(params, new JsonCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple data) {
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("操作成功");
                        // Success is broadcast as a plain string event rather than a typed one, so
                        // subscribers must match this exact string.
                        EventBus.getDefault().post("event_help_publish_success");
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage() == null ? "操作失败" : data.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * 删除助学
     */
    public void deleteHelp(int id) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        helpModel.deleteHelp(params, new JsonCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple data) {
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("删除成功");
                        // The string event goes out before the activity finishes itself.
                        EventBus.getDefault().post("event_help_delete"); //删除成功
                        mView.finish();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage() == null ? "操作失败" : data.getMessage());
                        break;
                }
            }
        });
    }

}
