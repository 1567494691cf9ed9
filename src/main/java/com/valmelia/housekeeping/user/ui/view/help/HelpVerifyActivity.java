/*
 * Shows and submits the student-verification record: on load the presenter fetches a HelpInfoVo
 * whose StudyAudit fills the basic-info and growth sections and whose education and guardian lists
 * fill two RecyclerViews. Taps open editor screens with request codes, and onActivityResult takes
 * back either a whole replacement StudyAudit or a single added, changed or removed list entry,
 * then refreshes only the affected section. The status held in studyAudit decides which edit
 * controls show, the submit button's label, and whether submit and the fail-reason text react.
 * Submitting checks the required sections in order and hands the audit plus both adapter lists to
 * the presenter.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpInfoVo;
import com.valmelia.housekeeping.user.bean.StudyAudit;
import com.valmelia.housekeeping.user.bean.StudyEduc;
import com.valmelia.housekeeping.user.bean.StudyGuardian;
import com.valmelia.housekeeping.user.databinding.HelpVerifyActivityBinding;
import com.valmelia.housekeeping.user.databinding.HelpVerifyFailReasonDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.network.params.HelpVerifyParams;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpVerifyEducationAdapter;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpVerifyGuardianAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpVerifyView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpVerifyPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.SpannableHelper;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Objects;

/**
 * 学子认证
 */
public class HelpVerifyActivity extends BaseActivity<HelpVerifyActivityBinding, HelpVerifyPresenter> implements IHelpVerifyView {
    /**
     * Kept as a field so the dialog's own cancel listener can dismiss it; it is replaced each time
     * the fail-reason dialog is built.
     */
    private ApplicationDialog mFailReasonDialog;// 认证失败原因弹框

    /**
     * The adapters' data lists are the working copy: edits returned from the editor screens change
     * them in place, and checkParams submits them as they are.
     */
    private HelpVerifyEducationAdapter educationAdapter;// 个人经历adapter
    private HelpVerifyGuardianAdapter guardianAdapter;// 直接监护人adapter

    /**
     * Each editor screen is started with one of these codes, and onActivityResult applies a result
     * only when the code matches, the result is RESULT_OK and an Intent came back.
     */
    private static final int REQUEST_CODE_BASIC_INFO = 0x01;// 基本信息请求码
    private static final int REQUEST_CODE_GROW_UP_INTRO = 0x02;// 成长经历请求码
    private static final int REQUEST_CODE_EDUCATION = 0x03;// 用户教育经历或其他学习经历请求码
    private static final int REQUEST_CODE_GUARDIAN = 0x04;// 直接监护人请求码

    /**
     * Null until the presenter or an editor supplies one; from the UI set in setBasicInfoUI,
     * status 0 shows under review, 1 passed, 2 failed, and any other value shows the plain submit
     * state.
     */
    private StudyAudit studyAudit;// 学子认证信息

    @Override
    protected boolean getIntentData() {
        // Without a login the screen sends the user to LoginActivity, closes itself and returns
        // false instead of the base class result.
        if(!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected HelpVerifyPresenter getPresenter() {
        return new HelpVerifyPresenter(this);
    }

    @Override
    protected void initView() {
        // 个人经历
        binding.educationRv.setLayoutManager(new LinearLayoutManager(this));
        educationAdapter = new HelpVerifyEducationAdapter();
        // Opens the entry's editor with the entry, its list position and the audit status, or -2
        // when no audit is loaded; the position comes back in the result so the row can be
        // replaced or removed in place.
        educationAdapter.setOnItemClickListener((adapter, view, position) -> {
            StudyEduc studyEduc = educationAdapter.getData().get(position);
            HelpEducationActivity.goIntent(HelpVerifyActivity.this, studyEduc, position, studyAudit == null ? -2 : studyAudit.getStatus(), REQUEST_CODE_EDUCATION);
        });
        binding.educationRv.setAdapter(educationAdapter);
        // The transparent 10dp divider only spaces the cards apart.
        binding.educationRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .thickness((int) DisplayUtils.dp2px(10))
                .color(Color.TRANSPARENT)
                .create());

        // 直接监护人
        binding.guardianRv.setLayoutManager(new LinearLayoutManager(this));
        guardianAdapter = new HelpVerifyGuardianAdapter();
        guardianAdapter.setOnItemClickListener((adapter, view, position) -> {
            StudyGuardian studyGuardian = guardianAdapter.getData().get(position);
            HelpGuardianActivity.goIntent(HelpVerifyActivity.this, studyGuardian, position, studyAudit == null ? -2 : studyAudit.getStatus(), REQUEST_CODE_GUARDIAN);
        });
        binding.guardianRv.setAdapter(guardianAdapter);
        binding.guardianRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .thickness((int) DisplayUtils.dp2px(10))
                .color(Color.TRANSPARENT)
                .create());

        // All clickable parts share one ViewSingleClickListener, which dispatches on the view id.
        binding.verifyStatus.setOnClickListener(onClick);
        binding.editUserinfo.setOnClickListener(onClick);
        binding.basicInfoView.setOnClickListener(onClick);
        binding.educationAdd.setOnClickListener(onClick);
        binding.growUpEdit.setOnClickListener(onClick);
        binding.growUpIntro.setOnClickListener(onClick);
        binding.guardianAdd.setOnClickListener(onClick);
        binding.verify.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle("学子认证")
                .builder();
    }

