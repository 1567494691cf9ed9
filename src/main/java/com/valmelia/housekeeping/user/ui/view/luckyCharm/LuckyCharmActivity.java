/*
 * Shows the user's lucky-charm package and routes one button to the right next step according to
 * the record's status. On load it registers for EventBus and asks the presenter for the user's
 * record; when that arrives it draws the status and then requests the list of available meals. The
 * record and the meal list are kept in fields that the button handler reads later. With no record,
 * the first meal's deposit is shown, and tapping the button lets the user choose between the first
 * one or two meals in a bottom dialog.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserLuckyCharm;
import com.valmelia.housekeeping.user.databinding.LuckyCharmActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.iview.ILuckyCharmView;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.presenter.LuckyCharmPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckyCharmActivity extends BaseActivity<LuckyCharmActivityBinding, LuckyCharmPresenter> implements ILuckyCharmView {

    /**
     * Null means the user has no record yet; the button then offers the meal list instead of a
     * status action.
     */
    private UserLuckyCharm userLuckyCharm;
    /**
     * Filled by onGetLuckyCharmMealSuccess and read by the button and the dialog; null or empty
     * means no meal is configured.
     */
    private List<UserLuckyCharm> luckyCharmList;

    private ApplicationDialog mLuckyCharmDialog;

    @Override
    protected boolean getIntentData() {
        // Logged-out users are sent to login and this screen closes; returning false tells the
        // base class that the screen will not go on.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.luckyCharmButton.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarView(binding.statusBarView)
                .init();
    }

    @Override
    protected LuckyCharmPresenter getPresenter() {
        return new LuckyCharmPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscription is sticky, so a refresh event posted earlier is delivered right after
        // registering and can run a second query.
        EventBus.getDefault().register(this);
        mPresenter.selectUserLuckyCharm();
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String eventName) {
        // Only the user-info refresh event reloads the record; any other string is ignored.
        if (TextUtils.equals(eventName, "event_refresh_userinfo")) {
            mPresenter.selectUserLuckyCharm();
        }
    }

    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.luckyCharmButton) {
                if (userLuckyCharm != null) {
                    // Status 11 reopens meal selection, 0 pays the deposit (type 1, money), 2 pays
                    // the package (type 2, amount), and 3 opens the remaining-meal screen. Status
                    // 1 only shows a toast, and any other value does nothing.
                    switch (userLuckyCharm.getUserStatus()) {
                        case 11:
                            if (luckyCharmList != null && luckyCharmList.size() > 0) {
                                buildChooseLuckyCharmDialog();
                            } else {
                                showToast("暂未配置锦鲤套餐");
                            }
                            break;
                        case 0://未预约
                            LuckyCharmPayActivity.goIntent(LuckyCharmActivity.this, 1, userLuckyCharm.getId(), userLuckyCharm.getMoney());

                            break;
                        case 1://审核中
                            showToast("审核中，请耐心等待");
                            break;
                        case 2://数据已审核,待付款
                            LuckyCharmPayActivity.goIntent(LuckyCharmActivity.this, 2, userLuckyCharm.getId(), userLuckyCharm.getAmount());

                            break;
                        case 3://套餐使用中
                            LuckyCharmMealSurplusActivity.goIntent(LuckyCharmActivity.this, userLuckyCharm);
                            break;

                    }
                } else {
                    // Same as status 11: a dialog when meals exist, otherwise a toast that none is
                    // configured.
                    if (luckyCharmList != null && luckyCharmList.size() > 0) {
                        buildChooseLuckyCharmDialog();
                    } else {
                        showToast("暂未配置锦鲤套餐");
                    }
                }
            }
        }
    }

    @Override
    public void onGetUserLuckyCharmSuccess(UserLuckyCharm userLuckyCharm) {
        this.userLuckyCharm = userLuckyCharm;
        if (userLuckyCharm != null) {
            binding.name.setVisibility(View.VISIBLE);
            binding.name.setText(userLuckyCharm.getName());
            switch (userLuckyCharm.getUserStatus()) {
                case 11:
                    binding.payTotal.setVisibility(View.VISIBLE);
                    binding.payTotal.setText("预付金：￥" + userLuckyCharm.getMoney());
                    binding.luckyCharmButton.setText("重新预约审核");
                    binding.luckyCharmButton.setBackgroundResource(R.drawable.lucky_charm_appointment_button_background);
                    break;
                case 0://未预约
                    binding.payTotal.setVisibility(View.VISIBLE);
                    binding.payTotal.setText("预付金：￥" + userLuckyCharm.getMoney());
                    binding.luckyCharmButton.setText("支付预付金");
                    binding.luckyCharmButton.setBackgroundResource(R.drawable.lucky_charm_appointment_button_background);
                    break;
                case 1://审核中
                    binding.payTotal.setVisibility(View.VISIBLE);
                    binding.payTotal.setText("预付金：￥" + userLuckyCharm.getMoney());
                    binding.luckyCharmButton.setText("锦鲤审核中");
                    binding.luckyCharmButton.setBackgroundResource(R.drawable.lucky_charm_appointment_button_disable_background);
                    break;
                case 2://数据已审核,待付款
                    binding.payTotal.setVisibility(View.VISIBLE);
                    // From status 2 on, the label shows the package amount rather than the deposit
                    // money.
                    binding.payTotal.setText("套餐价格：￥" + userLuckyCharm.getAmount());
                    binding.luckyCharmButton.setText("支付套餐");
                    binding.luckyCharmButton.setBackgroundResource(R.drawable.lucky_charm_appointment_button_background);
                    break;
                case 3://套餐使用中
                    binding.payTotal.setVisibility(View.GONE);
                    binding.luckyCharmButton.setText("套餐剩余");
                    binding.luckyCharmButton.setBackgroundResource(R.drawable.lucky_charm_appointment_button_background);
                    break;

            }
        } else {
            binding.name.setVisibility(View.GONE);
        }
        mPresenter.selectLuckyCharmMeal();

    }

    @Override
    public void onGetLuckyCharmMealSuccess(List<UserLuckyCharm> list) {
        // The list is always stored, but the labels are overwritten only when the user has no
        // record, so a status set by onGetUserLuckyCharmSuccess is kept.
        luckyCharmList = list;
        if (userLuckyCharm == null && list != null && list.size() > 0) {
            binding.payTotal.setVisibility(View.VISIBLE);
            // The first meal's deposit is the default offer; with meals A and B the label shows
            // A's money.
            binding.payTotal.setText("预付金：￥" + list.get(0).getMoney());
            binding.luckyCharmButton.setText("支付预付金");
            binding.luckyCharmButton.setBackgroundResource(R.drawable.lucky_charm_appointment_button_background);
        }
    }

    /**
     * Offers at most two meals: the first on meal_a and the second on meal_b, which is made
     * visible only when the list has more than one item. Callers check that the list is not empty,
     * so get(0) is in range.
     */
    private void buildChooseLuckyCharmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.choose_lucky_charm_dialog_view, null);
        View mealA = view.findViewById(R.id.meal_a);
        View mealB = view.findViewById(R.id.meal_b);
        if (luckyCharmList.size() > 1) {
            mealB.setVisibility(View.VISIBLE);
        }
        mealA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog field is assigned at the end of this method, before any tap can
                // happen, so it is set when the click runs.
                mLuckyCharmDialog.dismiss();
                LuckyCharmPayActivity.goIntent(LuckyCharmActivity.this, 1, luckyCharmList.get(0).getId(), luckyCharmList.get(0).getMoney());
            }
        });
        mealB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLuckyCharmDialog.dismiss();
                LuckyCharmPayActivity.goIntent(LuckyCharmActivity.this, 1, luckyCharmList.get(1).getId(), luckyCharmList.get(1).getMoney());
            }
        });


        // The dialog fills the width, wraps its content, slides up from the bottom and closes on
        // an outside tap.
        mLuckyCharmDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true).setCancelAble(true)
                .show();
    }


}
