/*
 * Shows the confirmation after a donation and returns the user to their donation list. The text
 * depends on type: 1 shows a currency amount, and any other value shows a count in 份. Both type
 * and count come from the intent. The button opens the user's donation list and closes this
 * screen.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.content.Intent;

import com.valmelia.housekeeping.user.databinding.HelpDonateSuccessActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.presenter.BasePresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpDonateSuccessActivity extends BaseActivity<HelpDonateSuccessActivityBinding, BasePresenter> {

    /**
     * 类型：1 支付成功，其他为捐赠成功
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_COUNT = "extra_count";

    private int type;
    /**
     * Boxed Float holding the value read from the intent, defaulting to 0.
     */
    private Float count;

    public static void goIntent(Context context, int type, float count) {
        Intent intent = new Intent(context, HelpDonateSuccessActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_COUNT, count);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Missing extras default to 0, so an absent type takes the else branch.
        this.type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        this.count = getIntent().getFloatExtra(EXTRA_COUNT, 0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // HelpDonateMoneyActivity passes type 1 after a payment succeeds.
        if (type == 1) {
            binding.title.setText("支付成功");
            binding.count.setText("捐赠金额：¥" + StringUtils.moneyFormat(count, true));
        } else {
            binding.title.setText("捐赠成功");
            binding.count.setText("捐赠数量：" + StringUtils.moneyFormat(count) + "份");
        }
        // Finishing after navigation keeps this confirmation out of the back stack.
        binding.submit.setOnClickListener(view -> {
            //跳转我的捐赠
            startActivity(HelpMyDonateActivity.class);
            finish();
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .builder();
    }
}
