/*
 * Callbacks for a VIP payment screen: order paid, Alipay payload ready, or WeChat payment data
 * ready.
 */
package com.valmelia.housekeeping.user.ui.view.vip.iview;

import com.valmelia.housekeeping.user.bean.WeichatPayInfo;

public interface IVipPayView {

    void onOrderPaySuccess();

    void onAlipayPreparedSuccess(String data);

    void onWechatPreparedSuccess(WeichatPayInfo weichatPayInfo);

}
