/*
 * Reads each OkGo response body into a String through one StringConvert per callback instance,
 * then closes the response before the body is checked.
 */
package com.valmelia.housekeeping.user.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.valmelia.housekeeping.user.bean.BaseData;

import okhttp3.Response;

public abstract class ResponseCallback extends AbsCallback<String> {

    private StringConvert convert;

    public ResponseCallback() {
        super();
        convert = new StringConvert();
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        String model = convert.convertResponse(response);
        response.close();

        // A null or empty body becomes Gson JSON of a BaseData with code 9999 and a server-error
        // message, so handlers never receive an empty string.
        if (TextUtils.isEmpty(model)) {
            BaseData data = new BaseData();
            data.setCode(9999);
            data.setMessage("服务器错误");

            Gson gson = new Gson();
            String json = gson.toJson(data);
            return json;
        }
        return model;
    }
}
