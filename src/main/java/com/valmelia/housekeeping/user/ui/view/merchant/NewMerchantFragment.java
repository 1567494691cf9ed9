/*
 * Shows newly listed merchants in a two-column grid, loaded page by page from the presenter.
 * loadData requests the first page and subscribes the fragment to string events. Load-more
 * scrolling asks for the following pages, and a home or service refresh event starts again from
 * page 1 with an empty list. Every result lands in onGetNewMerchantSuccess, which appends it,
 * decides whether paging is finished and shows an empty footer while the list has no items.
 */
package com.valmelia.housekeeping.user.ui.view.merchant;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.databinding.NewMerchantFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.merchant.adapter.MerchantAdapter;
import com.valmelia.housekeeping.user.ui.view.merchant.iview.INewMerchantView;
import com.valmelia.housekeeping.user.ui.view.merchant.presenter.NewMerchantPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMerchantFragment extends BaseFragment<NewMerchantFragmentBinding, NewMerchantPresenter> implements INewMerchantView {

    private int page = 1;
    public final int pageSize = 20;

    private MerchantAdapter mMerchantAdapter;

    private View emptyView;

    @Override
    protected void initView() {
        binding.newStoreServiceRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mMerchantAdapter = new MerchantAdapter();
        mMerchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the merchant's main screen with the id of the tapped item.
                MerchantMainActivity.goIntent(mActivity, mMerchantAdapter.getData().get(position).getId());
            }
        });
        mMerchantAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the first load-more asks for page 2.
                page++;
                mPresenter.selectNewMerchant(page);
            }
        });
        binding.newStoreServiceRv.setAdapter(mMerchantAdapter);
    }

    @Override
    protected NewMerchantPresenter getPresenter() {
        return new NewMerchantPresenter(this);
    }

    /**
     * Because the subscription is sticky, the most recent sticky String event is delivered as soon
     * as the fragment registers; it runs on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String code) {
        switch (code) {
            case "event_refresh_home_data":
            case "event_refresh_service":
                // Both refresh events reset paging and clear the grid before reloading, so the new
                // first page is not appended to old results.
                page = 1;
                mMerchantAdapter.getData().clear();
                mMerchantAdapter.notifyDataSetChanged();
                mPresenter.selectNewMerchant(page);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // Registration happens here, before the first request, so sticky refresh events can reach
        // onEvent.
        EventBus.getDefault().register(this);
        mPresenter.selectNewMerchant(page);
    }

    @Override
    public void onGetNewMerchantSuccess(List<Merchant> data) {
        int size = 0;
        if (data != null) {
            size = data.size();
            mMerchantAdapter.addData(data);
        }

        mMerchantAdapter.notifyDataSetChanged();
        // Fewer than pageSize items, e.g. 7 of 20, marks the end of the data; a full page leaves
        // load-more active.
        if (size < pageSize) { // 数据完毕
            mMerchantAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mMerchantAdapter.getLoadMoreModule().loadMoreComplete();
        } // 加载更多

        // The empty footer is removed on each result and added back only while the adapter has no
        // items.
        if (emptyView != null) { // 清空view
            mMerchantAdapter.removeFooterView(emptyView);
        }

        if (mMerchantAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            mMerchantAdapter.addFooterView(emptyView);
        }
    }
}
