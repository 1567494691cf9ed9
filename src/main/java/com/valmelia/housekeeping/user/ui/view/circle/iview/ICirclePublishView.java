/*
 * Callbacks for composing a post: publish done, classifies loaded, media picked, and an uploaded
 * file's url with an image flag.
 */
package com.valmelia.housekeeping.user.ui.view.circle.iview;

import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.bean.HomeMenu;

import java.util.List;

public interface ICirclePublishView {

    void onPublishCircleSuccess();

    void onGetCircleClassifySuccess(List<HomeMenu> list);

    void onGetMediaSuccessCallback(List<LocalMedia> localMedia);

    void onMediaUploadSuccess(String url, boolean isImg);
}
