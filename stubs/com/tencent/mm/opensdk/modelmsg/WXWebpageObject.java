// Stand-in for the WeChat open SDK's WXWebpageObject: the served SDK answers nothing here (no WeChat app).
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
