/*
 * Hosts the four tabs of the group-buy order list in a ViewPager under a tab indicator; each tab
 * is an OrderGroupBuyListFragment for one status. initView builds the pages, and initFragment then
 * builds the indicator and binds it to the pager, so taps and swipes keep the two in step.
 * Switching pages releases any video player registered under the "circle" tag.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.OrderGroupBuyFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.base.presenter.BasePresenter;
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

public class OrderGroupBuyFragment extends BaseFragment<OrderGroupBuyFragmentBinding, BasePresenter> {

    /**
     * Titles are matched to pages by index, so their order and count must agree with the fragments
     * built in initFragment.
     */
    private final String[] mTitles = {"全部", "拼团中", "拼团成功", "拼团失败"};

    @Override
    protected void initView() {
        initFragment();
    }

    private void initFragment() {
        List<Fragment> list = new ArrayList<>();
        // The list fragment treats 99 as no status filter, so the first tab shows every order; the
        // other tabs pass 0, 1 and 2 as the status parameter.
        list.add(OrderGroupBuyListFragment.newInstance(99));
        list.add(OrderGroupBuyListFragment.newInstance(0));
        list.add(OrderGroupBuyListFragment.newInstance(1));
        list.add(OrderGroupBuyListFragment.newInstance(2));

        FragmentAdapter adapter = new FragmentAdapter(list, getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count of 4, so every tab stays alive after its first load and
        // switching tabs neither rebuilds nor reloads a list.
        binding.viewPager.setOffscreenPageLimit(list.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 页面切换时清除列表中的视频
                VideoViewManager.instance().releaseByTag("circle");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles across the full indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Normal and selected colors are the same. The selected tab stands out only
                // through the scale transition, which shrinks the others to 0.95, and through the
                // indicator line.
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(requireActivity(), R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(requireActivity(), R.color.color_333333));
                // index is captured separately for each title, so each tap jumps straight to its
                // own page.
                simplePagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the line at the fixed 30dp width set below rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                indicator.setRoundRadius(20);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scrolling and selection to the indicator, so it follows swipes as
        // well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
