/*
 * Points-mall screen: a banner, two levels of category tabs, sort controls, keyword search and a
 * two-column paged goods grid. loadData requests banners and parent categories. Parent categories
 * select the first entry and request its children, and the child list selects its first entry and
 * refreshes goods. Every filter change calls onRefresh, which resets page to 1. selectGood builds
 * the query from page, pageSize, orderBy, the most specific checked category and the keyword.
 * onGetGoodSuccess replaces the data on page 1 and appends on later pages, ends load-more on a
 * short page and adds an empty-state footer when nothing is left.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Banner;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.databinding.IntegralMallActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.adapter.IntegralMallClassifyAdapter;
import com.valmelia.housekeeping.user.ui.view.integralMall.adapter.IntegralMallGoodAdapter;
import com.valmelia.housekeeping.user.ui.view.integralMall.adapter.IntegralMallMenuAdapter;
import com.valmelia.housekeeping.user.ui.view.integralMall.iview.IIntegralMallView;
import com.valmelia.housekeeping.user.ui.view.integralMall.presenter.IntegralMallPresenter;
import com.valmelia.housekeeping.user.ui.view.message.MessageActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseActivity<IntegralMallActivityBinding, IntegralMallPresenter> implements IIntegralMallView {

    /**
     * Used both as the requested page size and as the threshold that marks the last page.
     */
    private final int pageSize = 20;
    /**
     * 1-based page number; onRefresh resets it to 1 and the load-more listener increments it.
     */
    private int page = 1;
    // 1/2: 综合, 5/6: 销量, 7/8: 评价
    private int orderBy = 2;
    /**
     * Null until the first search; a trimmed empty keyword adds no keyword filter.
     */
    private String keyword;

    private IntegralMallClassifyAdapter parentClassifyAdapter;
    private IntegralMallMenuAdapter childClassifyAdapter;
    private IntegralMallGoodAdapter goodAdapter;
    /**
     * Holds the current empty-state footer so it can be removed before the list is rebuilt.
     */
    private View emptyView;

    @Override
    protected void initView() {
        binding.integralMallBanner.setAdapter((BGABanner.Adapter<ImageView, Banner>) (banner, itemView, model, position) ->
                Glide.with(this).load(model.getImageUrl()).placeholder(R.drawable.image_placeholder).into(itemView));
        // A non-empty Android link is opened through IntentUtils first. Otherwise a non-empty web
        // link opens in WebViewActivity. With neither link, the tap does nothing.
        binding.integralMallBanner.setDelegate((BGABanner.Delegate<ImageView, Banner>) (banner, itemView, model, position) -> {
            if (!TextUtils.isEmpty(model.getAndroidLinkUrl())) {
                IntentUtils.goIntent(mActivity, model.getAndroidLinkUrl());
            } else if (!TextUtils.isEmpty(model.getLinkUrl())) {
                WebViewActivity.goIntent(mActivity, "", model.getLinkUrl());
            }
        });

        // 一级分类
        binding.parentClassifyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        parentClassifyAdapter = new IntegralMallClassifyAdapter();
        parentClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the already-checked parent does nothing. Any other tap loads that parent's
            // children, and the child result then refreshes the goods.
            if (parentClassifyAdapter.getCheckedIndex() == position) return;
            parentClassifyAdapter.setCheckedIndex(position);
            mPresenter.selectMallChildClassify(parentClassifyAdapter.getItem(position).getId());
        });
        binding.parentClassifyRv.setAdapter(parentClassifyAdapter);

        // 二级分类
        binding.integralMallMenuRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        childClassifyAdapter = new IntegralMallMenuAdapter();
        childClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Child taps have no same-index guard, so tapping the checked child again reloads page
            // 1.
            childClassifyAdapter.setCheckedIndex(position);
            onRefresh();
        });
        binding.integralMallMenuRv.setAdapter(childClassifyAdapter);

        // 商品
        binding.integralGoodRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodAdapter = new IntegralMallGoodAdapter();
        goodAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the query, so selectGood requests the next page.
            page++;
            selectGood();
        });
        goodAdapter.setOnItemClickListener((adapter, view, position) ->
                IntegralGoodDetailActivity.goIntent(mActivity, String.valueOf(goodAdapter.getItem(position).getId())));
        binding.integralGoodRv.setAdapter(goodAdapter);
        binding.integralGoodRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(5)));

        binding.searchKeywordEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action runs a search; other editor actions are left
            // unhandled by returning false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchKeywordEt.getText().toString().trim();
                onRefresh();
                return true;
            }
            return false;
        });

        binding.backIcon.setOnClickListener(onClick);
        binding.messageView.setOnClickListener(onClick);
        binding.orderView.setOnClickListener(onClick);
        binding.multipleSortView.setOnClickListener(onClick);
        binding.saleSortView.setOnClickListener(onClick);
        binding.commentSortView.setOnClickListener(onClick);
        // Highlights the initial sort, orderBy 2, before any data arrives.
        changeSortView();
    }

    @Override
    protected IntegralMallPresenter getPresenter() {
        return new IntegralMallPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectBanner();
        mPresenter.selectMallParentClassify();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the unread badge also updates after returning from the message
        // screen.
        binding.unreadView.setVisibility(UserUtils.getInstance().getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetMallBannerSuccess(List<Banner> banners) {
        // A null or empty banner list hides the banner view entirely.
        if (banners != null && banners.size() > 0) {
            binding.integralMallBanner.setVisibility(View.VISIBLE);
            binding.integralMallBanner.setData(banners, null);
        } else {
            binding.integralMallBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMallClassifySuccess(List<HomeMenu> classifies) {
        // Replaces the old list with the new one; a null result leaves the list empty.
        parentClassifyAdapter.getData().clear();
        if (classifies != null) {
            parentClassifyAdapter.addData(classifies);
        }
        parentClassifyAdapter.notifyDataSetChanged();
        // With categories, the first is checked and its children are requested. With none, goods
        // load at once without a child request.
        if (parentClassifyAdapter.getData().size() > 0) {
            parentClassifyAdapter.setCheckedIndex(0);
            mPresenter.selectMallChildClassify(parentClassifyAdapter.getItem(0).getId());
        } else {
            onRefresh();
        }
    }

    @Override
    public void onGetChildClassifySuccess(List<HomeMenu> classifies) {
        childClassifyAdapter.getData().clear();
        if (classifies != null) {
            childClassifyAdapter.addData(classifies);
        }
        // -1 means no child is checked, which makes selectGood fall back to the parent category.
        childClassifyAdapter.setCheckedIndex(childClassifyAdapter.getData().size() > 0 ? 0 : -1);
        // The child row is hidden when the parent has no children.
        binding.integralMallMenuRv.setVisibility(childClassifyAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        // A new child list always reloads goods from page 1, even when it is empty.
        onRefresh();
    }

    @Override
    public void onGetGoodSuccess(List<IntegralGood> goods) {
        // Page 1 replaces the grid contents; later pages append to them.
        if (page == 1) {
            goodAdapter.getData().clear();
        }
        int size = 0;
        if (goods != null) {
            size = goods.size();
            goodAdapter.addData(goods);
        }
        goodAdapter.notifyDataSetChanged();
        // Example: a page of 12 goods is under 20, so load-more ends. A full page of 20 keeps
        // load-more on, and the next request may return fewer.
        if (size < pageSize) {
            goodAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            goodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Removing the previous footer first ensures at most one empty view is attached.
        if (emptyView != null) {
            goodAdapter.removeFooterView(emptyView);
        }
        // Checked on the merged data, so the empty view appears only when no goods exist across
        // all loaded pages.
        if (goodAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.integralGoodRv, false);
            goodAdapter.addFooterView(emptyView);
        }
    }

    /**
     * Every filter, sort or search change goes through here, so results always restart at the
     * first page.
     */
    private void onRefresh() {
        page = 1;
        selectGood();
    }

    private void selectGood() {
        Map<String, String> map = new HashMap<>();
        map.put("isVipFree", "0");
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("orderBy", String.valueOf(orderBy));
        // 选中二级分类时按二级分类查询，否则按一级分类
        if (childClassifyAdapter.getCheckedIndex() != -1) {
            // A checked child category takes priority over the parent; with neither checked,
            // productType is omitted.
            map.put("productType", String.valueOf(childClassifyAdapter.getItem(childClassifyAdapter.getCheckedIndex()).getId()));
        } else if (parentClassifyAdapter.getCheckedIndex() != -1) {
            map.put("productType", String.valueOf(parentClassifyAdapter.getItem(parentClassifyAdapter.getCheckedIndex()).getId()));
        }
        // A blank search sends no keyword, which clears an earlier keyword filter.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        mPresenter.selectGood(map);
    }

    // 选中的排序高亮，奇数为升序、偶数为降序
    private void changeSortView() {
        int checked = ContextCompat.getColor(this, R.color.colorPrimary);
        int normal = ContextCompat.getColor(this, R.color.color_333333);
        // Each sort option is highlighted when orderBy equals either of its two values. The up
        // arrow lights for the odd value and the down arrow for the even one.
        binding.multipleSortText.setTextColor(orderBy == 1 || orderBy == 2 ? checked : normal);
        binding.saleSortText.setTextColor(orderBy == 5 || orderBy == 6 ? checked : normal);
        binding.commentSortText.setTextColor(orderBy == 7 || orderBy == 8 ? checked : normal);
        binding.multipleSortTop.setImageResource(orderBy == 1 ? R.mipmap.ic_integral_mall_top_checked : R.mipmap.ic_integral_mall_top_normal);
        binding.multipleSortBottom.setImageResource(orderBy == 2 ? R.mipmap.ic_integral_mall_bottom_checked : R.mipmap.ic_integral_mall_bottom_normal);
        binding.saleSortTop.setImageResource(orderBy == 5 ? R.mipmap.ic_integral_mall_top_checked : R.mipmap.ic_integral_mall_top_normal);
        binding.saleSortBottom.setImageResource(orderBy == 6 ? R.mipmap.ic_integral_mall_bottom_checked : R.mipmap.ic_integral_mall_bottom_normal);
        binding.commentSortTop.setImageResource(orderBy == 7 ? R.mipmap.ic_integral_mall_top_checked : R.mipmap.ic_integral_mall_top_normal);
        binding.commentSortBottom.setImageResource(orderBy == 8 ? R.mipmap.ic_integral_mall_bottom_checked : R.mipmap.ic_integral_mall_bottom_normal);
    }

    // 同一排序再次点击切换升降序，切换到其他排序时默认降序
    private void changeSort(int asc, int desc) {
        // Example: from orderBy 6, tapping sales (5, 6) gives 5, and tapping it again gives 6.
        // Tapping comments (7, 8) from 5 gives 8.
        orderBy = orderBy == desc ? asc : desc;
        changeSortView();
        onRefresh();
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Dispatches on the clicked view's id; ids that match no case are ignored.
            switch (v.getId()) {
                case R.id.backIcon:
                    finish();
                    break;
                case R.id.messageView:
                    startActivity(MessageActivity.class);
                    break;
                case R.id.orderView:
                    OrderActivity.goIntent(mActivity, OrderActivity.ORDER_TYPE_INTEGRAL, 0);
                    break;
                case R.id.multipleSortView:
                    changeSort(1, 2);
                    break;
                case R.id.saleSortView:
                    changeSort(5, 6);
                    break;
                case R.id.commentSortView:
                    changeSort(7, 8);
                    break;
            }
        }
    };
}
