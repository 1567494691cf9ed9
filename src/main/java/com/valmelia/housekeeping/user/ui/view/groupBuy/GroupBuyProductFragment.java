/*
 * Shows group-buy products as one swipeable page per category, with a scrolling tab strip above
 * the pages. The type argument picks the category request in loadData: 2 asks for mall parent
 * categories, and any other value asks for the home menu. onGetHomeMenuSuccess turns the returned
 * categories into a leading "全部" page plus one GroupBuyProductListFragment per category. It then
 * calls initMagicIndicator to build tab titles from the same list.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.databinding.OrderGroupBuyFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IGroupBuyProductView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.GroupBuyProductPresenter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购商品：按分类分页签，每页一个GroupBuyProductListFragment
 */
public class GroupBuyProductFragment extends BaseFragment<OrderGroupBuyFragmentBinding, GroupBuyProductPresenter> implements IGroupBuyProductView {

    /**
     * Bundle key that newInstance writes and getIntentData reads; the two must stay identical or
     * the type falls back to 1.
     */
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * 商品类型：2为商城商品，其余为服务
     */
    private int type = 1;
    /**
     * Tab titles, kept index-aligned with the page fragments built in onGetHomeMenuSuccess. The
     * navigator adapter reads this list live, so clearing or refilling it changes the tab count it
     * reports.
     */
    private final List<String> titles = new ArrayList<>();

    /**
     * Creates the fragment with the type in its arguments, so the type survives when the system
     * recreates the fragment.
     */
    public static GroupBuyProductFragment newInstance(int type) {
        GroupBuyProductFragment fragment = new GroupBuyProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        // With no arguments, or no key, type keeps its default of 1 and the home-menu request is
        // used.
        if (getArguments() != null) {
            type = getArguments().getInt(EXTRA_TYPE, 1);
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected GroupBuyProductPresenter getPresenter() {
        return new GroupBuyProductPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only the exact value 2 selects mall categories; 0, 1 and any other value load the home
        // menu.
        if (type == 2) {
            mPresenter.selectMallParentClassify();
        } else {
            mPresenter.selectHomeMenu();
        }
    }

    @Override
    public void onGetHomeMenuSuccess(List<HomeMenu> list) {
        // Page i shows the category whose title is at titles index i; index 0 is always the
        // unfiltered page with a null menu.
        List<Fragment> fragments = new ArrayList<>();
        // Clearing first stops a repeated callback from appending a second set of tabs behind the
        // first.
        titles.clear();
        titles.add("全部");
        fragments.add(GroupBuyProductListFragment.newInstance(type, null));
        // A null list still yields a single "全部" tab and page.
        if (list != null) {
            for (HomeMenu menu : list) {
                titles.add(menu.getName());
                fragments.add(GroupBuyProductListFragment.newInstance(type, menu));
            }
        }
        // A new adapter replaces any earlier pages, so repeated callbacks do not stack pages.
        binding.viewPager.setAdapter(new FragmentAdapter(fragments, getChildFragmentManager()));
        // Must run after titles is filled, because the tab count and adjust mode are read from
        // titles.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Example: 3 categories give 4 titles, so tabs share the width equally; 5 categories give
        // 6 titles, so the strip scrolls sideways.
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // 分类少时平分宽度，多时可横向滚动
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
                // Tapping a tab moves the pager to the same index, which works because titles and
                // pages share indices.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
                indicator.setRoundRadius(20);
                // Line height and width are given in dp and converted to pixels for the indicator.
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binds the strip to the pager so that swiping pages also moves the tab highlight and the
        // line indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
