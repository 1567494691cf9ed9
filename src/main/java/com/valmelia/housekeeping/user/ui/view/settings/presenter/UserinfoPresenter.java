/*
 * Loads and saves the signed-in user's profile and handles avatar changes. A photo taken with the
 * camera or picked from the gallery is cropped to a 512 by 512 square. callbackListener then picks
 * the final file path, and uploadAvatar sends that file and gives the returned URL to the view
 * through onAvatarUploadSuccess. saveUserinfo posts the user id, an optional avatar URL, the
 * display name and a sex code read from the view's binding. When the save succeeds, it posts a
 * refresh event on the default EventBus. Every request reports to UserinfoActivity and shows or
 * dismisses its progress dialog.
 */
package com.valmelia.housekeeping.user.ui.view.settings.presenter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.settings.UserinfoActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserinfoPresenter {

    private UserinfoActivity mView;

    private UserModel userModel;
    private FileModel fileModel;

    public UserinfoPresenter(UserinfoActivity view) {
        this.mView = view;
        this.userModel = new UserModel();
        this.fileModel = new FileModel();
    }

    /**
     * 获取基本用户信息
     */
    public void selectUserinfo() {
        Map<String, String> map = new HashMap<>();
        // The uid comes from the locally stored login, not from the screen.
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));

        userModel.selectUserinfo(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>() {
                }.getType());
                // Any code other than token-invalid, server errors included, passes the parsed
                // data to the view, and that data may be null.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetUserinfoSuccess((Userinfo) baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A network failure also calls onGetUserinfoSuccess with null after the toast, so
                // the view's load handler runs whatever the outcome.
                mView.onGetUserinfoSuccess(null);
            }
        });
    }

    /**
     * 保存基本用户信息
     */
    public void saveUserinfo(String avatarUrl) {
        Map<String,String> map = new HashMap<>();
        map.put("id", String.valueOf(UserUtils.getInstance().getUserId()));
        // An empty or null avatarUrl leaves the avatar key out of the request entirely.
        if (!TextUtils.isEmpty(avatarUrl)) {
            map.put("avatar", avatarUrl);
        }

        // A blank display name is left out of the request rather than sent as an empty value.
        if (!TextUtils.isEmpty(mView.binding.displayName.getText())) {
            map.put("displayName", mView.binding.displayName.getText().toString());
        }
        // A sex value is always sent: the label "男" maps to "1", "女" maps to "2", and any other
        // text, an empty field included, maps to "0".
        if (TextUtils.equals("男", mView.binding.sex.getText().toString())) {
            map.put("sex", "1");
        } else if (TextUtils.equals("女", mView.binding.sex.getText().toString())) {
            map.put("sex", "2");
        } else {
            map.put("sex", "0");
        }

        userModel.saveUserinfo(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("保存成功");

                        // The event is a plain string, so subscribers must match this exact text
                        // to react.
                        EventBus.getDefault().post("event_refresh_userinfo");
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Camera capture is cropped to a 1:1 ratio at 512 by 512 and feeds the same listener as
        // the gallery.
        PictureSelector.create(mView)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .cropImageWideHigh(512,512)
                .withAspectRatio(1,1)
                .forResult(callbackListener);
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Single selection with the camera entry hidden; compression and square cropping are both
        // on.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                // 单选
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .isEnableCrop(true)
                .synOrAsy(false)
                .withAspectRatio(1,1)
                .cropImageWideHigh(512,512)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(callbackListener);
    }

    /**
     * Ignores a null or empty result and uses only the first item, then starts the avatar upload.
     */
    private OnResultCallbackListener callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result == null || result.size() <= 0) {
                return;
            }

            LocalMedia media = result.get(0);

            String path = null;
            // Because openAlbum turns on both cropping and compression, a cropped and compressed
            // image takes the second branch and sends its compress path, while a crop without
            // compression sends the crop path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            uploadAvatar(path);
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * 上传头像
     */
    private void uploadAvatar(String path) {
        // Only uploads the file; the new URL is not saved to the profile here.
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                // Needs a success code and non-null data; anything else shows the failure toast
                // and hands no URL to the view.
                if (data.getCode() == RequestCode.SUCCESS && data.getData() != null) {
                    mView.onAvatarUploadSuccess(((FileUpload) data.getData()).getUrl());
                } else {
                    mView.showToast("头像上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
