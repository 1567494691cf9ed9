/*
 * Shows paged service results for a search keyword, optionally limited to a top-level service
 * type, with a drop-down panel of sort and merchant filters. Startup first asks the presenter for
 * the merchants under parentId. onGetMerchantSuccess fills the merchant filter and only then
 * issues the first service query, so results always wait on the merchant list. selectService
 * builds every query from shared state: keyword, parentId, page, pageSize and the checked indexes
 * of the two filter adapters. Confirming or resetting the filters clears the list and restarts at
 * page 1, while load-more only increments page, so onGetServiceSuccess simply appends.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.EmptyViewBinding;
import com.valmelia.housekeeping.user.databinding.SearchResultActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.ViewPagerAdapter;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SearchResultAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceProviderAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SortConditionsAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.ISearchResultView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.SearchResultPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StatusBarUtils;
import com.valmelia.housekeeping.user.utils.WHChangeWithAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultActivity extends BaseActivity<SearchResultActivityBinding, SearchResultPresenter> implements ISearchResultView {

    /**
     * Intent keys shared by goIntent and getIntentData, which must read and write the same
     * constants.
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";
    private static final String EXTRA_PARENT_ID = "extra_parent_id";

    private EmptyViewBinding emptyViewBinding;

    /**
     * Search text sent as the name parameter; it is non-empty once getIntentData has passed.
     */
    private String keyword;
    /**
     * Top-level service type id. It is 0 when the extra is absent, and then no serviceTypeOne
     * filter is sent.
     */
    private int parentId;

    @Override
    protected boolean getIntentData() {
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        parentId = getIntent().getIntExtra(EXTRA_PARENT_ID, 0);
        // An empty or missing keyword shows a toast, finishes the activity and returns false
        // instead of deferring to the superclass, so launches should go through goIntent with real
        // text.
        if (TextUtils.isEmpty(keyword)) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        // Cached so onGetServiceSuccess can toggle the included empty placeholder.
        emptyViewBinding = binding.emptyView;

        // Each view gets its own ViewOnClickListener instance, and that class dispatches on the
        // view id.
        binding.backIcon.setOnClickListener(new ViewOnClickListener());
        binding.sortView.setOnClickListener(new ViewOnClickListener());
        binding.serviceProviderView.setOnClickListener(new ViewOnClickListener());
        binding.blankView.setOnClickListener(new ViewOnClickListener());
        binding.searchView.setOnClickListener(new ViewOnClickListener());
        binding.resetConditions.setOnClickListener(new ViewOnClickListener());
        binding.confirmConditions.setOnClickListener(new ViewOnClickListener());
        binding.menuIcon.setOnClickListener(new ViewOnClickListener());

        binding.searchKeywordEt.setText(keyword);

        // Two-column grid of result cards.
        binding.searchResultRv.setLayoutManager(new GridLayoutManager(this, 2));
        searchResultAdapter = new SearchResultAdapter();
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceDetailActivity.goIntent(SearchResultActivity.this, String.valueOf(searchResultAdapter.getItem(position).getId()));
        });
        searchResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.merchantView) {
                // A shopId of 0 means the service has no merchant page to open, so the tap is
                // ignored.
                if (searchResultAdapter.getData().get(position).getShopId() == 0) {
                    return;
                }
                MerchantMainActivity.goIntent(SearchResultActivity.this, searchResultAdapter.getItem(position).getShopId());
            }
        });
        // Load-more only advances page, and the next response is appended to the rows already
        // shown.
        searchResultAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectService();
        });
        binding.searchResultRv.setAdapter(searchResultAdapter);

        // Pages of the filter panel in pager order: index 0 is the sort list and index 1 is the
        // merchant grid. showConditionsView passes these indexes.
        List<View> conditionViews = new ArrayList<>();

        View sortConditionsView = LayoutInflater.from(this).inflate(R.layout.conditions_search_sort_view, binding.conditionsVp, false);
        RecyclerView sortConditionsRv = sortConditionsView.findViewById(R.id.sortConditionsRv);
        sortConditionsRv.setLayoutManager(new LinearLayoutManager(this));
        // Label order matters because selectService maps checked index i to orderBy i + 1: the
        // first label sends 1 and the fifth sends 5.
        List<String> sortItems = new ArrayList<>();
        sortItems.add("推荐排序");
        sortItems.add("销量高");
        sortItems.add("好评多");
        sortItems.add("上门快");
        sortItems.add("价格低");
        sortConditionsAdapter = new SortConditionsAdapter(sortItems);
        // Picking a sort only marks it. No query runs until confirmConditions is tapped.
        sortConditionsAdapter.setOnItemClickListener((adapter, view, position) -> {
            sortConditionsAdapter.setCheckedIndex(position);
        });
        sortConditionsRv.setAdapter(sortConditionsAdapter);
        sortConditionsRv.addItemDecoration(new RecyclerViewDecoration
                .Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());
        conditionViews.add(sortConditionsView);

        View serviceProviderConditionsView = LayoutInflater.from(this).inflate(R.layout.conditions_search_service_provider_view, binding.conditionsVp, false);
        RecyclerView serviceProviderRv = serviceProviderConditionsView.findViewById(R.id.serviceProviderRv);
        serviceProviderRv.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts empty; onGetMerchantSuccess fills it with the merchants for parentId.
        providerAdapter = new ServiceProviderAdapter();
        providerAdapter.setOnItemClickListener((adapter, view, position) -> {
            providerAdapter.setCheckedIndex(position);
        });
        serviceProviderRv.setAdapter(providerAdapter);

        conditionViews.add(serviceProviderConditionsView);

        ViewPagerAdapter adapter = new ViewPagerAdapter(conditionViews);
        binding.conditionsVp.setAdapter(adapter);

    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(SearchResultActivity.this, false);
    }

    @Override
    protected SearchResultPresenter getPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registered here so the refresh event below reaches this activity. The service query is
        // deferred until the merchants arrive.
        EventBus.getDefault().register(SearchResultActivity.this);
        mPresenter.selectMerchant(parentId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only redraws the existing rows; nothing is refetched.
        if (TextUtils.equals(event, "event_refresh_give_count_ui")) {
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.backIcon:
                    SearchResultActivity.this.finish();
                    break;
                case R.id.sortView:
                // menuIcon takes the sort tab's place when the condition bar is hidden for lack of
                // merchants, so both open page 0.
                case R.id.menuIcon:
                    showConditionsView(0);
                    break;
                case R.id.serviceProviderView:
                    showConditionsView(1);
                    break;
                case R.id.classifyView:
                    showConditionsView(2);
                    break;
                // Applying the filters discards the loaded pages and restarts paging at 1 before
                // querying, because onGetServiceSuccess appends.
                case R.id.confirmConditions:
                    hiddenConditionsView();
                    page = 1;
                    searchResultAdapter.getData().clear();
                    searchResultAdapter.notifyDataSetChanged();
                    selectService();
                    break;
                case R.id.resetConditions:
                    // -1 means no selection, which makes selectService omit orderBy and shopId.
                    sortConditionsAdapter.setCheckedIndex(-1);
                    providerAdapter.setCheckedIndex(-1);
                    hiddenConditionsView();
                    page = 1;
                    searchResultAdapter.getData().clear();
                    searchResultAdapter.notifyDataSetChanged();
                    selectService();
                    break;
                case R.id.blankView:
                    hiddenConditionsView();
                    break;
                case R.id.searchView:
                    // Opens a new search scoped to the same parentId, and this screen stays on the
                    // back stack.
                    SearchActivity.goIntent(SearchResultActivity.this, parentId);
                    break;
            }
        }
    }

    /**
     * Toggles the panel. Tapping the tab of the page already open closes it, tapping another tab
     * while open only switches pages, and tapping while closed selects the page and then expands.
     * Example: with the panel open on page 0, sortView hides it, while serviceProviderView
     * switches to page 1.
     */
    private void showConditionsView(int index) {
        if (binding.conditionsView.getVisibility() == View.VISIBLE) {
            if (index == binding.conditionsVp.getCurrentItem()) {
                hiddenConditionsView();
            } else {
                binding.conditionsVp.setCurrentItem(index, false);
            }
        } else {
            binding.conditionsVp.setCurrentItem(index, false);
            showConditionsView();
        }
        // Runs immediately, so right after a hide animation starts the panel is still VISIBLE
        // here. The animation end listener refreshes the arrows again.
        changeConditionTabs();
    }

    private void showConditionsView() {
        binding.conditionsView.setVisibility(View.VISIBLE);
        // Animates the pager height from its current value to 250dp over 200 ms.
        WHChangeWithAnim.doAnim(binding.conditionsVp, "height", (int) DisplayUtils.dp2px(250), 200);
    }

    private void hiddenConditionsView() {
        // Collapses to height 0 first and sets GONE only at the end, so the panel stays visible
        // for the whole animation.
        WHChangeWithAnim.doAnim(binding.conditionsVp, "height", 0, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.conditionsView.setVisibility(View.GONE);
                // Needed because the call in showConditionsView ran before the view became GONE
                // and left an open-state arrow.
                changeConditionTabs();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void changeConditionTabs() {
        // While the panel shows, the arrows follow the open page; otherwise both point down.
        if (binding.conditionsView.getVisibility() == View.VISIBLE) {
            switch (binding.conditionsVp.getCurrentItem()) {
                case 0:
                    binding.sortTab.setImageResource(R.mipmap.ic_search_result_to_top);
                    binding.providerTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                    break;
                case 1:
                    binding.sortTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                    binding.providerTab.setImageResource(R.mipmap.ic_search_result_to_top);
                    break;
                case 2:
                    binding.sortTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
                    binding.providerTab.setImageResource(R.mipmap.ic_search_result_to_top);
                    break;
            }
        } else {
            binding.sortTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
            binding.providerTab.setImageResource(R.mipmap.ic_search_result_to_bottom);
        }
    }

    /**********ISearchResultView*************/
    @Override
    public void onGetMerchantSuccess(List<Merchant> datas) {
        // With merchants, the condition bar shows and the menu icon hides; without them it is the
        // reverse. The data is appended, so each call adds to any merchants already listed.
        if (datas != null && datas.size() > 0) {
            binding.conditionView.setVisibility(View.VISIBLE);
            binding.menuIcon.setVisibility(View.GONE);
            providerAdapter.addData(datas);
        } else {
            binding.conditionView.setVisibility(View.GONE);
            binding.menuIcon.setVisibility(View.VISIBLE);
        }
        // First service query, chained after the merchants so the merchant filter exists; page is
        // still 1 here.
        selectService();
    }

    private SearchResultAdapter searchResultAdapter;
    private SortConditionsAdapter sortConditionsAdapter;
    private ServiceProviderAdapter providerAdapter;
    private int page = 1;
    /**
     * Also the full-page threshold: a response shorter than 20 ends load-more.
     */
    private final int pageSize = 20;

    @Override
    public void onGetServiceSuccess(List<MService> data) {
        int size = 0;
        if (data != null) {
            size = data.size();
            // Appended. Callers clear the list before requesting page 1.
            searchResultAdapter.addData(data);
        }
        searchResultAdapter.notifyDataSetChanged();
        // Example: 13 rows give loadMoreEnd and no further page is requested. Exactly 20 rows give
        // loadMoreComplete, and the next scroll asks for page + 1. A final page of exactly 20
        // therefore costs one extra request that returns fewer.
        if (size < pageSize) {
            searchResultAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            searchResultAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty state depends on the whole list, not only on this page.
        if (searchResultAdapter.getData().size() > 0) {
            emptyViewBinding.empty.setVisibility(View.GONE);
            binding.searchResultRv.setVisibility(View.VISIBLE);
        } else {
            emptyViewBinding.empty.setVisibility(View.VISIBLE);
            emptyViewBinding.emptyText.setText("暂未搜索到服务，请换个关键字试试！");
            binding.searchResultRv.setVisibility(View.GONE);
        }
    }

    private void selectService() {
        // Radius, latitude and longitude are read from the shared Constant values each time a
        // query is built.
        Map<String, String> map = new HashMap<>();
        map.put("distance", String.valueOf(Constant.dataRadius));
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        map.put("name", keyword);
        if (sortConditionsAdapter.getCheckedIndex() != -1) {
            switch (sortConditionsAdapter.getCheckedIndex()) {
                case 0:
                    map.put("orderBy", "1");
                    break;
                case 1:
                    map.put("orderBy", "2");
                    break;
                case 2:
                    map.put("orderBy", "3");
                    break;
                case 3:
                    map.put("orderBy", "4");
                    break;
                case 4:
                    map.put("orderBy", "5");
                    break;
            }
        }
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // shopId is the id of the checked merchant in providerAdapter's data, looked up when the
        // query is built.
        if (providerAdapter.getCheckedIndex() != -1) {
            map.put("shopId", String.valueOf(providerAdapter.getData().get(providerAdapter.getCheckedIndex()).getId()));
        }
        if (parentId != 0) {
            map.put("serviceTypeOne", String.valueOf(parentId));
        }
        mPresenter.selectService(map);
    }

    /**
     * Entry point. The keyword must be non-empty or the screen closes at once, and a parentId of 0
     * means no type filter.
     */
    public static final void goIntent(Context context, String keyword, int parentId) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_PARENT_ID, parentId);
        context.startActivity(intent);
    }
}
