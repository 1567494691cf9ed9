/*
 * Shows the user's group-buy order counts and income for today, yesterday and in total. loadData
 * asks the presenter for the figures once, and onGetGroupBuyStatisticsSuccess writes them into six
 * text fields: counts as plain numbers, amounts through StringUtils.moneyFormat.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import androidx.annotation.Nullable;

import com.valmelia.housekeeping.user.bean.TeamOrderDataVo;
import com.valmelia.housekeeping.user.databinding.GroupBuyStatisticsActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IGroupBuyStatisticsView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.GroupBuyStatisticsPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class GroupBuyStatisticsActivity extends BaseActivity<GroupBuyStatisticsActivityBinding, GroupBuyStatisticsPresenter>
        implements IGroupBuyStatisticsView {

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("收入统计")
                .builder();
    }

    /**
     * Nothing to set up here, since every field is filled only when the statistics arrive.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected GroupBuyStatisticsPresenter getPresenter() {
        return new GroupBuyStatisticsPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectGroupBuyStatistics();
    }

    @Override
    public void onGetGroupBuyStatisticsSuccess(@Nullable TeamOrderDataVo teamOrderDataVo) {
        // A null result leaves all six fields as laid out instead of showing zeros or failing on
        // the getters.
        if (teamOrderDataVo == null) {
            return;
        }

        binding.todayOrder.setText(String.valueOf(teamOrderDataVo.getTodayOrderCount()));
        binding.yesterdayOrder.setText(String.valueOf(teamOrderDataVo.getYesterdayOrderCount()));
        binding.totalOrder.setText(String.valueOf(teamOrderDataVo.getTotalOrderCount()));
        binding.todayIncome.setText(StringUtils.moneyFormat(teamOrderDataVo.getTodayMoney(), true));
        binding.yesterdayIncome.setText(StringUtils.moneyFormat(teamOrderDataVo.getYesterdayMoney(), true));
        binding.totalIncome.setText(StringUtils.moneyFormat(teamOrderDataVo.getTotalMoney(), true));
    }
}
