/*
 * Runs the network calls of the flash-sale list screen through SeckillModel and hands the results
 * back to SeckillActivity. It fetches the slot list and the services for a slot, and it sets or
 * cancels reminders for each service and slot. Code 10200 counts as success, 20107 goes to
 * onTokenInvalid, and any other code is shown as the server message.
 */
package com.valmelia.housekeeping.user.ui.view.seckill.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.SeckillService;
import com.valmelia.housekeeping.user.bean.SeckillTime;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.SeckillModel;
import com.valmelia.housekeeping.user.ui.view.seckill.SeckillActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeckillPresenter {

    private final SeckillActivity mView;
    private final SeckillModel seckillModel;

    public SeckillPresenter(SeckillActivity seckillActivity) {
        mView = seckillActivity;
        seckillModel = new SeckillModel();
    }

    public void selectSeckillTimeConfig() {
        mView.showDialog();
        // The dialog shown above is dismissed in finish, whatever the outcome of this request.
        seckillModel.selectSeckillTimeConfig(new JsonCallback<BaseData<List<SeckillTime>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<SeckillTime>> baseData) {
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onGetSeckillTimeConfigSuccess(baseData.getData());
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

    /**
     * Opens no dialog of its own and only dismisses in finish, so it closes a dialog opened
     * earlier, if one is still showing.
     */
    public void selectSeckillService(Map<String, String> params) {
        seckillModel.selectSeckillService(params, new JsonCallback<BaseData<List<SeckillService>>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<SeckillService>> baseData) {
                mView.onGetSeckillServiceSuccess(baseData.getData());
            }
        });
    }

    /**
     * Both ids are sent, which ties the reminder to one service within one slot. On success the
     * view receives the service id so it can update that row.
     */
    public void setSeckillServiceRemind(int seckillServiceId, int seckillConfigId) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("seckillServiceId", seckillServiceId);
        params.put("seckillConfigId", seckillConfigId);
        seckillModel.setSeckillServiceRemind(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData baseData) {
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("设置提醒成功");
                        mView.onSeckillRemindOperateSuccess(seckillServiceId);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // If the server sends no message, a generic failure text is shown instead.
                        mView.showToast(baseData.getMessage() == null ? "操作失败" : baseData.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Works like setSeckillServiceRemind but uses the cancel endpoint and message. It opens no
     * dialog and only dismisses in finish.
     */
    public void cancelSeckillServiceRemind(int seckillServiceId, int seckillConfigId) {
        Map<String, Object> params = new HashMap<>();
        params.put("seckillServiceId", seckillServiceId);
        params.put("seckillConfigId", seckillConfigId);
        seckillModel.cancelSeckillServiceRemind(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData baseData) {
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("取消提醒成功");
                        mView.onSeckillRemindOperateSuccess(seckillServiceId);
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
