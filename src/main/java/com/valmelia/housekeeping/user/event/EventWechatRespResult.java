package com.valmelia.housekeeping.user.event;

/**
 * 微信授权登录结果，code为授权码
 */
public class EventWechatRespResult {
    private int errCode;
    private String code;

    public EventWechatRespResult(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
