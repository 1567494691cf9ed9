/*
 * Edits the growth-experience text of a StudyAudit and hands it back to the caller as the activity
 * result. The audit arrives through the launching intent; when its status is 0 the text is locked
 * and save does nothing. On save, the trimmed text is written into the passed audit, or into a new
 * one when none was passed. It is then returned under EXTRA_STUDY_AUDIT with RESULT_OK.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.StudyAudit;
import com.valmelia.housekeeping.user.databinding.HelpGrowthExperienceActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.presenter.BasePresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpGrowthExperienceActivity extends BaseActivity<HelpGrowthExperienceActivityBinding, BasePresenter> {

    public static final String EXTRA_STUDY_AUDIT = "extra_study_audit";

    /**
     * The screen must be started for a result, because the edited audit comes back to the caller's
     * onActivityResult under this code.
     */
    public static void goIntent(Activity activity, StudyAudit studyAudit, int code) {
        Intent intent = new Intent(activity, HelpGrowthExperienceActivity.class);
        intent.putExtra(EXTRA_STUDY_AUDIT, studyAudit);
        activity.startActivityForResult(intent, code);
    }

    private StudyAudit studyAudit;

    @Override
    protected boolean getIntentData() {
        studyAudit = (StudyAudit) getIntent().getSerializableExtra(EXTRA_STUDY_AUDIT);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The watcher is attached before the text is prefilled below, so the counter already
        // reflects the existing description when the screen opens.
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 1000; for example, 12 typed characters display
                // as 12/1000.
                binding.inputLength.setText(s.length() + "/1000");
            }
        });

        if (studyAudit != null) {
            binding.content.setText(studyAudit.getExper());

            // status 0: under platform review, editing is locked
            if (studyAudit.getStatus() == 0) {
                binding.content.setEnabled(false);
                binding.save.setText("平台审核中");
                binding.save.setBackgroundResource(R.drawable.solid_bbbbbb_corner_5_shape);
            } else {
                binding.content.setEnabled(true);
                binding.save.setText("保存");
                binding.save.setBackgroundResource(R.drawable.main_round_5_button_background);
            }
        }

        binding.save.setOnClickListener(v -> {
            // Repeats the status-0 lock, so a locked audit is never returned even if the click
            // arrives.
            if (studyAudit != null && studyAudit.getStatus() == 0) {
                return;
            }

            if (StringUtils.isNoChars(binding.content.getText().toString())) {
                showToast("请填写成长经历描述");
                return;
            }
            // No audit was passed in, so a fresh one is created only to carry the text; exper is
            // the only field set on it here.
            if (studyAudit == null) {
                studyAudit = new StudyAudit();
            }
            studyAudit.setExper(binding.content.getText().toString().trim());
            // The result is the same audit object that was passed in, with exper replaced by the
            // trimmed text.
            Intent intent = new Intent();
            intent.putExtra(EXTRA_STUDY_AUDIT, studyAudit);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("成长经历")
                .showBottomShadow(0)
                .builder();
    }
}
