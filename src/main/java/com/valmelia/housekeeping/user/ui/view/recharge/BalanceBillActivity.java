/*
 * Shows the logged-in user's balance above a three-tab pager of bill lists, where each tab is a
 * BalanceBillFragment built with its own type code. getIntentData sends a logged-out user to
 * LoginActivity. initView wires the back button and builds the pager with its tab strip, and
 * initTitle stretches the header to sit below the status bar. loadData asks BalanceBillPresenter
 * for the user info, and the result arrives in onGetUserinfoSuccess to fill the balance text. Tab
 * titles and fragments are matched only by list position, so the two lists must stay in the same
 * order.
 */
package com.valmelia.housekeeping.user.ui.view.recharge;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.databinding.BalanceBillActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.iview.IBalanceBillView;
import com.valmelia.housekeeping.user.ui.view.recharge.presenter.BalanceBillPresenter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceBillActivity extends BaseActivity<BalanceBillActivityBinding, BalanceBillPresenter> implements IBalanceBillView {
    /**
     * Tab labels are indexed in step with the fragment list built in initFragment, and their count
     * sets how many tabs the navigator draws.
     */
    private String[] mTitles = {
            "消费记录",
            "进项记录",
            "平台赠送"
    };

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            this.finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(new ViewOnClickListener());

        initFragment();
    }

    private void initFragment() {
        // Position 0 gets type 2, position 1 gets type 3 and position 2 gets type 1, matching the
        // first, second and third mTitles entries. A new tab needs both a fragment here and a
        // title at the same index.
        List<Fragment> list = new ArrayList<>();
        list.add(BalanceBillFragment.goIntent(2));
        list.add(BalanceBillFragment.goIntent(3));
        list.add(BalanceBillFragment.goIntent(1));
        FragmentAdapter adapter = new FragmentAdapter(list, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count (3 here) keeps every fragment alive, so each tab's
        // loaded bills survive switching between tabs.
        binding.viewPager.setOffscreenPageLimit(list.size());

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width evenly instead of scrolling.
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(BalanceBillActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(BalanceBillActivity.this, R.color.black));
                // index is final so this listener can capture it, and tapping a title moves the
                // pager to the same position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below rather than
                // following the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(BalanceBillActivity.this, R.color.colorPrimary));
                indicator.setRoundRadius(20);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected void initTitle() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(binding.statusBarView);
        immersionBar.init();

        ViewGroup.LayoutParams lp = binding.topView.getLayoutParams();
        // The cast assumes topView's parent is a LinearLayout; any other parent type would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
        // The header grows by the status bar height so its 150dp of content stays below the bar.
        // For example, 150dp at density 3 is 450px, and a 72px status bar brings it to 522px.
        layoutParams.height = (int) (DisplayUtils.dp2px(150) + ImmersionBar.getStatusBarHeight(this));
    }

    @Override
    protected BalanceBillPresenter getPresenter() {
        return new BalanceBillPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo data) {
        if (null != data) {
            // A null result leaves the balance text unchanged; otherwise the account value is
            // shown through StringUtils.moneyFormat.
            binding.balance.setText(StringUtils.moneyFormat(data.getAccount()));
        }
    }

    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.back) {
                BalanceBillActivity.this.finish();
            }
        }

    }

}
