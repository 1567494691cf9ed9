/*
 * Creates a donation payment order and hands the prepared payment data to HelpDonateMoneyActivity,
 * either as an Alipay order string or as a WeChat sign map. Both methods share one flow: show the
 * dialog, close it in finish(), treat 10200 as success and 20107 as a lost token, and toast the
 * server message otherwise. Both use the same helpDonateMoney call and differ only in the expected
 * response type. The caller's params must therefore ask for the matching provider.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import android.text.TextUtils;

import com.valmelia.housekeeping.user.bean.AlipayData;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.WeichatData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpDonateMoneyActivity;

import java.util.Map;

/**
 * 捐赠金钱
 */
public class HelpDonateMoneyPresenter {

    private final HelpDonateMoneyActivity mView;
    private final HelpModel helpModel;

    public HelpDonateMoneyPresenter(HelpDonateMoneyActivity mView) {
        this.mView = mView;
        helpModel = new HelpModel();
    }

    public void aliHelpDonateMoney(Map<String, Object> params) {
        mView.showDialog();
        helpModel.helpDonateMoney(params, new JsonCallback<BaseData<AlipayData>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<AlipayData> data) {
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // A 10200 reply still fails locally when data is missing or the order body
                        // is empty, since there is nothing to pass to the Alipay step.
                        if (data.getData()==null|| TextUtils.isEmpty(data.getData().getBody())){
                            mView.showToast("支付宝预订单生成失败");
                        }else {
                            mView.onAlipayPreparedSuccess(data.getData().getBody());
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }
        });

    }

    public void wechatHelpDonateMoney(Map<String, Object> params) {
        mView.showDialog();
        helpModel.helpDonateMoney(params, new JsonCallback<BaseData<WeichatData>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<WeichatData> data) {
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // Likewise for WeChat: a missing data object or a null paySignMap gives a
                        // local failure toast instead of calling onWechatPreparedSuccess.
                        if (data.getData()==null|| data.getData().getPaySignMap()==null){
                            mView.showToast("微信预订单生成失败");
                        }else {
                            mView.onWechatPreparedSuccess(data.getData().getPaySignMap());
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }
        });

    }
}
