/*
 * Binds invited users into list rows, with load-more support. Each row shows the avatar, name,
 * invite date, order count and the commission earned from that user.
 */
package com.valmelia.housekeeping.user.ui.view.partner.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.InviteUser;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.text.ParseException;

public class InviteNameListAdapter extends BaseQuickAdapter<InviteUser, BaseViewHolder> implements LoadMoreModule {
    public InviteNameListAdapter() {
        super(R.layout.invite_name_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InviteUser inviteUser) {
        // Glide loads the avatar asynchronously and shows the gray launcher icon until the image
        // arrives.
        Glide.with(getContext())
                .load(inviteUser.getUserAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) baseViewHolder.getView(R.id.avatar));
        baseViewHolder.setText(R.id.name,inviteUser.getUserName());
        // The invite date is parsed with one date format and printed with another. If parsing
        // fails, the raw server string is shown instead, so the row still has a date.
        try {
            baseViewHolder.setText(R.id.invite_date, DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(inviteUser.getCreateDate())));
        } catch (ParseException e) {
            baseViewHolder.setText(R.id.invite_date,inviteUser.getCreateDate());
        }
        // String.valueOf is needed because an int passed to setText would pick the overload that
        // reads it as a string resource id.
        baseViewHolder.setText(R.id.order_num, String.valueOf(inviteUser.getOrderCount()));
        // The commission is prefixed with a yuan sign after money formatting.
        baseViewHolder.setText(R.id.income,"￥"+ StringUtils.moneyFormat(inviteUser.getShareMoney()));
    }
}
