/*
 * Receives WeChat's callbacks for this app. The shared API parses each incoming intent and calls
 * onReq or onResp. A successful login response is posted on EventBus with its authorization code.
 * Cancellation or failure shows a toast instead, and the screen then closes.
 */
package com.valmelia.housekeeping.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valmelia.housekeeping.user.event.EventWechatRespResult;
import com.valmelia.housekeeping.user.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权登录回调：授权码交给登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent carries nothing WeChat can parse, and the
        // activity closes at once since it has nothing to show.
        if (!WechatUtils.getWechatApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls see this callback rather than the one
        // the activity was first started with.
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
        // Only authorization responses are acted on; other response types, such as share results,
        // just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The response is cast to SendAuth.Resp only on success to read its code; the event
            // carries both the error code and that code.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 登录页一直注册着，不用粘性事件，免得下次打开登录页又拿旧码登录
                EventBus.getDefault().post(new EventWechatRespResult(resp.errCode, ((SendAuth.Resp) resp).code));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(getApplicationContext(), "已取消微信登录");
            } else {
                ToastUtils.showToast(getApplicationContext(), "微信登录失败");
            }
        }
        finish();
    }
}
