/*
 * Shows service categories as two linked lists: a parent list, and a section list where each
 * parent becomes a section with its own child items. Loading is a chain through the presenter.
 * loadData asks for categories, and onGetClassifySuccess fills both lists in the same order and
 * then asks for hot categories. onGetHotClassifySuccess then puts a hot entry at the head of the
 * parent list and a matching header on the section list. Tapping a parent scrolls the section
 * list, and scrolling the section list moves the parent selection, so index i in the parent list
 * must match layout position i in the section list. A cart badge is refreshed on load and on a
 * sticky EventBus string event.
 */
package com.valmelia.housekeeping.user.ui.view.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.databinding.ClassifyFragmentBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.main.adapter.ClassifyAdapter;
import com.valmelia.housekeeping.user.ui.view.main.adapter.ClassifyChildrenAdapter;
import com.valmelia.housekeeping.user.ui.view.main.adapter.ClassifyHotAdapter;
import com.valmelia.housekeeping.user.ui.view.main.adapter.ParentClassifyAdapter;
import com.valmelia.housekeeping.user.ui.view.main.iview.IClassifyView;
import com.valmelia.housekeeping.user.ui.view.main.presenter.ClassifyPresenter;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListCombineActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListHorizontalActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListVerticalActivity;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.ShoppingCarActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseFragment<ClassifyFragmentBinding, ClassifyPresenter> implements IClassifyView {

    private ParentClassifyAdapter parentClassifyAdapter;
    private ClassifyAdapter classifyAdapter;

    /**
     * One ClassifyChildrenAdapter per parent, added in the same order as classifyAdapter's data,
     * so entry i serves section i.
     */
    private List<ClassifyChildrenAdapter> childrenAdapterList;
    /**
     * Kept as a field so the parent-list click handler can scroll the section list to a given
     * position.
     */
    private LinearLayoutManager mClassifyLayoutManager;
    private LinearLayoutManager mClassifyParentLayoutManager;

    @Override
    protected void initView() {
        /*一级目录*/
        mClassifyParentLayoutManager = new LinearLayoutManager(getActivity());
        binding.parentClassifyRv.setLayoutManager(mClassifyParentLayoutManager);
        parentClassifyAdapter = new ParentClassifyAdapter();
        parentClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The parent index is used directly as the section list's layout position. With
                // hot data and parents A, B, C, the parent list is [hot, A, B, C] and the section
                // list is [header, A, B, C]. Tapping B at 2 scrolls to B's section at 2.
                parentClassifyAdapter.setCheckedIndex(position);
                mClassifyLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        binding.parentClassifyRv.setAdapter(parentClassifyAdapter);

        /*二级目录*/
        mClassifyLayoutManager = new LinearLayoutManager(getActivity());
        binding.classifyRv.setLayoutManager(mClassifyLayoutManager);
        childrenAdapterList = new ArrayList<>();
        classifyAdapter = new ClassifyAdapter(childrenAdapterList);
        classifyAdapter.setOnClassifyItemClickListener(new ClassifyAdapter.OnClassifyItemClickListener() {
            @Override
            public void onClick(int parentPosition, int childPosition) {
                // parentPosition picks the section from classifyAdapter's data, and childPosition
                // picks the item within that parent's child types.
                HomeMenu menu = classifyAdapter.getData().get(parentPosition).getChildTypes().get(childPosition);
                // Show types 1, 2 and 3 each open a different service list screen with the parent
                // id and own id. Any other value does nothing.
                switch (menu.getShowType()) {
                    case 1:
                        /*竖排*/
                        ServiceListVerticalActivity.goIntent(mActivity, menu.getPid(), menu.getId());
                        break;
                    case 2:
                        /*横排*/
                        ServiceListHorizontalActivity.goIntent(mActivity, menu.getPid(), menu.getId());
                        break;
                    case 3:
                        ServiceListCombineActivity.goIntent(mActivity, menu.getPid(), menu.getId());
                        break;
                }
            }
        });
        binding.classifyRv.setAdapter(classifyAdapter);
        binding.classifyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first attached child is the topmost visible section, so its layout position
                // becomes the selected parent index. This relies on the same index matching
                // described for clicks.
                int position = binding.classifyRv.getChildLayoutPosition(recyclerView.getChildAt(0));
                parentClassifyAdapter.setCheckedIndex(position);
                // Keeps the selected parent in view as the sections scroll past.
                mClassifyParentLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        binding.shoppingCarView.setOnClickListener(new ViewOnClickListener());
        binding.searchView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    protected ClassifyPresenter getPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering a sticky subscriber also delivers any sticky string event already posted.
        EventBus.getDefault().register(this);
        // Called directly so the badge is filled at once, even if no event was ever posted.
        onEvent("event_refresh_shopping_car");
        // Starts the load chain. The hot categories are requested only after this result arrives.
        mPresenter.selectClassify();
    }

    /**
     * Runs on the main thread because it updates the badge view or starts a presenter call.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(String event) {
        if (TextUtils.equals("event_refresh_shopping_car", event)) {
            if (UserUtils.getInstance().isLogin()) {
                mPresenter.selectShoppingCar();
            } else {
                // A logged-out user has no cart, so the badge is hidden without a request.
                onGetShoppingCarSizeSuccess(0);
            }
        }
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            int i = v.getId();
            if ( i == R.id.shoppingCarView) {
                startActivity(ShoppingCarActivity.class);
            } else if ( i == R.id.searchView) {
                startActivity(SearchActivity.class);
            }
        }
    }

    @Override
    public void onGetShoppingCarSizeSuccess(int size) {
        // Zero or negative sizes hide the badge. Sizes above 99 show 99, so 150 displays as "99"
        // and 42 displays as "42".
        if (size > 0) {
            binding.shoppingCarCount.setVisibility(View.VISIBLE);
            if (size > 99) {
                binding.shoppingCarCount.setText("99");
            } else {
                binding.shoppingCarCount.setText(String.valueOf(size));
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            binding.shoppingCarCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGetClassifySuccess(List<HomeMenu> menuList) {
        // All three collections are cleared together so parents, sections and child adapters stay
        // the same length and order. A null list leaves all three empty.
        parentClassifyAdapter.getData().clear();
        classifyAdapter.getData().clear();
        childrenAdapterList.clear();
        if (menuList != null) {
            for (int i = 0; i < menuList.size(); i++) {
                HomeMenu parent = menuList.get(i);
                parentClassifyAdapter.addData(parent);

                // Each parent gets its own child adapter holding that parent's child types.
                ClassifyChildrenAdapter adapter = new ClassifyChildrenAdapter();
                adapter.addData(parent.getChildTypes());
                childrenAdapterList.add(adapter);
                classifyAdapter.addData(parent);
            }
        }

        // Requested after the parents are added, so the hot entry inserted at index 0 lands ahead
        // of them.
        mPresenter.selectHotClassify();
    }

    @Override
    public void onGetHotClassifySuccess(List<HomeMenu> menuList) {
        // With no hot items, neither the hot parent entry nor the header is added. Both lists then
        // start at the first real parent, and the index matching still holds.
        if (menuList == null || menuList.size() <= 0) {
            return;
        }

        // A parent entry holding only a name, used as the selectable label for the header section.
        HomeMenu menu = new HomeMenu();
        menu.setName("热门");
        // Inserted at 0 to pair with the header added below. Each then sits at position 0 in its
        // own list.
        parentClassifyAdapter.addData(0, menu);

        // Inflated with the parent list as the layout parent, but not attached to it, so its
        // layout params resolve before it is used as a header.
        View hotView = LayoutInflater.from(mActivity).inflate(R.layout.classify_header_view, binding.parentClassifyRv, false);
        RecyclerView mHotRecyclerView = hotView.findViewById(R.id.hot_classify_recycler_view);
        // Hot items are shown in a three-column grid inside the header.
        mHotRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ClassifyHotAdapter hotClassifyAdapter = new ClassifyHotAdapter();
        hotClassifyAdapter.addData(menuList);
        hotClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeMenu item = hotClassifyAdapter.getItem(position);
                // Same show-type dispatch as the child items in the sections, using the tapped hot
                // item's ids.
                switch (item.getShowType()) {
                    case 1:
                        ServiceListVerticalActivity.goIntent(mActivity, item.getPid(), item.getId());
                        break;
                    case 2:
                        ServiceListHorizontalActivity.goIntent(mActivity, item.getPid(), item.getId());
                        break;
                    case 3:
                        ServiceListCombineActivity.goIntent(mActivity, item.getPid(), item.getId());
                        break;
                }
            }
        });
        mHotRecyclerView.setAdapter(hotClassifyAdapter);
        // The header takes layout position 0 of the section list, moving each section down by one
        // to match the shifted parent list.
        classifyAdapter.addHeaderView(hotView);

        // Selects the hot entry and scrolls the sections back to the header so both lists start in
        // step.
        parentClassifyAdapter.setCheckedIndex(0);
        mClassifyLayoutManager.scrollToPositionWithOffset(0, 0);
    }
}
