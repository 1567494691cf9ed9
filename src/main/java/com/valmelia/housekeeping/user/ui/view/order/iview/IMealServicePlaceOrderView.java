/*
 * Callbacks for a meal-service order screen: chosen images, an uploaded image URL string, and
 * successful service use.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface IMealServicePlaceOrderView {

    void onGetMediaSuccessCallback(List<LocalMedia> resultList);

    void onMediaUploadSuccess(String url);

    void onUseMealServiceSuccess();

}
