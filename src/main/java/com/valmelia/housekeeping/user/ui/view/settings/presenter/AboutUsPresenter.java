/*
 * Fetches the customer service phone number and checks for app updates through SystemDictModel,
 * and reports the results to the AboutUsActivity it holds. selectServicePhone always answers
 * through onGetServicePhoneSuccess, so the view handles both data and failure in that one
 * callback. checkUpdate compares the server's versionCode with the installed version number. When
 * the server returns no version data, or when the installed build is newer and Constant.isVerify
 * is false, it runs uploadApk. uploadApk finds the installed APK file, uploads it through
 * FileModel, then passes the returned URL to submitVersion, which registers the installed build's
 * version details.
 */
package com.valmelia.housekeeping.user.ui.view.settings.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.UriUtils;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.AppVersion;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.bean.ServicePhone;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.settings.AboutUsActivity;
import com.valmelia.housekeeping.user.utils.ApplicationUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutUsPresenter {

    private AboutUsActivity mView;

    private SystemDictModel dictModel;
    private FileModel fileModel;

    /**
     * The presenter creates its own model instances and uses the activity both for callbacks and
     * as the Context for package and version lookups.
     */
    public AboutUsPresenter(AboutUsActivity view){
        this.mView = view;
        dictModel = new SystemDictModel();
        fileModel = new FileModel();
    }

    /**
     * 获取客服电话
     */
    public void selectServicePhone(){
        dictModel.selectServicePhone(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData<ServicePhone> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ServicePhone>>(){}.getType());

                // Passes null when the data object is missing or its value is null or empty.
                if (data.getData() != null && !TextUtils.isEmpty(data.getData().getValue())){

                    mView.onGetServicePhoneSuccess(data.getData().getValue());

                }else {

                    mView.onGetServicePhoneSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // A network error also delivers null, so the view needs no separate failure path.
                mView.onGetServicePhoneSuccess(null);
            }
        });
    }

    /**
     * 检查更新
     */
    public void checkUpdate(){

        Map<String, String> map = new HashMap<>();
        map.put("type", "1");

        dictModel.checkUpdate(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData<AppVersion> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppVersion>>(){}.getType());

                if (data.getData() != null){

                    // The check is strictly greater than. Server 12 and installed 11 calls
                    // onGetNewVersionSuccess. Server 11 and installed 11 only shows the toast.
                    // Server 10 and installed 11 with isVerify false shows the toast and then
                    // uploads.
                    if (data.getData().getVersionCode() > ApplicationUtils.getVersionNum(mView)){

                        mView.onGetNewVersionSuccess(data.getData());

                    }else {
                        mView.showToast("已安装最新版本");

                        //当本地版本大于线上版本，且 isVerify 为 false 时，上传新版本
                        if (ApplicationUtils.getVersionNum(mView) > data.getData().getVersionCode() && !Constant.isVerify){
                            uploadApk();
                        }
                    }

                }else {
                    mView.showToast("已安装最新版本");

                    //无相关版本信息，上传新版本
                    uploadApk();
                }
            }
        });
    }

    private void uploadApk(){

        Intent mIntent = new Intent();
        // An explicit intent naming this activity's own class makes resolveActivity return this
        // app's activity info. The package name read from it leads to the installed APK's
        // sourceDir.
        mIntent.setComponent(new ComponentName(mView.getPackageName(), mView.getClass().getName()));
        ResolveInfo info = mView.getPackageManager().resolveActivity(mIntent, 0);

        String path = null;
        try {
            // Any exception here, including one from a null lookup result, is caught and leaves
            // path null.
            Uri uri = Uri.parse(mView.getPackageManager().getApplicationInfo(info.activityInfo.packageName, 0).sourceDir);
            path = UriUtils.getFilePath(mView, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a file path nothing is uploaded and no dialog is shown.
        if (TextUtils.isEmpty(path))return;

        mView.showDialog();

        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The dialog is dismissed on both success and error before the response is
                // examined.
                mView.dismiss();

                BaseData<FileUpload> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>(){}.getType());
                // submitVersion runs only for a SUCCESS code with non-null data. Otherwise the
                // flow stops without notifying the view.
                if (data.getCode() == RequestCode.SUCCESS && data.getData() != null){
                    submitVersion(data.getData().getUrl());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
            }
        });
    }

    private void submitVersion(String url){

        // The values describe the installed build: versionCode and versionName come from
        // ApplicationUtils, and the remaining fields are fixed strings sent as they are.
        Map<String, String> map = new HashMap<>();
        map.put("downloadUrl", url);
        map.put("isForce", "0");
        map.put("isNew", "1");
        map.put("status", "1");
        map.put("versionCode", String.valueOf(ApplicationUtils.getVersionNum(mView)));
        map.put("versionName", ApplicationUtils.getVersionName(mView));
        map.put("versionDesc", "发现最新的安装包，请及时更新");
        map.put("versionType", "1");

        // The response is ignored, so neither the result nor a failure reaches the view.
        dictModel.submitVersion(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }
}
