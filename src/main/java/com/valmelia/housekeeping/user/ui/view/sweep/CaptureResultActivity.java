/*
 * Shows a text result on its own screen under a navigation bar titled for scan results. Callers
 * start it through goIntent, which puts the text into the intent. getIntentData reads the text
 * back into a field, and initView then places it in the view.
 */
package com.valmelia.housekeeping.user.ui.view.sweep;

import android.content.Context;
import android.content.Intent;

import com.valmelia.housekeeping.user.databinding.CaptureResultActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.sweep.presenter.CaptureResultPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

public class CaptureResultActivity extends BaseActivity<CaptureResultActivityBinding, CaptureResultPresenter> {

    private static final String EXTRA_SWEEP_RESULT = "extra_sweep_result";

    /**
     * Static entry point, so callers never handle the extra key themselves.
     */
    public static final void goIntent(Context context, String sweepResult) {
        Intent intent = new Intent(context, CaptureResultActivity.class);
        intent.putExtra(EXTRA_SWEEP_RESULT, sweepResult);
        context.startActivity(intent);
    }

    private String result;

    @Override
    protected boolean getIntentData() {
        // The value is null when the extra is absent, and the method still returns true.
        result = getIntent().getStringExtra(EXTRA_SWEEP_RESULT);
        return true;
    }

    @Override
    protected void initView() {
        binding.sweepResult.setText(result);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar
                .Builder(this)
                .setTitle("扫描结果")
                .showBottomShadow(0)
                .builder();
    }
}
