/*
 * Callbacks for the payment step: prepared WeChat pay info, a prepared Alipay order string, or a
 * completed payment that needs no further step.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.iview;

import com.valmelia.housekeeping.user.bean.WeichatPayInfo;

public interface IIntegralPayOrderView {

    /**
     * 微信预订单生成成功
     * @param weichatPayInfo
     */
    void onWechatPreparedSuccess(WeichatPayInfo weichatPayInfo);

    /**
     * 支付宝预订单生成成功
     * @param data
     */
    void onAlipayPreparedSuccess(String data);

    /**
     * 订单支付成功
     */
    void onOrderPaySuccess();
}
