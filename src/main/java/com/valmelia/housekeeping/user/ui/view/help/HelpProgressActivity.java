/*
 * Shows the progress of one help/fundraising request as a four-step timeline, and offers links to
 * its donation records and to withdrawal. goIntent puts the request id into the launching Intent,
 * and getIntentData checks the login state and that id before returning. loadData asks
 * HelpProgressPresenter for the request's details, and the presenter reports back through
 * onGetHelpDetailSuccess, which paints every step from the request's status. The helpId field is
 * set in getIntentData and read later by loadData and the click handler, so both depend on
 * getIntentData having run first and returned true.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.bean.ProjectMonth;
import com.valmelia.housekeeping.user.databinding.HelpProgressActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpProgressView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpProgressPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

/**
 * Implements IHelpProgressView so the presenter built in getPresenter can deliver its result to
 * onGetHelpDetailSuccess.
 */
public class HelpProgressActivity extends BaseActivity<HelpProgressActivityBinding, HelpProgressPresenter>
        implements IHelpProgressView {

    /**
     * Key shared by goIntent, which writes the id, and getIntentData, which reads it; both sides
     * must use this same constant.
     */
    private static final String EXTRA_HELP_ID = "extra_help_id";

    /**
     * Zero means no id was passed, because getIntentData reads the extra with a default of 0 and
     * rejects that value; after a successful getIntentData it is always non-zero.
     */
    private int helpId;

    /**
     * Does not check the id here; a 0 passed in is only rejected when the started activity reads
     * it in getIntentData.
     */
    public static void goIntent(Context mContext, int helpId) {
        Intent intent = new Intent(mContext, HelpProgressActivity.class);
        intent.putExtra(EXTRA_HELP_ID, helpId);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Login is checked before the id, so a logged-out user goes to LoginActivity even when a
        // valid id was passed; finish() closes this screen and false reports the launch data as
        // unusable.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // getIntExtra returns the default 0 when the extra is absent, so a missing extra and an id
        // of 0 are treated the same way and both end the screen.
        helpId = getIntent().getIntExtra(EXTRA_HELP_ID, 0);
        if (helpId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        // Only a logged-in user with a non-zero id reaches the base class check.
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Both buttons share one listener, which dispatches on the clicked view's id.
        binding.donateRecord.setOnClickListener(onClick);
        binding.withdraw.setOnClickListener(onClick);
    }

    /**
     * Routes a click by view id; any id other than the two buttons wired in initView falls through
     * the switch and does nothing.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.donateRecord:
                    // Passes the same helpId this screen was opened with, so the records shown
                    // belong to this request.
                    HelpDonateRecordActivity.goIntent(mActivity, helpId);
                    break;
                case R.id.withdraw:
                    WithdrawActivity.goIntent(mActivity, 2);
                    break;
            }
        }
    };

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("筹款进度")
                .builder();
    }

    @Override
    protected HelpProgressPresenter getPresenter() {
        // The presenter receives this activity as its view, which is how the detail result comes
        // back to onGetHelpDetailSuccess.
        return new HelpProgressPresenter(this);
    }

    @Override
    protected void loadData() {
        // Starts the detail request; the screen is only filled in when the presenter calls
        // onGetHelpDetailSuccess.
        mPresenter.selectHelpDetail(helpId);
    }

    @Override
    public void onGetHelpDetailSuccess(HelpVo helpVo) {
        // A null result is handled as a failed load: the user sees a toast and the screen closes,
        // with no timeline drawn.
        if (helpVo == null) {
            showToast("获取助学详情失败");
            finish();
            return;
        }
        binding.createDate.setText(helpVo.getCreateDate());
        // Status selects one of five layouts: -1, 0, 1, 2 and 3. A step drawn with the fc4531
        // point and lines counts as reached, and one drawn with the bbbbbb point and lines counts
        // as not reached. Any other status value leaves the layout as it was, apart from the
        // creation date set above.
        int status = helpVo.getStatus();
        // Each case sets the status text, all four steps, both progress panels and both buttons,
        // so the result does not depend on the layout defaults or on an earlier call with another
        // status.
        switch (status) {
            // Rejected request: steps 1 and 2 are marked reached, but step 2 carries the rejection
            // title and date. Steps 3 and 4 stay grey, both progress panels are hidden, and
            // neither button is offered.
            case -1:
                binding.status.setText("拒绝审核");
                binding.step1Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.step1Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step2Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step2Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Title.setText("审核未通过");
                binding.step2Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.verifyDate.setVisibility(View.VISIBLE);
                binding.verifyDate.setText(helpVo.getUpdateDate());
                binding.rejectReason.setVisibility(View.VISIBLE);
                // A null mark is replaced by a fixed fallback text, so the reason line never shows
                // the word null.
                binding.rejectReason.setText("原因：" + (helpVo.getMark() == null ? "未知" : helpVo.getMark()));
                binding.step3Line1.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step3Line2.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step3Point.setBackgroundResource(R.drawable.solid_bbbbbb_shape_oval);
                binding.progressView.setVisibility(View.GONE);
                binding.step3Title.setText("筹款中");
                binding.step3Title.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                binding.step4Line1.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step4Line2.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step4Point.setBackgroundResource(R.drawable.solid_bbbbbb_shape_oval);
                binding.finishProgressView.setVisibility(View.GONE);
                binding.step4Title.setText("完成筹款");
                binding.step4Title.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                binding.donateRecord.setVisibility(View.GONE);
                binding.withdraw.setVisibility(View.GONE);
                break;
            // Ended early: all four steps are marked reached. Step 4 gets its own title and shows
            // the final progress, and donation records stay reachable.
            case 3:
                binding.status.setText("提前结束");
                binding.step1Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.step1Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step2Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step2Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Title.setText("审核通过");
                binding.step2Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.verifyDate.setVisibility(View.VISIBLE);
                binding.verifyDate.setText(helpVo.getUpdateDate());
                binding.rejectReason.setVisibility(View.GONE);
                binding.step3Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step3Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step3Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.progressView.setVisibility(View.GONE);
                binding.step3Title.setText("筹款中");
                binding.step3Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.step4Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step4Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step4Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.finishProgressView.setVisibility(View.VISIBLE);
                binding.step4Title.setText("提前结束筹款");
                binding.step4Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                // The percentage follows the request type. Types 1 and 2 compare nowPrice with
                // price, and type 3 compares nowNum with num. Any other type, or a missing
                // ProjectMonth, leaves the percentage at 0.
                ProjectMonth projectMonth = helpVo.getProjectMonth();
                int finishProgress = 0;
                if (projectMonth != null) {
                    if (helpVo.getType() == 1 || helpVo.getType() == 2) {
                        // The 100f forces floating-point division, and the cast then truncates: a
                        // nowPrice of 450 against a price of 1000 gives 45.0 and so 45. A zero
                        // price gives Infinity when something was raised, which the cast turns
                        // into Integer.MAX_VALUE and the cap turns into 100. It gives NaN when
                        // nothing was raised, which the cast turns into 0.
                        finishProgress = (int)(projectMonth.getNowPrice() * 100f / projectMonth.getPrice());
                    } else if (helpVo.getType() == 3) {
                        // Here nowNum * 100 is computed before the division by the float num: 3 of
                        // 8 gives 300 / 8.0 = 37.5, which truncates to 37.
                        finishProgress = (int) (projectMonth.getNowNum() * 100 / (float) projectMonth.getNum());
                    }
                }
                // Caps the value because the amount collected can pass the target: 1200 against
                // 1000 gives 120, shown as 100. There is no lower bound, so a negative ratio is
                // passed through unchanged.
                finishProgress = Math.min(finishProgress, 100);
                binding.finishProgress.setProgress(finishProgress);
                binding.finishProgressText.setText(finishProgress + "%");
                binding.donateRecord.setVisibility(View.VISIBLE);
                // Withdrawal is offered only for types 1 and 2, the types whose progress is
                // measured by price; type 3 and any other type hide the button.
                if (helpVo.getType() == 1 || helpVo.getType() == 2) {
                    binding.withdraw.setVisibility(View.VISIBLE);
                } else {
                    binding.withdraw.setVisibility(View.GONE);
                }
                break;
            // Awaiting review: only step 1 is marked reached. Step 2 shows its approved title in
            // grey, with no review date or reason, and neither button is offered.
            case 0:
                binding.status.setText("审核中");
                binding.step1Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.step1Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Line1.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step2Line2.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step2Point.setBackgroundResource(R.drawable.solid_bbbbbb_shape_oval);
                binding.step2Title.setText("审核通过");
                binding.step2Title.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                binding.verifyDate.setVisibility(View.GONE);
                binding.rejectReason.setVisibility(View.GONE);
                binding.step3Line1.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step3Line2.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step3Point.setBackgroundResource(R.drawable.solid_bbbbbb_shape_oval);
                binding.progressView.setVisibility(View.GONE);
                binding.step3Title.setText("筹款中");
                binding.step3Title.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                binding.step4Line1.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step4Line2.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step4Point.setBackgroundResource(R.drawable.solid_bbbbbb_shape_oval);
                binding.finishProgressView.setVisibility(View.GONE);
                binding.step4Title.setText("完成筹款");
                binding.step4Title.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                binding.donateRecord.setVisibility(View.GONE);
                binding.withdraw.setVisibility(View.GONE);
                break;
            // Fundraising in progress: steps 1 to 3 are marked reached, and step 3 shows the
            // running progress bar while step 4 stays grey. Donation records are offered, but
            // withdrawal is always hidden in this state, whatever the type.
            case 1:
                binding.status.setText("筹款中");
                binding.step1Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.step1Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step2Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step2Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Title.setText("审核通过");
                binding.step2Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.verifyDate.setVisibility(View.VISIBLE);
                binding.verifyDate.setText(helpVo.getUpdateDate());
                binding.rejectReason.setVisibility(View.GONE);
                binding.step3Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step3Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step3Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.progressView.setVisibility(View.VISIBLE);
                binding.step3Title.setText("筹款中");
                binding.step3Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                // Same type-based formula and truncation as the early-end case, but the result
                // goes to the step 3 bar (progress and progressText) rather than the
                // final-progress bar.
                ProjectMonth projectMonth2 = helpVo.getProjectMonth();
                int progress = 0;
                if (projectMonth2 != null) {
                    if (helpVo.getType() == 1 || helpVo.getType() == 2) {
                        progress = (int)(projectMonth2.getNowPrice() * 100f / projectMonth2.getPrice());
                    } else if (helpVo.getType() == 3) {
                        progress = (int) (projectMonth2.getNowNum() * 100 / (float) projectMonth2.getNum());
                    }
                }
                // The same cap at 100 applies, so an over-funded running request still shows a
                // full bar rather than a value above 100.
                progress = Math.min(progress, 100);
                binding.progress.setProgress(progress);
                binding.progressText.setText(progress + "%");
                binding.step4Line1.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step4Line2.setLineColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
                binding.step4Point.setBackgroundResource(R.drawable.solid_bbbbbb_shape_oval);
                binding.finishProgressView.setVisibility(View.GONE);
                binding.step4Title.setText("完成筹款");
                binding.step4Title.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                binding.donateRecord.setVisibility(View.VISIBLE);
                binding.withdraw.setVisibility(View.GONE);
                break;
            // Completed: the layout matches the early-end case, except that step 4 keeps its
            // default finished title.
            case 2:
                binding.status.setText("筹款完成");
                binding.step1Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.step1Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step2Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step2Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.step2Title.setText("审核通过");
                binding.step2Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.verifyDate.setVisibility(View.VISIBLE);
                binding.verifyDate.setText(helpVo.getUpdateDate());
                binding.rejectReason.setVisibility(View.GONE);
                binding.step3Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step3Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step3Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.progressView.setVisibility(View.GONE);
                binding.step3Title.setText("筹款中");
                binding.step3Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.step4Line1.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step4Line2.setLineColor(ContextCompat.getColor(this, R.color.color_fc4531));
                binding.step4Point.setBackgroundResource(R.drawable.solid_fc4531_shape_oval);
                binding.finishProgressView.setVisibility(View.VISIBLE);
                binding.step4Title.setText("完成筹款");
                binding.step4Title.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                // The final percentage is computed exactly as in the early-end case: price-based
                // for types 1 and 2, count-based for type 3, otherwise 0, then capped at 100.
                ProjectMonth projectMonth3 = helpVo.getProjectMonth();
                int finishProgress2 = 0;
                if (projectMonth3 != null) {
                    if (helpVo.getType() == 1 || helpVo.getType() == 2) {
                        finishProgress2 = (int)(projectMonth3.getNowPrice() * 100f / projectMonth3.getPrice());
                    } else if (helpVo.getType() == 3) {
                        finishProgress2 = (int) (projectMonth3.getNowNum() * 100 / (float) projectMonth3.getNum());
                    }
                }
                finishProgress2 = Math.min(finishProgress2, 100);
                binding.finishProgress.setProgress(finishProgress2);
                binding.finishProgressText.setText(finishProgress2 + "%");
                binding.donateRecord.setVisibility(View.VISIBLE);
                // The same withdrawal rule as the early-end case applies: the button is visible
                // only for types 1 and 2.
                if (helpVo.getType() == 1 || helpVo.getType() == 2) {
                    binding.withdraw.setVisibility(View.VISIBLE);
                } else {
                    binding.withdraw.setVisibility(View.GONE);
                }
                break;

        }
    }
}
