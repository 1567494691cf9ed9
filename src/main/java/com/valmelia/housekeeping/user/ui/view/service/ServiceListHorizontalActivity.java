/*
 * Shows the services under one parent category: a horizontal strip of its sub-categories, a
 * five-column grid of the same sub-categories that expands over an overlay, a list of filter
 * conditions, sales and price sort toggles, and a paged service list. The load runs as a chain:
 * loadData asks the presenter for the child categories; onGetClassifySuccess fills both category
 * adapters and checks one; that child's filter projects are fetched; onGetFilterProjectSuccess
 * rebuilds the conditions and starts a page-1 query. selectService builds each query from the
 * shared page, orderBy and checked indexes, and onGetServiceSuccess appends results and sets the
 * load-more state. The cart badge is refreshed through a sticky EventBus string event.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.FilterProject;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.ServiceListHorizontalActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.HorizontalServiceConditionAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceHorizontalAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceHorizontalClassifyAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceHorizontalClassifyGridAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.IServiceListView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServiceListHorizontalPresenter;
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
 * 服务列表类型为：横向，的页面
 */
public class ServiceListHorizontalActivity
    extends BaseActivity<ServiceListHorizontalActivityBinding, ServiceListHorizontalPresenter>
    implements IServiceListView {

    /**
     * Extra keys used by goIntent and read back in getIntentData; a missing extra reads as 0.
     */
    private static final String EXTRA_PARENT_ID = "extra_parent_id";
    private static final String EXTRA_CHILD_ID = "extra_child_id";

    /**
     * Passes child id 0, so onGetClassifySuccess checks the first sub-category.
     */
    public static final void goIntent(Context context, int parentId) {
        goIntent(context, parentId, 0);
    }

    public static final void goIntent(Context context, int parentId, int childId) {
        Intent intent = new Intent(context, ServiceListHorizontalActivity.class);
        intent.putExtra(EXTRA_PARENT_ID, parentId);
        intent.putExtra(EXTRA_CHILD_ID, childId);
        context.startActivity(intent);
    }

    private int parentId; // 父级ID
    private int childId; // 二级ID
    private ServiceHorizontalClassifyAdapter classifyAdapter; // 列表筛选的适配器
    private ServiceHorizontalClassifyGridAdapter classifyGridAdapter; // 所有分类的适配器
    private HorizontalServiceConditionAdapter conditionAdapter; // 搜索条件的适配器
    /**
     * 0 sends no orderBy parameter; the sales toggle sets 2 and the price view flips between 5 and
     * 6.
     */
    private int orderBy; // 排序方式
    private ServiceHorizontalAdapter mServiceAdapter; // 服务的适配器

    /**
     * One-based; set back to 1 before every fresh query and raised by load-more.
     */
    private int page = 1; // 第几页
    /**
     * A response shorter than this ends load-more in onGetServiceSuccess.
     */
    private final int pageSize = 20; // 每页条数

    /**
     * Kept so the grid click and onGetClassifySuccess can scroll the strip to the checked
     * sub-category.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected boolean getIntentData() {
        parentId = getIntent().getIntExtra(EXTRA_PARENT_ID, 0);
        childId = getIntent().getIntExtra(EXTRA_CHILD_ID, 0);

        // A parent id of 0 cannot be queried, so the activity closes and returns false rather than
        // the base class result.
        if (parentId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {

        // 监听控制按钮
        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.shoppingCarView.setOnClickListener(new ViewOnClickListener());
        binding.search.setOnClickListener(new ViewOnClickListener());
        binding.saleView.setOnClickListener(new ViewOnClickListener());
        binding.priceView.setOnClickListener(new ViewOnClickListener());
        binding.allClassifyView.setOnClickListener(new ViewOnClickListener());
        binding.attributeView.setOnClickListener(new ViewOnClickListener());

        // 横向列表
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.classifyRv.setLayoutManager(layoutManager);
        classifyAdapter = new ServiceHorizontalClassifyAdapter();
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both adapters get the same child list in the same order, so a strip position is
                // also a grid position and the two checked indexes are kept equal here.
                classifyAdapter.setCheckedIndex(position);
                classifyGridAdapter.setCheckedIndex(position);
                // Fetching filter projects goes on to rebuild the conditions and reload the
                // services from page 1.
                mPresenter.selectFilterProject(classifyAdapter.getData().get(position).getId());
            }
        });
        binding.classifyRv.setAdapter(classifyAdapter);
        // Transparent 10dp gaps between items, plus one before the first and one after the last.
        binding.classifyRv.addItemDecoration(
            new RecyclerViewDecoration.Builder(this).mode(1)
                .color(Color.TRANSPARENT)
                .thickness((int)DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        // 格子分类
        binding.classifyGridRv.setLayoutManager(new GridLayoutManager(this, 5));
        classifyGridAdapter = new ServiceHorizontalClassifyGridAdapter();
        classifyGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                classifyGridAdapter.setCheckedIndex(position);
                classifyAdapter.setCheckedIndex(position);
                // Brings the chosen item into the strip 10dp from its leading edge, because the
                // strip may not show that position.
                layoutManager.scrollToPositionWithOffset(position, (int)DisplayUtils.dp2px(10));
                mPresenter.selectFilterProject(classifyGridAdapter.getData().get(position).getId());
                // Collapses the grid and hides the overlay once a choice is made.
                closeGridClassifyView();
            }
        });
        binding.classifyGridRv.setAdapter(classifyGridAdapter);

        // 条件
        binding.parentClassifyRv.setLayoutManager(new LinearLayoutManager(this));
        conditionAdapter = new HorizontalServiceConditionAdapter();
        conditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A new condition restarts paging: page 1, an emptied list, then a fresh query.
                conditionAdapter.setCheckedIndex(position);
                page = 1;
                mServiceAdapter.getData().clear();
                mServiceAdapter.notifyDataSetChanged();
                selectService();
            }
        });
        binding.parentClassifyRv.setAdapter(conditionAdapter);

        // 服务
        binding.searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        mServiceAdapter = new ServiceHorizontalAdapter();
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ServiceDetailActivity
                    .goIntent(ServiceListHorizontalActivity.this, String.valueOf(mServiceAdapter.getItem(position).getId()));
            }
        });
        mServiceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                // The next page is appended by onGetServiceSuccess rather than replacing the list.
                page++;
                selectService();
            }
        });
        binding.searchResultRv.setAdapter(mServiceAdapter);
    }

    @Override
    protected ServiceListHorizontalPresenter getPresenter() {
        return new ServiceListHorizontalPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration must come first for the sticky subscription; the direct onEvent call sets
        // the badge at once.
        EventBus.getDefault().register(this);
        onEvent("event_refresh_shopping_car");
        // Starts the load chain that ends in the first service query.
        mPresenter.selectChildClassify(parentId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only this event string acts; a logged-out user gets a count of 0, which hides the badge.
        if (TextUtils.equals("event_refresh_shopping_car", event)) {
            if (UserUtils.getInstance().isLogin()) {
                mPresenter.selectShoppingCar();
            } else {
                onGetShoppingCarSizeSuccess(0);
            }
        }
    }

    @Override
    public void onGetShoppingCarSizeSuccess(int shoppingCarSize) {
        // Counts above 99 show as "99", so 150 shows "99"; 0 or less makes the badge INVISIBLE,
        // which keeps its space in the layout.
        if (shoppingCarSize > 0) {
            binding.shoppingCarCount.setVisibility(View.VISIBLE);

            if (shoppingCarSize > 99) {
                binding.shoppingCarCount.setText("99");
            } else {
                binding.shoppingCarCount.setText(String.valueOf(shoppingCarSize));
            }
        } else {
            binding.shoppingCarCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGetClassifySuccess(HomeMenu data) {
        if (data != null) {
            binding.title.setText(data.getName());

            // The strip, the grid entry and the divider show only when the parent has children.
            if (data.getChildTypes() != null && data.getChildTypes().size() > 0) {
                binding.classifyView.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);

                classifyAdapter.addData(data.getChildTypes());
                classifyGridAdapter.addData(data.getChildTypes());

                // A linear search where the last matching id wins; an absent or unmatched childId
                // leaves index 0. Example: childId 7 at position 3 checks position 3 in both
                // adapters and scrolls the strip to it.
                int checkIndex = 0;
                if (childId != 0) {
                    for (int i = 0; i < classifyAdapter.getData().size(); i++) {
                        if (classifyAdapter.getData().get(i).getId() == childId) {
                            checkIndex = i;
                        }
                    }
                }

                classifyAdapter.setCheckedIndex(checkIndex);
                classifyGridAdapter.setCheckedIndex(checkIndex);
                layoutManager.scrollToPositionWithOffset(checkIndex, (int)DisplayUtils.dp2px(10));
            } else {
                binding.classifyView.setVisibility(View.GONE);
                binding.line.setVisibility(View.GONE);
            }
        } else {
            binding.classifyView.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }

        // With children, the checked child drives the filter project query. Without children,
        // services are queried directly, and since the condition list is then empty, no checkType
        // is sent.
        if (classifyAdapter.getData().size() > 0) {
            mPresenter.selectFilterProject(classifyAdapter.getItem(classifyAdapter.getCheckedIndex()).getId());
        } else {
            page = 1;
            mServiceAdapter.getData().clear();
            mServiceAdapter.notifyDataSetChanged();
            selectService();
        }
    }

    @Override public void onGetFilterProjectSuccess(List<FilterProject> data) {
        // Rebuilds the conditions as "全部" followed by each project's remark split on commas.
        // Example: remarks "A,B" and "C" give 全部, A, B, C. Empty remarks are skipped and repeated
        // values are kept.
        conditionAdapter.getData().clear();
        conditionAdapter.notifyDataSetChanged();
        conditionAdapter.addData("全部");

        if (data != null && data.size() > 0) {
            List<String> tempList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.isEmpty(data.get(i).getRemark())) {
                    tempList.addAll(Arrays.asList(data.get(i).getRemark().split(",")));
                }
            }

            conditionAdapter.addData(tempList);
        }

        // Always true after adding "全部", so the first entry is checked and the next query carries
        // no checkType.
        if (conditionAdapter.getData().size() > 0) {
            conditionAdapter.setCheckedIndex(0);
        }

        // Any change of sub-category lands here, so it restarts paging from page 1.
        page = 1;
        mServiceAdapter.getData().clear();
        mServiceAdapter.notifyDataSetChanged();
        selectService();
    }

    @Override
    public void onGetServiceSuccess(List<MService> data) {
        // A null list counts as 0 items, which ends load-more.
        int dataSize = 0;
        if (data != null) {
            dataSize = data.size();
            mServiceAdapter.addData(data);
        }
        mServiceAdapter.notifyDataSetChanged();

        // Example with pageSize 20: 20 items completes the load and allows the next page; 12 items
        // marks the end of the list.
        if (dataSize < pageSize) {
            mServiceAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mServiceAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 查询服务
     */
    private void selectService() {
        // checkType is sent only when a condition other than "全部" is checked. orderBy is sent only
        // when non-zero, and serviceType only when a strip item is checked. Location, radius and
        // city from Constant are always sent. Example: page 2, sales on, condition "A" gives
        // checkType=A, orderBy=2, pageNum=2, pageSize=20.
        Map<String, String> params = new HashMap<>();
        if (conditionAdapter.getData().size() > 0 && conditionAdapter.getCheckedIndex() != -1 && !TextUtils
            .equals("全部", conditionAdapter.getData().get(conditionAdapter.getCheckedIndex()))) {
            params.put("checkType", conditionAdapter.getData().get(conditionAdapter.getCheckedIndex()));
        }
        params.put("distance", String.valueOf(Constant.dataRadius));
        params.put("latitude", String.valueOf(Constant.latitude));
        params.put("longitude", String.valueOf(Constant.longitude));
        params.put("city", String.valueOf(Constant.city));
        if (orderBy != 0) {
            params.put("orderBy", String.valueOf(orderBy));
        }
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if (classifyAdapter.getCheckedIndex() != -1) {
            params.put("serviceType", String.valueOf(classifyAdapter.getData().get(classifyAdapter.getCheckedIndex()).getId()));
        }
        mPresenter.selectService(params);
    }

    /*------------------------------------------------------- 动画 ---------------------------------------------------------------*/

    private void showGridClassifyView() {

        // The overlay's visibility marks the grid as open, so a repeated tap does not restart the
        // animation.
        if (binding.attributeView.getVisibility() == View.VISIBLE) {
            return;
        }

        binding.attributeView.setVisibility(View.VISIBLE);

        // The height is ceil(count / 5) rows of 100dp, capped at 450dp: 12 items give 3 rows and
        // 300dp; 30 items give 600dp, capped to 450dp.
        WHChangeWithAnim.doAnim(binding.classifyGridRv,
            "height",
            (int)DisplayUtils.dp2px(Math.min(450f, (float)(Math.ceil(classifyGridAdapter.getItemCount() / 5f) * 100))),
            200);
    }

    private void closeGridClassifyView() {

        // Does nothing when the grid is already closed.
        if (binding.attributeView.getVisibility() != View.VISIBLE) {
            return;
        }

        // The overlay is hidden only when the 200ms collapse to height 0 ends, so it stays visible
        // during the animation.
        WHChangeWithAnim.doAnim(binding.classifyGridRv, "height", 0, 200, new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {
                binding.attributeView.setVisibility(View.GONE);
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * One handler for every control view; each view gets its own instance in initView.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back: // 返回按钮
                    finish();
                    break;
                case R.id.shoppingCarView: // 购物车
                    startActivity(ShoppingCarActivity.class);
                    break;
                case R.id.search: // 搜索
                    SearchActivity.goIntent(ServiceListHorizontalActivity.this, parentId);
                    break;
                case R.id.saleView: // 销量
                    // Checking sales sets orderBy 2 and unchecking clears it. Either way the price
                    // arrows and text go back to normal, and paging restarts.
                    if (binding.saleView.isChecked()) {
                        orderBy = 2;
                    } else {
                        orderBy = 0;
                    }

                    binding.priceText.setTextColor(ContextCompat.getColor(ServiceListHorizontalActivity.this, R.color.color_333333));
                    binding.priceTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                    binding.priceBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);

                    page = 1;
                    mServiceAdapter.getData().clear();
                    mServiceAdapter.notifyDataSetChanged();
                    selectService();
                    break;
                case R.id.priceView: // 价格
                    // Price and sales ordering exclude each other, so sales is unchecked. orderBy
                    // flips between 6 and 5, and any other value goes to 6. Example: the first tap
                    // gives 6 with the bottom arrow lit; the second gives 5 with the top arrow
                    // lit.
                    binding.saleView.setChecked(false);

                    if (orderBy == 6) {
                        orderBy = 5;
                    } else {
                        orderBy = 6;
                    }

                    if (orderBy == 5) {
                        binding.priceText.setTextColor(ContextCompat.getColor(ServiceListHorizontalActivity.this, R.color.colorPrimary));
                        binding.priceTop.setImageResource(R.mipmap.ic_integral_mall_top_checked);
                        binding.priceBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                    } else if (orderBy == 6) {
                        binding.priceText.setTextColor(ContextCompat.getColor(ServiceListHorizontalActivity.this, R.color.colorPrimary));
                        binding.priceTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                        binding.priceBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_checked);
                    } else {
                        binding.priceText.setTextColor(ContextCompat.getColor(ServiceListHorizontalActivity.this, R.color.color_333333));
                        binding.priceTop.setImageResource(R.mipmap.ic_integral_mall_top_normal);
                        binding.priceBottom.setImageResource(R.mipmap.ic_integral_mall_bottom_normal);
                    }

                    page = 1;
                    mServiceAdapter.getData().clear();
                    mServiceAdapter.notifyDataSetChanged();
                    selectService();
                    break;
                case R.id.allClassifyView: // 所有分类（展开）
                    showGridClassifyView();
                    break;
                // attributeView is the overlay behind the expanded grid; tapping it collapses the
                // grid.
                case R.id.attributeView: // 所有分类（关闭遮罩层）
                    closeGridClassifyView();
                    break;
                default:
                    break;
            }
        }
    }

}
