/*
 * Payment callbacks: prepared WeChat pay info or Alipay order string, then payment success.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.WeichatPayInfo;

public interface IHelpDonateMoneyView {
    void onWechatPreparedSuccess(WeichatPayInfo info);

    void onOrderPaySuccess();

    void onAlipayPreparedSuccess(String orderString);
}
