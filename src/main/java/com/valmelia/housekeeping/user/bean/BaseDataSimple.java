/*
 * Read-only code and message pair, with no payload field.
 */
package com.valmelia.housekeeping.user.bean;

// 无数据的接口返回
public class BaseDataSimple {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
