// Stand-in for the WeChat open SDK's WXAPIFactory: the served SDK answers nothing here (no WeChat app, signature check fails). Every pay, auth or share request is answered as cancelled by the user, through the app's own wxapi activities.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Unlike the WeChat SDK, which needs the appId and the WeChat app, this ignores appId. registerApp
 * always returns true. sendReq gives false for other request types and copies the transaction (and
 * the auth state) into the reply. handleIntent picks the reply type from the _wxapi_command_type
 * extra, refills it from the extras and hands it to onResp.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalApi(context.getApplicationContext());
    }

    private static class LocalApi implements IWXAPI {
        private final Context context;

        LocalApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry;
            if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp();
                entry = ".wxapi.WXPayEntryActivity";
            } else if (req.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
                entry = ".wxapi.WXEntryActivity";
            } else if (req.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                resp = new SendMessageToWX.Resp();
                entry = ".wxapi.WXEntryActivity";
            } else {
                return false;
            }
            // 无微信客户端：按用户取消作答
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.transaction = req.transaction;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Intent intent = new Intent().setClassName(context, context.getPackageName() + entry)
                    .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp();
            } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                resp = new SendAuth.Resp();
            } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.fromBundle(intent.getExtras());
            handler.onResp(resp);
            return true;
        }
    }
}
