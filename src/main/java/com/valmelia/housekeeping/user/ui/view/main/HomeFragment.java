/*
 * Builds the home screen from a picture banner, paged grids of category menus, a horizontal
 * fast-menu row, shortcut buttons and four tabbed service lists. initView wires the views once.
 * loadData then asks HomePresenter for banners, menus and fast menus, and the presenter answers
 * through the IHomeView callbacks; each callback rebuilds its own section from the list it gets.
 * The banner list is kept in a field because the three activity images reuse its first three
 * entries, both for their pictures and for their clicks. Menu taps go through openMenu, which
 * picks a list screen by show type. A newly chosen address is written to the shared Constant
 * fields and announced over EventBus.
 */
package com.valmelia.housekeeping.user.ui.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Banner;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.HomeFragmentBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.address.ChooseAddressActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralMallActivity;
import com.valmelia.housekeeping.user.ui.view.main.adapter.HomeMenuAdapter;
import com.valmelia.housekeeping.user.ui.view.main.adapter.HomeSupportMenuAdapter;
import com.valmelia.housekeeping.user.ui.view.main.iview.IHomeView;
import com.valmelia.housekeeping.user.ui.view.main.presenter.HomePresenter;
import com.valmelia.housekeeping.user.ui.view.merchant.NewMerchantFragment;
import com.valmelia.housekeeping.user.ui.view.message.MessageActivity;
import com.valmelia.housekeeping.user.ui.view.partner.PartnerFindActivity;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;
import com.valmelia.housekeeping.user.ui.view.service.DiscountServiceFragment;
import com.valmelia.housekeeping.user.ui.view.service.SaleHigherServiceFragment;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListCombineActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListHorizontalActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListVerticalActivity;
import com.valmelia.housekeeping.user.ui.view.service.SupportServiceFragment;
import com.valmelia.housekeeping.user.ui.view.service.TodaySupportActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.view.sweep.CaptureActivity;
import com.valmelia.housekeeping.user.ui.view.tech.NearlyTechnicianActivity;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeFragmentBinding, HomePresenter> implements IHomeView {

    /**
     * Request code for the address picker; onActivityResult reads a result only when this code
     * comes back.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 101;
    /**
     * Menu items per banner page; with the five-column grid built in onGetHomeMenuSuccess, a full
     * page is two rows.
     */
    private static final int MENU_PAGE_SIZE = 10;

    /**
     * Tab titles, in the same order as the four fragments added in initView; the indicator takes
     * its tab count from this array.
     */
    private final String[] mTitles = {"推荐", "优惠", "热销", "新店"};
    /**
     * Latest banner data, shared by the banner view and the three activity images, so each click
     * maps to the same entry it shows.
     */
    private final List<Banner> bannerList = new ArrayList<>();
    /**
     * Adapter for the horizontal fast-menu row; it is created once in initView and refilled by
     * onGetFastMenuSuccess.
     */
    private HomeSupportMenuAdapter fastMenuAdapter;

    @Override
    protected void initView() {
        // Each banner page is an ImageView that Glide loads from the item's image URL; a tap is
        // passed to openBanner.
        binding.homeBanner.setAdapter((BGABanner.Adapter<ImageView, Banner>) (banner, itemView, model, position) ->
                Glide.with(this).load(model.getImageUrl()).into(itemView));
        binding.homeBanner.setDelegate((BGABanner.Delegate<ImageView, Banner>) (banner, itemView, model, position) -> openBanner(model));

        binding.familyBestServiceRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        fastMenuAdapter = new HomeSupportMenuAdapter();
        fastMenuAdapter.setOnItemClickListener((adapter, view, position) -> openMenu(fastMenuAdapter.getItem(position)));
        binding.familyBestServiceRv.setAdapter(fastMenuAdapter);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SupportServiceFragment());
        fragments.add(new DiscountServiceFragment());
        fragments.add(new SaleHigherServiceFragment());
        fragments.add(new NewMerchantFragment());
        binding.viewPager.setAdapter(new FragmentAdapter(fragments, getChildFragmentManager()));
        // Keeps all four tab pages alive, so switching tabs does not rebuild their fragments.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh reloads this fragment's sections and posts a refresh event for other
        // subscribers; the spinner is stopped in onGetHomeBannerSuccess.
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadData();
            EventBus.getDefault().post("event_refresh_home_data");
        });

        binding.searchView.setOnClickListener(onClick);
        binding.addressView.setOnClickListener(onClick);
        binding.sweepView.setOnClickListener(onClick);
        binding.messageView.setOnClickListener(onClick);
        binding.todaySupport.setOnClickListener(onClick);
        binding.nearlyTechnician.setOnClickListener(onClick);
        binding.integralMall.setOnClickListener(onClick);
        binding.findPartner.setOnClickListener(onClick);
        binding.activityOne.setOnClickListener(onClick);
        binding.activityTwo.setOnClickListener(onClick);
        binding.activityThr.setOnClickListener(onClick);
        // Shows the address last stored in Constant, which onActivityResult updates.
        binding.poiAddress.setText(Constant.poiname);
        EventBus.getDefault().register(this);
        // Runs the unread check once now, so the badge is correct before any push event arrives.
        onEvent("event_name_jpush_count");
    }

    @Override
    protected void initTitle() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void loadData() {
        // Sends three separate requests; each answer arrives through its own IHomeView callback.
        mPresenter.selectBanner();
        mPresenter.selectHomeMenu();
        mPresenter.selectFastMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Other string events are ignored; for the push-count event, the red dot shows only while
        // the stored unread count is above zero.
        if (TextUtils.equals("event_name_jpush_count", event)) {
            binding.unreadView.setVisibility(UserUtils.getInstance().getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onGetHomeBannerSuccess(@Nullable List<Banner> data) {
        // Only this callback ends the refresh spinner; the two menu callbacks leave it alone.
        binding.refreshLayout.setRefreshing(false);
        // The list is cleared before it is refilled, so a null result empties the banner instead
        // of keeping old items.
        bannerList.clear();
        if (data != null) {
            bannerList.addAll(data);
        }
        binding.homeBanner.setData(bannerList, null);
        // 活动图取轮播后的三条链接
        ImageView[] activityViews = {binding.activityOne, binding.activityTwo, binding.activityThr};
        // Fills at most three activity images, from banners 0, 1 and 2; with only two banners, the
        // third image keeps whatever it showed before.
        for (int i = 0; i < activityViews.length; i++) {
            if (i < bannerList.size()) {
                Glide.with(this).load(bannerList.get(i).getImageUrl()).into(activityViews[i]);
            }
        }
    }

    @Override
    public void onGetHomeMenuSuccess(@Nullable List<HomeMenu> menuList) {
        List<View> pages = new ArrayList<>();
        if (menuList != null) {
            // Splits the list into pages of MENU_PAGE_SIZE: 23 items give pages 0–9, 10–19 and
            // 20–22, the last one partly filled. A null or empty list gives no pages.
            for (int start = 0; start < menuList.size(); start += MENU_PAGE_SIZE) {
                // Copies the sublist, so each adapter owns its own list rather than a view backed
                // by menuList.
                HomeMenuAdapter adapter = new HomeMenuAdapter(new ArrayList<>(menuList.subList(start, Math.min(start + MENU_PAGE_SIZE, menuList.size()))));
                // Uses this page's adapter, so the position is counted within the page and not
                // across the whole menu list.
                adapter.setOnItemClickListener((a, view, position) -> openMenu(adapter.getItem(position)));
                RecyclerView page = new RecyclerView(mActivity);
                page.setLayoutManager(new GridLayoutManager(mActivity, 5));
                page.setAdapter(adapter);
                pages.add(page);
            }
        }
        binding.menuBanner.setData(pages);
    }

    @Override
    public void onGetFastMenuSuccess(@Nullable List<HomeMenu> fastMenuList) {
        // Hides the whole fast-menu block for a null or empty list; the adapter receives the list
        // in either case.
        binding.familyBestServiceView.setVisibility(fastMenuList == null || fastMenuList.isEmpty() ? View.GONE : View.VISIBLE);
        fastMenuAdapter.setList(fastMenuList);
    }

    /**
     * Prefers the Android link, which IntentUtils handles; otherwise it opens the web link in
     * WebViewActivity with an empty title. With neither link set, a tap does nothing.
     */
    private void openBanner(Banner banner) {
        if (!TextUtils.isEmpty(banner.getAndroidLinkUrl())) {
            IntentUtils.goIntent(mActivity, banner.getAndroidLinkUrl());
        } else if (!TextUtils.isEmpty(banner.getLinkUrl())) {
            WebViewActivity.goIntent(mActivity, "", banner.getLinkUrl());
        }
    }

    /**
     * 一级分类带一级id进入，二级分类带上级id
     */
    private void openMenu(HomeMenu menu) {
        // A pid of 0 marks a top-level category, which opens with its own id. A child opens with
        // its parent id and then its own id, so pid 5 and id 12 pass 5, then 12.
        boolean isParent = menu.getPid() == 0;
        // Show types 1, 2 and 3 choose the vertical, horizontal or combined list screen; any other
        // value opens nothing.
        switch (menu.getShowType()) {
            case 1:
                if (isParent) ServiceListVerticalActivity.goIntent(mActivity, menu.getId());
                else ServiceListVerticalActivity.goIntent(mActivity, menu.getPid(), menu.getId());
                break;
            case 2:
                if (isParent) ServiceListHorizontalActivity.goIntent(mActivity, menu.getId());
                else ServiceListHorizontalActivity.goIntent(mActivity, menu.getPid(), menu.getId());
                break;
            case 3:
                if (isParent) ServiceListCombineActivity.goIntent(mActivity, menu.getId());
                else ServiceListCombineActivity.goIntent(mActivity, menu.getPid(), menu.getId());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the address picker that carries data.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            PoiItem poi = data.getParcelableExtra(ChooseAddressActivity.EXTRA_POI);
            binding.poiAddress.setText(poi.getTitle());
            // Updates the shared Constant location fields before posting the refresh event, so
            // anything that reloads on that event sees the new place.
            Constant.poiname = poi.getTitle();
            Constant.city = poi.getCityName();
            Constant.latitude = poi.getLatLonPoint().getLatitude();
            Constant.longitude = poi.getLatLonPoint().getLongitude();
            EventBus.getDefault().post("event_refresh_home_data");
        }
    }

    /**
     * One listener serves every shortcut view and switches on the view id; ViewSingleClickListener
     * delivers taps through onSingleClick.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.searchView:
                    SearchActivity.goIntent(mActivity, 0);
                    break;
                case R.id.addressView:
                    // Started with a request code, so the picked place comes back to
                    // onActivityResult.
                    startActivity(ChooseAddressActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.sweepView:
                    startActivity(CaptureActivity.class);
                    break;
                case R.id.messageView:
                    startActivity(MessageActivity.class);
                    break;
                case R.id.todaySupport:
                    startActivity(TodaySupportActivity.class);
                    break;
                case R.id.nearlyTechnician:
                    startActivity(NearlyTechnicianActivity.class);
                    break;
                case R.id.integralMall:
                    startActivity(IntegralMallActivity.class);
                    break;
                case R.id.findPartner:
                    startActivity(PartnerFindActivity.class);
                    break;
                case R.id.activityOne:
                case R.id.activityTwo:
                case R.id.activity_thr:
                    // Maps the clicked image to banner 0, 1 or 2, matching the order in which
                    // onGetHomeBannerSuccess filled them.
                    int index = v.getId() == R.id.activityOne ? 0 : v.getId() == R.id.activityTwo ? 1 : 2;
                    // Ignores the click when there are fewer banners than the index needs, for
                    // example index 2 with only two banners.
                    if (index < bannerList.size()) openBanner(bannerList.get(index));
                    break;
            }
        }
    };

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from mTitles, so the titles and fragments must stay the same
                // length and in the same order.
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setTypefaceMode(Typeface.BOLD);
                titleView.setText(mTitles[index]);
                titleView.setTextSize(16.0f);
                titleView.setMinScale(0.9f);
                titleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                titleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.color_111111));
                // Tapping a title switches the pager to that tab.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the line at the fixed 20 dp width set below instead of
                // stretching it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                indicator.setRoundRadius(DisplayUtils.dp2px(1.5F));
                indicator.setLineHeight(DisplayUtils.dp2px(3.0F));
                indicator.setLineWidth(DisplayUtils.dp2px(20.0F));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager, so swipes and title taps keep the two in step.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
