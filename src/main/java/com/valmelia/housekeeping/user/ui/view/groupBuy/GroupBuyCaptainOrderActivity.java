/*
 * Shows a group leader's orders as swipeable pages: a "全部" page first, then one page for each
 * group-buy. loadData fetches the group-buys in a single request. When the list arrives,
 * onGetGroupBuyListSuccess rebuilds the titles and the fragments together, installs a new pager
 * adapter, and then builds the tab indicator from the same titles. titles is the state shared
 * between that callback and the indicator adapter, so its order must match the fragment list index
 * for index.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.databinding.OrderGroupBuyFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IGroupBuyCaptainOrderActivityView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.GroupBuyCaptainOrderActivityPresenter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团长订单：全部订单及每个团各一个页签
 */
public class GroupBuyCaptainOrderActivity extends BaseActivity<OrderGroupBuyFragmentBinding, GroupBuyCaptainOrderActivityPresenter>
        implements IGroupBuyCaptainOrderActivityView {

    /**
     * Tab labels, index-aligned with the pager's fragments; the navigator adapter reads them after
     * each rebuild.
     */
    private final List<String> titles = new ArrayList<>();

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("团长订单")
                .builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected GroupBuyCaptainOrderActivityPresenter getPresenter() {
        return new GroupBuyCaptainOrderActivityPresenter(this);
    }

    @Override
    protected void loadData() {
        // One request for page 1 with size 100; the tabs are built from whatever this single page
        // returns.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        mPresenter.selectGroupBuyManage(params);
    }

    @Override
    public void onGetGroupBuyListSuccess(List<GroupBuyManageInfo> list) {
        List<Fragment> fragments = new ArrayList<>();
        // Cleared and refilled together with fragments, so a repeated callback does not append
        // duplicate tabs.
        titles.clear();
        titles.add("全部");
        // A null team id makes this page list the orders of every group.
        fragments.add(GroupBuyCaptainOrderFragment.newInstance(null));
        if (list != null) {
            // For example, groups A and B give titles [全部, A, B] and fragments [all, A's id, B's
            // id].
            for (GroupBuyManageInfo info : list) {
                titles.add(info.getName());
                fragments.add(GroupBuyCaptainOrderFragment.newInstance(info.getId()));
            }
        }
        // A fresh adapter replaces any earlier one, so the page count follows the latest list.
        binding.viewPager.setAdapter(new FragmentAdapter(fragments, getSupportFragmentManager()));
        // Built only after titles is final, because the navigator takes its tab count from
        // titles.size().
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 团少时平分宽度，多时可横向滚动
        commonNavigator.setAdjustMode(titles.size() <= 4);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(15);
                titleView.setMinScale(0.95f);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
                // A tab click moves the pager to the same index, which relies on titles and
                // fragments sharing their order.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline has a fixed width of 30dp and a height of 2.5dp, drawn in the
                // primary color with rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
                indicator.setRoundRadius(20);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the indicator and the pager so that scrolling and selection stay in step.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
