/*
 * Shows the outcome of a captain application, chosen by an integer status passed as an intent
 * extra together with an optional remark. Callers start it through goIntent, getIntentData reads
 * both extras back, and initView picks the image, text and button label for status 0 or 2. The
 * button only closes the screen.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.CaptainApplyResultActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.presenter.BasePresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

public class CaptainApplyResultActivity extends BaseActivity<CaptainApplyResultActivityBinding, BasePresenter> {
    /**
     * These extra keys are shared by goIntent and getIntentData, so both sides must use the same
     * constants.
     */
    private static final String EXTRA_STATUS = "extra_status";
    private static final String EXTRA_REMARK = "extra_remark";

    private int status;
    private String remark;

    /**
     * This overload is used for status 0 and carries no remark; the remark extra is stored as
     * null.
     */
    public static void goIntent(Context context, int status) {
        goIntent(context, status, null);
    }

    public static void goIntent(Context context, int status, String remark) {
        Intent intent = new Intent(context, CaptainApplyResultActivity.class);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_REMARK, remark);
        context.startActivity(intent);
    }


    @Override
    protected boolean getIntentData() {
        // -1 is returned when the status extra is absent, so it marks a start that did not go
        // through goIntent; the screen then toasts and finishes.
        status = getIntent().getIntExtra(EXTRA_STATUS, -1);
        remark = getIntent().getStringExtra(EXTRA_REMARK);
        if (status == -1) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tipImg.getLayoutParams();
        // Status 0 uses an 80 dp image with a fixed waiting message. Status 2 uses a 40 dp image
        // and shows the remark as the tip. Any other status keeps the layout defaults.
        if (status == 0) {
            lp.height = (int) DisplayUtils.dp2px(80);
            binding.tipImg.setImageResource(R.mipmap.ic_captain_apply_wait_verify);
            binding.tipText.setText("提交成功，等待平台回复");
            binding.finish.setText("回首页看看");
        } else if (status == 2) {
            lp.height = (int) DisplayUtils.dp2px(40);
            binding.tipImg.setImageResource(R.mipmap.ic_captain_apply_refuse);
            binding.tipText.setText(remark);
            binding.finish.setText("重新申请");
        }
        // Both button labels lead to the same action, which closes this screen and returns to
        // whatever started it.
        binding.finish.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle("申请团长")
                .builder();
    }
}
