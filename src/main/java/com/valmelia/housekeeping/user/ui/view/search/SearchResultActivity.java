/*
 * Shows services matching a keyword as a paged two-column list, optionally narrowed by category,
 * sort order and merchant. Start-up chains two requests: loadData asks for merchants, then
 * onGetMerchantSuccess fills the merchant filter and calls selectService, whose results arrive in
 * onGetServiceSuccess. The sort and merchant choices live in their adapters' checked indexes.
 * selectService reads them afresh, together with page and keyword, on every request. A collapsible
 * panel holding a two-page ViewPager shows the filters, and showConditionsView,
 * hiddenConditionsView and changeConditionTabs keep its height, visibility and tab arrows in step.
 */
package com.valmelia.housekeeping.user.ui.view.search;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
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
import com.valmelia.housekeeping.user.ui.view.search.adapter.SearchResultAdapter;
import com.valmelia.housekeeping.user.ui.view.search.iview.ISearchResultView;
import com.valmelia.housekeeping.user.ui.view.search.presenter.SearchResultPresenter;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceProviderAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SortConditionsAdapter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StatusBarUtils;
import com.valmelia.housekeeping.user.utils.WHChangeWithAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果
 */

public class SearchResultActivity extends BaseActivity<SearchResultActivityBinding, SearchResultPresenter> implements ISearchResultView {
    /**
     * Stays non-empty for the life of the screen, because getIntentData closes the activity
     * otherwise. It is sent as the name parameter.
     */
    private String keyword;
    private SortConditionsAdapter sortConditionsAdapter;
    private ServiceProviderAdapter providerAdapter;
    private SearchResultAdapter searchResultAdapter;
    /**
     * 1-based page number sent as pageNum. Load-more increments it, and it goes back to 1 whenever
     * the filters are confirmed or reset.
     */
    private int page = 1;
    /**
     * Used both as the requested page size and as the threshold for deciding that the last page
     * has been reached.
     */
    private final int pageSize = 20;
    private EmptyViewBinding emptyViewBinding;

    /**
     * 父服务分类ID
     */
    private int parentId;
    /**
     * 搜索关键字
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";
    /**
     * These keys must match the ones goIntent writes. parentId falls back to 0 when its extra is
     * absent.
     */
    private static final String EXTRA_PARENT_ID = "extra_parent_id";

