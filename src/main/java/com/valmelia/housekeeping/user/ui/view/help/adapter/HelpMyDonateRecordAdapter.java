/*
 * Binds the current user's donation history, one ContributeUserVo per row. The contribution type
 * picks the units: 1 is money in 元, 2 is a count in 份, and type 2 rows also show delivery details.
 * When the donation carries a ProjectMonth, its status picks between a target-and-progress block
 * (statuses 0 and 1) and a final-total block (statuses 2 and 3). Rows with no ProjectMonth clear
 * the status text and hide both blocks.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ContributeUserVo;
import com.valmelia.housekeeping.user.bean.ProjectMonth;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpMyDonateRecordAdapter extends BaseQuickAdapter<ContributeUserVo, BaseViewHolder> implements LoadMoreModule {

    public HelpMyDonateRecordAdapter() {
        super(R.layout.help_my_donate_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContributeUserVo item) {
        helper.setText(R.id.dateTime, item.getCreateDate());
        // Money donations go through StringUtils.moneyFormat; count donations are shown as the raw
        // number plus 份.
        if (item.getType() == 1) {
            helper.setText(R.id.number, StringUtils.moneyFormat(item.getPrice()) + "元");
        } else if (item.getType() == 2) {
            helper.setText(R.id.number, item.getNum() + "份");
        }

        Glide.with(getContext())
                .load(item.getCoverPic())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title, item.getTitle());

        ProjectMonth projectMonth = item.getProjectMonth();
        // Status text and both blocks are filled only when a project is attached; otherwise they are cleared.
        if (projectMonth != null) {
            // Only statuses 0 to 3 are handled; any other value writes no status text and leaves
            // the blocks' visibility unchanged.
            switch (projectMonth.getStatus()) {
                // Not started: show target and progress side by side; even for counts both values
                // go through cnMoneyFormat here.
                case 0:
                    helper.setText(R.id.status, "未开始");
                    helper.setGone(R.id.targetView, false);
                    helper.setGone(R.id.finishView, true);
                    if (item.getType() == 1) {
                        helper.setText(R.id.targetTitle, "目标金额：");
                        helper.setText(R.id.progressTitle, "已筹金额：");
                        helper.setText(R.id.target, StringUtils.cnMoneyFormat(item.getProjectMonth().getPrice(), false) + "元");
                        helper.setText(R.id.progress, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowPrice(), false) + "元");
                    } else if (item.getType() == 2) {
                        helper.setText(R.id.targetTitle, "目标数量：");
                        helper.setText(R.id.progressTitle, "已筹数量：");
                        helper.setText(R.id.target, StringUtils.cnMoneyFormat(item.getProjectMonth().getNum(), false) + "份");
                        helper.setText(R.id.progress, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowNum(), false) + "份");
                    }
                    break;
                // Fundraising: same block as status 0, but count projects show getNum and
                // getNowNum as plain numbers plus 份.
                case 1:
                    helper.setText(R.id.status, "筹款中");
                    helper.setGone(R.id.targetView, false);
                    helper.setGone(R.id.finishView, true);
                    if (item.getType() == 1) {
                        helper.setText(R.id.targetTitle, "目标金额：");
                        helper.setText(R.id.progressTitle, "已筹金额：");
                        helper.setText(R.id.target, StringUtils.cnMoneyFormat(item.getProjectMonth().getPrice(), false) + "元");
                        helper.setText(R.id.progress, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowPrice(), false) + "元");
                    } else if (item.getType() == 2) {
                        helper.setText(R.id.targetTitle, "目标数量：");
                        helper.setText(R.id.progressTitle, "已筹数量：");
                        helper.setText(R.id.target, item.getProjectMonth().getNum() + "份");
                        helper.setText(R.id.progress, item.getProjectMonth().getNowNum() + "份");
                    }
                    break;
                // Fully funded: hide the target block and show only the final raised total,
                // getNowPrice for money or getNowNum for counts.
                case 2:
                    helper.setText(R.id.status, "已筹满");
                    helper.setGone(R.id.targetView, true);
                    helper.setGone(R.id.finishView, false);
                    if (item.getType() == 1) {
                        helper.setText(R.id.finishTitle, "最终筹款：");
                        helper.setText(R.id.finish, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowPrice(), false) + "元");
                    } else if (item.getType() == 2) {
                        helper.setText(R.id.finishTitle, "最终筹得：");
                        helper.setText(R.id.finish, item.getProjectMonth().getNowNum() + "份");
                    }
                    break;
                // Ended early uses the same final-total layout as status 2 and differs only in the
                // status text.
                case 3:
                    helper.setText(R.id.status, "提前结束");
                    helper.setGone(R.id.targetView, true);
                    helper.setGone(R.id.finishView, false);
                    if (item.getType() == 1) {
                        helper.setText(R.id.finishTitle, "最终筹款：");
                        helper.setText(R.id.finish, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowPrice(), false) + "元");
                    } else if (item.getType() == 2) {
                        helper.setText(R.id.finishTitle, "最终筹得：");
                        helper.setText(R.id.finish, item.getProjectMonth().getNowNum() + "份");
                    }
                    break;
            }
        } else {
            helper.setText(R.id.status, "");
            helper.setGone(R.id.targetView, true);
            helper.setGone(R.id.finishView, true);
        }

        // Only count donations (type 2) show delivery info, built as name, a space and number; all
        // other types hide that view so recycled rows never keep it.
        if (item.getType() == 2) {
            helper.setText(R.id.deliveryInfo, item.getDeliveryName() + " " + item.getDeliveryNum());
            helper.setGone(R.id.deliveryInfo, false);
        } else {
            helper.setGone(R.id.deliveryInfo, true);
        }

    }
}
