/*
 * Binds each Dynamic entry of a help project's timeline into a row, choosing which sub-views to
 * show from the entry's type code, 1 to 6. Type 1 rows carry a user post: text, a four-column
 * image grid fed by a fresh HelpImageAdapter, and a reply list fed by a fresh
 * HelpGrowUpMomentCommentAdapter. Types 2 to 6 are project events whose amount line is read from
 * the shared ProjectMonth and the project kind stored by setHelpDetail, so that call must come
 * before any such row binds. ViewHolder builds both nested lists once, and convert only swaps
 * their adapters.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.bean.ProjectMonth;
import com.valmelia.housekeeping.user.ui.view.help.popup.ImagePreviewPopup;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.SpannableHelper;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpGrowUpMomentAdapter extends BaseQuickAdapter<Dynamic, HelpGrowUpMomentAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Project kind set by setHelpDetail; 1 and 2 make event rows show money with 元, 3 shows a
     * count with 份, and the default 0 writes no amount text.
     */
    private int type;
    /**
     * Shared by every event row; stays null until setHelpDetail runs, and rows of type 2, 4, 5 or
     * 6 with kind 1 to 3 read it.
     */
    private ProjectMonth projectMonth;

    public HelpGrowUpMomentAdapter() {
        super(R.layout.help_grow_up_moment_item_view);
        // Clicks on the operate button and the whole item are sent to the child-click listener the
        // owning screen registers, so one listener handles both.
        addChildClickViewIds(R.id.operate,R.id.itemView);
    }

    /**
     * Every branch sets the visibility of all six toggled views, so a recycled row that last
     * showed another type never keeps stale views visible.
     */
    @Override
    protected void convert(@NonNull ViewHolder helper, Dynamic item) {
        Glide.with(getContext())
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.nickname, item.getDisplayName());
        switch (item.getType()) {
            // A user post: hide the event labels, and show text, images and replies only when each
            // has content.
            case 1:
                helper.setGone(R.id.momentType, true);
                helper.setGone(R.id.amount, true);
                helper.setGone(R.id.momentContent, TextUtils.isEmpty(item.getContent()));
                helper.setGone(R.id.imageRv, !ListUtils.isListNotEmpty(item.getPics()));
                helper.setGone(R.id.operate, false);
                helper.setGone(R.id.commentView, !ListUtils.isListNotEmpty(item.getReplyList()));
                helper.setText(R.id.momentContent, item.getContent());
                // A new image adapter on each bind replaces whatever a recycled holder showed
                // before; the preview gets the full picture list plus the tapped position and that
                // cell's image view.
                HelpImageAdapter helpImageAdapter = new HelpImageAdapter();
                helpImageAdapter.setOnItemClickListener((adapter, view, position) ->
                        ImagePreviewPopup.show((Activity) getContext(), helpImageAdapter.getData(), position, view.findViewById(R.id.image)));
                if (ListUtils.isListNotEmpty(item.getPics())) {
                    helpImageAdapter.addData(item.getPics());
                }
                // imageRv is the field cached in ViewHolder, so its grid layout and spacing are
                // already in place.
                helper.imageRv.setAdapter(helpImageAdapter);
                helper.setText(R.id.date, item.getCreateDate() + " 更新动态");
                // Passing false keeps the swipe-to-delete menu closed for every reply shown in
                // this list.
                HelpGrowUpMomentCommentAdapter momentCommentAdapter = new HelpGrowUpMomentCommentAdapter(false);
                if (ListUtils.isListNotEmpty(item.getReplyList())) {
                    momentCommentAdapter.addData(item.getReplyList());
                }
                helper.commentRv.setAdapter(momentCommentAdapter);
                // The show-all link hides once the loaded replies cover the total count; e.g. 3
                // replies loaded with a commentCount of 5 leaves it visible, while 5 of 5 hides
                // it.
                helper.setGone(R.id.showAll, momentCommentAdapter.getData().size() >= item.getCommentCount());
                break;
            // Project launch: shows the target, the price for money projects or the target count
            // for kind 3, with only the number drawn in the highlight colour.
            case 2:
                helper.setGone(R.id.momentType, false);
                helper.setGone(R.id.amount, false);
                helper.setGone(R.id.momentContent, true);
                helper.setGone(R.id.imageRv, true);
                helper.setGone(R.id.operate, true);
                helper.setGone(R.id.commentView, true);
                helper.setText(R.id.momentType, "项目进度更新");
                switch (type) {
                    case 1:
                    case 2:
                        // setLightKeyWord is given the formatted number as the keyword, so e.g. a
                        // money string "100" inside "申请金额：100元" is the coloured part.
                        String money = StringUtils.cnMoneyFormat(projectMonth.getPrice(), false);
                        helper.setText(R.id.amount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531),
                                "申请金额：" + money + "元", money));
                        break;
                    case 3:
                        String num = String.valueOf(projectMonth.getNum());
                        helper.setText(R.id.amount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531),
                                "目标数量：" + num + "份", num));
                        break;
                }
                helper.setText(R.id.date, item.getCreateDate() + " 发起项目");
                break;
            // A progress update with no amount or body, only the label and date.
            case 3:
                helper.setGone(R.id.momentType, false);
                helper.setGone(R.id.amount, true);
                helper.setGone(R.id.momentContent, true);
                helper.setGone(R.id.imageRv, true);
                helper.setGone(R.id.operate, true);
                helper.setGone(R.id.commentView, true);
                helper.setText(R.id.momentType, "项目进度更新");
                helper.setText(R.id.date, item.getCreateDate() + " 更新动态");
                break;
            // Fully funded event: amount shows what has been raised so far (getNowPrice or
            // getNowNum), not the target, and the date line ends with the entry's remark.
            case 4:
                helper.setGone(R.id.momentType, false);
                helper.setGone(R.id.amount, false);
                helper.setGone(R.id.momentContent, false);
                helper.setGone(R.id.imageRv, true);
                helper.setGone(R.id.operate, true);
                helper.setGone(R.id.commentView, true);
                helper.setText(R.id.momentType, "项目进度更新");
                switch (type) {
                    case 1:
                    case 2:
                        String money = StringUtils.cnMoneyFormat(projectMonth.getNowPrice(), false);
                        helper.setText(R.id.amount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531),
                                "已筹金额：" + money + "元", money));
                        break;
                    case 3:
                        String num = String.valueOf(projectMonth.getNowNum());
                        helper.setText(R.id.amount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531),
                                "已筹数量：" + num + "份", num));
                        break;
                }
                helper.setText(R.id.momentContent, "项目已筹满");
                helper.setText(R.id.date, item.getCreateDate() + " " + item.getRemark());
                break;
            // Early-ended event: same raised-amount line as type 4, but the body text is the
            // entry's remark and the date line has a fixed suffix.
            case 5:
                helper.setGone(R.id.momentType, false);
                helper.setGone(R.id.amount, false);
                helper.setGone(R.id.momentContent, false);
                helper.setGone(R.id.imageRv, true);
                helper.setGone(R.id.operate, true);
                helper.setGone(R.id.commentView, true);
                helper.setText(R.id.momentType, "项目进度更新");
                switch (type) {
                    case 1:
                    case 2:
                        String money = StringUtils.cnMoneyFormat(projectMonth.getNowPrice(), false);
                        helper.setText(R.id.amount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531),
                                "已筹金额：" + money + "元", money));
                        break;
                    case 3:
                        String num = String.valueOf(projectMonth.getNowNum());
                        helper.setText(R.id.amount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531),
                                "已筹数量：" + num + "份", num));
                        break;
                }
                helper.setText(R.id.momentContent, item.getRemark());
                helper.setText(R.id.date, item.getCreateDate() + " 提前结束项目");
                break;
            // Withdrawal request: only kinds 1 and 2 set an amount here, using the raised total
            // getNowPrice.
            case 6:
                helper.setGone(R.id.momentType, false);
                helper.setGone(R.id.amount, type != 1 && type != 2);
                helper.setGone(R.id.momentContent, true);
                helper.setGone(R.id.imageRv, true);
                helper.setGone(R.id.operate, true);
                helper.setGone(R.id.commentView, true);
                helper.setText(R.id.momentType, "申请提现");
                switch (type) {
                    case 1:
                    case 2:
                        String money = StringUtils.cnMoneyFormat(projectMonth.getNowPrice(), false);
                        helper.setText(R.id.amount, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_fc4531),
                                "提现金额：" + money + "元", money));
                        break;
                }
                // Here the highlighted keyword is the label, not the date, and it uses the darker
                // colour.
                helper.setText(R.id.date, SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.color_111111),
                        "提现时间：" + item.getCreateDate(), "提现时间"));
                break;
        }
    }

    /**
     * Stores the project kind and its ProjectMonth, then rebinds every row so already shown event
     * rows pick up the new amounts.
     */
    public void setHelpDetail(int type, ProjectMonth projectMonth) {
        this.type = type;
        this.projectMonth = projectMonth;
        notifyDataSetChanged();
    }

    /**
     * Caches the two nested lists and sets their layout managers and decorations once per holder,
     * since adding a decoration on each bind would stack them.
     */
    public static class ViewHolder extends BaseViewHolder {

        RecyclerView imageRv, commentRv;

        public ViewHolder(View view) {
            super(view);
            imageRv = view.findViewById(R.id.imageRv);
            // Post images lay out four per row with 5 dp gaps.
            imageRv.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
            imageRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(5), false));
            commentRv = view.findViewById(R.id.commentRv);
            commentRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // Reply rows are split by a 0.7 dp divider that starts 50 dp in from the leading edge.
            commentRv.addItemDecoration(new RecyclerViewDecoration.Builder(view.getContext())
                    .color(ContextCompat.getColor(view.getContext(), R.color.color_dddddd))
                    .thickness((int) DisplayUtils.dp2px(0.7f))
                    .paddingStart((int) DisplayUtils.dp2px(50)).create());
        }
    }

}
