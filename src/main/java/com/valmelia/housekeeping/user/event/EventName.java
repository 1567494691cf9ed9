/*
 * Defines string keys that are posted directly as event objects on the default EventBus. For
 * example, onTokenInvalid in both base screens posts the user-info, shopping-car and service-order
 * keys after logout. Subscribers receive the String itself, so a handler taking a String parameter
 * gets every one of these keys and must tell them apart by value. Two keys use an event_name_
 * prefix instead of event_, but they are the same kind of value.
 */
package com.valmelia.housekeeping.user.event;

/**
 * Holds only static String constants, and each value repeats its constant name in lowercase.
 * Changing a value changes what every subscriber comparing against it will match, while renaming
 * the constant alone does not.
 */
public class EventName {

    /**
     * 刷新首页数据
     */
    public static final String EVENT_REFRESH_HOME_DATA = "event_refresh_home_data";
    /**
     * 刷新购物车
     */
    public static final String EVENT_REFRESH_SHOPPING_CAR = "event_refresh_shopping_car";
    /**
     * 刷新积分订单
     */
    public static final String EVENT_REFRESH_INTEGRAL_ORDER = "event_refresh_integral_order";
    /**
     * 刷新商户收藏列表
     */
    public static final String EVENT_REFRESH_FOLLOW_MERCHANT = "event_refresh_follow_merchant";
    /**
     * 刷新技师收藏列表
     */
    public static final String EVENT_REFRESH_FOLLOW_TECH = "event_refresh_follow_tech";
    /**
     * 刷新服务收藏列表
     */
    public static final String EVENT_REFRESH_FOLLOW_SERVICE = "event_refresh_follow_service";

    /**
     * 刷新地址列表
     */
    public static final String EVENT_REFRESH_ADDRESS = "event_refresh_address";
    /**
     * 刷新用户信息
     */
    public static final String EVENT_REFRESH_USERINFO = "event_refresh_userinfo";
    /**
     * 极光推送消息数量
     */
    public static final String EVENT_NAME_JPUSH_COUNT = "event_name_jpush_count";
    /**
     * 刷新订单
     */
    public static final String EVENT_REFRESH_SERVICE_ORDER = "event_refresh_service_order";
    /**
     * 刷新服务数据
     */
    public static final String EVENT_REFRESH_SERVICE = "event_refresh_service";
    /**
     * 刷新会话列表
     */
    public static final String EVENT_NAME_REFRESH_CONVERSATION = "event_name_refresh_conversation";
    /**
     * 刷新提现记录
     */
    public static final String EVENT_REFRESH_WITHDRAW_RECORD = "event_refresh_withdraw_record";

    /**
     * 刷新邻居圈
     */
    public static final String EVENT_REFRESH_CIRCLE = "event_refresh_circle";
    /**
     * 绑定或更换手机号
     */
    public static final String EVENT_TELEPHONE_BINDING_CHANGE = "event_telephone_binding_change";
    /**
     * 合伙人信息变化
     */
    public static final String EVENT_REFRESH_PARTNER_INFO = "event_refresh_partner_info";
}
