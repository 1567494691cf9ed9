/*
 * Callbacks for the recharge screen, called by RechargePresenter as each request returns. They
 * deliver the meals and the Userinfo (null on failure), then the placed order together with the
 * payType given to recharge. After that comes either the WeChat pay info or the Alipay body from
 * the prepared payment.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.iview;

import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.bean.WeichatPayInfo;

import java.util.List;

public interface IRechargeView {
    /**
     * 查询充值套餐成功
     */
    void onGetRechargeMealSuccess(List<RechargeMeal> mealData);

    /**
     * 查询余额成功
     */
    void onGetUserinfoSuccess(Userinfo userinfo);

    /**
     * 下单成功
     */
    void onPlaceOrderSuccess(PrepareOrder prepareOrder, int payType);

    /**
     * 微信预订单生成成功
     */
    void onWechatPreparedSuccess(WeichatPayInfo weichatPayInfo);

    /**
     * 支付宝预订单生成成功
     */
    void onAlipayPreparedSuccess(String body);

    /**
     * 支付成功
     */
    void onOrderPaySuccess();
}
