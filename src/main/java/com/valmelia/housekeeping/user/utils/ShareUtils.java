/*
 * Builds a WeChat webpage message from a URL, title, description and optional thumbnail, and sends
 * it through the shared API from WechatUtils.
 */
package com.valmelia.housekeeping.user.utils;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;

public class ShareUtils {

    /**
     * 分享网页到微信
     *
     * @param scene 0 好友会话，1 朋友圈
     */
    public static void shareWebpage2Wechat(int scene, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // FileUtils turns the thumbnail into bytes; with no bitmap the message goes out
            // without a preview image.
            msg.thumbData = FileUtils.bitmap2byteArray(thumb, false);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Adding the current time in milliseconds gives each request its own transaction tag,
        // which WeChat returns with its response.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // scene is passed on unchanged, so callers must use WeChat's values: 0 for a chat and 1
        // for Moments.
        req.scene = scene;
        WechatUtils.getWechatApi().sendReq(req);
    }
}
