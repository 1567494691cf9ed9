/*
 * Callbacks a reservation screen receives: its default address, the picked images, and the
 * comma-joined URLs of the uploaded images.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.bean.UserAddress;

import java.util.List;

public interface IOrderReserveView {

    void onGetDefaultAddressSuccess(UserAddress address);

    void onGetMediaSuccessCallback(List<LocalMedia> localMediaList);

    void onMediaUploadSuccess(String url);

}
