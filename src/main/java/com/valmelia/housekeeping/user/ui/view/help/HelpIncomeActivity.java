/*
 * Shows fundraising totals and a two-tab pager of income and withdrawal records, and it is open
 * only to a logged-in user. getIntentData sends a logged-out user to the login screen and
 * finishes. Otherwise loadData registers with EventBus and asks the presenter for the totals,
 * which come back through onGetHelpIncomeDataSuccess. The pager's fragments and the indicator
 * titles share one index order, and the indicator is bound to the pager so taps and swipes stay in
 * sync. A refresh string event reloads the totals.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.HelpIncomeActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpIncomeView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpIncomePresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawAccountActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawActivity;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpIncomeActivity extends BaseActivity<HelpIncomeActivityBinding, HelpIncomePresenter> implements IHelpIncomeView {
    /**
     * Titles are matched to pages by index, so this order must follow the fragment order in
     * initFragment.
     */
    private final String[] mTitles = new String[]{"收入", "支出"};
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                // Withdraw is the only tap this listener acts on.
                case R.id.withdraw:
                    //提现
                    WithdrawActivity.goIntent(mActivity, 2);
                    break;
            }
        }
    };

    @Override
    protected boolean getIntentData() {
        // A logged-out user gets a toast and the login screen. This screen then finishes and
        // returns false instead of deferring to the base check.
        if (UserUtils.getInstance().isLogin()) {
            return super.getIntentData();
        } else {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
    }

    @Override
    protected void initView() {
        initFragment();
        binding.timeFilter.setOnClickListener(onClick);
        binding.withdraw.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("筹款提现")
                .setMenuText("提现账户")
                .setMenuTextColor(ContextCompat.getColor(this, R.color.color_666666))
                .setMenuClickListener(v -> startActivity(WithdrawAccountActivity.class))
                .builder();
    }

    @Override
    protected HelpIncomePresenter getPresenter() {
        return new HelpIncomePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering before the first request means any refresh event posted from then on reaches
        // onEvent.
        EventBus.getDefault().register(this);
        mPresenter.selectUserinfo();
    }

    @Subscribe
    public void onEvent(String event) {
        // The income list fragment listens for the same event string, so one post reloads both the
        // totals and the records.
        if (TextUtils.equals(event, "event_refresh_withdraw_record")) {
            mPresenter.selectUserinfo();
        }
    }

    /*************************************************************************************************************************
     IViewAction
     *************************************************************************************************************************/
    @Override
    public void onGetHelpIncomeDataSuccess(Float totalProjectMoney, float totalBalance) {
        binding.amount.setText(StringUtils.moneyFormat(totalProjectMoney));
        binding.balance.setText(StringUtils.moneyFormat(totalBalance));
    }


    /*************************************************************************************************************************
     private method
     *************************************************************************************************************************/
    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 is the income list and index 1 is the withdrawal list, matching mTitles.
        fragments.add(new HelpIncomeRecordFragment());
        fragments.add(new HelpWithdrawRecordFragment());
        FragmentAdapter adapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // recreate them or drop their loaded lists.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from mTitles, not from the fragment list, so the two must stay
                // the same length.
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(HelpIncomeActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(HelpIncomeActivity.this, R.color.colorPrimary));
                // Each title captures its own index, so tapping title 1 moves the pager to the
                // withdrawal page.
                simplePagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(HelpIncomeActivity.this, R.color.colorPrimary));
                indicator.setRoundRadius(20);
                // Sizes are converted from dp, giving a bar 30 dp wide and 2.5 dp tall under the
                // selected title.
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection to the indicator, so swiping also
        // moves the underline.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

}
