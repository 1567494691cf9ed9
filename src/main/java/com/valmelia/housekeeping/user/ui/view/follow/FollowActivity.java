/*
 * Hosts three pages listing the logged-in user's followed services, technicians and shops, with a
 * tab strip over a pager. Entry goes through goIntent, which stores the starting page index as an
 * extra. getIntentData reads that index after a login check. initView then builds the three
 * fragments, installs them in the pager, builds the tab strip and moves to the starting page. The
 * tab titles and the fragment list share one order, so the title at position i labels fragment i.
 */
package com.valmelia.housekeeping.user.ui.view.follow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.FollowActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.follow.presenter.FollowPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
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
 * 我关注的服务、技师、店铺
 */

public class FollowActivity extends BaseActivity<FollowActivityBinding, FollowPresenter> {
    /**
     * Key for the starting page index, written by goIntent and read in getIntentData.
     */
    private static final String EXTRA_INDEX = "extra_index";

    private int index;
    /**
     * Tab labels in page order; their count drives the tab strip, so it must stay equal to the
     * number of fragments added in initFragment.
     */
    private String[] mTitles = {"服务", "技师", "店铺"};

    @Override
    protected boolean getIntentData() {
        // A user who is not logged in is sent to the login screen and this activity is finished;
        // false is returned and the index extra is never read.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // A missing extra falls back to 0, the services page.
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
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
                .setTitle("我的关注")
                .showBottomShadow(0)
                .builder();
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        //按照mTitles顺序添加Fragment
        fragments.add(new FollowServiceFragment());
        fragments.add(new FollowTechFragment());
        fragments.add(new FollowMerchantFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, so all three pages stay loaded and switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();
        // Index 1 opens the technicians page and 2 the shops page, following the fragment order
        // above.
        binding.viewPager.setCurrentItem(index);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //是否平分
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a bold 15-size title with a minimum scale of 0.95, coloured
                // color_333333 normally and black when selected.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(FollowActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(FollowActivity.this, R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This index is the tab's own position parameter, which shadows the
                        // activity's starting-index field, so tapping tab 2 moves to page 2.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line uses the fixed 30 dp width set below rather than the
                // title's width, with a height of 2.5 dp in the primary colour.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(FollowActivity.this, R.color.colorPrimary));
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
     * index picks the first page shown: 0 for services, 1 for technicians, 2 for shops.
     */
    public static void goIntent(Context context, int index) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }
}
