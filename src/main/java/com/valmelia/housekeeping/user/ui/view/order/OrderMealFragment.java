/*
 * Hosts five order-list tabs in a ViewPager, with a tab strip on top. initView builds one
 * OrderMealListFragment per title, each given the number at the same index, and then wires the
 * indicator to the pager. Switching pages releases the video player registered under the tag
 * "circle". Titles and fragments are matched only by position, so the two lists must keep the same
 * length and order.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.OrderMealFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderMealPresenter;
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

public class OrderMealFragment extends BaseFragment<OrderMealFragmentBinding, OrderMealPresenter> {

    /**
     * Tab titles; index i labels the i-th fragment added in initFragment, and their count drives
     * getCount.
     */
    private String[] mTitles = {
            "全部",
            "进行中",
            "已完成",
            "已退款",
            "已过期"
    };

    @Override
    protected void initView() {
        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // The first tab gets 100; the other tabs get 1 to 4 in title order.
        fragments.add(OrderMealListFragment.setArgument(100));
        fragments.add(OrderMealListFragment.setArgument(1));
        fragments.add(OrderMealListFragment.setArgument(2));
        fragments.add(OrderMealListFragment.setArgument(3));
        fragments.add(OrderMealListFragment.setArgument(4));
        // The child fragment manager ties the pages to this fragment's lifecycle.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragments, getChildFragmentManager());
        binding.viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps all five list fragments alive, so switching tabs
        // neither recreates them nor reloads their data.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video playing under this tag when the user changes tabs.
                VideoViewManager.instance().releaseByTag("circle");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setTypefaceMode(1);
                scaleTransitionPagerTitleView.setText(mTitles[i]);
                scaleTransitionPagerTitleView.setTextSize(15);
                scaleTransitionPagerTitleView.setMinScale(0.95f);
                scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                // The normal and selected colours are equal, so the current tab is marked only by
                // the scale effect and the underline.
                scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index, and the bound indicator
                        // then follows.
                        binding.viewPager.setCurrentItem(i);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                linePagerIndicator.setRoundRadius(20f);
                linePagerIndicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                // The underline is a fixed 30dp wide, 2.5dp high rounded line in the primary
                // colour.
                linePagerIndicator.setLineWidth(DisplayUtils.dp2px(30));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection to the indicator so the two stay in sync.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
