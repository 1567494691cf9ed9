/*
 * Shows the signed-in user's account page and routes its buttons to other screens. A presenter
 * supplies profile data and a list of supported services, and the results come back through the
 * IMyView callbacks. The user-info path always ends by requesting support data, so the service
 * grid reloads after every profile refresh, signed in or not. Refreshes start from
 * pull-to-refresh, from the first data load, or from String events posted on EventBus. A null
 * profile resets the page to a logged-out state and also calls logout.
 */
package com.valmelia.housekeeping.user.ui.view.main;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.MoreOption;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.MyFragmentBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.circle.MyCircleActivity;
import com.valmelia.housekeeping.user.ui.view.comment.MyCommentActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCenterActivity;
import com.valmelia.housekeeping.user.ui.view.follow.FollowActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralMallActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.LuckyCharmActivity;
import com.valmelia.housekeeping.user.ui.view.main.adapter.MoreOptionAdapter;
import com.valmelia.housekeeping.user.ui.view.main.iview.IMyView;
import com.valmelia.housekeeping.user.ui.view.main.presenter.MyPresenter;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.valmelia.housekeeping.user.ui.view.partner.IncomeActivity;
import com.valmelia.housekeeping.user.ui.view.partner.PartnerFindActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.IntegralBillActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.SupportServiceAdapter;
import com.valmelia.housekeeping.user.ui.view.settings.SettingsActivity;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.ShoppingCarActivity;
import com.valmelia.housekeeping.user.ui.view.vip.VipActivity;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe :我的
 */
public class MyFragment extends BaseFragment<MyFragmentBinding, MyPresenter> implements IMyView {

    /**
     * Kept as a field because onGetSupportDataSuccess replaces its contents each time the
     * presenter answers; the option adapter below stays local since its items are built once.
     */
    private SupportServiceAdapter mServiceAdapter;

