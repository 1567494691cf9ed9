package com.valmelia.housekeeping.user.network.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 把返回的json解析成泛型T（如 BaseData<List<X>>）交给onResponse；finish在请求结束时调用
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private final Type type;

    public JsonCallback() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onResponse(T t);

    public void finish() {
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        String json = new StringConvert().convertResponse(response);
        response.close();
        if (TextUtils.isEmpty(json)) {
            json = "{\"code\":9999,\"message\":\"服务器错误\"}";
        }
        return new Gson().fromJson(json, type);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        onResponse(response.body());
    }

    @Override
    public void onFinish() {
        finish();
    }
}
