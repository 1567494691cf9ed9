/*
 * Shows supported services in a two-column grid and loads them one page at a time through
 * SupportServicePresenter. Three paths share the page counter. loadData requests the first page,
 * the adapter's load-more callback advances the counter, and a refresh event resets it to 1 and
 * clears the list. Each reply comes back through onGetServiceDataSuccess. That method appends the
 * rows, decides whether more pages exist, and shows an empty-state footer when nothing is loaded.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.databinding.SupportServiceFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SupportServiceAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.ISupportServiceView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.SupportServicePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportServiceFragment extends BaseFragment<SupportServiceFragmentBinding, SupportServicePresenter> implements ISupportServiceView {

    /**
     * Footer that is inflated only when the list is empty. It is kept so the next reply can remove
     * it before deciding again.
     */
    private View emptyView;
    private SupportServiceAdapter mServiceAdapter;
    /**
     * Next page number to request, starting at 1. It is advanced before each load-more request and
     * reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * A reply with fewer rows than this marks the last page.
     */
    public final int pageSize = 20;

    @Override
    protected void initView() {
        binding.supportServiceRv.setLayoutManager(new GridLayoutManager(mActivity,2));
        mServiceAdapter = new SupportServiceAdapter();
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen, passing the tapped row's service id as a string.
                ServiceDetailActivity.goIntent(mActivity,String.valueOf(mServiceAdapter.getData().get(position).getId()));
            }
        });
        mServiceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so the presenter receives the number
                // of the page being fetched.
                page++;
                mPresenter.selectSupportService(page);
            }
        });
        binding.supportServiceRv.setAdapter(mServiceAdapter);
    }

    @Override
    protected SupportServicePresenter getPresenter() {
        return new SupportServicePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registers before the first request. Because the subscription is sticky, a matching
        // string already posted as sticky is delivered right at registration.
        EventBus.getDefault().register(this);
        mPresenter.selectSupportService(page);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        switch (msg) {
            case "event_refresh_service":
            case "event_refresh_home_data":
                // A refresh restarts at page 1 and empties the list first, so the reply is not
                // appended after the old rows.
                page = 1;
                mServiceAdapter.getData().clear();
                mServiceAdapter.notifyDataSetChanged();
                mPresenter.selectSupportService(page);
                break;
        }
    }

    @Override
    public void onGetServiceDataSuccess(@Nullable List<MService> data) {
        int count = 0;
        if (data != null){
            count = data.size();
            mServiceAdapter.addData(data);
        }
        mServiceAdapter.notifyDataSetChanged();
        // For example, 13 rows ends load-more, while exactly 20 leaves it open so the next scroll
        // requests another page. Null data counts as 0 and also ends it.
        if (count < pageSize){
            mServiceAdapter.getLoadMoreModule().loadMoreEnd(false);
        }else {
            mServiceAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Removing the previous footer first keeps at most one empty view attached.
        if (emptyView != null){
            mServiceAdapter.removeFooterView(emptyView);
        }
        if (mServiceAdapter.getData().size() == 0){
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view,null);
            mServiceAdapter.addFooterView(emptyView);
        }
    }

}
