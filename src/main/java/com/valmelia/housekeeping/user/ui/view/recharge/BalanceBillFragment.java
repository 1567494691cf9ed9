/*
 * Shows one paged, endlessly scrolling list of balance bills for the type code passed in through
 * goIntent. loadData requests the current page from BalanceBillFragmentPresenter, and each
 * load-more event advances page and requests the next one. Every result comes back through
 * onGetBalanceBillSuccess. It appends the result, decides whether more pages may follow, and
 * attaches an empty-view footer while the list holds nothing.
 */
package com.valmelia.housekeeping.user.ui.view.recharge;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BalanceBill;
import com.valmelia.housekeeping.user.databinding.BalanceBillFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.recharge.adapter.BalanceBillAdapter;
import com.valmelia.housekeeping.user.ui.view.recharge.iview.IBalanceBillFragmentView;
import com.valmelia.housekeeping.user.ui.view.recharge.presenter.BalanceBillFragmentPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.List;

public class BalanceBillFragment extends BaseFragment<BalanceBillFragmentBinding, BalanceBillFragmentPresenter> implements IBalanceBillFragmentView {
    private static final String EXTRA_BILL_TYPE = "extra_bill_type";

    private BalanceBillAdapter billAdapter;
    private View emptyView;
    private int type = 2;
    /**
     * A one-based page counter that only ever increases, advanced before each load-more request.
     */
    private int page = 1;
    public final int pageSize = 20;

    /**
     * Create the fragment only through this factory. getIntentData reads the type from the
     * arguments and would throw a NullPointerException if none were set.
     */
    public static final BalanceBillFragment goIntent(int type) {
        BalanceBillFragment fragment = new BalanceBillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_BILL_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        type = getArguments().getInt(EXTRA_BILL_TYPE);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.billRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        billAdapter = new BalanceBillAdapter();
        billAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment happens first, so the presenter receives the next page number, for
                // example 2 after the initial load of page 1.
                page++;
                mPresenter.selectRechargeBill(page, type);
            }
        });
        binding.billRv.setAdapter(billAdapter);
        binding.billRv.addItemDecoration(new RecyclerViewDecoration.Builder(getActivity())
                .mode(RecyclerView.HORIZONTAL)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected BalanceBillFragmentPresenter getPresenter() {
        return new BalanceBillFragmentPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectRechargeBill(page, type);
    }

    @Override
    public void onGetBalanceBillSuccess(List<BalanceBill> data) {
        // A null list counts as zero results, so a failed or empty response also ends load-more.
        // With pageSize 20, a full page of 20 calls loadMoreComplete and allows another request. A
        // short page, say 7 items, calls loadMoreEnd and stops further loads.
        int resultSize = 0;
        if (null != data) {
            resultSize = data.size();
            billAdapter.addData(data);
        }
        billAdapter.notifyDataSetChanged();
        if (resultSize < pageSize) {
            //加载完毕
            billAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            billAdapter.getLoadMoreModule().loadMoreComplete();
        }

        if (null != emptyView) {
            // The previous empty footer is removed before the size check below. This keeps at most
            // one footer attached, and it disappears once any bill has been added.
            billAdapter.removeFooterView(emptyView);
        }

        if (billAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.billRv, false);
            billAdapter.addFooterView(emptyView);
        }
    }
}
