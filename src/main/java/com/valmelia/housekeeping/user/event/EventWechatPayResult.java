package com.valmelia.housekeeping.user.event;

/**
 * 微信支付结果
 */
public class EventWechatPayResult {
    private boolean success;

    public EventWechatPayResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
