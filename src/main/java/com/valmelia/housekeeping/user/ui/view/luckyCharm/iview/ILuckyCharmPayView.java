/*
 * Callbacks a pay screen implements to receive the default address, the placed order with its pay
 * type, the Alipay or WeChat payment data, and direct payment success.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm.iview;

import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.bean.WeichatPayInfo;

public interface ILuckyCharmPayView {
    void onGetDefaultAddressSuccess(UserAddress data);
    void onPlaceOrderSuccess(PrepareOrder data, int payType);
    void onAlipayPreparedSuccess(String data);
    void onWechatPreparedSuccess(WeichatPayInfo infoBean);
    void onOrderPaySuccess();
}
