/*
 * Hosts five order-list tabs in a ViewPager, each an OrderServiceListFragment built for one status
 * code, with a title strip above them. getIntentData reads the starting tab from the arguments set
 * by goIntent. initView then builds the pager and the indicator and selects that tab. mTitles and
 * the fragment list are matched by position, so both must change together. loadData does nothing,
 * because each child fragment handles its own orders.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.OrderServiceFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderServicePresenter;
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

public class OrderServiceFragment extends BaseFragment<OrderServiceFragmentBinding, OrderServicePresenter> {

    private static final String EXTRA_INDEX = "extra_index";
    /**
     * Tab i shows mTitles[i] over fragment i in initFragment, so this order must follow that list.
     */
    private String[] mTitles = new String[]{"全部", "待付款", "待完成", "已取消", "待评价"};
    /**
     * Starting tab position taken from the arguments; 0 selects the first tab.
     */
    private int index;


    @Override
    protected boolean getIntentData() {
        // Arguments are expected to be set, as goIntent does.
        index = getArguments().getInt(EXTRA_INDEX);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        initFragment();
    }

    @Override
    protected void loadData() {

    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The status codes passed here follow the tab order of mTitles: 100, 0, 1, -1, 5.
        fragmentList.add(OrderServiceListFragment.setArgument(100)); //全部
        fragmentList.add(OrderServiceListFragment.setArgument(0)); //待付款
        fragmentList.add(OrderServiceListFragment.setArgument(1)); //待完成
        fragmentList.add(OrderServiceListFragment.setArgument(-1));    //已取消
        fragmentList.add(OrderServiceListFragment.setArgument(5)); //待评价

        FragmentAdapter mAdapter = new FragmentAdapter(fragmentList, getChildFragmentManager());
        binding.viewPager.setAdapter(mAdapter);
        // A limit equal to the page count (5) keeps every child page alive once built, so
        // switching tabs does not recreate the lists.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change releases the player registered under the tag "circle" in
                // VideoViewManager.
                VideoViewManager.instance().releaseByTag("circle");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // The indicator is bound before setCurrentItem, so the tab strip follows the initial
        // selection.
        initMagicIndicator();
        binding.viewPager.setCurrentItem(index);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the five titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setTypefaceMode(Typeface.BOLD);
                titleView.setText(mTitles[index]);
                titleView.setTextSize(15);
                titleView.setMinScale(0.95f);
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                // Normal and selected colors are the same, so the scale change (down to 0.95) and
                // the line show which tab is selected.
                titleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                indicator.setRoundRadius(20);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * Builds the fragment with the starting tab index, which must be 0 to 4 to match a page.
     */
    public static final OrderServiceFragment goIntent(int index) {
        OrderServiceFragment fragment = new OrderServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

}
