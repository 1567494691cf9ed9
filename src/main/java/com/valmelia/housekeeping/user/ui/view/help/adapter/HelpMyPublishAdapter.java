/*
 * Renders the user's own fundraising posts, each with a cover image, a progress bar and a set of
 * action buttons that depends on the post's state. Progress is taken from the attached
 * ProjectMonth: types 1 and 2 measure money raised against a target amount, and type 3 measures a
 * counted quantity against a target count. The state is resolved in a fixed order. Review status
 * (0 and -1) is checked first, then the platform showStatus (0 and 2), then the fundraising status
 * (1, 2, 3). Because of this order, a platform status takes precedence over an ongoing or finished
 * fundraiser.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.bean.ProjectMonth;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpMyPublishAdapter extends BaseQuickAdapter<HelpVo, HelpMyPublishAdapter.ViewHolder>
            implements LoadMoreModule {

    public HelpMyPublishAdapter() {
        super(R.layout.help_my_publish_item_view);
        // Every action button and the whole row are registered as child-click views, so the
        // hosting screen tells them apart by view id.
        addChildClickViewIds(R.id.update, R.id.delete, R.id.donateRecord, R.id.previewProgress,
                        R.id.finish, R.id.withdraw, R.id.service, R.id.itemView);
    }

    @Override
    protected void convert(ViewHolder holder, HelpVo item) {
        Glide.with(getContext())
                        .load(item.getCoverPic())
                        .placeholder(R.mipmap.ic_launcher_gray)
                        .into((ImageView)holder.getView(R.id.imageThumb));
        holder.setText(R.id.title, item.getTitle());
        // These defaults are shown when ProjectMonth is null or the type is not 1, 2 or 3,
        // which leaves the bar at 0%.
        int progressValue = 0;
        String target = "";
        String targetTitle = "";
        String helpProgress = "";
        String helpProgressTitle = "";
        ProjectMonth projectMonth = item.getProjectMonth();

        if (projectMonth != null) {
            if (item.getType() == 1 || item.getType() == 2) {
                // Money progress is a percentage truncated to an int. For example, nowPrice 250
                // against price 1000 gives 25000 / 1000 = 25.
                progressValue = (int) ((projectMonth.getNowPrice() * 100) / projectMonth.getPrice());
                target = StringUtils.cnMoneyFormat(projectMonth.getPrice(), false);
                targetTitle = "目标金额(元)";
                helpProgress = StringUtils.cnMoneyFormat(projectMonth.getNowPrice(), false);
                helpProgressTitle = "已筹金额(元)";
            } else if (item.getType() == 3) {
                // The divisor is cast to float so the quotient keeps its fraction until the final
                // cast. For example, 3 of 8 gives 37.5, which is truncated to 37.
                progressValue = (int) ((projectMonth.getNowNum() * 100) / (float) projectMonth.getNum());
                target = String.valueOf(projectMonth.getNum());
                targetTitle = "目标数量(份)";
                helpProgress = String.valueOf(projectMonth.getNowNum());
                helpProgressTitle = "已筹数量(份)";
            }
        }

        holder.setText(R.id.target, target);
        holder.setText(R.id.targetTitle, targetTitle);
        holder.setText(R.id.helpProgress, helpProgress);
        holder.setText(R.id.helpProgressTitle, helpProgressTitle);

        // Only the upper end is capped, so over-funding cannot overflow the bar. For example, 1200
        // of 1000 gives 120, which is shown as 100%.
        progressValue = Math.min(progressValue, 100);
        // The bar's maximum is set to 100 in ViewHolder, which matches the clamp above.
        holder.progressBar.setProgress(progressValue);
        holder.setText(R.id.progressText, progressValue + "%");

        holder.setGone(R.id.progressView, false);
        // Status 0 (under review) shows only the progress-preview button and hides the progress
        // block.
        if (item.getStatus() == 0) {
            holder.setText(R.id.status, "审核中");
            holder.setGone(R.id.operateLine, false);
            holder.setGone(R.id.operateView, false);
            holder.setGone(R.id.update, true);
            holder.setGone(R.id.delete, true);
            holder.setGone(R.id.donateRecord, true);
            holder.setGone(R.id.previewProgress, false);
            holder.setGone(R.id.finish, true);
            holder.setGone(R.id.withdraw, true);
            holder.setGone(R.id.service, true);
            holder.setGone(R.id.progressView, true);
        } else if (item.getStatus() == -1) {
            holder.setText(R.id.status, "审核未通过");
            holder.setGone(R.id.operateLine, false);
            holder.setGone(R.id.operateView, false);
            holder.setGone(R.id.update, false);
            holder.setGone(R.id.delete, false);
            holder.setGone(R.id.donateRecord, true);
            holder.setGone(R.id.previewProgress, false);
            holder.setGone(R.id.finish, true);
            holder.setGone(R.id.withdraw, true);
            holder.setGone(R.id.service, true);
            holder.setGone(R.id.progressView, true);
        } else if (item.getShowStatus() == 0) {
            holder.setText(R.id.status, "平台下架");
            holder.setGone(R.id.operateLine, false);
            holder.setGone(R.id.operateView, false);
            holder.setGone(R.id.update, false);
            holder.setGone(R.id.delete, true);
            holder.setGone(R.id.donateRecord, false);
            holder.setGone(R.id.previewProgress, true);
            holder.setGone(R.id.finish, true);
            holder.setGone(R.id.withdraw, true);
            holder.setGone(R.id.service, true);
        } else if (item.getShowStatus() == 2) {
            holder.setText(R.id.status, "平台关闭");
            holder.setGone(R.id.operateLine, false);
            holder.setGone(R.id.operateView, false);
            holder.setGone(R.id.update, true);
            holder.setGone(R.id.delete, true);
            holder.setGone(R.id.donateRecord, true);
            holder.setGone(R.id.previewProgress, true);
            holder.setGone(R.id.finish, true);
            holder.setGone(R.id.withdraw, true);
            holder.setGone(R.id.service, false);
        } else if (item.getStatus() == 1) {
            holder.setText(R.id.status, "筹款中");
            holder.setGone(R.id.operateLine, false);
            holder.setGone(R.id.operateView, false);
            holder.setGone(R.id.update, false);
            holder.setGone(R.id.delete, true);
            holder.setGone(R.id.donateRecord, true);
            holder.setGone(R.id.previewProgress, false);
            holder.setGone(R.id.finish, false);
            holder.setGone(R.id.withdraw, true);
            holder.setGone(R.id.service, true);
        } else if (item.getStatus() == 2) {
            holder.setText(R.id.status, "筹款完成");
            holder.setGone(R.id.operateLine, false);
            holder.setGone(R.id.operateView, false);
            holder.setGone(R.id.update, true);
            holder.setGone(R.id.delete, true);
            holder.setGone(R.id.donateRecord, false);
            holder.setGone(R.id.previewProgress, false);
            holder.setGone(R.id.finish, true);
            // Withdrawal is offered for the money-based types 1 and 2 and hidden for the
            // count-based type 3.
            holder.setGone(R.id.withdraw, item.getType() == 3);
            holder.setGone(R.id.service, true);
        } else if (item.getStatus() == 3) {
            holder.setText(R.id.status, "提前结束");
            holder.setGone(R.id.operateLine, false);
            holder.setGone(R.id.operateView, false);
            holder.setGone(R.id.update, true);
            holder.setGone(R.id.delete, true);
            holder.setGone(R.id.donateRecord, false);
            holder.setGone(R.id.previewProgress, false);
            holder.setGone(R.id.finish, true);
            holder.setGone(R.id.withdraw, item.getType() == 3);
            holder.setGone(R.id.service, true);
        } else {
            holder.setText(R.id.status, "状态异常");
            holder.setGone(R.id.operateLine, true);
            holder.setGone(R.id.operateView, true);
        }
    }

    /**
     * The custom holder looks up the progress bar once per view, so convert can set progress
     * without a view lookup on every bind.
     */
    public static class ViewHolder extends BaseViewHolder {

        ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            progressBar = getView(R.id.progress);
            progressBar.setMax(100);
        }
    }
}
