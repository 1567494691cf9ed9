/*
 * Shows a merchant's home tab: a horizontal row of claimable coupons, a horizontal row of
 * technicians and a two-column grid of the shop's services. The merchant detail and coupon list
 * arrive through the fragment arguments written by setArgument, and the coupons are shown straight
 * from them with no request. Loading is chained: loadData asks the presenter for technicians, and
 * only after onGetMerchantTechSuccess has filled that row does it request the services, which land
 * in onGetSupportServiceSuccess. Coupon claims go through the presenter and come back as
 * onReceiveCouponSuccess with the claimed position.
 */
package com.valmelia.housekeeping.user.ui.view.merchant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.MerchantCoupon;
import com.valmelia.housekeeping.user.bean.MerchantDetail;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.databinding.MerchantHomePageFragmentBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.adapter.MerchantCouponAdapter;
import com.valmelia.housekeeping.user.ui.view.merchant.adapter.MerchantSupportTechAdapter;
import com.valmelia.housekeeping.user.ui.view.merchant.iview.IMerchantHomePageView;
import com.valmelia.housekeeping.user.ui.view.merchant.presenter.MerchantHomePagePresenter;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SupportServiceAdapter;
import com.valmelia.housekeeping.user.ui.view.tech.TechMainActivity;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家首页，优惠券列表从参数中获取
 */

public class MerchantHomePageFragment extends BaseFragment<MerchantHomePageFragmentBinding,MerchantHomePagePresenter> implements IMerchantHomePageView {
    private static final String EXTRA_MERCHANT_DETAIL = "extra_merchant_detail";
    private static final String EXTRA_MERCHANT_COUPON = "extra_merchant_coupon";

    private int page = 1;
    private final int pageSize = 20;
    private MerchantDetail merchantDetail;
    private List<MerchantCoupon> couponList;
    private MerchantCouponAdapter couponAdapter;
    private MerchantSupportTechAdapter techAdapter;
    private SupportServiceAdapter mServiceAdapter;
    private View emptyView;

    /**
     * Builds the fragment with its data, under the same two keys that getIntentData reads. The
     * coupon list is cast to Serializable, so it must be a serializable List such as ArrayList, or
     * the cast throws ClassCastException. A null list is stored as null and later hides the coupon
     * section.
     */
    public static final MerchantHomePageFragment setArgument(MerchantDetail merchantDetail, List<MerchantCoupon> couponList){
        MerchantHomePageFragment page = new MerchantHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MERCHANT_DETAIL, merchantDetail);
        bundle.putSerializable(EXTRA_MERCHANT_COUPON, (Serializable) couponList);
        page.setArguments(bundle);

