/*
 * Shows the logged-in user's complaints in three swipeable pages, each a ReportRecordFragment
 * built with its own status argument, with a tab strip bound to the pager. A title-bar menu action
 * opens a confirmation dialog saying a complaint must be started from an order, and its confirm
 * button opens OrderActivity. The activity itself loads nothing in loadData; the page content
 * comes from the fragments.
 */
package com.valmelia.housekeeping.user.ui.view.report;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.ReportCenterActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.valmelia.housekeeping.user.ui.view.report.presenter.ReportCenterPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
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
 * 投诉中心
 */
public class ReportCenterActivity extends BaseActivity<ReportCenterActivityBinding, ReportCenterPresenter> {

    /**
     * Tab titles. Their order must match the fragment order in initFragment, because tapping tab i
     * selects pager page i.
     */
    private String[] mTitles = new String[]{"全部投诉", "待处理", "已处理"};
    /**
     * Kept as a field so the dialog's own buttons can dismiss it; it is replaced on each menu tap.
     */
    private ApplicationDialog mPublishReportDialog;

    @Override
    protected boolean getIntentData() {
        // Anonymous users are sent to login and the screen is closed before any view setup.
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
                .setTitle("投诉中心")
                .showBottomShadow(0)
                .setMenuText("发布投诉")
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildPublishReportDialog();
                    }
                })
                .builder();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 设置各种状态的投诉对应的fragment
     */
    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragments are added in the same order as mTitles, each with its own status argument from
        // setArgument.
        fragmentList.add(ReportRecordFragment.setArgument(99));
        fragmentList.add(ReportRecordFragment.setArgument(0));
        fragmentList.add(ReportRecordFragment.setArgument(1));
        FragmentAdapter pagerAdapter = new FragmentAdapter(fragmentList, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps every page in memory instead of rebuilding pages that scroll off screen.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each page change, players registered under the tag "circle" are released, so
                // playback from a previous page does not carry over.
                VideoViewManager.instance().releaseByTag("circle");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMagicIndicator();
    }

    /**
     * 设置tab标签栏
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width instead of making them
        // scroll.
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
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(ReportCenterActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ReportCenterActivity.this, R.color.black));
                //设置点击事件
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title captures its own final index, so tapping a tab jumps the
                        // pager to the matching page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(ContextCompat.getColor(ReportCenterActivity.this, R.color.colorPrimary));
                indicator.setRoundRadius(20);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so swipes move the tab selection and the line.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void buildPublishReportDialog() {
        // Reuses an existing confirm/cancel dialog layout and relies on its content, confirm and
        // cancel ids. The text is replaced to fit this use.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        ((TextView) view.findViewById(R.id.content)).setText("投诉需选择订单，请在订单详情中选择订单进行投诉");
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setText("确认发布");
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPublishReportDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving for the order list, so it is gone when
                // the user comes back.
                mPublishReportDialog.dismiss();
                OrderActivity.goIntent(mActivity, 0, 1);
            }
        });
        // Non-cancelable, so only the two buttons close it; the width is fixed at 300dp and the
        // height wraps the content.
        mPublishReportDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
