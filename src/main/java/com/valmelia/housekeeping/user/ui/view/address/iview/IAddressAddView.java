/*
 * Callback the add-address screen receives once an address has been saved.
 */
package com.valmelia.housekeeping.user.ui.view.address.iview;

public interface IAddressAddView {

    /**
     * 地址保存成功
     */
    void onAddressSaveSuccess();
}
