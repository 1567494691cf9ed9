/*
 * Screen for the user's own coupons, shown as four swipeable tabs. Each tab is a
 * CouponCashFragment built with type 1 to 4, matching the order of mTitles. Opening the screen
 * requires login; without it the activity goes to the login screen and finishes. The title bar
 * menu opens the recharge screen. The tab strip and the ViewPager are linked, so swiping and
 * tapping stay in step.
 */
package com.valmelia.housekeeping.user.ui.view.coupon;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.CouponCashActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.coupon.presenter.CouponCashPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：现金券
 */
public class CouponCashActivity extends BaseActivity<CouponCashActivityBinding, CouponCashPresenter> {

    /**
     * Title order must match the fragment order in initFragment: index 0 goes with type 1, and so
     * on up to index 3 with type 4.
     */
    private String[] mTitles = {"全部优惠券", "直选优惠券", "商家优惠券", "可用优惠券"};

    @Override
    protected boolean getIntentData() {
        // When not logged in, the activity has already started login and is finishing, and false
        // reports the failed check to the base class.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        initFragment();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("我的优惠券")
                .showBottomShadow(0)
                .setMenuText("充值送券")
                .setMenuTextColor(ContextCompat.getColor(this, R.color.red))
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(RechargeActivity.class);
                    }
                })
                .builder();
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each page gets its type through setArgument, which stores it in the fragment's
        // arguments.
        fragmentList.add(CouponCashFragment.setArgument(1));
        fragmentList.add(CouponCashFragment.setArgument(2));
        fragmentList.add(CouponCashFragment.setArgument(3));
        fragmentList.add(CouponCashFragment.setArgument(4));
        FragmentAdapter adapter = new FragmentAdapter(fragmentList, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page in memory instead of destroying
        // pages more than one away from the current page.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The tab count comes from mTitles.length, so a title added without a matching fragment
        // would give a tab that has no page.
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
                titleView.setTextSize(16);
                // Unselected titles shrink to 90 percent and grow back to full size as they become
                // selected.
                titleView.setMinScale(0.9f);
                titleView.setNormalColor(ContextCompat.getColor(CouponCashActivity.this, R.color.color_666666));
                titleView.setSelectedColor(ContextCompat.getColor(CouponCashActivity.this, R.color.black));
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
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(CouponCashActivity.this, R.color.colorPrimary));
                indicator.setRoundRadius(20);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator forwards pager scrolls and page changes to the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
