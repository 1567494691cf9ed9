/*
 * Holds the app's single WeChat API object, created on first use from the application and
 * registered with the app ID; login, payment and sharing all go through it.
 */
package com.valmelia.housekeeping.user.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmelia.housekeeping.user.App;
import com.valmelia.housekeeping.user.constant.Constant;

/**
 * 微信 API，注册一次后共用
 */
public class WechatUtils {

    private static IWXAPI wechatApi;

    /**
     * Synchronized so that concurrent first calls create and register only one instance.
     */
    public static synchronized IWXAPI getWechatApi() {
        if (wechatApi == null) {
            wechatApi = WXAPIFactory.createWXAPI(App.getApp(), Constant.WECHAT_APP_ID);
            wechatApi.registerApp(Constant.WECHAT_APP_ID);
        }
        return wechatApi;
    }
}
