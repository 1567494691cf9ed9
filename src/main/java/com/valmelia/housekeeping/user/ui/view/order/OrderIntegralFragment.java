/*
 * Hosts four tabs of points-mall order lists. Each page is an OrderIntegralListFragment created
 * with a status code, a ViewPager pages them, and a tab bar titled from mTitles is bound to that
 * pager. The starting tab comes from the index argument stored by goIntent and is applied after
 * the tab bar is bound. Every page change releases the video player registered under the "circle"
 * tag.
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
import com.valmelia.housekeeping.user.databinding.OrderIntegralFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderIntegralPresenter;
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

public class OrderIntegralFragment extends BaseFragment<OrderIntegralFragmentBinding, OrderIntegralPresenter> {

    /**
     * Argument key written by goIntent and read in getIntentData.
     */
    private static final String EXTRA_INDEX = "extra_index";

    private int index;
    /**
     * Titles are in the same order as the pages added in initFragment, so tab i selects page i.
     */
    private String[] mTitles = {"全部", "待发货", "待收货", "待评价"};

    @Override
    protected boolean getIntentData() {
        // getArguments must be non-null, which holds for fragments built by goIntent. A missing
        // key yields 0, the first tab.
        index = getArguments().getInt(EXTRA_INDEX);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // 100 is the argument for the first tab. The values 0, 1 and 2 line up with the next three
        // titles and are the same status values the detail screen maps to the matching labels.
        fragments.add(OrderIntegralListFragment.setArgument(100));
        fragments.add(OrderIntegralListFragment.setArgument(0));
        fragments.add(OrderIntegralListFragment.setArgument(1));
        fragments.add(OrderIntegralListFragment.setArgument(2));

        FragmentAdapter adapter = new FragmentAdapter(fragments, getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps all four list pages alive, so
        // switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Releases the player tagged "circle" through VideoViewManager on every page
                // selection, whichever page was chosen.
                VideoViewManager.instance().releaseByTag("circle");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        initMagicIndicator();
        // Selects the starting page only after the pager has its adapter and the tab bar is bound
        // to it.
        binding.viewPager.setCurrentItem(index);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                // Normal and selected colors are the same, so color does not mark the selected
                // title.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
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

    @Override
    protected void loadData() {
    }

    /**
     * Factory that stores the starting tab index in the arguments, where getIntentData reads it
     * back.
     */
    public static final OrderIntegralFragment goIntent(int index) {
        OrderIntegralFragment fragment = new OrderIntegralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

}
