// Stand-in for OkGo's Request (com.lzy.okgo, not served): builds the okhttp3 call and drives the Callback;
// the JVM property housekeeping.backend (e.g. http://127.0.0.1:8085) redirects every request to that server.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final String method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Object[]> params = new ArrayList<>();
    private String json;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) params.add(new Object[]{key, value});
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        params.add(new Object[]{key, file});
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public void execute(Callback<T> callback) {
        Call call;
        boolean multipart;
        try {
            HttpUrl.Builder u = target(HttpUrl.get(url)).newBuilder();
            okhttp3.Request.Builder b = new okhttp3.Request.Builder();
            for (Map.Entry<String, String> e : headers.entrySet()) b.header(e.getKey(), e.getValue());
            multipart = false;
            for (Object[] p : params) multipart |= p[1] instanceof File;
            if (method.equals("GET")) {
                for (Object[] p : params) u.addQueryParameter((String) p[0], String.valueOf(p[1]));
                b.get();
            } else if (json != null) {
                b.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
            } else if (multipart) {
                MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Object[] p : params) {
                    if (p[1] instanceof File) {
                        File f = (File) p[1];
                        m.addFormDataPart((String) p[0], f.getName(),
                                RequestBody.create(MediaType.get("application/octet-stream"), f));
                    } else {
                        m.addFormDataPart((String) p[0], (String) p[1]);
                    }
                }
                b.post(m.build());
            } else {
                FormBody.Builder f = new FormBody.Builder();
                for (Object[] p : params) f.add((String) p[0], (String) p[1]);
                b.post(f.build());
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(b.url(u.build()).build());
        } catch (Exception e) {
            onMain(() -> {
                callback.onStart(this);
                callback.onError(Response.error(e, null));
                callback.onFinish();
            });
            return;
        }
        final boolean upload = multipart;
        onMain(() -> {
            callback.onStart(this);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    finish(callback, Response.error(e, null));
                }

                @Override
                public void onResponse(Call c, okhttp3.Response raw) {
                    // Upload progress comes only for multipart bodies, once, already full, and
                    // only after the response has arrived, unlike OkGo, which reports upload
                    // progress step by step while the body is being sent.
                    if (upload) {
                        Progress progress = new Progress();
                        progress.totalSize = progress.currentSize = c.request().body() == null ? 0 : contentLength(c);
                        progress.fraction = 1f;
                        MAIN.post(() -> callback.uploadProgress(progress));
                    }
                    if (!raw.isSuccessful()) {
                        raw.close();
                        finish(callback, Response.error(new IOException("HTTP " + raw.code()), raw));
                        return;
                    }
                    try {
                        finish(callback, Response.success(callback.convertResponse(raw), raw));
                    } catch (Throwable e) {
                        finish(callback, Response.error(e, raw));
                    }
                }
            });
        });
    }

    private static long contentLength(Call c) {
        try {
            return c.request().body().contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    private void finish(Callback<T> callback, Response<T> response) {
        MAIN.post(() -> {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    /** Points the url at the housekeeping.backend server when that property is set. */
    private static HttpUrl target(HttpUrl url) {
        String backend = System.getProperty("housekeeping.backend");
        if (backend == null || backend.isEmpty()) return url;
        HttpUrl base = HttpUrl.get(backend);
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
