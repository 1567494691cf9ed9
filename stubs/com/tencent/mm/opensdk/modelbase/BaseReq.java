// Stand-in for the WeChat open SDK's BaseReq: the served SDK answers nothing here (no WeChat app).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
