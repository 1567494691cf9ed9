// Stand-in for OkGo's StringConvert (com.lzy.okgo, not served): reads a response body as a string.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert {

    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