    @Override
    protected boolean getIntentData() {
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        parentId = getIntent().getIntExtra(EXTRA_PARENT_ID, 0);
        // A missing or empty keyword closes the screen with a toast and returns false instead of
        // the base class result.
        if (TextUtils.isEmpty(keyword)) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        emptyViewBinding = binding.emptyView;
        binding.backIcon.setOnClickListener(new ViewOnClickListener());
        binding.sortView.setOnClickListener(new ViewOnClickListener());
        binding.serviceProviderView.setOnClickListener(new ViewOnClickListener());
        binding.blankView.setOnClickListener(new ViewOnClickListener());
        binding.searchView.setOnClickListener(new ViewOnClickListener());
        binding.resetConditions.setOnClickListener(new ViewOnClickListener());
        binding.confirmConditions.setOnClickListener(new ViewOnClickListener());
        binding.menuIcon.setOnClickListener(new ViewOnClickListener());

        // Only displays the current keyword; nothing in this class reads edits back from the
        // field.
        binding.searchKeywordEt.setText(keyword);

        //<editor-fold desc="搜索服务结果报列表">
        // 列表初始化
        binding.searchResultRv.setLayoutManager(new GridLayoutManager(this, 2));
        searchResultAdapter = new SearchResultAdapter();
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ServiceDetailActivity.goIntent(SearchResultActivity.this,
                        String.valueOf(searchResultAdapter.getItem(position).getId()));
            }
        });
        searchResultAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.merchantView:
                        // A shopId of 0 is treated as having no merchant, so the tap opens
                        // nothing.
                        if (searchResultAdapter.getData().get(position).getShopId() != 0) { // 校验商户ID
                            MerchantMainActivity.goIntent(SearchResultActivity.this,
                                    searchResultAdapter.getItem(position).getShopId());
                        }
                        break;
                }
            }
        });
        searchResultAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request so selectService asks for the next page,
                // which onGetServiceSuccess then appends. For example, after a first page of 20,
                // the next call sends pageNum 2.
                page++;
                selectService();
            }
        });
        binding.searchResultRv.setAdapter(searchResultAdapter);
        //</editor-fold>

        //<editor-fold desc="初始化筛选项">
        List<View> conditionViewList = new ArrayList<>();

        //<editor-fold desc="排序筛选项">
        View sortView = LayoutInflater.from(this).inflate(R.layout.conditions_search_sort_view, binding.conditionsVp, false);
        RecyclerView sortConditionsRv = sortView.findViewById(R.id.sortConditionsRv);
        sortConditionsRv.setLayoutManager(new LinearLayoutManager(this));
        List<String> sortConditions = new ArrayList<>();
        sortConditions.add("推荐排序");
        sortConditions.add("销量高");
        sortConditions.add("好评多");
        sortConditions.add("上门快");
        sortConditions.add("价格低");
        // A tap only marks the row, and no search runs until the confirm button is pressed.
        // selectService maps the marked row's position to the orderBy code.
        sortConditionsAdapter = new SortConditionsAdapter(sortConditions);
        sortConditionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                sortConditionsAdapter.setCheckedIndex(position);
            }
        });
        sortConditionsRv.setAdapter(sortConditionsAdapter);
        sortConditionsRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());
        // The order in this list sets the ViewPager indexes: 0 is sort and 1 is merchants,
        // matching the values passed to showConditionsView.
        conditionViewList.add(sortView);
        //</editor-fold>

        //<editor-fold desc="服务商搜索筛选项">
        View providerView = LayoutInflater.from(this).inflate(R.layout.conditions_search_service_provider_view, binding.conditionsVp, false);
        RecyclerView providerRv = providerView.findViewById(R.id.serviceProviderRv);
        providerRv.setLayoutManager(new GridLayoutManager(this, 2));
        // onGetMerchantSuccess appends merchants to this adapter, and the checked position indexes
        // that data to find the shopId.
        providerAdapter = new ServiceProviderAdapter();
        providerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                providerAdapter.setCheckedIndex(position);
            }
        });
        providerRv.setAdapter(providerAdapter);
        conditionViewList.add(providerView);
        //</editor-fold>

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(conditionViewList);
        binding.conditionsVp.setAdapter(viewPagerAdapter);
        //</editor-fold>
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, false);
    }

    @Override
    protected SearchResultPresenter getPresenter() {
        return new SearchResultPresenter(this);
    }

    /**
     * Only merchants are requested here. The service search starts from onGetMerchantSuccess, so
     * the merchant filter is filled before the first service request.
     */
    @Override
    protected void loadData() {
        // 请求服务商
        mPresenter.selectMerchant(parentId);
    }

    /**
     * With the panel open, tapping the tab of the page already shown closes the panel, and tapping
     * another tab switches page without animation. With the panel closed, the page is selected
     * first and then the panel expands. For example, with the sort page open,
     * showConditionsView(0) hides the panel and showConditionsView(1) switches to merchants.
     */
    private void showConditionsView(int item) {
        if (binding.conditionsView.getVisibility() == View.VISIBLE) {
            // 高度不为0
            if (item == binding.conditionsVp.getCurrentItem()) {
                hiddenConditionsView();
            } else {
                // 滑动ViewPager
                binding.conditionsVp.setCurrentItem(item, false);
            }
        } else {
            binding.conditionsVp.setCurrentItem(item, false);
            showConditionsView();
        }
        // When hiding, this still sees the panel as visible, because visibility changes only at
        // the end of the animation. hiddenConditionsView therefore refreshes the arrows again at
        // that point.
        changeConditionTabs();
    }

    /**
     * 展开筛选布局
     */
    private void showConditionsView() {
        // The panel is made visible before the pager grows to 250 dp over 200 ms, so the growth
        // can be seen.
        binding.conditionsView.setVisibility(View.VISIBLE);
        WHChangeWithAnim.doAnim(binding.conditionsVp, "height",
                (int) DisplayUtils.dp2px(250), 200);
    }

    /**
     * 隐藏筛选布局
     */
    private void hiddenConditionsView() {
        // Shrinks the pager to 0 height over 200 ms and only then hides the panel, so the collapse
        // is visible. The arrows are reset once visibility has become GONE.
        WHChangeWithAnim.doAnim(binding.conditionsVp, "height",
                0, 200, new Animator.AnimatorListener() {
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

    /**
     * 更改选项卡
     */
    private void changeConditionTabs() {
        // The arrow of the open page points up and the other points down, and with the panel
        // hidden both point down. Index 2 shows the same arrows as index 1.
        if (binding.conditionsView.getVisibility() == View.VISIBLE) {
            int currentItem = binding.conditionsVp.getCurrentItem();
            switch (currentItem) {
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

    @Override
    public void onGetMerchantSuccess(List<Merchant> merchantList) {
        // A non-empty list shows the filter bar and hides the menu icon. Otherwise the bar is
        // hidden and the menu icon is shown instead. Merchants are appended, not replaced.
        // selectService runs in both cases, so a null or empty answer still leads to a service
        // search.
        if (merchantList != null && merchantList.size() > 0) {
            binding.conditionView.setVisibility(View.VISIBLE);
            binding.menuIcon.setVisibility(View.GONE);
            providerAdapter.addData(merchantList);
        } else {
            binding.conditionView.setVisibility(View.GONE);
            binding.menuIcon.setVisibility(View.VISIBLE);
        }

        // 查询服务
        selectService();
    }

    @Override
    public void onGetServiceSuccess(List<MService> mServices) {
        // A null answer counts as zero results, which ends paging.
        int size = 0;
        if (mServices != null) {
            size = mServices.size();
            searchResultAdapter.addData(mServices);
        }
        searchResultAdapter.notifyDataSetChanged();
        // Fewer than pageSize results means there are no more pages. With 7 results load-more
        // ends, while exactly 20 keeps it enabled, so a final page of exactly 20 is followed by
        // one more request that comes back short.
        if (size < pageSize) {
            searchResultAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            searchResultAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // 空布局
        if (searchResultAdapter.getData().size() > 0) {
            // The empty view depends on the whole accumulated list rather than this page, so an
            // empty later page keeps the earlier results visible.
            emptyViewBinding.empty.setVisibility(View.GONE);
            binding.searchResultRv.setVisibility(View.VISIBLE);
        } else {
            emptyViewBinding.empty.setVisibility(View.VISIBLE);
            emptyViewBinding.emptyText.setText("暂未搜索到服务，请换个关键字试试！");
            binding.searchResultRv.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索服务
     */
    private void selectService() {
        // A fresh parameter map is built on every call from the stored location constants, the
        // keyword, the page and the adapters' current choices.
        Map<String, String> param = new HashMap<>();
        param.put("distance", String.valueOf(Constant.dataRadius));
        param.put("latitude", String.valueOf(Constant.latitude));
        param.put("longitude", String.valueOf(Constant.longitude));
        param.put("name", keyword);

        // 排序
        if (sortConditionsAdapter.getCheckedIndex() != -1) {
            // Sort rows map to orderBy codes as position plus one; for example, row 2 (好评多) sends
            // "3". With no row checked (-1), orderBy is omitted.
            switch (sortConditionsAdapter.getCheckedIndex()) {
                case 0:
                    param.put("orderBy", "1");
                    break;
                case 1:
                    param.put("orderBy", "2");
                    break;
                case 2:
                    param.put("orderBy", "3");
                    break;
                case 3:
                    param.put("orderBy", "4");
                    break;
                case 4:
                    param.put("orderBy", "5");
                    break;
            }
        }

        // 分页
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));

        // 商户
        if (providerAdapter.getCheckedIndex() != -1) {
            // The checked position indexes the merchants appended by onGetMerchantSuccess, and
            // that merchant's id is sent as shopId.
            param.put("shopId", String.valueOf(providerAdapter.getData().get(providerAdapter.getCheckedIndex()).getId()));
        }

        // 服务分类
        if (parentId != 0) {
            // A parentId of 0 means no category, so serviceTypeOne is left out.
            param.put("serviceTypeOne", String.valueOf(parentId));
        }

        mPresenter.selectService(param);
    }

    /**
     * Callers pass the keyword and the category id. An empty keyword makes the new screen close
     * itself in getIntentData.
     */
    public static final void goIntent(Context context, String key, int parentId) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, key);
        intent.putExtra(EXTRA_PARENT_ID, parentId);
        context.startActivity(intent);
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.backIcon:
                    finish();
                    break;
                // The menu icon, shown only when no merchants came back, opens the sort page just
                // as sortView does.
                case R.id.menuIcon:
                case R.id.sortView:
                    showConditionsView(0);
                    break;
                case R.id.serviceProviderView:
                    showConditionsView(1);
                    break;
                case R.id.classifyView:
                    showConditionsView(2);
                    break;
                case R.id.blankView:
                    hiddenConditionsView();
                    break;
                case R.id.searchView:
                    // 重新搜索
                    SearchActivity.goIntent(SearchResultActivity.this, parentId);
                    break;
                case R.id.resetConditions:
                    // Clearing both checked indexes to -1 makes selectService omit orderBy and
                    // shopId.
                    sortConditionsAdapter.setCheckedIndex(-1);
                    providerAdapter.setCheckedIndex(-1);
                    hiddenConditionsView();
                    // 重新搜索服务
                    page = 1;
                    // page goes back to 1 and old results are cleared before the request, because
                    // onGetServiceSuccess appends rather than replaces.
                    searchResultAdapter.getData().clear();
                    searchResultAdapter.notifyDataSetChanged();
                    selectService();
                    break;
                case R.id.confirmConditions:
                    hiddenConditionsView();
                    // 重新搜索服务
                    page = 1;
                    // Restarts the search the same way reset does, but keeps the chosen sort and
                    // merchant, which selectService then reads.
                    searchResultAdapter.getData().clear();
                    searchResultAdapter.notifyDataSetChanged();
                    selectService();
                    break;
            }
        }
    }
}
