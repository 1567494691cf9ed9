package com.valmelia.housekeeping.user.network.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.ui.model.FileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 多文件上传：逐个上传本地文件（网络地址原样保留），全部成功后按选择顺序回调地址列表，任一失败回调onUploadFailed
 */
public abstract class MultiFileUploadCallback extends AbsCallback<String> {

    private final List<String> urls = new ArrayList<>();
    private List<String> paths;
    private FileModel fileModel;

    public abstract void onUploadSuccess(List<String> urls);

    public abstract void onUploadFailed();

    public void start(FileModel fileModel, List<String> paths) {
        this.fileModel = fileModel;
        this.paths = paths;
        urls.clear();
        next();
    }

    private void next() {
        // 已是网络地址的图片不再上传
        while (urls.size() < paths.size() && paths.get(urls.size()).matches("(?i)https?://.*")) {
            urls.add(paths.get(urls.size()));
        }
        if (urls.size() == paths.size()) {
            onUploadSuccess(new ArrayList<>(urls));
        } else {
            fileModel.uploadFile(paths.get(urls.size()), this);
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String body = new StringConvert().convertResponse(response);
        response.close();
        return body;
    }

    @Override
    public void onSuccess(Response<String> response) {
        BaseData<FileUpload> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
        }.getType());
        if (data != null && data.getCode() == RequestCode.SUCCESS && data.getData() != null) {
            urls.add(data.getData().getUrl());
            next();
        } else {
            onUploadFailed();
        }
    }

    @Override
    public void onError(Response<String> response) {
        onUploadFailed();
    }
}
