/*
 * Callbacks for loading feedback types, submitting feedback, image upload results and a list of
 * local media.
 */
package com.valmelia.housekeeping.user.ui.view.settings.iview;

import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.bean.SystemDict;

import java.util.List;

public interface IFeedbackView {

    void onGetFeedbackTypeSuccess(SystemDict dict);

    void onFeedbackSuccess();

    void onImageUploadSuccess(String imgUrl);

    void onGetImageSuccess(List<LocalMedia> localMedias);
}