    @Override
    protected void initView() {

        // Pulling down reuses the event handler with the user-info action, so a manual refresh
        // follows the same login check as an EventBus refresh.
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onEvent("event_refresh_userinfo");
            }
        });
        // Each view gets its own listener instance, and onSingleClick picks the destination by
        // view id, so any view added here also needs a case in that switch.
        binding.shoppingCarView.setOnClickListener(new ViewOnClickListener());
        binding.follwService.setOnClickListener(new ViewOnClickListener());
        binding.followTech.setOnClickListener(new ViewOnClickListener());
        binding.followMerchant.setOnClickListener(new ViewOnClickListener());

        binding.orderView.setOnClickListener(new ViewOnClickListener());
        binding.waitPayOrder.setOnClickListener(new ViewOnClickListener());
        binding.waitComplete.setOnClickListener(new ViewOnClickListener());
        binding.canceledOrder.setOnClickListener(new ViewOnClickListener());
        binding.waitCommentOrder.setOnClickListener(new ViewOnClickListener());

        binding.balanceView.setOnClickListener(new ViewOnClickListener());
        binding.integralView.setOnClickListener(new ViewOnClickListener());

        binding.settings.setOnClickListener(new ViewOnClickListener());
        binding.myIncome.setOnClickListener(new ViewOnClickListener());
        binding.luckyCharm.setOnClickListener(new ViewOnClickListener());
        binding.vipCard.setOnClickListener(new ViewOnClickListener());
        binding.myCoupon.setOnClickListener(new ViewOnClickListener());

        binding.login.setOnClickListener(new ViewOnClickListener());

        // Two-column grid; a tap passes the tapped service's id, converted to a String, to
        // ServiceDetailActivity.
        binding.supportServiceRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mServiceAdapter = new SupportServiceAdapter();
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ServiceDetailActivity.goIntent(mActivity, String.valueOf(mServiceAdapter.getData().get(position).getId()));
            }
        });
        binding.supportServiceRv.setAdapter(mServiceAdapter);

        // Four-column grid. Seven options fill one full row and three cells of a second; with
        // Constant.isVerify set, five options give a row of four plus one.
        binding.moreOptionRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        MoreOptionAdapter optionAdapter = new MoreOptionAdapter();
        optionAdapter.addData(getOptionData());
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MoreOption moreOption = optionAdapter.getItem(position);
                // Dispatch matches on the option's display name, so these labels must equal the
                // names set in getOptionData exactly; a name with no matching case does nothing on
                // tap.
                switch (moreOption.getName()) {
                    case "领券中心":
                        startActivity(CouponCenterActivity.class);
                        break;
                    case "邀请赚钱":
                        startActivity(PartnerFindActivity.class);
                        break;
                    case "我的评价":
                        startActivity(MyCommentActivity.class);
                        break;
                    case "积分商城":
                        startActivity(IntegralMallActivity.class);
                        break;
                    case "我的动态":
                        startActivity(MyCircleActivity.class);
                        break;
                    case "技师工具":
                        // Launches another installed package directly by component name; when the
                        // availability check fails, only a toast is shown and no intent is sent.
                        if (!IntentUtils.isAvailable(mActivity, "com.valmelia.housekeeping.tech")) {
                            showToast("请去应用市场安装悦邻技师端");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.setComponent(new ComponentName("com.valmelia.housekeeping.tech", "com.valmelia.housekeeping.tech.ui.view.common.WelcomeActivity"));
                            startActivity(intent);
                        }
                        break;
                    case "商家工具":
                        // Same pattern as the case above, aimed at a different package and welcome
                        // activity.
                        if (!IntentUtils.isAvailable(mActivity, "com.valmelia.housekeeping.merchant")) {
                            showToast("请去应用市场安装悦邻商家端");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.setComponent(new ComponentName("com.valmelia.housekeeping.merchant", "com.valmelia.housekeeping.merchant.ui.common.WelcomeActivity"));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        binding.moreOptionRv.setAdapter(optionAdapter);
    }

    @Override
    protected MyPresenter getPresenter() {
        // Passes this fragment as the view, so presenter results come back through
        // onGetUserinfoSuccess and onGetSupportDataSuccess.
        return new MyPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration has to come before the first refresh so sticky events already posted are
        // delivered. EventBus rejects registering the same subscriber twice, so this must run only
        // once per instance.
        EventBus.getDefault().register(this);
        onEvent("event_refresh_userinfo");
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // ImmersionBar sizes the placeholder view to the status bar height, so the page content
        // starts below the system bar.
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner, so a pull started in onRefresh ends whenever the
        // base dismiss is called.
        binding.refreshLayout.setRefreshing(false);
    }

    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            // Order buttons all pass 1 as the first argument and a different second argument each:
            // 0 for the overview, then 1, 2, 4 and 3. Note that wait-comment uses 4 and canceled
            // uses 3, which does not follow the listener order in initView.
            switch (v.getId()) {
                case R.id.shoppingCarView:
                    startActivity(ShoppingCarActivity.class);
                    break;
                case R.id.follwService:
                    FollowActivity.goIntent(mActivity, 0);
                    break;
                case R.id.followTech:
                    FollowActivity.goIntent(mActivity, 1);
                    break;
                case R.id.followMerchant:
                    FollowActivity.goIntent(mActivity, 2);
                    break;

                case R.id.orderView:
                    OrderActivity.goIntent(mActivity, 1, 0);
                    break;
                case R.id.waitPayOrder:
                    OrderActivity.goIntent(mActivity, 1, 1);
                    break;
                case R.id.waitComplete:
                    OrderActivity.goIntent(mActivity, 1, 2);
                    break;
                case R.id.waitCommentOrder:
                    OrderActivity.goIntent(mActivity, 1, 4);
                    break;
                case R.id.canceledOrder:
                    OrderActivity.goIntent(mActivity, 1, 3);
                    break;

                case R.id.balanceView:
                    startActivity(RechargeActivity.class);
                    break;
                case R.id.integralView:
                    startActivity(IntegralBillActivity.class);
                    break;

                case R.id.settings:
                    startActivity(SettingsActivity.class);
                    break;
                case R.id.myIncome:
                    startActivity(IncomeActivity.class);
                    break;
                case R.id.luckyCharm:
                    startActivity(LuckyCharmActivity.class);
                    break;
                case R.id.vipCard:
                    startActivity(VipActivity.class);
                    break;
                case R.id.myCoupon:
                    startActivity(CouponCashActivity.class);
                    break;

                case R.id.login:
                    startActivity(LoginActivity.class);
                    break;
            }
        }
    }

    /**
     * Runs on the main thread and is sticky, so the most recent sticky String event is handed over
     * right at registration. It is also called directly from onRefresh and loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String action) {
        switch (action) {
            // Every profile-related action, including cart and follow changes, triggers a full
            // profile reload, because the cart and follow counts come from the same Userinfo
            // object.
            case "event_refresh_userinfo":
            case "event_refresh_shopping_car":
            case "event_refresh_follow_service":
            case "event_refresh_follow_tech":
            case "event_refresh_follow_merchant":
                if (UserUtils.getInstance().isLogin()) {
                    mPresenter.selectUserinfo();
                } else {
                    // When logged out, skips the network call and goes straight to the reset
                    // branch below. That branch still requests support data, so the service grid
                    // fills either way.
                    onGetUserinfoSuccess(null);
                }
                break;
            // Reloads only the service grid and leaves the profile section untouched.
            case "event_refresh_service":
                mPresenter.selectSupportData();
                break;
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        if (userinfo != null) {
            // The launcher icon is shown while the avatar loads; a non-null userinfo swaps the
            // login button for the profile block.
            Glide.with(this).load(userinfo.getAvatar()).placeholder(R.mipmap.ic_launcher).into(binding.avatar);
            binding.basicInfoView.setVisibility(View.VISIBLE);
            binding.login.setVisibility(View.GONE);

            binding.displayName.setText(userinfo.getDisplayName());
            // Sex is coded as an integer: 1 and 2 each get a label, and any other value, including
            // 0, shows the not-set text.
            if (userinfo.getSex() == 1) {
                binding.sex.setText("男生");
            } else if (userinfo.getSex() == 2) {
                binding.sex.setText("女生");
            } else {
                binding.sex.setText("性别未设置");
            }
            binding.isLucky.setVisibility(userinfo.getIsLucky() == 1 ? View.VISIBLE : View.GONE);
            binding.vipView.setVisibility(userinfo.getIsMember() == 1 ? View.VISIBLE : View.GONE);
            // The expiry is parsed with dateSdf and reformatted with yyyymmddSdf. If parsing
            // fails, the raw server string is shown with the same suffix. If the value is empty,
            // vipEndDate keeps whatever text it had before.
            if (!TextUtils.isEmpty(userinfo.getMemberTimeOut())) {
                try {
                    binding.vipEndDate.setText(DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(userinfo.getMemberTimeOut())) + "到期");
                } catch (ParseException e) {
                    binding.vipEndDate.setText(userinfo.getMemberTimeOut() + "到期");
                }
            }

            binding.shoppingCarNumer.setText(String.valueOf(userinfo.getUserCart()));
            binding.followServiceNumber.setText(String.valueOf(userinfo.getAttentionService()));
            binding.followTechNumber.setText(String.valueOf(userinfo.getAttentionWorkUser()));
            binding.followMerchantNumber.setText(String.valueOf(userinfo.getAttentionShop()));

            // Money-like fields, including points, go through StringUtils.moneyFormat, while
            // counts such as cart items and coupons are shown as plain integers.
            binding.balance.setText(StringUtils.moneyFormat(userinfo.getAccount()));
            binding.income.setText(StringUtils.moneyFormat(userinfo.getShareAccount()));
            binding.couponNumber.setText(String.valueOf(userinfo.getCoupon()));
            binding.integral.setText(StringUtils.moneyFormat(userinfo.getPoint()));
        } else {
            // A null profile, whether from the login check or from the presenter, clears the
            // stored login and resets every counter to "0". A later refresh therefore cannot show
            // stale numbers from a previous account.
            UserUtils.getInstance().logout();
            Glide.with(this).load(R.mipmap.ic_launcher).into(binding.avatar);
            binding.basicInfoView.setVisibility(View.GONE);
            binding.login.setVisibility(View.VISIBLE);
            binding.shoppingCarNumer.setText("0");
            binding.followServiceNumber.setText("0");
            binding.followTechNumber.setText("0");
            binding.followMerchantNumber.setText("0");
            binding.balance.setText("0");
            binding.income.setText("0");
            binding.couponNumber.setText("0");
            binding.integral.setText("0");
        }
        // Chains the second request after every profile result, so support data always follows the
        // user-info update.
        mPresenter.selectSupportData();
    }

    @Override
    public void onGetSupportDataSuccess(List<MService> data) {
        // The old items are cleared and notified first, so a null result leaves the grid empty
        // rather than showing stale services.
        mServiceAdapter.getData().clear();
        mServiceAdapter.notifyDataSetChanged();
        if (data != null) {
            mServiceAdapter.addData(data);
        }
        // The section is hidden when the list is empty. For example, three services make it
        // visible, while null or an empty list hides it.
        binding.support.setVisibility(mServiceAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * List order sets the grid position of each option. The names double as the keys the click
     * switch in initView matches on.
     */
    private List<MoreOption> getOptionData() {
        List<MoreOption> list = new ArrayList<>();
        MoreOption option;

        option = new MoreOption();
        option.setIcon(R.mipmap.ic_my_more_function6);
        option.setName("我的评价");
        list.add(option);

        option = new MoreOption();
        option.setIcon(R.mipmap.ic_my_more_function3);
        option.setName("邀请赚钱");
        list.add(option);

        option = new MoreOption();
        option.setIcon(R.mipmap.ic_my_more_function4);
        option.setName("领券中心");
        list.add(option);

        // When Constant.isVerify is true, these two entries are left out, so positions shift and
        // only five options remain.
        if (!Constant.isVerify) {
            option = new MoreOption();
            option.setIcon(R.mipmap.ic_my_more_function5);
            option.setName("我的动态");
            list.add(option);

            option = new MoreOption();
            option.setIcon(R.mipmap.ic_my_more_function1);
            option.setName("积分商城");
            list.add(option);
        }

        option = new MoreOption();
        option.setIcon(R.mipmap.ic_my_more_function7);
        option.setName("商家工具");
        list.add(option);

        option = new MoreOption();
        option.setIcon(R.mipmap.ic_my_more_function8);
        option.setName("技师工具");
        list.add(option);
        return list;
    }
}
