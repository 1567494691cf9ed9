/*
 * Numeric status codes for success, generic failure and an invalid login token.
 */
package com.valmelia.housekeeping.user.constant;

public class RequestCode {
    //成功
    public static final int SUCCESS = 10200;
    //失败
    public static final int UNKNOWN = 10000001;
    //未登录
    public static final int TOKEN_INVALID = 20107;
}
