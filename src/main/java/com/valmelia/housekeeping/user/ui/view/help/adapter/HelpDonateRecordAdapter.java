/*
 * Renders donation records with the donor's avatar and name, the time, what was given, the love
 * points earned and an optional remark. For item donations it also shows the courier and the
 * tracking number. The names of secret donors and other users' tracking numbers are partly masked
 * before display. Paging comes from LoadMoreModule.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ContributeVo;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.SpannableHelper;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class HelpDonateRecordAdapter extends BaseQuickAdapter<ContributeVo, BaseViewHolder> implements LoadMoreModule {

    public HelpDonateRecordAdapter() {
        super(R.layout.help_donate_record_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributeVo item) {
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.avatar));

        // For a secret donor only the first character of the name is kept, e.g. "abc" becomes
        // "a**"; a name with no characters becomes "***".
        if (item.getIsSecret() == 1) {
            if (StringUtils.isNoChars(item.getDisplayName())) {
                helper.setText(R.id.nickname, "***");
            } else {
                helper.setText(R.id.nickname, item.getDisplayName().charAt(0) + "**");
            }
        } else {
            helper.setText(R.id.nickname, item.getDisplayName());
        }
        helper.setText(R.id.date, DateUtils.emchatTimeFormat(item.getCreateDate()));

        // 1 金额 2 物品
        if (item.getType() == 1) {
            // Type 1 records show a money amount in 元 and type 2 records show an item count in 份,
            // with the figure coloured in both cases.
            String price = StringUtils.moneyFormat(item.getPrice());
            helper.setText(R.id.donateAmount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531), "支持" + price + "元", price));
        } else if (item.getType() == 2) {
            String num = String.valueOf(item.getNum());
            helper.setText(R.id.donateAmount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531), "支持" + num + "份", num));
        }

        helper.setText(R.id.point, "获" + StringUtils.moneyFormat(item.getPoint()) + "爱心积分");
        helper.setText(R.id.content, item.getRemark());
        // The remark view is hidden when the remark has no characters and shown otherwise.
        helper.setGone(R.id.content, StringUtils.isNoChars(item.getRemark()));

        // 物品需要显示物流信息
        if (item.getType() == 2) {
            String num;
            // The logged-in user sees their own tracking number in full; other users see at most
            // its first six characters followed by six asterisks.
            if (item.getUid() == UserUtils.getInstance().getUserId()) {
                num = item.getDeliveryNum();
            } else if (item.getDeliveryNum() != null && item.getDeliveryNum().length() > 6) {
                // For example, "1234567890" becomes "123456******".
                num = item.getDeliveryNum().substring(0, 6) + "******";
            } else {
                // A number of six characters or fewer is kept whole with "******" appended, and a
                // null number shows as "******" alone.
                num = (item.getDeliveryNum() == null ? "" : item.getDeliveryNum()) + "******";
            }
            helper.setText(R.id.deliveryInfo, item.getDeliveryName() + " " + num);
            helper.setGone(R.id.deliveryInfo, false);
        } else {
            // Money donations hide the delivery line.
            helper.setGone(R.id.deliveryInfo, true);
        }
    }

}
