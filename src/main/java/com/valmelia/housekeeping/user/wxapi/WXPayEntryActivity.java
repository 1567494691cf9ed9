/*
 * Receives WeChat Pay's result through the shared API, reports it on EventBus as a single success
 * flag, and then closes.
 */
package com.valmelia.housekeeping.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valmelia.housekeeping.user.event.EventWechatPayResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：结果交给支付页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without WeChat data in the intent there is no result to report, so the screen closes at
        // once.
        if (!WechatUtils.getWechatApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the callback being handled when the activity
        // instance is reused.
        setIntent(intent);
        if (!WechatUtils.getWechatApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than success, including a user cancel, is posted as false, so the payment
        // screen receives no separate cancel state.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 支付页一直注册着，不用粘性事件，免得下次打开支付页又收到旧结果
            EventBus.getDefault().post(new EventWechatPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
