/*
 * Binds each saved UserAddress to a row showing name, phone, the POI and a full address line, with
 * a checkbox image marking the default address.
 */
package com.valmelia.housekeeping.user.ui.view.address.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserAddress;

public class AddressAdapter extends BaseQuickAdapter<UserAddress, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.address_item_view);
        // Registering these ids sends taps on the default, edit and delete controls to the
        // adapter's child-click listener, set by its owner, instead of treating them as a row
        // click.
        addChildClickViewIds(R.id.defaultAddress, R.id.editAddress, R.id.deleteAddress);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserAddress userAddress) {
        holder.setText(R.id.name, userAddress.getRealName());
        holder.setText(R.id.telephone, userAddress.getPhone());
        holder.setText(R.id.poiAddress, userAddress.getPointsOfInterest());
        // The full line joins province, city, district, POI and detail with no separators between
        // them.
        holder.setText(R.id.addressDetail, userAddress.getProvince()
                + userAddress.getCity()
                + userAddress.getDistrict()
                + userAddress.getPointsOfInterest()
                + userAddress.getDetail());
        // Only an isDefault of exactly 1 shows the checked image; any other value shows the normal
        // one.
        if (userAddress.getIsDefault() == 1) {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox);
        } else {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox_normal);
        }
    }
}