    @Override
    protected void loadData() {
        // The answer arrives through onGetHelpVerifyInfoSuccess, which fills every section.
        mPresenter.selectHelpVerifyInfo();
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.basicInfoView:// 基本信息内容区
                case R.id.editUserinfo:// 修改基本信息
                    // The current audit, possibly null, is passed in, and the editor returns a
                    // full replacement under extra_study_audit.
                    HelpUserinfoActivity.goIntent(HelpVerifyActivity.this, studyAudit, REQUEST_CODE_BASIC_INFO);
                    break;
                case R.id.growUpIntro:// 成长经历内容
                case R.id.growUpEdit:// 成长经历编辑
                    HelpGrowthExperienceActivity.goIntent(HelpVerifyActivity.this, studyAudit, REQUEST_CODE_GROW_UP_INTRO);
                    break;
                case R.id.educationAdd:// 个人教育经历添加按钮
                    // Adding starts the editor with no entry or position, so a returned entry
                    // without a position falls into the append branch of onActivityResult.
                    HelpVerifyActivity.this.startActivity(HelpEducationActivity.class, REQUEST_CODE_EDUCATION);
                    break;
                case R.id.guardianAdd:// 直接监护人添加按钮
                    HelpVerifyActivity.this.startActivity(HelpGuardianActivity.class, REQUEST_CODE_GUARDIAN);
                    break;
                case R.id.verify:// 提交认证
                    // Submission does nothing while the status is 0 (under review); with no audit
                    // loaded or any other status, checkParams runs.
                    if (studyAudit == null || studyAudit.getStatus() != 0)
                        checkParams();
                    break;
                case R.id.verifyStatus:// 查看失败原因
                    // Only status 2 (failed) has a reason to show, matching the highlighted text
                    // set for that status in setBasicInfoUI.
                    if (studyAudit != null && studyAudit.getStatus() == 2)
                        buildVerifyFailReasonDialog();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_BASIC_INFO && resultCode == RESULT_OK && data != null) {// 基本信息
            // The whole audit is replaced, not merged, so whatever the editor returns, including
            // the status, becomes the new state.
            this.studyAudit = (StudyAudit) data.getSerializableExtra("extra_study_audit");
            setBasicInfoUI();
        } else if (requestCode == REQUEST_CODE_GROW_UP_INTRO && resultCode == RESULT_OK && data != null) {// 成长经历
            // Growth experience lives inside the same StudyAudit, so it comes back under the same
            // extra and uses the same refresh.
            this.studyAudit = (StudyAudit) data.getSerializableExtra("extra_study_audit");
            setBasicInfoUI();
        } else if (requestCode == REQUEST_CODE_EDUCATION && resultCode == RESULT_OK && data != null) {// 学习经历
            // A position of -1 marks an entry that was not opened from the list.
            int position = data.getIntExtra("extra_position", -1);
            StudyEduc studyEduc = (StudyEduc) data.getSerializableExtra("extra_education");

            // Three cases: no entry with a position removes that row (position 2 deletes the third
            // card), an entry with a position replaces that row, and an entry without a position
            // is appended; no entry and no position changes nothing.
            if (studyEduc == null && position != -1) {
                educationAdapter.getData().remove(position);
                educationAdapter.notifyDataSetChanged();
            } else if (studyEduc != null && position != -1) {
                educationAdapter.getData().set(position, studyEduc);
                educationAdapter.notifyDataSetChanged();
            } else if (studyEduc != null) {
                educationAdapter.addData(studyEduc);
                educationAdapter.notifyDataSetChanged();
            }

            // Recomputed because the list may have just become empty or non-empty.
            setEducationVisibilityUI();
        } else if (requestCode == REQUEST_CODE_GUARDIAN && resultCode == RESULT_OK && data != null) {// 监护人信息
            int position = data.getIntExtra("extra_position", -1);
            StudyGuardian studyGuardian = (StudyGuardian) data.getSerializableExtra("extra_guardian");

            // Same remove, replace and append rules as the education entries.
            if (studyGuardian == null && position != -1) {
                guardianAdapter.getData().remove(position);
                guardianAdapter.notifyDataSetChanged();
            } else if (studyGuardian != null && position != -1) {
                guardianAdapter.getData().set(position, studyGuardian);
                guardianAdapter.notifyDataSetChanged();
            } else if (studyGuardian != null) {
                guardianAdapter.addData(studyGuardian);
                guardianAdapter.notifyDataSetChanged();
            }

            setGuardianVisibilityUI();
        }
    }

    @Override
    public void onGetHelpVerifyInfoSuccess(HelpInfoVo helpInfoVo) {
        // A null response is treated like an empty record, which leaves studyAudit null and both
        // lists empty.
        if (helpInfoVo == null)
            helpInfoVo = new HelpInfoVo();

        // 基本信息
        studyAudit = helpInfoVo.getStudyAudit();
        setBasicInfoUI();

        // 教育经历
        educationAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(helpInfoVo.getEducList()))
            educationAdapter.addData(helpInfoVo.getEducList());
        educationAdapter.notifyDataSetChanged();
        setEducationVisibilityUI();

        // 直接监护人
        guardianAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(helpInfoVo.getGuardianList()))
            guardianAdapter.addData(helpInfoVo.getGuardianList());
        guardianAdapter.notifyDataSetChanged();
        setGuardianVisibilityUI();
    }

    /**
     * 检查参数，判断必填项
     */
    private void checkParams() {
        // Sections are checked in display order and only the first missing one is reported; sex -1
        // counts as unset, and the ID number, both card photos and the address are required here,
        // although setBasicInfoUI does not check them for visibility.
        if (studyAudit == null || TextUtils.isEmpty(studyAudit.getRealName()) || studyAudit.getSex() == -1 || TextUtils.isEmpty(studyAudit.getBirthday()) ||
                TextUtils.isEmpty(studyAudit.getCardNum()) || TextUtils.isEmpty(studyAudit.getCardReversePic()) || TextUtils.isEmpty(studyAudit.getCardFrontPic()) ||
                TextUtils.isEmpty(studyAudit.getAddress()) || TextUtils.isEmpty(studyAudit.getFamilyInfo())) {
            showToast("请设置个人信息");
            return;
        }

        if (!ListUtils.isListNotEmpty(educationAdapter.getData())) {
            showToast("请设置教育经历");
            return;
        }

        // Checked after the education list, so a user missing both sees the education message
        // first.
        if (StringUtils.isNoChars(studyAudit.getExper())) {
            showToast("请填写个人成长经历");
            return;
        }

        if (!ListUtils.isListNotEmpty(guardianAdapter.getData())) {
            showToast("请设置监护人信息");
            return;
        }

        // The adapters' live lists are passed, so the request carries exactly the entries shown on
        // screen.
        mPresenter.saveHelpVerifyInfo(new HelpVerifyParams(studyAudit, guardianAdapter.getData(), educationAdapter.getData()));
    }

    /**
     * 设置个人基本信息UI
     */
    @SuppressLint("SetTextI18n")
    private void setBasicInfoUI() {
        if (studyAudit != null) {
            // The card shows only when name, sex, birthday and family info are set; these are null
            // checks, unlike the emptiness checks in checkParams, so empty strings still show the
            // card.
            if (studyAudit.getRealName() != null && studyAudit.getSex() != -1 && studyAudit.getBirthday() != null && studyAudit.getFamilyInfo() != null)
                binding.basicInfoView.setVisibility(View.VISIBLE);
            else
                binding.basicInfoView.setVisibility(View.GONE);

            // The growth text view doubles as its own click target and is hidden until a text
            // exists.
            if (studyAudit.getExper() != null)
                binding.growUpIntro.setVisibility(View.VISIBLE);
            else
                binding.growUpIntro.setVisibility(View.GONE);

            // 真实姓名
            binding.realName.setText(studyAudit.getRealName());

            // 个人简介
            String sex = studyAudit.getSex() == 1 ? "男" : "女";// 性别
            // Age is derived from the birthday, so the summary reads like 男 | 20岁 | followed by
            // the family info; sex 1 gives 男 and any other value gives 女.
            String age = DateUtils.getAgeByBirth(studyAudit.getBirthday()) + "岁";// 年龄
            binding.basicInfo.setText(sex + " | " + age + " | " + studyAudit.getFamilyInfo());

            // 个人成长经历
            binding.growUpIntro.setText(studyAudit.getExper());

            // 设置提交按钮
            switch (studyAudit.getStatus()) {
                // Under review: read-only, with a grey button and every edit and add control
                // hidden.
                case 0:
                    binding.verifyStatus.setVisibility(View.GONE);
                    binding.verify.setText("平台审核中");
                    binding.verify.setBackgroundResource(R.drawable.solid_bbbbbb_corner_5_shape);
                    binding.editUserinfo.setVisibility(View.GONE);
                    binding.educationAdd.setVisibility(View.GONE);
                    binding.guardianAdd.setVisibility(View.GONE);
                    binding.growUpEdit.setVisibility(View.GONE);
                    break;
                // Passed: updateDate is reparsed from the dateSdf pattern into the slash pattern
                // for the pass message; a parse failure is only printed.
                case 1:
                    binding.verifyStatus.setVisibility(View.VISIBLE);
                    String studyAuditDate = null;
                    try {
                        studyAuditDate = DateUtils.yyyyMMddSlashDf.format(Objects.requireNonNull(DateUtils.dateSdf.parse(studyAudit.getUpdateDate())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.verifyStatus.setText("身份认证信息已于" + studyAuditDate + "通过");
                    binding.verify.setText("修改认证信息");
                    binding.verify.setBackgroundResource(R.drawable.main_round_5_button_background);
                    binding.editUserinfo.setVisibility(View.VISIBLE);
                    binding.educationAdd.setVisibility(View.VISIBLE);
                    binding.guardianAdd.setVisibility(View.VISIBLE);
                    binding.growUpEdit.setVisibility(View.VISIBLE);
                    break;
                // Failed: the words 查看失败原因 are highlighted in color_ff5800 to mark the tappable
                // part that opens the reason dialog.
                case 2:
                    binding.verifyStatus.setVisibility(View.VISIBLE);
                    binding.verifyStatus.setText(SpannableHelper.setLightKeyWord(ContextCompat.getColor(this, R.color.color_ff5800), "认证失败，查看失败原因", "查看失败原因"));
                    binding.verify.setText("重新提交认证");
                    binding.verify.setBackgroundResource(R.drawable.main_round_5_button_background);
                    binding.editUserinfo.setVisibility(View.VISIBLE);
                    binding.educationAdd.setVisibility(View.VISIBLE);
                    binding.guardianAdd.setVisibility(View.VISIBLE);
                    binding.growUpEdit.setVisibility(View.VISIBLE);
                    break;
                // Any other status, such as an audit that was never submitted, allows editing with
                // the plain submit label.
                default:
                    binding.verifyStatus.setVisibility(View.GONE);
                    binding.verify.setText("提交认证");
                    binding.verify.setBackgroundResource(R.drawable.main_round_5_button_background);
                    binding.editUserinfo.setVisibility(View.VISIBLE);
                    binding.educationAdd.setVisibility(View.VISIBLE);
                    binding.guardianAdd.setVisibility(View.VISIBLE);
                    binding.growUpEdit.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // With no audit, only the two content views are hidden; the button and the edit
            // controls keep whatever state they already have.
            binding.basicInfoView.setVisibility(View.GONE);
            binding.growUpIntro.setVisibility(View.GONE);
        }
    }

    /**
     * 设置个人经历显示状态
     */
    private void setEducationVisibilityUI() {
        // Hides the list area when there is nothing to show, such as after the last entry is
        // removed.
        if (ListUtils.isListNotEmpty(educationAdapter.getData()))
            binding.educationRv.setVisibility(View.VISIBLE);
        else
            binding.educationRv.setVisibility(View.GONE);
    }

    /**
     * 设置直接监护人显示状态
     */
    private void setGuardianVisibilityUI() {
        if (ListUtils.isListNotEmpty(guardianAdapter.getData()))
            binding.guardianRv.setVisibility(View.VISIBLE);
        else
            binding.guardianRv.setVisibility(View.GONE);
    }

    /**
     * 构建失败原因提示对话框
     */
    @SuppressLint("SetTextI18n")
    private void buildVerifyFailReasonDialog() {
        // Reached only when studyAudit is non-null with status 2, so the remark and audit date are
        // read directly.
        HelpVerifyFailReasonDialogBinding failReasonDialogBinding = HelpVerifyFailReasonDialogBinding.inflate(getLayoutInflater());
        failReasonDialogBinding.remark.setText(studyAudit.getRemark());
        failReasonDialogBinding.dateTime.setText(studyAudit.getAuditDate());
        // Dismisses through the field, which already holds this dialog by the time the button can
        // be tapped.
        failReasonDialogBinding.cancel.setOnClickListener(v -> {
            mFailReasonDialog.dismiss();
        });

        mFailReasonDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(failReasonDialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }
}
