/*
 * Callbacks for the address list screen: the loaded addresses, a deleted row given by its
 * position, and a change of default address.
 */
package com.valmelia.housekeeping.user.ui.view.address.iview;

import com.valmelia.housekeeping.user.bean.UserAddress;

import java.util.List;

public interface IAddressView {

    void onGetMyAddressSuccess(List<UserAddress> userAddressList);

    /**
     * 删除成功
     * @param position 删除的item位置
     */
    void onAddressDeleteSuccess(int position);

    /**
     * 地址设为默认成功
     */
    void onAddressDefaultSuccess();
}
