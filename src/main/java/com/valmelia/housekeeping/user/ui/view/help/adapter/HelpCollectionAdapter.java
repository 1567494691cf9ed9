/*
 * Renders help requests in a collection list with a cover, a title and a status label. Below these
 * it shows one of two blocks, picked by the item's status: an in-progress block with the target
 * and the amount raised so far, or a finished block with the final figure. Money requests (types 1
 * and 2) show yuan values and item requests (type 3) show counts in 份. The content area and the
 * delete button are child-click targets for the host, and LoadMoreModule supports paging.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpCollectionAdapter extends BaseQuickAdapter<HelpVo, BaseViewHolder> implements LoadMoreModule {

    public HelpCollectionAdapter() {
        super(R.layout.help_collection_item_view);
        // Clicks on the content area and on the delete button both go to the host's child-click
        // listener, which tells them apart by view id.
        addChildClickViewIds(R.id.content, R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpVo item) {
        Glide.with(getContext()).load(item.getCoverPic()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title, item.getTitle());

        // 求助状态(0未开始 1 筹款中 2 已筹满 3 提前结束)
        switch (item.getStatus()) {
            // Statuses 0 and 1 show targetView and hide finishView, and statuses 2 and 3 do the
            // reverse; both views are set on every bind because holders are reused across rows.
            case 0:// 未开始
                helper.setText(R.id.status, "未开始");
                helper.setGone(R.id.targetView, false);
                helper.setGone(R.id.finishView, true);
                // Every branch reads item.getProjectMonth() without a null check, so any item here
                // with a type of 1–3 must carry a ProjectMonth.
                if (item.getType() == 1 || item.getType() == 2) {
                    helper.setText(R.id.targetTitle, "目标金额：");
                    helper.setText(R.id.progressTitle, "已筹金额：");
                    // The titles and values are rewritten on each bind because a recycled holder
                    // may last have shown a request of a different type.
                    helper.setText(R.id.target, StringUtils.cnMoneyFormat(item.getProjectMonth().getPrice(), false) + "元");
                    helper.setText(R.id.progress, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowPrice(), false) + "元");
                } else if (item.getType() == 3) {
                    helper.setText(R.id.targetTitle, "目标数量：");
                    helper.setText(R.id.progressTitle, "已筹数量：");
                    helper.setText(R.id.target, item.getProjectMonth().getNum() + "份");
                    helper.setText(R.id.progress, item.getProjectMonth().getNowNum() + "份");
                }
                break;
            case 1:// 筹款中
                helper.setText(R.id.status, "筹款中");
                helper.setGone(R.id.targetView, false);
                helper.setGone(R.id.finishView, true);
                if (item.getType() == 1 || item.getType() == 2) {
                    helper.setText(R.id.targetTitle, "目标金额：");
                    helper.setText(R.id.progressTitle, "已筹金额：");
                    helper.setText(R.id.target, StringUtils.cnMoneyFormat(item.getProjectMonth().getPrice(), false) + "元");
                    helper.setText(R.id.progress, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowPrice(), false) + "元");
                } else if (item.getType() == 3) {
                    helper.setText(R.id.targetTitle, "目标数量：");
                    helper.setText(R.id.progressTitle, "已筹数量：");
                    // Here the counts are joined to the text as plain integers, with no
                    // formatting.
                    helper.setText(R.id.target, item.getProjectMonth().getNum() + "份");
                    helper.setText(R.id.progress, item.getProjectMonth().getNowNum() + "份");
                }
                break;
            case 2: { // 已筹满
                helper.setText(R.id.status, "已筹满");
                // Finished requests hide the target and progress block and show a single final
                // figure instead.
                helper.setGone(R.id.targetView, true);
                helper.setGone(R.id.finishView, false);
                if (item.getType() == 1 || item.getType() == 2) {
                    helper.setText(R.id.finishTitle, "最终筹款：");
                    // Money requests report nowPrice, the amount actually raised, as the final
                    // result rather than the target.
                    helper.setText(R.id.finish, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowPrice(), false) + "元");
                } else if (item.getType() == 3) {
                    helper.setText(R.id.finishTitle, "最终筹得：");
                    // Item requests report nowNum, the number of items actually gathered.
                    helper.setText(R.id.finish, item.getProjectMonth().getNowNum() + "份");
                }
                break;
            }
            case 3: { // 提前结束
                helper.setText(R.id.status, "提前结束");
                // Requests that ended early use the same finished layout as fully funded ones;
                // only the status text differs.
                helper.setGone(R.id.targetView, true);
                helper.setGone(R.id.finishView, false);
                if (item.getType() == 1 || item.getType() == 2) {
                    helper.setText(R.id.finishTitle, "最终筹款：");
                    helper.setText(R.id.finish, StringUtils.cnMoneyFormat(item.getProjectMonth().getNowPrice(), false) + "元");
                } else if (item.getType() == 3) {
                    helper.setText(R.id.finishTitle, "最终筹得：");
                    helper.setText(R.id.finish, item.getProjectMonth().getNowNum() + "份");
                }
                break;
            }
        }
    }

}