        return page;
    }

    @Override
    protected boolean getIntentData() {
        // Arguments must have been set, as setArgument does; otherwise getArguments() returns null
        // and this line throws. A missing coupon list is allowed, but a missing merchant detail
        // shows a toast and returns false instead of the base result.
        merchantDetail = (MerchantDetail) getArguments().getSerializable(EXTRA_MERCHANT_DETAIL);
        couponList = (List<MerchantCoupon>) getArguments().getSerializable(EXTRA_MERCHANT_COUPON);

        if (merchantDetail == null) {
            showToast("未传递参数");
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        // Tapping the technician header opens the merchant's full technician list, keyed by the id
        // in merchantDetail.
        binding.techView.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //跳转到技师列表界面
                MerchantTechActivity.goIntent(mActivity,merchantDetail.getId());
            }
        });

        //初始化优惠券部分，多个优惠券横着滑动
        binding.merchantCouponRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        couponAdapter = new MerchantCouponAdapter();
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the receive button inside a coupon item act, and other child views
                // are ignored. A guest is sent to the login screen first. A coupon whose isReceive
                // is already 1 is skipped, so the client does not claim it twice.
                if (view.getId() == R.id.receive){
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        return;
                    }

                    if (couponAdapter.getData().get(position).getIsReceive() == 1){
                        return;
                    }
                    // The list position is passed along so onReceiveCouponSuccess can mark that
                    // exact item as received.
                    mPresenter.receiveCoupon(couponAdapter.getData().get(position).getId(),position);
                }
            }
        });
        // A null or empty coupon list hides the whole coupon section instead of showing an empty
        // row. The adapter is filled once here from the arguments.
        if (couponList != null && couponList.size() > 0){
            binding.couponView.setVisibility(View.VISIBLE);
            couponAdapter.addData(couponList);
        }else {
            binding.couponView.setVisibility(View.GONE);
        }
        binding.merchantCouponRv.setAdapter(couponAdapter);
        // Transparent 12dp dividers, including ones before the first and after the last item, give
        // horizontal spacing between coupon cards.
        binding.merchantCouponRv.addItemDecoration(new RecyclerViewDecoration.Builder(getActivity())
                .mode(1)
                .color(ContextCompat.getColor(getActivity(), R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        //初始化技师列表
        binding.merchantTechRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        techAdapter = new MerchantSupportTechAdapter();
        // A tap on a technician opens that technician's main page, using the id at the tapped
        // position.
        techAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转技师详情
                TechMainActivity.goIntent(mActivity,techAdapter.getData().get(position).getId());
            }
        });
        binding.merchantTechRv.setAdapter(techAdapter);
        binding.merchantTechRv.addItemDecoration(new RecyclerViewDecoration.Builder(getActivity())
                .mode(1)
                .color(ContextCompat.getColor(getActivity(), R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());


        //初始化商铺服务列表
        binding.supportServiceRv.setLayoutManager(new GridLayoutManager(mActivity,2));
        mServiceAdapter = new SupportServiceAdapter();
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The service id is turned into a String before it is handed to
                // ServiceDetailActivity.goIntent.
                ServiceDetailActivity.goIntent(mActivity,String.valueOf(mServiceAdapter.getData().get(position).getId()));
            }
        });
        binding.supportServiceRv.setAdapter(mServiceAdapter);
    }

    @Override
    protected MerchantHomePagePresenter getPresenter() {
        return new MerchantHomePagePresenter(this);
    }

    @Override
    protected void loadData() {
        // Starts the chain: only the technician request is sent here, and the service request
        // follows from onGetMerchantTechSuccess.
        mPresenter.selectMerchantTech(merchantDetail.getId());
    }


    @Override
    public void onReceiveCouponSuccess(int position) {
        showToast("领取成功");
        // Changes the local item instead of reloading, so the receive button shows the claim at
        // once and the isReceive check blocks a second tap.
        couponAdapter.getData().get(position).setIsReceive(1);
        couponAdapter.notifyItemChanged(position);
    }

    @Override
    public void onGetMerchantTechSuccess(List<Tech> data) {
        // The row is cleared before adding, so a repeated response replaces the technicians
        // instead of appending them, and a null list leaves the row empty. The separator line and
        // the list are hidden together when no technicians remain. The count label shows the size,
        // so 3 technicians give "共3位技师".
        techAdapter.getData().clear();
        if (data != null){
            techAdapter.addData(data);
        }

        if (techAdapter.getData().size() > 0){
            binding.techLine.setVisibility(View.VISIBLE);
            binding.merchantTechRv.setVisibility(View.VISIBLE);
        }else {
            binding.techLine.setVisibility(View.GONE);
            binding.merchantTechRv.setVisibility(View.GONE);
        }
        binding.techTotal.setText("共" + techAdapter.getData().size() +"位技师");

        // Called here instead of in loadData, so services always load after the technician row,
        // even when that list was null or empty.
        selectMerchantSupportService();
    }

    @Override
    public void onGetSupportServiceSuccess(List<MService> data) {

        // Unlike the technician row, these results are appended to what the adapter already holds.
        if (data != null) {
            mServiceAdapter.addData(data);
        }
        mServiceAdapter.notifyDataSetChanged();

        // Any earlier empty footer is removed first, and a new one is added only when the adapter
        // holds no services, so at most one empty view is attached.
        if (emptyView != null) {
            mServiceAdapter.removeFooterView(emptyView);
        }
        if (mServiceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view,null);
            mServiceAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 查询商铺提供的服务
     */
    private void selectMerchantSupportService(){
        // Asks for page 1 of up to 20 services for this shop, identified by the merchant id.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        map.put("shopId", String.valueOf(merchantDetail.getId()));
        mPresenter.selectMerchantSupportService(map);
    }
}
