/*
 * Shows the services under one parent category, narrowed by a horizontal strip of child categories
 * and a drop-down panel of sort, provider and filter conditions. goIntent passes the ids,
 * getIntentData reads them, and initView builds the adapters and the three condition pages.
 * loadData then starts a chain of presenter callbacks: merchants, then child categories, then
 * filter projects for the checked child, then page 1 of services. Each query is built in
 * selectService from the shared page counter and the checked positions held by the sort, provider,
 * classify and filter adapters.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.FilterProject;
import com.valmelia.housekeeping.user.bean.FilterProjectItem;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.ServiceListVerticalActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.ViewPagerAdapter;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;
import com.valmelia.housekeeping.user.ui.view.search.adapter.SearchResultAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.FilterConditionAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceProviderAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceVerticalClassifyAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SortConditionsAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.IServiceListVerticalView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServiceListVerticalPresenter;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.ShoppingCarActivity;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.utils.WHChangeWithAnim;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目服务界面(服务纵向版)
 *
 */
public class ServiceListVerticalActivity extends BaseActivity<ServiceListVerticalActivityBinding, ServiceListVerticalPresenter>
        implements IServiceListVerticalView {

    /**
     * Intent extra keys, written by goIntent and read back in getIntentData.
     */
    private static final String EXTRA_PARENT_ID = "extra_parent_id";
    private static final String EXTRA_CHILD_ID = "extra_child_id";

    /**
     * Passes childId 0, which means no preselected child, so onGetClassifySuccess checks the first
     * child category.
     */
    public static final void goIntent(Context context, int parentId) {
        goIntent(context, parentId, 0);
    }

    /**
     * Both ids travel as int extras; getIntentData reads them with a default of 0, so 0 cannot be
     * told apart from an absent extra.
     */
    public static final void goIntent(Context context, int parentId, int childId) {
        Intent intent = new Intent(context, ServiceListVerticalActivity.class);
        intent.putExtra(EXTRA_PARENT_ID, parentId);
        intent.putExtra(EXTRA_CHILD_ID, childId);
        context.startActivity(intent);
    }

    /**
     * Its checked position supplies the serviceType sent by selectService and picks which child's
     * filter projects are loaded.
     */
    private ServiceVerticalClassifyAdapter classifyAdapter;
    /**
     * Holds the accumulated result pages; every fresh query clears it and resets page to 1 first.
     */
    private SearchResultAdapter mServiceAdapter;
    /**
     * Kept as a field so onGetClassifySuccess can scroll the preselected child into view.
     */
    private LinearLayoutManager layoutManager;

    /**
     * parentId must be non-zero (see getIntentData); childId may stay 0.
     */
    private int parentId;
    private int childId;

    /**
     * A missing parent id reads as 0. The screen then shows a toast, finishes and returns false
     * instead of delegating to the base class.
     */
    @Override
    protected boolean getIntentData() {
        parentId = getIntent().getIntExtra(EXTRA_PARENT_ID, 0);
        childId = getIntent().getIntExtra(EXTRA_CHILD_ID, 0);
        if (parentId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        // Must be set before the three init*Conditions calls below, which inflate their pages with
        // it.
        inflater = LayoutInflater.from(this);

        // Each clickable view gets its own listener instance, but all of them dispatch on view id
        // inside onSingleClick.
        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.shoppingCarView.setOnClickListener(new ViewOnClickListener());
        binding.search.setOnClickListener(new ViewOnClickListener());
        binding.sortView.setOnClickListener(new ViewOnClickListener());
        binding.serviceProviderView.setOnClickListener(new ViewOnClickListener());
        binding.filterView.setOnClickListener(new ViewOnClickListener());
        binding.blankView.setOnClickListener(new ViewOnClickListener());
        binding.resetConditions.setOnClickListener(new ViewOnClickListener());
        binding.confirmConditions.setOnClickListener(new ViewOnClickListener());

        // Child categories scroll horizontally in one row.
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.classifyRv.setLayoutManager(layoutManager);
        classifyAdapter = new ServiceVerticalClassifyAdapter();
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the already checked child does nothing, so no duplicate request is sent.
                // A new child reloads its filter projects, and onGetFilterProjectSuccess then
                // restarts the service list at page 1.
                if (position == classifyAdapter.getCheckedIndex()) {
                    return;
                }
                classifyAdapter.setCheckedIndex(position);
                mPresenter.selectFilterProject(classifyAdapter.getData().get(position).getId());
            }
        });
        binding.classifyRv.setAdapter(classifyAdapter);
        // Adds transparent 10dp gaps between child chips, with the first and last lines also
        // enabled.
        binding.classifyRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(1)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());


        // Results are laid out in a two-column grid.
        binding.searchResultRv.setLayoutManager(new GridLayoutManager(this, 2));
        mServiceAdapter = new SearchResultAdapter();
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen takes the service id as a String, so the int id is converted
                // here.
                ServiceDetailActivity.goIntent(ServiceListVerticalActivity.this, String.valueOf(mServiceAdapter.getData().get(position).getId()));
            }
        });
        mServiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the merchant area inside an item is handled. A shopId of 0 is treated as
                // having no shop, and the tap is ignored.
                if (view.getId() == R.id.merchantView) {
                    if (mServiceAdapter.getData().get(position).getShopId() != 0) {
                        MerchantMainActivity.goIntent(ServiceListVerticalActivity.this, mServiceAdapter.getData().get(position).getShopId());
                    }
                }
            }
        });
        binding.searchResultRv.setAdapter(mServiceAdapter);

        // The pages are added in this order, which fixes their pager positions: 0 sort, 1
        // provider, 2 filter. showConditionsView and changeConditionTabs rely on these positions,
        // and viewList must be filled before the pager adapter is created.
        viewList = new ArrayList<>();
        initSortConditions();
        initServiceProviderConditions();
        initFilterConditions();
        pagerAdapter = new ViewPagerAdapter(viewList);
        binding.conditionsVp.setAdapter(pagerAdapter);
    }

    /**
     * Routes every toolbar, condition-tab and panel button click by view id.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.search: {
                    SearchActivity.goIntent(ServiceListVerticalActivity.this, parentId);
                }
                break;

                case R.id.back: {
                    finish();
                }
                break;

                case R.id.shoppingCarView: {
                    startActivity(ShoppingCarActivity.class);
                }
                break;

                // Tab index passed here matches the pager page built by initSortConditions.
                case R.id.sortView: {
                    showConditionsView(0);
                }
                break;

                case R.id.serviceProviderView: {
                    showConditionsView(1);
                }
                break;

                case R.id.filterView: {
                    showConditionsView(2);
                }
                break;

                // Tapping the dimmed area outside the panel collapses it without applying
                // anything.
                case R.id.blankView: {
                    hiddenConditionsView();
                }
                break;

                // Sort and provider are set to -1, meaning no selection, so selectService leaves
                // out orderBy and shopId. Every filter item is unchecked. The child category
                // choice is kept, and page 1 is requested again.
                case R.id.resetConditions: {
                    sortConditionsAdapter.setCheckedIndex(-1);
                    providerAdapter.setCheckedIndex(-1);
                    for (int i = 0; i < conditionAdapter.getData().size(); i++) {
                        for (int j = 0; j < conditionAdapter.getData().get(i).getRemarkList().size(); j++) {
                            conditionAdapter.getData().get(i).getRemarkList().get(j).setChecked(false);
                        }
                    }
                    conditionAdapter.notifyDataSetChanged();
                    hiddenConditionsView();
                    page = 1;
                    mServiceAdapter.getData().clear();
                    mServiceAdapter.notifyDataSetChanged();
                    selectService();
                }
                break;

                // The item taps inside the panel only change checked state, so the new conditions
                // take effect only here, with a fresh page 1 query.
                case R.id.confirmConditions: {
                    hiddenConditionsView();
                    page = 1;
                    mServiceAdapter.getData().clear();
                    mServiceAdapter.notifyDataSetChanged();
                    selectService();
                }
                break;
            }
        }
    }

    /**
     * Wraps viewList, the three condition pages shown in conditionsVp.
     */
    private ViewPagerAdapter pagerAdapter;
    private List<View> viewList;

    private LayoutInflater inflater;

    // 排序相关操作
    private SortConditionsAdapter sortConditionsAdapter;

    /**
     * The order of these names must stay in step with the switch in selectService, which maps
     * positions 0 to 4 to orderBy 1 to 5.
     */
    private void initSortConditions() {
        View view = inflater.inflate(R.layout.conditions_search_sort_view, binding.conditionsVp, false);
        RecyclerView sortConditionsRv = view.findViewById(R.id.sortConditionsRv);
        sortConditionsRv.setLayoutManager(new LinearLayoutManager(this));
        List<String> sortNames = new ArrayList<>();
        sortNames.add("推荐排序");
        sortNames.add("销量高");
        sortNames.add("好评多");
        sortNames.add("上门快");
        sortNames.add("价格低");
        sortConditionsAdapter = new SortConditionsAdapter(sortNames);
        sortConditionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only marks the choice; the query runs when confirmConditions is pressed.
                sortConditionsAdapter.setCheckedIndex(position);
            }
        });
        sortConditionsRv.setAdapter(sortConditionsAdapter);
        sortConditionsRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());
        viewList.add(view);
    }

    // 服务商相关操作
    private ServiceProviderAdapter providerAdapter;

    /**
     * Two-column provider grid, filled by onGetMerchantSuccess. Its checked position becomes
     * shopId in selectService.
     */
    private void initServiceProviderConditions() {
        View view = inflater.inflate(R.layout.conditions_search_service_provider_view, binding.conditionsVp, false);
        RecyclerView serviceProviderRv = view.findViewById(R.id.serviceProviderRv);
        serviceProviderRv.setLayoutManager(new GridLayoutManager(this, 2));
        providerAdapter = new ServiceProviderAdapter();
        providerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                providerAdapter.setCheckedIndex(position);
            }
        });
        serviceProviderRv.setAdapter(providerAdapter);
        viewList.add(view);
    }

    // 筛选相关操作
    private FilterConditionAdapter conditionAdapter;

    /**
     * Filter groups are filled in onGetFilterProjectSuccess. Their items' checked flags are read
     * by getCondition and cleared by resetConditions.
     */
    private void initFilterConditions() {
        View view = inflater.inflate(R.layout.conditions_search_filter_view, binding.conditionsVp, false);
        RecyclerView filterRv = view.findViewById(R.id.filterRv);
        filterRv.setLayoutManager(new LinearLayoutManager(this));
        conditionAdapter = new FilterConditionAdapter();
        filterRv.setAdapter(conditionAdapter);
        viewList.add(view);
    }

    // 显示并选中ViewPager项
    private void showConditionsView(int position) {
        // Toggles the panel. If it is open on page 0 and sort is tapped, it collapses. If filter
        // is tapped instead, it jumps to page 2 without animation. If it is closed, the page is
        // selected first and the panel then expands. When collapsing, the container is still
        // VISIBLE at this point, so the arrows are refreshed again when the animation ends.
        if (binding.conditionsView.getVisibility() == View.VISIBLE) {
            if (position == binding.conditionsVp.getCurrentItem()) {
                hiddenConditionsView();
            } else {
                binding.conditionsVp.setCurrentItem(position, false);
            }
        } else {
            binding.conditionsVp.setCurrentItem(position, false);
            showConditionsView();
        }
        changeConditionTabs();
    }

    /**
     * The container is made visible before the pager height is animated from its current value
     * toward 250dp.
     */
    private void showConditionsView() {
        binding.conditionsView.setVisibility(View.VISIBLE);
        WHChangeWithAnim.doAnim(binding.conditionsVp, "height", (int) DisplayUtils.dp2px(250), 200);
    }

    /**
     * Shrinks the pager height to 0. The container is hidden, and the tab arrows reset, only in
     * onAnimationEnd, so the arrows follow the finished state.
     */
    private void hiddenConditionsView() {
        WHChangeWithAnim.doAnim(binding.conditionsVp, "height", 0, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.conditionsView.setVisibility(View.GONE);
                changeConditionTabs();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // tab栏操作
    private void changeConditionTabs() {
        // The open page's tab shows the to_top icon and the other two show to_bottom; all three
        // show to_bottom while the panel is hidden.
        if (binding.conditionsView.getVisibility() == View.VISIBLE) {
            switch (binding.conditionsVp.getCurrentItem()) {
                case 0: {
                    binding.sortTab.setImageResource(R.mipmap.ic_search_result_to_top);
                    binding.providerTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                    binding.filterTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                }
                break;

                case 1: {
                    binding.sortTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                    binding.providerTab.setImageResource(R.mipmap.ic_search_result_to_top);
                    binding.filterTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                }
                break;

                case 2: {
                    binding.sortTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                    binding.providerTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                    binding.filterTab.setImageResource(R.mipmap.ic_search_result_to_top);
                }
                break;
            }
        } else {
            binding.sortTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
            binding.providerTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
            binding.filterTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
        }
    }

    /**
     * Hands this activity to the presenter as its view, so the presenter's results come back
     * through the on*Success callbacks.
     */
    @Override
    protected ServiceListVerticalPresenter getPresenter() {
        return new ServiceListVerticalPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration delivers any sticky String event on the main thread. The direct onEvent
        // call that follows refreshes the cart badge immediately either way.
        EventBus.getDefault().register(this);
        onEvent("event_refresh_shopping_car");
        // Starts the load chain: merchants, then child categories, then filter projects, then
        // services.
        mPresenter.selectMerchant(parentId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // 处理事件
        if (TextUtils.equals("event_refresh_shopping_car", msg)) {
            // Logged-out users get a count of 0, which hides the badge instead of querying the
            // cart.
            if (UserUtils.getInstance().isLogin()) {
                mPresenter.selectShoppingCar();
            } else {
                onGetShoppingCarSizeSuccess(0);
            }
        }
    }

    @Override
    public void onGetShoppingCarSizeSuccess(int result) {
        // Counts above 99 are capped, so 150 displays as "99". A count of 0 or less uses
        // INVISIBLE, which keeps the badge's layout space.
        if (result > 0) {
            binding.shoppingCarCount.setVisibility(View.VISIBLE);
            if (result > 99) {
                binding.shoppingCarCount.setText("99");
            } else {
                binding.shoppingCarCount.setText(String.valueOf(result));
            }
        } else {
            binding.shoppingCarCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGetMerchantSuccess(List<Merchant> merchantList) {
        // With no merchants the provider tab is hidden. The list is appended with addData, not
        // replaced. The child category request follows in both cases.
        if (merchantList != null && merchantList.size() > 0) {
            binding.serviceProviderView.setVisibility(View.VISIBLE);
            providerAdapter.addData(merchantList);
        } else {
            binding.serviceProviderView.setVisibility(View.GONE);
        }
        mPresenter.selectChildClassify(parentId);
    }

    @Override
    public void onGetClassifySuccess(HomeMenu menu) {
        // A null menu or one without child types hides the strip and shows the plain divider line
        // instead.
        if (menu != null) {
            binding.title.setText(menu.getName());
            if (menu.getChildTypes() != null && menu.getChildTypes().size() > 0) {
                binding.classifyView.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.GONE);
                classifyAdapter.addData(menu.getChildTypes());
                int index = 0;
                // Finds the position of the requested child; the loop does not stop early, so a
                // repeated id resolves to its last match. Example: childId 7 at position 3 gives
                // index 3, and the strip scrolls so item 3 starts 10dp from the left edge.
                if (childId != 0) {
                    for (int i = 0; i < classifyAdapter.getData().size(); i++) {
                        if (classifyAdapter.getData().get(i).getId() == childId) {
                            index = i;
                        }
                    }
                }
                classifyAdapter.setCheckedIndex(index);
                layoutManager.scrollToPositionWithOffset(index, (int) DisplayUtils.dp2px(10));
            } else {
                binding.classifyView.setVisibility(View.GONE);
                binding.line.setVisibility(View.VISIBLE);
            }
        } else {
            binding.classifyView.setVisibility(View.GONE);
            binding.line.setVisibility(View.VISIBLE);
        }
        // With child categories, filter projects are fetched for the checked one, and that
        // callback loads services. Without them, page 1 of services is requested directly.
        if (classifyAdapter.getData().size() > 0) {
            mPresenter.selectFilterProject(classifyAdapter.getItem(classifyAdapter.getCheckedIndex()).getId());
        } else {
            page = 1;
            mServiceAdapter.getData().clear();
            mServiceAdapter.notifyDataSetChanged();
            selectService();
        }
    }

    @Override
    public void onGetFilterProjectSuccess(List<FilterProject> projects) {
        // Old groups are cleared first, so switching child replaces the filters instead of adding
        // to them.
        conditionAdapter.getData().clear();
        conditionAdapter.notifyDataSetChanged();
        if (projects != null && projects.size() > 0) {
            binding.filterView.setVisibility(View.VISIBLE);
            for (int i = 0; i < projects.size(); i++) {
                // Each project's comma-separated remark becomes unchecked items; for example "A,B"
                // yields two items, A and B.
                String[] remarkArr = projects.get(i).getRemark().split(",");
                List<String> remarks = Arrays.asList(remarkArr);
                List<FilterProjectItem> remarkList = new ArrayList<>();
                if (remarks != null) {
                    for (int j = 0; j < remarks.size(); j++) {
                        FilterProjectItem filterProjectItem = new FilterProjectItem();
                        filterProjectItem.setItemName(remarks.get(j));
                        remarkList.add(filterProjectItem);
                    }
                }
                projects.get(i).setRemarkList(remarkList);
            }
            conditionAdapter.addData(projects);
        } else {
            // With no filter groups the filter tab is hidden and any open panel collapses.
            binding.filterView.setVisibility(View.GONE);
            hiddenConditionsView();
        }

        // New filters invalidate the current results, so the list restarts at page 1.
        page = 1;
        mServiceAdapter.getData().clear();
        mServiceAdapter.notifyDataSetChanged();
        selectService();
    }

    /**
     * page is reset to 1 before every fresh query. pageSize is both sent to the server and
     * compared with the returned count.
     */
    private int page = 1;
    private final int pageSize = 20;

    private View emptyView;

    @Override
    public void onGetServiceSuccess(List<MService> services) {
        // A short page ends loading: 7 results, less than 20, call loadMoreEnd(false), while
        // exactly 20 calls loadMoreComplete. A null list counts as 0.
        int count = 0;
        if (services != null) {
            count = services.size();
            mServiceAdapter.addData(services);
        }
        mServiceAdapter.notifyDataSetChanged();
        if (count < pageSize) {
            mServiceAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mServiceAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Any previous empty footer is removed first, so at most one is attached, and it is added
        // only while the list holds no results.
        if (emptyView != null) {
            mServiceAdapter.removeFooterView(emptyView);
        }
        if (mServiceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            mServiceAdapter.addFooterView(emptyView);
        }
    }

    /**
     * Builds the query map from the shared state: checked filter items, location values from
     * Constant, sort position plus one as orderBy, page, page size, checked child id and checked
     * provider id.
     */
    private void selectService() {
        Map<String, String> params = new HashMap<>();
        // getCondition returns null when nothing is checked; TextUtils.isEmpty treats null as
        // empty, so checkType is then left out.
        if (!TextUtils.isEmpty(getCondition())) {
            params.put("checkType", getCondition());
        }
        params.put("distance", String.valueOf(Constant.dataRadius));
        params.put("latitude", String.valueOf(Constant.latitude));
        params.put("longitude", String.valueOf(Constant.longitude));
        params.put("city", String.valueOf(Constant.city));
        if (sortConditionsAdapter.getCheckedIndex() != -1) {
            switch (sortConditionsAdapter.getCheckedIndex()) {
                case 0: {
                    // 推荐排序
                    params.put("orderBy", String.valueOf(1));
                }
                break;

                case 1: {
                    // 销量高
                    params.put("orderBy", String.valueOf(2));
                }
                break;

                case 2: {
                    // 好评多
                    params.put("orderBy", String.valueOf(3));
                }
                break;

                case 3: {
                    // 上门快
                    params.put("orderBy", String.valueOf(4));
                }
                break;

                case 4: {
                    // 价格低
                    params.put("orderBy", String.valueOf(5));
                }
                break;
            }
        }
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // A checked index of -1 means no child category is selected, and serviceType is omitted.
        if (classifyAdapter.getCheckedIndex() != -1) {
            params.put("serviceType", String.valueOf(classifyAdapter.getData().get(classifyAdapter.getCheckedIndex()).getId()));
        }
        // shopId is sent only after a provider was tapped; resetConditions returns it to -1.
        if (providerAdapter.getCheckedIndex() != -1) {
            params.put("shopId", String.valueOf(providerAdapter.getData().get(providerAdapter.getCheckedIndex()).getId()));
        }
        mPresenter.selectService(params);
    }

    /**
     * Joins the names of every checked item across all filter groups with commas and trims the
     * trailing comma. Example: "A" checked in one group and "C" in another gives "A,C". Returns
     * null when nothing is checked.
     */
    private String getCondition() {
        StringBuffer condition = new StringBuffer();
        for (int i = 0; i < conditionAdapter.getData().size(); i++) {
            for (int j = 0; j < conditionAdapter.getData().get(i).getRemarkList().size(); j++) {
                if (conditionAdapter.getData().get(i).getRemarkList().get(j).isChecked()) {
                    condition.append(conditionAdapter.getData().get(i).getRemarkList().get(j).getItemName() + ",");
                }
            }
        }
        if (!TextUtils.isEmpty(condition)) {
            return condition.substring(0, condition.length() - 1);
        }
        return null;
    }
}
