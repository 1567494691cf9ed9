/*
 * Callbacks for a payment step: order paid, WeChat pay data ready, or Alipay prepared with an
 * appId string.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.WeichatPayInfo;

public interface IServiceConfirmPayView {
    void onOrderPaySuccess();

    void onWechatPreparedSuccess(WeichatPayInfo weichatPayInfo);

    void onAlipayPreparedSuccess(String appId);
}
