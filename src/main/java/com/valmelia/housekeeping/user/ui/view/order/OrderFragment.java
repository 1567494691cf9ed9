/*
 * Tabbed order list with a ViewPager holding service and meal order pages, plus a mall page when
 * Constant.isVerify is false. mTitles is filled in the same order as the fragment list, and the
 * indicator adapter reads it. The type argument chooses the starting page. The back button is
 * hidden when the fragment sits inside MainActivity and finishes the hosting activity elsewhere.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.OrderFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderPresenter;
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

public class OrderFragment extends BaseFragment<OrderFragmentBinding, OrderPresenter> {

    /**
     * Argument keys written by goIntent and read by getIntentData.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_INDEX = "extra_index";

    private int type = OrderActivity.ORDER_TYPE_SERVICE;
    private int index;

    /**
     * Static factory that packs type and index into the arguments bundle.
     */
    public static final OrderFragment goIntent(int type, int index){
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(EXTRA_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        // With no arguments, the defaults (service type, index 0) stay in place; getInt returns 0
        // for a missing key.
        if (getArguments() != null){
            type = getArguments().getInt(EXTRA_TYPE);
            index = getArguments().getInt(EXTRA_INDEX);
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Inside MainActivity the back button is INVISIBLE, which keeps its space; in any other
        // host it is shown.
        if (mActivity instanceof MainActivity){
            binding.back.setVisibility(View.INVISIBLE);
        }else {
            binding.back.setVisibility(View.VISIBLE);
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        initFragment();
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        // Uses the spacer view to make room for the status bar.
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    private void initFragment() {
        // Titles and fragments must line up by position, because title i labels page i. That is
        // why the mall title is added together with its fragment.
        mTitles.add("服务订单");
        mTitles.add("套餐订单");

        List<Fragment> fragmentList = new ArrayList<>();
        // Only the service and mall pages receive the index; the meal page is created without
        // arguments.
        fragmentList.add(OrderServiceFragment.goIntent(index));
        fragmentList.add(new OrderMealFragment());

        if (!Constant.isVerify){
            fragmentList.add(OrderIntegralFragment.goIntent(index));
            mTitles.add("商城订单");
        }

        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentList, getChildFragmentManager());
        binding.viewPager.setAdapter(fragmentAdapter);
        // Setting the offscreen limit to the page count keeps every page alive once it has been
        // created.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        initMagicIndicator();
        // Type maps to page: ORDER_TYPE_INTEGRAL (2) goes to page 2, ORDER_TYPE_MEAL (3) to page 1
        // (套餐订单), and anything else to page 0.
        if (type == OrderActivity.ORDER_TYPE_INTEGRAL){
            binding.viewPager.setCurrentItem(2);
        }else if (type == OrderActivity.ORDER_TYPE_MEAL){
            binding.viewPager.setCurrentItem(1);
        }else {
            binding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * Read by the navigator adapter for both the tab count and each tab's label.
     */
    private List<String> mTitles = new ArrayList<>();

    private void initMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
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
                indicator.setMode(0);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                indicator.setRoundRadius(20);
                // The indicator line is 2.5dp, converted to pixels.
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so swipes and tab taps stay in sync.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
