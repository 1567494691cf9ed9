/*
 * Binds each help request (HelpVo) into a list row showing the requester's avatar and name, the
 * fundraising status, a progress bar with a percentage, the supporter count, a type tag before the
 * title, and an action button. All progress figures come from the item's ProjectMonth, and that
 * whole block is bound only when it is non-null. Taps on the action button and on the row reach
 * the host through the base adapter's child-click listener. LoadMoreModule adds paged loading.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.bean.ProjectMonth;
import com.valmelia.housekeeping.user.utils.SpannableHelper;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class HelpAdapter extends BaseQuickAdapter<HelpVo, HelpAdapter.ViewHolder> implements LoadMoreModule {

    public HelpAdapter() {
        super(R.layout.help_item_view);
        // Registering these ids is what routes clicks on the help button and on the row to the
        // host's OnItemChildClickListener; drop an id and that click is no longer reported.
        addChildClickViewIds(R.id.help, R.id.itemView);
    }

    @Override
    protected void convert(HelpAdapter.ViewHolder helper, HelpVo item) {
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.nickname, item.getDisplayName());
        ProjectMonth projectMonth = item.getProjectMonth();
        if (projectMonth != null) {
            // 求助状态(0未开始 1 筹款中 2 已筹满 3 提前结束)
            switch (projectMonth.getStatus()) {
                case 0:
                    helper.setText(R.id.status, "未开始");
                    break;
                case 1:
                    helper.setText(R.id.status, "筹款中");
                    break;
                case 2:
                    helper.setText(R.id.status, "已筹满");
                    break;
                case 3:
                    helper.setText(R.id.status, "提前结束");
                    break;
            }

            // The percent comes from money for types 1 and 2, from item counts for type 3, and is
            // 0 for any other type.
            int percent;
            if (item.getType() == 1 || item.getType() == 2) {
                // Floating-point division keeps the fraction until the int cast truncates it:
                // nowPrice 350 of price 1000 gives 35000/1000 = 35.
                percent = (int) ((projectMonth.getNowPrice() * 100f) / projectMonth.getPrice());
                String target = StringUtils.cnMoneyFormat(projectMonth.getPrice(), false);
                String progress = StringUtils.cnMoneyFormat(projectMonth.getNowPrice(), false);
                // SpannableHelper colours only the formatted figure inside the sentence, so the
                // number stands out from the surrounding "目标" and "元".
                helper.setText(R.id.target, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531), "目标" + target + "元", target));
                helper.setText(R.id.helpProgress, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531), "已筹" + progress + "元", progress));
            } else if (item.getType() == 3) {
                // Casting to float before dividing means a zero target gives Infinity or NaN
                // instead of an ArithmeticException; the int cast turns these into
                // Integer.MAX_VALUE or 0, and the cap below then applies.
                percent = (int) ((float) (projectMonth.getNowNum() * 100) / projectMonth.getNum());
                String target = String.valueOf(projectMonth.getNum());
                String progress = String.valueOf(projectMonth.getNowNum());
                helper.setText(R.id.target, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531), "目标" + target + "份", target));
                helper.setText(R.id.helpProgress, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531), "已筹" + progress + "份", progress));
            } else {
                percent = 0;
            }

            // Over-funded requests can go past 100, e.g. 1200 of 1000 gives 120; the cap keeps
            // both the bar (max 100) and the text at "100%".
            percent = Math.min(percent, 100);
            helper.progressBar.setProgress(percent);
            helper.setText(R.id.progressText, percent + "%");

            String count = String.valueOf(projectMonth.getHelpCount());
            helper.setText(R.id.memberCount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531), count + "人帮助", count));

            // 当前创建者本人
            if (item.getUid() == UserUtils.getInstance().getUserId()) {
                // On the requester's own request the help button is hidden entirely; every other
                // user sees it.
                helper.setGone(R.id.help, true);
            } else {
                // For other users the label depends on status: only status 1 (筹款中) offers "立即帮助",
                // and every other status shows "查看详情".
                helper.setGone(R.id.help, false);
                // 求助状态(0未开始 1 筹款中 2 已筹满 3 提前结束)
                if (projectMonth.getStatus() == 1) {
                    helper.setText(R.id.help, "立即帮助");
                } else {
                    helper.setText(R.id.help, "查看详情");
                }
            }
        }
        // The cover image and the title are bound whether or not ProjectMonth is present.
        Glide.with(getContext()).load(item.getCoverPic()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title, item.getTitle());

        // 求助类型(1 学费求助 2 生活费求助 3 物品求助)
        String tag = "";
        // Types 1–3 map to a hashtag prefix; any other type leaves the tag empty, so the title is
        // shown with only a leading space.
        switch (item.getType()) {
            case 1:
                tag = "#学费求助#";
                break;
            case 2:
                tag = "#生活费求助#";
                break;
            case 3:
                tag = "#物品求助#";
                break;
        }
        // This replaces the plain title set above with the tag-prefixed version whose tag is
        // coloured.
        helper.setText(R.id.title, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.colorPrimary), tag + " " + item.getTitle(), tag));
    }

    /**
     * The base adapter creates this holder from the generic type argument, so it must stay a
     * public static class with a View constructor.
     */
    public static class ViewHolder extends BaseViewHolder {
        ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress);
            // A max of 100 matches the 0–100 range that convert clamps the percent to.
            progressBar.setMax(100);
        }
    }

}
