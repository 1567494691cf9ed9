/*
 * Fragment page listing the user's coupons of one type. setArgument stores the type and
 * getIntentData reads it back. Both loadData and pull-to-refresh call selectCoupon with that type,
 * and the presenter answers through onGetCouponSuccess. Tapping "use" on an unused coupon posts an
 * EventCheckClassify carrying the coupon's service type and closes the host activity.
 */
package com.valmelia.housekeeping.user.ui.view.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserCoupon;
import com.valmelia.housekeeping.user.databinding.CouponCashFragmentBinding;
import com.valmelia.housekeeping.user.event.EventCheckClassify;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.coupon.adapter.CashCouponAdapter;
import com.valmelia.housekeeping.user.ui.view.coupon.iview.ICouponCashView;
import com.valmelia.housekeeping.user.ui.view.coupon.presenter.CouponCashPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：我的优惠券
 */
public class CouponCashFragment extends BaseFragment<CouponCashFragmentBinding, CouponCashPresenter> implements ICouponCashView {

    private static final String EXTRA_TYPE = "extra_type";
    private CashCouponAdapter couponAdapter;
    private View emptyView;
    private int type;

    /**
     * The type is kept in the arguments Bundle so it is restored when the system recreates the
     * fragment.
     */
    public static final CouponCashFragment setArgument(int type) {
        CouponCashFragment fragment = new CouponCashFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        // getArguments is null unless the fragment was built with setArgument, and this line would
        // then throw a NullPointerException.
        type = getArguments().getInt(EXTRA_TYPE);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the same type; the spinner stops in dismiss.
                mPresenter.selectCoupon(type);
            }
        });
        binding.cashCouponRv.setLayoutManager(new LinearLayoutManager(mActivity));
        couponAdapter = new CashCouponAdapter();
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.use) {
                    // Only coupons with status 0 react to a tap; a tap on any other status is
                    // ignored.
                    if (couponAdapter.getItem(position).getStatus() != 0) return;
                    // The event is posted before the activity finishes, so any registered
                    // subscriber gets the service type after the coupon screen closes.
                    EventBus.getDefault().post(new EventCheckClassify(couponAdapter.getItem(position).getServiceType()));
                    mActivity.finish();
                }
            }
        });
        binding.cashCouponRv.setAdapter(couponAdapter);
        binding.cashCouponRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(RecyclerView.HORIZONTAL)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected CouponCashPresenter getPresenter() {
        return new CouponCashPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectCoupon(type);
    }

    @Override
    public void dismiss() {
        // Stops the pull-to-refresh spinner whenever the base dismiss runs, whether the load
        // succeeded or failed.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetCouponSuccess(List<UserCoupon> data) {
        // Clear, add, then notify redraws the list with the new data only. A null list leaves it
        // empty.
        couponAdapter.getData().clear();
        if (data != null) {
            couponAdapter.addData(data);
        }
        couponAdapter.notifyDataSetChanged();
        // The old empty footer is dropped first so that it comes back only for an empty result.
        if (emptyView != null) {
            couponAdapter.removeFooterView(emptyView);
        }
        if (couponAdapter.getData().size() == 0) {
            // Passing the RecyclerView as parent with attachToRoot false keeps empty_view's layout
            // parameters without attaching it twice.
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.cashCouponRv, false);
            ImageView icon = emptyView.findViewById(R.id.empty_icon);
            TextView text = emptyView.findViewById(R.id.empty_text);
            icon.setImageResource(R.mipmap.ic_empty_coupon);
            text.setText("暂无可用优惠券！");
            couponAdapter.addFooterView(emptyView);
        }
    }
}
