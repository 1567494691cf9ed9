/*
 * Lets the user add or edit one education entry (school name, start date, end date) and hands it
 * back to the activity that started this one for a result. goIntent packs the entry, its list
 * position and a status into the Intent, and getIntentData reads them back before initView fills
 * the form. A status of 0 makes the screen read-only: the save button shows a pending-review label
 * and date and save clicks are ignored. Saving returns the updated entry with its position, while
 * deleting returns only the position.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.StudyEduc;
import com.valmelia.housekeeping.user.databinding.HelpEducationActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.presenter.BasePresenter;
import com.valmelia.housekeeping.user.ui.dialog.ChooseDateDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpEducationActivity extends BaseActivity<HelpEducationActivityBinding, BasePresenter> {

    public static final String EXTRA_EDUCATION = "extra_education";
    public static final String EXTRA_POSITION = "extra_position";
    /**
     * Kept private because only goIntent writes it and the result Intent never carries it, unlike
     * the two public keys.
     */
    private static final String EXTRA_STATUS = "extra_status";

    public static void goIntent(Activity activity, StudyEduc studyEduc, int position, int status, int requestCode) {
        Intent intent = new Intent(activity, HelpEducationActivity.class);
        intent.putExtra(EXTRA_EDUCATION, studyEduc);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_STATUS, status);
        activity.startActivityForResult(intent, requestCode);
    }

    private StudyEduc studyEduc;
    private int position = -1;
    private int status;

    @Override
    protected boolean getIntentData() {
        // A null entry means a new record is being added; initView and checkParams both branch on
        // this.
        studyEduc = (StudyEduc) getIntent().getSerializableExtra(EXTRA_EDUCATION);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        // A missing status defaults to -2, which is not 0, so the form stays editable.
        status = getIntent().getIntExtra(EXTRA_STATUS, -2);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        if (studyEduc != null) {
            binding.schoolName.setText(studyEduc.getSchoolName());
            // The stored join time has the form "start~end", as written by checkParams; any other
            // shape leaves both date fields blank.
            String[] joinTimeSplit = studyEduc.getJoinTime().split("~");
            if (joinTimeSplit.length == 2) {
                binding.startDate.setText(joinTimeSplit[0]);
                binding.endDate.setText(joinTimeSplit[1]);
            }
        }
        // Delete is offered only for an existing entry that is not under review.
        if (studyEduc != null && status != 0) {
            binding.delete.setVisibility(View.VISIBLE);
        } else {
            binding.delete.setVisibility(View.GONE);
        }
        if (status == 0) {
            binding.schoolName.setEnabled(false);
            binding.save.setText("平台审核中");
            binding.save.setBackgroundResource(R.drawable.solid_bbbbbb_corner_5_shape);
        } else {
            binding.schoolName.setEnabled(true);
            binding.save.setText("保存");
            binding.save.setBackgroundResource(R.drawable.main_round_5_button_background);
        }
        binding.startDate.setOnClickListener(onClick);
        binding.endDate.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("添加教育经历")
                .showBottomShadow(0)
                .builder();
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.startDate:
                    if (status == 0) return;
                    // The picker's initial date is the shown text with "-01" appended, so 2015-09
                    // becomes 2015-09-01; the chosen date replaces the field text.
                    ChooseDateDialog.build(mActivity, "选择入学时间", binding.startDate.getText().toString() + "-01", false, date -> binding.startDate.setText(date));
                    break;
                case R.id.endDate:
                    if (status == 0) return;
                    ChooseDateDialog.build(mActivity, "选择毕业时间", binding.endDate.getText().toString() + "-01", false, date -> binding.endDate.setText(date));
                    break;
                case R.id.save:
                    if (status == 0) return;
                    checkParams();
                    break;
                // Delete is not blocked by status 0 here, but initView hides the button in that
                // case.
                case R.id.delete:
                    Intent intent = new Intent();
                    // The delete result has no EXTRA_EDUCATION extra, which sets it apart from a
                    // save result with the same RESULT_OK code.
                    intent.putExtra(EXTRA_POSITION, position);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    private void checkParams() {
        // Fields are checked in form order, and only the first empty one is reported before
        // returning.
        if (StringUtils.isNoChars(binding.schoolName.getText().toString())) {
            showToast("请填写学校名称");
            return;
        }
        if (StringUtils.isNoChars(binding.startDate.getText().toString())) {
            showToast("选择入学时间");
            return;
        }
        if (StringUtils.isNoChars(binding.endDate.getText().toString())) {
            showToast("选择毕业时间");
            return;
        }

        if (studyEduc == null) {
            // New entries get a fresh object; an existing one is updated in place before being
            // sent back.
            studyEduc = new StudyEduc();
        }
        studyEduc.setSchoolName(binding.schoolName.getText().toString());
        // Rebuilds the "start~end" join time that initView splits when the entry is opened again.
        studyEduc.setJoinTime(binding.startDate.getText().toString() + "~" + binding.endDate.getText().toString());

        Intent intent = new Intent();
        intent.putExtra(EXTRA_EDUCATION, studyEduc);
        intent.putExtra(EXTRA_POSITION, position);
        setResult(RESULT_OK, intent);
        finish();

    }
}
