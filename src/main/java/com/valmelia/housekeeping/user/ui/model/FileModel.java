/*
 * Uploads a local file as a multipart POST with uid and token headers. The multi-file variant
 * sends nothing itself: it hands this model and the path list to MultiFileUploadCallback, which
 * drives the uploads.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.network.callback.MultiFileUploadCallback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.io.File;
import java.util.List;

public class FileModel {

    /**
     * 上传文件
     */
    public void uploadFile(String localPath, Callback callback) {
        // Adding a File as a param makes OkGo send a multipart body with a part named file.
        OkGo.<String>post("http://api.app.example/user-api/user/api/aliSts/upload")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params("file", new File(localPath))
                .execute(callback);
    }

    /**
     * 上传多个文件，逐个上传
     */
    public void uploadFiles(List<String> localPaths, MultiFileUploadCallback callback) {
        // Nothing is sent here; start receives this model and the paths, so the callback issues
        // the requests and tracks their progress.
        callback.start(this, localPaths);
    }
}
