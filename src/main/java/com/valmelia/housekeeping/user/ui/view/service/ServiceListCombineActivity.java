/*
 * Shows the services of one top category as two linked lists: sub-categories on the left, and on
 * the right a block per sub-category holding groups of services. The screen needs a parent id from
 * the intent. loadData refreshes the cart badge and requests the category, and
 * onGetClassifySuccess then requests its services with the stored location.
 * onGetCombineServiceSuccess fills both lists from the same data in the same order, so a position
 * in one list matches the same position in the other. A tap on the left jumps the right list, and
 * scrolling the right list moves the left selection; isCodeScroll stops the two from feeding back.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.ServiceCombineData;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.ServiceListCombineActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceCombineChildClassifyAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceCombineFilterAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceCombineListAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServiceCombineServiceAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.IServiceListCombineView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServiceListCombinePresenter;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.ShoppingCarActivity;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceListCombineActivity extends BaseActivity<ServiceListCombineActivityBinding, ServiceListCombinePresenter> implements IServiceListCombineView {

    /**
     * Intent keys; a missing child id reads as 0, which means no sub-category is preselected.
     */
    private static final String EXTRA_PARENT_ID = "extra_parent_id";
    private static final String EXTRA_CHILD_ID = "extra_child_id";
    private int parentId;
    private int childId;

    private LinearLayoutManager layoutManager;
    private LinearLayoutManager childLayoutManager;
    private ServiceCombineChildClassifyAdapter parentClassifyAdapter;
    /**
     * One filter adapter per category, at the same index as that category in combineListAdapter's
     * data; filled in onGetCombineServiceSuccess.
     */
    private List<ServiceCombineFilterAdapter> combineListAdapterList;
    private ServiceCombineListAdapter combineListAdapter;

    // Set while the service list is moved by a tap on the classify list, so the scroll listener does not re-select
    private boolean isCodeScroll = false;

    /**
     * Opens the screen with no sub-category preselected, so the first one is shown.
     */
    public static final void goIntent(Context context, int categoryId) {
        goIntent(context, categoryId, 0);
    }

    public static final void goIntent(Context context, int categoryId, int childId) {
        Intent intent = new Intent(context, ServiceListCombineActivity.class);
        intent.putExtra(EXTRA_PARENT_ID, categoryId);
        intent.putExtra(EXTRA_CHILD_ID, childId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        parentId = getIntent().getIntExtra(EXTRA_PARENT_ID, 0);
        childId = getIntent().getIntExtra(EXTRA_CHILD_ID, 0);
        // A parent id of 0, whether missing or passed as 0, cannot be queried, so the screen
        // closes and returns false instead of the base result.
        if (parentId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(this);
        binding.parentClassifyRv.setLayoutManager(layoutManager);
        parentClassifyAdapter = new ServiceCombineChildClassifyAdapter();
        parentClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                isCodeScroll = true;
                // The same position works for the service list because both lists hold the same
                // categories in order; the 12dp offset matches the gap added by the item
                // decoration.
                parentClassifyAdapter.setCheckedIndex(position);
                childLayoutManager.scrollToPositionWithOffset(position, (int) DisplayUtils.dp2px(12));
            }
        });
        binding.parentClassifyRv.setAdapter(parentClassifyAdapter);

        childLayoutManager = new LinearLayoutManager(this);
        binding.searchResultRv.setLayoutManager(childLayoutManager);
        combineListAdapterList = new ArrayList<>();
        combineListAdapter = new ServiceCombineListAdapter(combineListAdapterList);
        combineListAdapter.setOnServiceClickListener(new ServiceCombineListAdapter.OnServiceClickListener() {
            @Override
            public void onClick(int p, int f, int s) {
                // p is the category row, f the group within it and s the service within that
                // group, each used to index the nested lists.
                ServiceDetailActivity.goIntent(ServiceListCombineActivity.this,
                        String.valueOf(combineListAdapter.getItem(p).getServiceCheckVos().get(f).getServerVos().get(s).getId()));
            }
        });
        binding.searchResultRv.setAdapter(combineListAdapter);
        binding.searchResultRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls not caused by a tap move the selection: the first visible block is
                // checked, e.g. when block 3 reaches the top, left item 3 is checked and scrolled
                // into view.
                if (!isCodeScroll) {
                    int index = childLayoutManager.findFirstVisibleItemPosition();
                    parentClassifyAdapter.setCheckedIndex(index);
                    binding.parentClassifyRv.smoothScrollToPosition(index);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The flag set by a tap is cleared once the list leaves the idle state, as when
                // the user starts dragging, so later scrolls sync the left list again.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    isCodeScroll = false;
                }
            }
        });
        // Transparent 12dp lines, including before the first block and after the last, act as
        // spacing between the category blocks.
        binding.searchResultRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.shoppingCarView.setOnClickListener(new ViewOnClickListener());
        binding.search.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected ServiceListCombinePresenter getPresenter() {
        return new ServiceListCombinePresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        // Called directly so the badge is set on open, even when no sticky refresh event is
        // waiting.
        onEvent("event_refresh_shopping_car");

        // Only the category is requested here; the service query follows in onGetClassifySuccess.
        mPresenter.selectChildClassify(parentId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String type) {
        if (TextUtils.equals("event_refresh_shopping_car", type)) {
            // A logged-out user has no cart to query, so the badge is cleared locally with a size
            // of 0.
            if (UserUtils.getInstance().isLogin()) {
                mPresenter.selectShoppingCar();
            } else {
                onGetShoppingCarSizeSuccess(0);
            }
        }
    }

    @Override
    public void onGetShoppingCarSizeSuccess(int size) {
        // Counts above 99 are capped, e.g. 150 shows "99"; zero or less hides the badge but keeps
        // its space, since it is INVISIBLE rather than GONE.
        if (size > 0) {
            binding.shoppingCarCount.setVisibility(View.VISIBLE);
            if (size > 99) {
                binding.shoppingCarCount.setText("99");
            } else {
                binding.shoppingCarCount.setText(String.valueOf(size));
            }
        } else {
            binding.shoppingCarCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGetClassifySuccess(HomeMenu data) {
        // A null category leaves the title unchanged but still loads the services.
        if (data != null) {
            binding.title.setText(data.getName());
        }
        selectService();
    }

    @Override
    public void onGetCombineServiceSuccess(List<ServiceCombineData> data) {
        if (data != null) {
            // Both lists receive the same data, which keeps their positions aligned.
            parentClassifyAdapter.addData(data);
            for (int i = 0; i < data.size(); i++) {
                // For category i, each check group j gets its own service adapter holding that
                // group's services, and those adapters are wrapped in one filter adapter stored at
                // index i.
                List<ServiceCombineServiceAdapter> adapterList = new ArrayList<>();
                for (int j = 0; j < data.get(i).getServiceCheckVos().size(); j++) {
                    ServiceCombineServiceAdapter adapter = new ServiceCombineServiceAdapter();
                    adapter.addData(data.get(i).getServiceCheckVos().get(j).getServerVos());
                    adapterList.add(adapter);
                }
                ServiceCombineFilterAdapter filterAdapter = new ServiceCombineFilterAdapter(adapterList);
                filterAdapter.addData(data.get(i).getServiceCheckVos());
                combineListAdapterList.add(filterAdapter);
            }
            // combineListAdapterList is filled before the rows it pairs with are added to
            // combineListAdapter.
            combineListAdapter.addData(data);
        }

        // Without a child id the first category is selected; with one, it is the last category
        // whose type id matches, or 0 if none does, e.g. childId 7 over type ids 3, 7, 9 gives
        // index 1.
        int scrollCount = 0;
        if (childId != 0) {
            int selectIndex = 0;
            for (int i = 0; i < parentClassifyAdapter.getData().size(); i++) {
                if (parentClassifyAdapter.getData().get(i).getServiceTypeId() == childId) {
                    selectIndex = i;
                }
            }
            scrollCount = selectIndex;
        }
        // The left list jumps with no offset, while the right list uses the same 12dp offset as a
        // tap.
        parentClassifyAdapter.setCheckedIndex(scrollCount);
        layoutManager.scrollToPosition(scrollCount);
        childLayoutManager.scrollToPositionWithOffset(scrollCount, (int) DisplayUtils.dp2px(12));
    }


    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View view) {
            // Handles the back, search and cart buttons by view id; any other id does nothing.
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.search:
                    // Search is limited to the current parent category id.
                    SearchActivity.goIntent(ServiceListCombineActivity.this, parentId);
                    break;
                case R.id.shoppingCarView:
                    startActivity(ShoppingCarActivity.class);
                    break;
            }
        }
    }

    private void selectService() {
        // Location comes from the shared Constant fields and serviceType carries the parent
        // category id; all values are sent as strings.
        Map<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(Constant.latitude));
        params.put("longitude", String.valueOf(Constant.longitude));
        params.put("serviceType", String.valueOf(parentId));
        mPresenter.selectService(params);
    }
}
