/*
 * Shows one merchant's services in a two-column grid and loads them page by page through the
 * presenter. The merchant id arrives in the fragment arguments set by setArgument. loadData asks
 * for the first page, and each load-more scroll advances page and asks for the next, always
 * through selectMerchantService. The presenter hands each result back to onGetServiceSuccess,
 * which appends it, decides whether more pages can follow and shows an empty footer while the grid
 * has no items.
 */
package com.valmelia.housekeeping.user.ui.view.merchant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.databinding.MerchantServiceFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.merchant.iview.IMerchantServiceView;
import com.valmelia.housekeeping.user.ui.view.merchant.presenter.MerchantServicePresenter;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SupportServiceAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的用途: 商家服务fragment
 */
public class MerchantServiceFragment extends BaseFragment<MerchantServiceFragmentBinding, MerchantServicePresenter> implements IMerchantServiceView {

    private static final String EXTRA_MERCHANT_ID = "extra_merchant_id";

    private long merchantId; // 商家id

    private int page = 1;
    private final int pageSize = 20;

    private SupportServiceAdapter mServiceAdapter;

    private View emptyView;

    /**
     * Factory that stores the merchant id in the arguments bundle, where getIntentData reads it
     * back after the fragment is created.
     */
    public static final MerchantServiceFragment setArgument(long merchantId) {
        MerchantServiceFragment fragment = new MerchantServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_MERCHANT_ID, merchantId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        // getLong yields 0 when the key is absent, so 0 is treated as no merchant; returning false
        // reports the failure to the base class instead of querying with a meaningless id.
        merchantId = getArguments().getLong(EXTRA_MERCHANT_ID);
        if (merchantId == 0) {
            showToast("未传递参数");
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.merchantServiceRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mServiceAdapter = new SupportServiceAdapter();
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ServiceDetailActivity.goIntent(mActivity, String.valueOf(mServiceAdapter.getItem(position).getId()));
            }
        });
        mServiceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so the first load-more after the
                // initial page 1 asks for page 2.
                page++;
                selectMerchantService();
            }
        });
        binding.merchantServiceRv.setAdapter(mServiceAdapter);
    }

    @Override
    protected MerchantServicePresenter getPresenter() {
        return new MerchantServicePresenter(this);
    }

    @Override
    protected void loadData() {
        selectMerchantService();
    }

    @Override
    public void onGetServiceSuccess(List<MService> data) {
        // A null list counts as zero items, which ends paging below.
        int size = 0;
        if (data != null) {
            size = data.size();
            mServiceAdapter.addData(data);
        }

        mServiceAdapter.notifyDataSetChanged();
        // A short page means the server has nothing more: with pageSize 20, a page of 12 ends
        // loading, while a full page of 20 keeps load-more enabled, and the next call may then
        // return 0 and end it.
        if (size < pageSize) { // 数据完毕
            mServiceAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mServiceAdapter.getLoadMoreModule().loadMoreComplete();
        } // 加载更多

        // The footer is dropped on every result and added back below only when the adapter holds
        // no items, so it never stacks up or stays after data arrives.
        if (emptyView != null) { // 清空view
            mServiceAdapter.removeFooterView(emptyView);
        }

        if (mServiceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            mServiceAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 查询商家服务
     */
    private void selectMerchantService() {
        // Builds the paging query from the current page, the fixed page size and the merchant id,
        // which is sent as shopId.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("shopId", String.valueOf(merchantId));
        mPresenter.selectMerchantService(params);
    }
}
