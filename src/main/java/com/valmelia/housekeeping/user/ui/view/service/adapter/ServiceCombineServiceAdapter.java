/*
 * Binds each service to a row showing its name and an image loaded with Glide, with a placeholder
 * shown until the image arrives.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;

public class ServiceCombineServiceAdapter extends BaseQuickAdapter<MService, BaseViewHolder> {

    public ServiceCombineServiceAdapter() {
        super(R.layout.service_combine_service_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MService mService) {
        // The chosen image wins when present. TextUtils.isEmpty treats both null and "" as absent,
        // so either case falls back to the regular image.
        String serviceImage = TextUtils.isEmpty(mService.getChooseImg()) ? mService.getImage() : mService.getChooseImg();
        Glide.with(getContext())
                .load(serviceImage)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.serviceImage));

        holder.setText(R.id.serviceName, mService.getServiceName());
    }
}
