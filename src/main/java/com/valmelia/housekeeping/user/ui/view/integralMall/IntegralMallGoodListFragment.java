/*
 * Shows a two-column staggered grid of integral-mall goods, fetched page by page through the
 * presenter, in one of two modes set by the isLuckCharm argument. In the plain mode, loadData
 * first asks the presenter for the child classifications of the parent menu.
 * onGetChildClassifySuccess fills a horizontal menu in the list header, checks the first entry and
 * only then starts the goods request. In lucky-charm mode there is no header and goods are
 * requested at once. Every request is built by selectGood from the shared page, orderBy, keyword
 * and checked-classification state, and the result comes back through onGetGoodSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.databinding.IntegralMallGoodListFragmentBinding;
import com.valmelia.housekeeping.user.databinding.IntegralMallGoodListHeaderViewBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.integralMall.adapter.IntegralMallMenuAdapter;
import com.valmelia.housekeeping.user.ui.view.integralMall.adapter.LuckyCharmGoodAdapter;
import com.valmelia.housekeeping.user.ui.view.integralMall.iview.IntegralMallGoodListView;
import com.valmelia.housekeeping.user.ui.view.integralMall.presenter.IntegralMallGoodListPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralMallGoodListFragment extends BaseFragment<IntegralMallGoodListFragmentBinding, IntegralMallGoodListPresenter> implements IntegralMallGoodListView {
    /**
     * Parent menu whose id is sent to selectMallChildClassify; it is read only on the
     * non-lucky-charm path of loadData.
     */
    private HomeMenu homeMenu;
    /**
     * Selects the mode: true drops the header, classification and sort parameters and sends
     * isVipFree as "1".
     */
    private boolean isLuckCharm;
    /**
     * Optional search text, added to the request only when StringUtils.isNoChars reports it has
     * characters.
     */
    private String keyword;

    private LuckyCharmGoodAdapter goodAdapter;
    private IntegralMallGoodListHeaderViewBinding headerViewBinding;
    /**
     * Horizontal classification menu in the header; its checked item's id becomes productType in
     * every non-lucky-charm request.
     */
    private IntegralMallMenuAdapter classifyAdapter;
    /**
     * Footer shown only while the list holds no goods; the reference is kept so the next result
     * can remove it before deciding again.
     */
    private View emptyView;

    /**
     * Sent as the page size and also used as the threshold for spotting the last page: a result
     * shorter than 20 ends loading more.
     */
    private final int pageSize = 20;
    /**
     * One-based page number; onRefresh resets it to 1 and the load-more listener increments it.
     */
    private int page = 1;

    // 1/2: multiple sort, 5/6: sales sort, 7/8: comment sort
    private int orderBy = 2;

    private static final String EXTRA_PARENT_MENU = "extra_parent_menu";
    private static final String EXTRA_LUCK_CHARM = "extra_luck_charm";

    /**
     * The flag is stored with putSerializable as a boxed Boolean, which getBoolean reads back in
     * getIntentData.
     */
    public static IntegralMallGoodListFragment newInstance(HomeMenu menu, boolean isLuckCharm) {
        IntegralMallGoodListFragment fragment = new IntegralMallGoodListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARENT_MENU, menu);
        bundle.putSerializable(EXTRA_LUCK_CHARM, isLuckCharm);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies the arguments into homeMenu and isLuckCharm, which initView and loadData both read,
     * and otherwise defers to the base class result.
     */
    @Override
    protected boolean getIntentData() {
        if (getArguments() != null) {
            homeMenu = (HomeMenu) getArguments().getSerializable(EXTRA_PARENT_MENU);
            isLuckCharm = getArguments().getBoolean(EXTRA_LUCK_CHARM);
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Two columns in a vertical staggered grid.
        binding.integralGoodRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodAdapter = new LuckyCharmGoodAdapter();
        // The header, the classification menu and the sort controls exist only in the plain mode,
        // so headerViewBinding and classifyAdapter stay null in lucky-charm mode.
        if (!isLuckCharm) {
            // Inflated without attaching because the goods adapter adds the root as its header
            // view below.
            headerViewBinding = IntegralMallGoodListHeaderViewBinding.inflate(getLayoutInflater(), binding.integralGoodRv, false);
            headerViewBinding.integralMallMenuRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            classifyAdapter = new IntegralMallMenuAdapter();
            // The new item is checked before refreshing so that selectGood reads its id as
            // productType, starting again from page 1.
            classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
                classifyAdapter.setCheckedIndex(position);
                onRefresh();
            });
            headerViewBinding.integralMallMenuRv.setAdapter(classifyAdapter);
            // Puts a transparent 15 dp gap between menu items and also before the first and after
            // the last one.
            headerViewBinding.integralMallMenuRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                    .mode(1)
                    .color(ContextCompat.getColor(mActivity, R.color.transparent))
                    .thickness((int) DisplayUtils.dp2px(15))
                    .firstLineVisible(true)
                    .lastLineVisible(true)
                    .create());
            // All three sort areas share one listener, which tells them apart by view id.
            headerViewBinding.multipleSortView.setOnClickListener(onClick);
            headerViewBinding.commentSortView.setOnClickListener(onClick);
            headerViewBinding.saleSortView.setOnClickListener(onClick);
            goodAdapter.setHeaderView(headerViewBinding.getRoot());

            // Paints the header for the default orderBy of 2, so the bottom arrow of the multiple
            // sort is lit at first.
            changeSortView();
        }
        // Loading more advances the page before requesting, so onGetGoodSuccess sees page above 1
        // and appends instead of clearing.
        goodAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectGood();
        });
        // Opens the detail screen with the clicked good's id passed as a string.
        goodAdapter.setOnItemClickListener((adapter, view, position) -> IntegralGoodDetailActivity.goIntent(mActivity, String.valueOf(goodAdapter.getItem(position).getId())));
        binding.integralGoodRv.setAdapter(goodAdapter);
        binding.integralGoodRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(5)));
    }

    @Override
    protected IntegralMallGoodListPresenter getPresenter() {
        return new IntegralMallGoodListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration lets onEvent receive refresh broadcasts sent as plain strings.
        EventBus.getDefault().register(this);
        if (isLuckCharm) {
            onRefresh();
        } else {
            // Goods are not requested yet in this mode, because selectGood needs a checked
            // classification and that list arrives in onGetChildClassifySuccess.
            mPresenter.selectMallChildClassify(homeMenu.getId());
        }
    }

    /**
     * Runs on the main thread; only the exact string "event_refresh_integral_mall_good" triggers a
     * refresh from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (TextUtils.equals("event_refresh_integral_mall_good", event)) {
            onRefresh();
        }
    }

    /**
     * Replaces the menu contents; a null list is treated as empty. With an empty menu nothing is
     * checked and no goods request is made, so the grid is left as it was.
     */
    @Override
    public void onGetChildClassifySuccess(List<HomeMenu> homeMenus) {
        classifyAdapter.getData().clear();
        if (homeMenus != null) {
            classifyAdapter.addData(homeMenus);
        }
        classifyAdapter.notifyDataSetChanged();
        if (classifyAdapter.getData().size() > 0) {
            classifyAdapter.setCheckedIndex(0);
            onRefresh();
        }
    }

    /**
     * On page 1 the old goods are cleared first; a null list counts as zero goods. For example, 20
     * goods calls loadMoreComplete and keeps paging open, while 7 goods calls loadMoreEnd(false)
     * and stops further loading.
     */
    @Override
    public void onGetGoodSuccess(List<IntegralGood> goods) {
        if (page == 1) {
            goodAdapter.getData().clear();
        }
        int size = 0;
        if (goods != null) {
            size = goods.size();
            goodAdapter.addData(goods);
        }
        if (size < pageSize) {
            goodAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            goodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Any previous empty footer is removed first so at most one is ever attached.
        if (emptyView != null) {
            goodAdapter.removeFooterView(emptyView);
        }
        // The check uses the adapter's whole list, so an empty later page does not show the footer
        // while earlier goods remain.
        if (goodAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.integralGoodRv, false);
            goodAdapter.addFooterView(emptyView);
        }
        goodAdapter.notifyDataSetChanged();
    }

    /**
     * Resets to the first page so onGetGoodSuccess will replace rather than append the list.
     */
    private void onRefresh() {
        page = 1;
        selectGood();
    }

    /**
     * Builds the request as string pairs. For example, plain mode on page 2 with orderBy 8 and a
     * checked classification of id 3 sends isVipFree=0, pageNum=2, pageSize=20, orderBy=8,
     * productType=3.
     */
    private void selectGood() {
        if (!isLuckCharm && classifyAdapter.getData().isEmpty()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("isVipFree", isLuckCharm ? "1" : "0");
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        if (!isLuckCharm) {
            map.put("orderBy", String.valueOf(orderBy));
            // Relies on a checked classification existing, which is reached only after the menu
            // has been filled with at least one entry.
            map.put("productType", String.valueOf(classifyAdapter.getItem(classifyAdapter.getCheckedIndex()).getId()));
        }
        if (!StringUtils.isNoChars(keyword)) {
            map.put("keyword", keyword);
        }
        mPresenter.selectGood(map);
    }

    /**
     * Only stores the text; it is sent with the next request, which this setter does not start
     * itself.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The group that orderBy belongs to gets the primary text color, and its top arrow is lit for
     * the odd value and its bottom arrow for the even value. Unknown values fall to the default
     * branch and leave the header unchanged.
     */
    private void changeSortView() {
        switch (orderBy) {
            case 1:
                headerViewBinding.multipleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                headerViewBinding.commentSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.saleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.multipleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_checked);
                headerViewBinding.multipleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.commentSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.commentSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.saleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.saleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                break;
            case 2:
                headerViewBinding.multipleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                headerViewBinding.commentSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.saleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.multipleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.multipleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_checked);
                headerViewBinding.commentSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.commentSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.saleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.saleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                break;
            case 5:
                headerViewBinding.multipleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.commentSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.saleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                headerViewBinding.multipleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.multipleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.commentSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.commentSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.saleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_checked);
                headerViewBinding.saleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                break;
            case 6:
                headerViewBinding.multipleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.commentSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.saleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                headerViewBinding.multipleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.multipleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.commentSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.commentSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.saleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.saleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_checked);
                break;
            case 7:
                headerViewBinding.multipleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.commentSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                headerViewBinding.saleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.multipleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.multipleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.commentSortTop.setImageResource(R.mipmap.ic_integral_mall_top_checked);
                headerViewBinding.commentSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.saleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.saleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                break;
            case 8:
                headerViewBinding.multipleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.commentSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                headerViewBinding.saleSortText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                headerViewBinding.multipleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.multipleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                headerViewBinding.commentSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.commentSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_checked);
                headerViewBinding.saleSortTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                headerViewBinding.saleSortBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                break;
            default:
                break;
        }
    }

    /**
     * Each sort area flips between the two values of its own pair. Coming from another pair, it
     * always lands on the even value. It then repaints the header and reloads from page 1.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.multipleSortView:
                    // For example, orderBy 2 becomes 1 and 1 becomes 2, while orderBy 5 becomes 2.
                    if (orderBy == 1 || orderBy == 2) {
                        if (orderBy == 1) {
                            orderBy = 2;
                        } else {
                            if (orderBy == 2) {
                                orderBy = 1;
                            }
                        }
                    } else {
                        orderBy = 2;
                    }
                    changeSortView();
                    onRefresh();
                    break;
                // Comment sort uses the pair 7 and 8: for example, 7 becomes 8, 8 becomes 7, and
                // orderBy 2 becomes 8.
                case R.id.commentSortView:
                    if (orderBy == 7 || orderBy == 8) {
                        if (orderBy == 7) {
                            orderBy = 8;
                        } else {
                            if (orderBy == 8) {
                                orderBy = 7;
                            }
                        }
                    } else {
                        orderBy = 8;
                    }
                    changeSortView();
                    onRefresh();
                    break;
                // Sales sort uses the pair 5 and 6: for example, 5 becomes 6, 6 becomes 5, and
                // orderBy 8 becomes 6.
                case R.id.saleSortView:
                    if (orderBy == 5 || orderBy == 6) {
                        if (orderBy == 5) {
                            orderBy = 6;
                        } else {
                            if (orderBy == 6) {
                                orderBy = 5;
                            }
                        }
                    } else {
                        orderBy = 6;
                    }
                    changeSortView();
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    };
}
