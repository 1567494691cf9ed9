/*
 * Shows the coupon-claiming screen: it requires a logged-in user, loads a horizontal row of
 * service categories, then fills a vertical list with coupons for the checked category, one page
 * at a time. loadData asks the presenter for categories, and onGetHomeMenuSuccess checks the first
 * one and requests its coupons. Each coupon result is appended by onGetCouponSuccess, which also
 * decides whether more pages exist and whether to show an empty footer. Tapping a category, or
 * successfully receiving a coupon, resets the shared page counter to 1, clears the list and
 * fetches again for the category held in classifyAdapter's checked index.
 */
package com.valmelia.housekeeping.user.ui.view.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Coupon;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.databinding.CouponCenterActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.adapter.CashCouponCenterAdapter;
import com.valmelia.housekeeping.user.ui.view.coupon.adapter.CouponClassifyAdapter;
import com.valmelia.housekeeping.user.ui.view.coupon.iview.ICouponCenterView;
import com.valmelia.housekeeping.user.ui.view.coupon.presenter.CouponCenterPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponCenterActivity extends BaseActivity<CouponCenterActivityBinding, CouponCenterPresenter> implements ICouponCenterView {

    private CouponClassifyAdapter classifyAdapter;
    private CashCouponCenterAdapter couponAdapter;
    /**
     * One-based page number sent with every selectCoupon request; load-more raises it, and a
     * category change or a received coupon resets it to 1.
     */
    private int page = 1;
    /**
     * A page returning fewer items than this is taken as the last one; it is only compared against
     * result sizes, not passed to the presenter here.
     */
    public final int pageSize = 15;

    /**
     * The current empty-state footer, kept so it can be removed before the next result arrives and
     * never stacks up.
     */
    private View emptyView;

    @Override
    protected boolean getIntentData() {
        // Without a login the screen opens the login activity and finishes itself, returning
        // false; a logged-in user falls through to the base class.
        if (!UserUtils.getInstance().isLogin()){
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }else {
            return super.getIntentData();
        }

    }

    @Override
    protected void initView() {
        binding.classifyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        classifyAdapter = new CouponClassifyAdapter();
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Page and list are reset before the request so the new category's coupons are not
                // appended below the previous category's.
                classifyAdapter.setCheckedIndex(position);
                page = 1;
                couponAdapter.getData().clear();
                couponAdapter.notifyDataSetChanged();
                mPresenter.selectCoupon(classifyAdapter.getItem(classifyAdapter.getCheckedIndex()).getId(), page);
            }
        });
        binding.classifyRv.setAdapter(classifyAdapter);
        // Adds 10dp spacing between category items, including before the first and after the last.
        binding.classifyRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(1)
                .color(0)
                .thickness((int) DisplayUtils.dp2px(10.0F))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        binding.cashCouponRv.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CashCouponCenterAdapter();
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the use button inside a row claims the coupon; the row's position travels
                // to the presenter with the coupon id.
                if (view.getId() == R.id.use){
                    mPresenter.receiveCoupon(couponAdapter.getData().get(position).getId(), position);
                }
            }
        });
        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so after a full first page of 15 the
                // next scroll asks for page 2.
                page++;
                mPresenter.selectCoupon(classifyAdapter.getItem(classifyAdapter.getCheckedIndex()).getId(), page);
            }
        });
        binding.cashCouponRv.setAdapter(couponAdapter);
        // Adds 10dp spacing below coupon rows, with none above the first row.
        binding.cashCouponRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(0)
                .thickness((int) DisplayUtils.dp2px(10.0F))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("领券中心")
                .showBottomShadow(0)
                .setMenuText("我的优惠券")
                .setMenuTextColor(ContextCompat.getColor(this, R.color.red))
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(CouponCashActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected CouponCenterPresenter getPresenter() {
        return new CouponCenterPresenter(this);
    }

    @Override
    protected void loadData() {
        // Starts the load chain; coupon fetching only begins once categories arrive.
        mPresenter.selectHomeMenu();
    }

    @Override
    public void onGetHomeMenuSuccess(List<HomeMenu> datas) {
        // A null category list just leaves the row empty, and then no coupon request is made.
        classifyAdapter.getData().clear();
        if (datas != null){
            classifyAdapter.addData(datas);
        }
        classifyAdapter.notifyDataSetChanged();
        if (classifyAdapter.getItemCount() > 0){
            classifyAdapter.setCheckedIndex(0);
            // Uses the current page value, which is 1 on the first load.
            mPresenter.selectCoupon(classifyAdapter.getItem(classifyAdapter.getCheckedIndex()).getId(), page);
        }
    }

    @Override
    public void onGetCouponSuccess(List<Coupon> datas) {
        int size = 0;
        if (datas != null){
            size = datas.size();
            couponAdapter.addData(datas);
        }
        couponAdapter.notifyDataSetChanged();
        // Example: 15 items finish loading normally and allow another page; 7 items, or a null
        // list counted as 0, end paging.
        if (size < pageSize){
            couponAdapter.getLoadMoreModule().loadMoreEnd(false);
        }else {
            couponAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Drops any previous footer first so at most one empty view is attached.
        if (emptyView != null){
            couponAdapter.removeFooterView(emptyView);
        }

        // Tests the whole accumulated list, not this page, so an empty later page does not show
        // the empty state under existing coupons.
        if (couponAdapter.getData().size() == 0){
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.cashCouponRv, false);
            ImageView icon = emptyView.findViewById(R.id.empty_icon);
            TextView text = emptyView.findViewById(R.id.empty_text);
            icon.setImageResource(R.mipmap.ic_empty_coupon);
            text.setText("暂无满足条件的优惠券！");
            couponAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onReceiveCouponSuccess(int receiveIndex) {
        // Posts a string event so subscribers elsewhere can refresh user information after the
        // claim.
        EventBus.getDefault().post("event_refresh_userinfo");

        showToast("领取成功");
        // Reloads the current category from page 1 so the claimed coupon's row reflects the
        // server's new state.
        page = 1;
        couponAdapter.getData().clear();
        couponAdapter.notifyDataSetChanged();
        mPresenter.selectCoupon(classifyAdapter.getItem(classifyAdapter.getCheckedIndex()).getId(), page);
    }
}
