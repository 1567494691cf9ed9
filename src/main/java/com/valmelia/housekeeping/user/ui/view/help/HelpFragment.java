/*
 * Shows the help section's main screen: a collapsing header with a banner carousel above four
 * tabbed HelpListFragment pages for all, tuition, living costs and goods. loadData asks the
 * presenter for banners, and onGetHelpBannerSuccess stores them in bannerList so header clicks can
 * open the current banner's link. The filter popup writes the chosen filter into every page and
 * then posts an EventBus string event so the pages reload. The menu button opens a bottom dialog
 * that leads to the publish, my-publish, my-donation and income screens.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Banner;
import com.valmelia.housekeeping.user.databinding.HelpFragmentBinding;
import com.valmelia.housekeeping.user.databinding.HelpMoreOperateDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpView;
import com.valmelia.housekeeping.user.ui.view.help.popup.HelpFilterPopup;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpPresenter;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 乐助页面
 */
public class HelpFragment extends BaseFragment<HelpFragmentBinding, HelpPresenter> implements IHelpView {

    /**
     * The tab order must match the page order in initView, where page i is built with
     * newInstance(i), and getCount takes its size from this array.
     */
    private final String[] mTitles = {"全部", "学费", "生活费", "物品"};
    private List<Fragment> mFragments;
    /**
     * A new dialog is assigned each time the menu opens, and that dialog's button listeners
     * dismiss whatever this field holds.
     */
    private ApplicationDialog mMoreOperateDialog;
    /**
     * Starts at 0 and is passed to the filter popup as the current choice, then updated by the
     * popup's callback.
     */
    private int filterType;
    /**
     * Stays null until the first banner response, so header clicks do nothing before banners load.
     */
    private List<Banner> bannerList;

