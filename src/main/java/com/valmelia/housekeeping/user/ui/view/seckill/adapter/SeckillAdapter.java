/*
 * Binds each flash-sale service into a list row, drawing its image, name, sold percentage and
 * prices, and sets one action button from the chosen time slot. The slot is set through
 * setSeckillTime. Every bind compares the current clock with that slot's start and end times on
 * today's date, so each row shows a running, upcoming or ended state. Taps on the button and on
 * the row body are both reported as child clicks.
 */
package com.valmelia.housekeeping.user.ui.view.seckill.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.SeckillService;
import com.valmelia.housekeeping.user.bean.SeckillTime;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

public class SeckillAdapter extends BaseQuickAdapter<SeckillService, BaseViewHolder> implements LoadMoreModule {

    /**
     * While this is null, the action button and the progress area are hidden on every row.
     */
    private SeckillTime seckillTime;

    public SeckillAdapter() {
        super(R.layout.seckill_item_view);
        // Both ids go through the adapter's child-click listener, so the host can tell a tap on
        // the button from a tap on the row.
        addChildClickViewIds(R.id.snatch, R.id.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillService item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.serviceImage));
        holder.setText(R.id.serviceName, item.getServiceName());
        // Sold share in whole percent, using integer division: a total of 20 with 15 remaining
        // gives (20-15)*100/20 = 25. A zero total yields 0 instead of dividing by zero.
        int progress = item.getTotalCount() == 0 ? 0 : (item.getTotalCount() - item.getCount()) * 100 / item.getTotalCount();
        // The item's own progress value is added only at 50 percent or below, so 25 with a
        // progress of 10 shows 35.
        if (progress <= 50) {
            progress += item.getProgress();
        }
        ProgressBar progressBar = holder.getView(R.id.progress);
        progressBar.setProgress(progress);
        holder.setText(R.id.progressText, "已抢" + progress + "%");
        holder.setText(R.id.discountPrice, "直降" + StringUtils.moneyFormat(item.getSalePrice() - item.getPrice()));
        holder.setText(R.id.price, StringUtils.moneyFormat(item.getPrice(), false));
        holder.setText(R.id.unitName, TextUtils.isEmpty(item.getUnitTypeName()) ? "" : item.getUnitTypeName());
        TextView snatch = holder.getView(R.id.snatch);
        Date date = new Date();
        String currentDate = DateUtils.yyyymmddSdf.format(date);
        long now = date.getTime();
        if (seckillTime != null) {
            snatch.setVisibility(View.VISIBLE);
            try {
                // The slot holds only times of day, so each is joined to today's formatted date
                // before being parsed into epoch milliseconds.
                long startTime = Objects.requireNonNull(DateUtils.dateSdf.parse(currentDate + " " + seckillTime.getStartTime())).getTime();
                long endTime = Objects.requireNonNull(DateUtils.dateSdf.parse(currentDate + " " + seckillTime.getEndTime())).getTime();
                // Start is inclusive and end is exclusive. Only inside this window is the progress
                // bar shown, and the button offers either purchase or sold-out.
                if (startTime <= now && now < endTime) {
                    if (item.getCount() > 0) {
                        snatch.setText("马上抢");
                        snatch.setBackgroundResource(R.drawable.seckill_service_buy_back);
                    } else {
                        snatch.setText("已抢光");
                        snatch.setBackgroundResource(R.drawable.solid_bbbbbb_corner_30_shape);
                    }
                    holder.setGone(R.id.progressView, false);
                } else if (startTime > now) {
                    // Before the slot opens, the button toggles a reminder, and its text and
                    // background show whether one is already set.
                    if (item.getIsRemind() == 1) {
                        snatch.setText("取消提醒");
                        snatch.setBackgroundResource(R.drawable.solid_bbbbbb_corner_30_shape);
                    } else {
                        snatch.setText("提醒我");
                        snatch.setBackgroundResource(R.drawable.seckill_service_buy_back);
                    }
                    holder.setGone(R.id.progressView, true);
                } else if (endTime <= now) {
                    snatch.setText("已结束");
                    snatch.setBackgroundResource(R.drawable.solid_bbbbbb_corner_30_shape);
                    holder.setGone(R.id.progressView, true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                snatch.setVisibility(View.GONE);
                holder.setGone(R.id.progressView, true);
            }
        } else {
            snatch.setVisibility(View.GONE);
            holder.setGone(R.id.progressView, true);
        }
    }

    /**
     * Only stores the slot. Rows already on screen keep their old state until they are bound
     * again.
     */
    public void setSeckillTime(SeckillTime seckillTime) {
        this.seckillTime = seckillTime;
    }
}
