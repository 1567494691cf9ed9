/*
 * Generic response envelope holding an int code, a message, an int count and a payload typed by T.
 */
package com.valmelia.housekeeping.user.bean;

// 接口返回: code 10200 成功, 20107 token失效
public class BaseData<T> {
    private int code;
    private String message;
    private int count;
    /**
     * Stays null when the response carries no payload, so callers check it before use.
     */
    private T data;

    public int getCode() {
        return code;
    }

    /**
     * Only code and message have setters, so an instance can have its status rewritten while count
     * and data stay fixed.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public T getData() {
        return data;
    }
}