    @Override
    protected void initView() {
        // The back click finishes the host activity, so the button is shown only when the host is
        // HelpActivity.
        if (getActivity() instanceof HelpActivity) {
            binding.back.setVisibility(View.VISIBLE);
        } else {
            binding.back.setVisibility(View.GONE);
        }
        ((FrameLayout.LayoutParams) binding.headerView.getLayoutParams()).height = (int) (DisplayUtils.dp2px(160) - ImmersionBar.getStatusBarHeight(this));
        // Each carousel item loads its banner's image URL through Glide, bound to this fragment's
        // lifecycle.
        binding.homeBanner.setAdapter((BGABanner.Adapter<ImageView, Banner>) (banner, itemView, model, position) ->
                Glide.with(this)
                        .load(model.getImageUrl())
                        .into(itemView));
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Collapse progress runs from 0 when fully expanded to 1 when fully collapsed; an
            // offset of -150 with a scroll range of 300 gives 0.5.
            float res = (float) Math.abs(verticalOffset) / binding.appBarLayout.getTotalScrollRange();
            binding.statusBar.setAlpha(res);
            binding.toolbarBack.setAlpha(res);
            binding.title.setAlpha(res);
            // Once past 0.3 the toolbar has faded in enough for dark icons without their round
            // backgrounds; below that, white icons on the round background stay readable over the
            // header.
            if (res > 0.3f) {
                binding.back.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.color_111111));
                binding.menu.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.color_111111));
                binding.back.setBackgroundResource(0);
                binding.menu.setBackgroundResource(0);
            } else {
                binding.back.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white));
                binding.menu.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white));
                binding.back.setBackgroundResource(R.drawable.help_back_background);
                binding.menu.setBackgroundResource(R.drawable.help_back_background);
            }
        });
        mFragments = new ArrayList<>();
        mFragments.add(HelpListFragment.newInstance(0));
        mFragments.add(HelpListFragment.newInstance(1));
        mFragments.add(HelpListFragment.newInstance(2));
        mFragments.add(HelpListFragment.newInstance(3));
        FragmentAdapter mAdapter = new FragmentAdapter(mFragments, getChildFragmentManager());
        binding.viewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps all four pages alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());

        binding.back.setOnClickListener(onClick);
        binding.menu.setOnClickListener(onClick);
        binding.filter.setOnClickListener(onClick);
        binding.headerView.setOnClickListener(onClick);
        binding.publish.setOnClickListener(onClick);
        // Runs after the pager adapter is set, because the indicator is bound to the pager and
        // reads its pages.
        initMagicIndicator();
    }

    @Override
    protected void initTitle() {
        // The placeholder view takes the status bar's height, so the header content starts below
        // the status bar.
        ImmersionBar.setStatusBarView(this, binding.statusBar);
    }

    @Override
    protected HelpPresenter getPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only banners are requested here; the result arrives in onGetHelpBannerSuccess.
        mPresenter.selectHelpBanner();
    }

    @Override
    public void onGetHelpBannerSuccess(List<Banner> bannerList) {
        // The list is copied into a new one, and a null response becomes an empty list, so the
        // field is non-null after the first response.
        this.bannerList = new ArrayList<>();
        if (bannerList != null) {
            this.bannerList.addAll(bannerList);
        }
        binding.homeBanner.setData(this.bannerList, null);
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    requireActivity().finish();
                    break;
                case R.id.filter:
                    showFilterPopup();
                    break;
                case R.id.headerView:
                    // Ignores the click while there are no banners to open.
                    if (!ListUtils.isListNotEmpty(bannerList)) return;
                    // The carousel's current index picks the banner. Its Android link is
                    // preferred, then its web link opens in WebViewActivity with an empty title,
                    // and a banner with neither does nothing.
                    Banner banner = bannerList.get(binding.homeBanner.getCurrentItem());
                    if (!TextUtils.isEmpty(banner.getAndroidLinkUrl())) {
                        IntentUtils.goIntent(mActivity, banner.getAndroidLinkUrl());
                    } else if (!TextUtils.isEmpty(banner.getLinkUrl())) {
                        WebViewActivity.goIntent(mActivity, "", banner.getLinkUrl());
                    }
                    break;
                case R.id.menu:
                    buildHelpMoreOperateDialog();
                    break;
                case R.id.publish:
                    startActivity(HelpPublishExplainActivity.class);
                    break;
            }
        }
    };

    private void showFilterPopup() {
        // The popup is anchored under filterView and receives the current filterType so it can
        // show that choice as selected.
        new XPopup.Builder(getContext())
                .atView(binding.filterView)
                .asCustom(new HelpFilterPopup(requireActivity(), filterType, filterType -> {
                    this.filterType = filterType;
                    // The filter is set on every page before the refresh event is posted, so pages
                    // that reload on the event use the new value; the cast holds because initView
                    // adds only HelpListFragment pages.
                    for (int i = 0; i < mFragments.size(); i++) {
                        ((HelpListFragment) mFragments.get(i)).setFilterType(filterType);
                    }
                    EventBus.getDefault().post("event_refresh_help_list");
                }))
                .show();
    }


    // 构建APP菜单弹出视图
    private void buildHelpMoreOperateDialog() {

        // The dialog is inflated again on every menu click rather than reused.
        HelpMoreOperateDialogBinding dialogBinding = HelpMoreOperateDialogBinding.inflate(getLayoutInflater());
        dialogBinding.close.setOnClickListener(v -> mMoreOperateDialog.dismiss());
        // Each action dismisses the dialog first and then opens its screen.
        dialogBinding.publishHelp.setOnClickListener(v -> {
            mMoreOperateDialog.dismiss();
            startActivity(HelpPublishExplainActivity.class);
        });
        dialogBinding.helpMyPublish.setOnClickListener(v -> {
            mMoreOperateDialog.dismiss();
            startActivity(HelpMyPublishActivity.class);
        });
        dialogBinding.myDonate.setOnClickListener(v -> {
            mMoreOperateDialog.dismiss();
            startActivity(HelpMyDonateActivity.class);
        });
        dialogBinding.myBalance.setOnClickListener(v -> {
            mMoreOperateDialog.dismiss();
            startActivity(HelpIncomeActivity.class);
        });
        // Shown as a full-width sheet from the bottom; the field is assigned before any button can
        // be clicked, so the dismiss calls always find it.
        mMoreOperateDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles are bold at 18sp and shrink to 0.9 scale when not selected, and tapping
                // one moves the pager to that page.
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setTypefaceMode(Typeface.BOLD);
                scaleTransitionPagerTitleView.setText(mTitles[index]);
                scaleTransitionPagerTitleView.setTextSize(18.0f);
                scaleTransitionPagerTitleView.setMinScale(0.9f);
                scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(requireActivity(), R.color.color_333333));
                scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(requireActivity(), R.color.color_111111));
                scaleTransitionPagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The exact-width mode keeps the line at a fixed 20dp by 3dp; its 1.5dp radius is
                // half the height, which fully rounds the ends, and it sits 10dp above the bottom.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                linePagerIndicator.setRoundRadius(DisplayUtils.dp2px(1.5F));
                linePagerIndicator.setLineHeight(DisplayUtils.dp2px(3.0F));
                linePagerIndicator.setLineWidth(DisplayUtils.dp2px(20.0F));
                linePagerIndicator.setYOffset(DisplayUtils.dp2px(10.0F));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and scroll position in step with the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
