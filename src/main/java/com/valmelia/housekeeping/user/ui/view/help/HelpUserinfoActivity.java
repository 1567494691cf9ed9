/*
 * Collects a user's personal details for a help application (name, gender, birthday, ID number,
 * two ID card images, address and family situation) and hands them back to the caller as a
 * StudyAudit result. A caller starts it for a result, optionally passing an existing record; when
 * one is given the form is prefilled, and a status of 0 locks every edit. Image picks go through
 * the presenter, which reports each uploaded URL to onImageUploadSuccess; the URL is kept in the
 * image view's content description, where checkParams later reads it. Saving validates the fields
 * in order, copies them into the record, returns it with RESULT_OK and closes the screen.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.StudyAudit;
import com.valmelia.housekeeping.user.databinding.HelpUserinfoActivityBinding;
import com.valmelia.housekeeping.user.databinding.HelpVerifyChooseFamilySituationDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.dialog.ChooseDateDialog;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpUserinfoView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpUserinfoPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HelpUserinfoActivity extends BaseActivity<HelpUserinfoActivityBinding, HelpUserinfoPresenter>
    implements IHelpUserinfoView {

    /**
     * openAlbum needs all three permissions. If any is missing it requests them with request code
     * 0 and returns without opening the album, so the user must tap again after granting.
     */
    private static final String[] imagePerms = {
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The same key carries the record into the screen and back out in the result intent.
     */
    public static final String EXTRA_STUDY_AUDIT = "extra_study_audit";

    /**
     * Null when the caller passed no record, in which case checkParams creates one. A status of 0
     * makes every click below return early.
     */
    private StudyAudit studyAudit;
    
    /**
     * One listener serves every tappable row. The text fields are not handled here, so fillPage
     * disables those separately while the record is under review.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.birthdayView:
                    //如果平台审核中，不允许操作
                    if (studyAudit != null && studyAudit.getStatus() == 0) {
                        return;
                    }
                    ChooseDateDialog.build(mActivity, "选择出生年月", dateStr -> binding.birthday.setText(dateStr));
                    break;
                case R.id.familySituationView:
                    //如果平台审核中，不允许操作
                    if (studyAudit != null && studyAudit.getStatus() == 0) {
                        return;
                    }
                    buildChooseFamilySituationDialog();
                    break;
                case R.id.genderView:
                    //如果平台审核中，不允许操作
                    if (studyAudit != null && studyAudit.getStatus() == 0) {
                        return;
                    }
                    buildChooseGenderDialog();
                    break;
                case R.id.idCardBackView:
                    //如果平台审核中，不允许操作
                    if (studyAudit != null && studyAudit.getStatus() == 0) {
                        return;
                    }
                    // Type 1 lands in idCardBack and type 2 in idCardFront, which matches the
                    // branch in onImageUploadSuccess.
                    openAlbum(1);
                    break;
                case R.id.idCardFrontView:
                    //如果平台审核中，不允许操作
                    if (studyAudit != null && studyAudit.getStatus() == 0) {
                        return;
                    }
                    openAlbum(2);
                    break;
                case R.id.save:
                    //如果平台审核中，不允许操作
                    if (studyAudit != null && studyAudit.getStatus() == 0) {
                        return;
                    }
                    checkParams();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The caller receives the edited record in onActivityResult under this requestCode. studyAudit
     * may be null for a first-time entry.
     */
    public static void goIntent(Activity activity, StudyAudit studyAudit, int requestCode) {
        Intent intent = new Intent(activity, HelpUserinfoActivity.class);
        intent.putExtra(EXTRA_STUDY_AUDIT, studyAudit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        // Runs before initView, so fillPage can use the record. If the extra is absent the cast
        // yields null.
        studyAudit = (StudyAudit) getIntent().getSerializableExtra(EXTRA_STUDY_AUDIT);
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        // The width left after 50dp is halved. For example, at 1080 px wide and dp2px(50) = 150,
        // the result is (1080 - 150) / 2 = 465.
        int screenWidth = DisplayUtils.getDisplayMetrics(this).widthPixels;
        screenWidth = (int) ((screenWidth - DisplayUtils.dp2px(50f)) / 2f);

        // Continuing the example, 465 / 1.58 truncates to 294 px, and that height is applied to
        // both card views.
        int viewHeight = (int) (screenWidth / 1.58f);

        ((LinearLayout.LayoutParams)binding.idCardFrontView.getLayoutParams()).height = viewHeight;
        ((LinearLayout.LayoutParams)binding.idCardBackView.getLayoutParams()).height = viewHeight;

        binding.genderView.setOnClickListener(onClick);
        binding.birthdayView.setOnClickListener(onClick);
        binding.familySituationView.setOnClickListener(onClick);
        binding.idCardBackView.setOnClickListener(onClick);
        binding.idCardFrontView.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);

        // The page is prefilled only when a record was passed in; otherwise every field starts
        // empty and gender stays -1.
        if (studyAudit != null) {
            fillPage();
        }

    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
            .setTitle("个人信息")
            .showBottomShadow(0)
            .builder();
    }

    @Override
    protected HelpUserinfoPresenter getPresenter() {
        return new HelpUserinfoPresenter(this);
    }

    @Override
    public void onImageUploadSuccess(int uploadType, String imageUrl) {
        // Any type other than 1 goes to the front view. The content description keeps the uploaded
        // URL as form state, and an empty value means no image has been chosen yet.
        if (uploadType == 1) {
            Glide.with(this).load(imageUrl).into(binding.idCardBack);
            binding.idCardBack.setContentDescription(imageUrl);
        }else {
            Glide.with(this).load(imageUrl).into(binding.idCardFront);
            binding.idCardFront.setContentDescription(imageUrl);
        }
    }

    /**
     * 1：身份证人像，2：身份证国徽
     */
    private void openAlbum(int uploadType) {
        if (!EasyPermissions.hasPermissions(this, imagePerms)) {
            EasyPermissions.requestPermissions(this, "选择图片需要相机和储存权限", 0, imagePerms);
            return;
        }
        mPresenter.openAlbum(uploadType);
    }

    /**
     * Checks run in form order, and the first failure shows its toast and returns, so the user
     * sees one message at a time and nothing is returned until all pass.
     */
    private void checkParams() {
        if (StringUtils.isNoChars(binding.name.getText().toString())) {
            showToast("请填写真是姓名");
            return;
        }
        // The gender field is -1 until the dialog or fillPage sets it, so a filled label alone is
        // not enough to pass.
        if (gender == -1 || StringUtils.isNoChars(binding.gender.getText().toString())) {
            showToast("请选择性别");
            return;
        }
        if (StringUtils.isNoChars(binding.birthday.getText().toString())) {
            showToast("请选择出生年月");
            return;
        }
        if (StringUtils.isNoChars(binding.idCardNumber.getText().toString())) {
            showToast("请填写身份证号码");
            return;
        }
        // Only the trimmed length is checked: 15 or 18 characters pass, and 17 is rejected.
        if (binding.idCardNumber.getText().toString().trim().length() != 15
            && binding.idCardNumber.getText().toString().trim().length() != 18) {
            showToast("请检查身份证号码是否正确");
            return;
        }
        if (TextUtils.isEmpty(binding.idCardBack.getContentDescription())) {
            showToast("请选择身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(binding.idCardFront.getContentDescription())) {
            showToast("请选择身份证国徽面");
            return;
        }
        if (StringUtils.isNoChars(binding.address.getText().toString())) {
            showToast("请填写家庭地址");
            return;
        }
        if (StringUtils.isNoChars(binding.familySituation.getText().toString())) {
            showToast("请选择家庭情况");
            return;
        }
        // An existing record is updated in place, so fields this form doesn't touch, such as
        // status, are kept in the returned object.
        if (studyAudit == null) {
            studyAudit = new StudyAudit();
        }
        studyAudit.setRealName(binding.name.getText().toString().trim());
        studyAudit.setSex(gender);
        studyAudit.setBirthday(binding.birthday.getText().toString());
        studyAudit.setCardNum(binding.idCardNumber.getText().toString().trim());
        studyAudit.setCardReversePic(binding.idCardBack.getContentDescription().toString());
        studyAudit.setCardFrontPic(binding.idCardFront.getContentDescription().toString());
        studyAudit.setAddress(binding.address.getText().toString().trim());
        studyAudit.setFamilyInfo(binding.familySituation.getText().toString());

        // The record goes back only through the result intent; this method makes no presenter
        // call.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_STUDY_AUDIT, studyAudit);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void fillPage() {
        // Status 0 disables text input, hides the arrows and greys the save button. Any other
        // status restores the editable state, so the page matches whatever record was loaded.
        if (studyAudit.getStatus() == 0) {
            //审核中
            binding.name.setEnabled(false);
            binding.genderToRight.setVisibility(View.GONE);
            binding.birthdayToRight.setVisibility(View.GONE);
            binding.idCardNumber.setEnabled(false);
            binding.address.setEnabled(false);
            binding.familySituationToRight.setVisibility(View.GONE);
            binding.save.setText("平台审核中");
            binding.save.setBackgroundResource(R.drawable.solid_bbbbbb_corner_5_shape);
        }else {
            binding.name.setEnabled(true);
            binding.genderToRight.setVisibility(View.VISIBLE);
            binding.birthdayToRight.setVisibility(View.VISIBLE);
            binding.idCardNumber.setEnabled(true);
            binding.address.setEnabled(true);
            binding.familySituationToRight.setVisibility(View.VISIBLE);
            binding.save.setText("保存");
            binding.save.setBackgroundResource(R.drawable.main_round_5_button_background);
        }
        binding.name.setText(studyAudit.getRealName());
        // The sex value is copied as is. The label shows male only for 1, shows female for any
        // other value except -1, and leaves the label unchanged for -1.
        gender = studyAudit.getSex();
        if (gender != -1) {
            binding.gender.setText(gender == 1 ? "男" : "女");
        }
        binding.birthday.setText(studyAudit.getBirthday());
        binding.idCardNumber.setText(studyAudit.getCardNum());
        //身份证人像面
        Glide.with(this).load(studyAudit.getCardReversePic()).into(binding.idCardBack);
        binding.idCardBack.setContentDescription(studyAudit.getCardReversePic());

        //身份证国徽面
        Glide.with(this).load(studyAudit.getCardFrontPic()).into(binding.idCardFront);
        binding.idCardFront.setContentDescription(studyAudit.getCardFrontPic());

        binding.address.setText(studyAudit.getAddress());
        binding.familySituation.setText(studyAudit.getFamilyInfo());
    }

    /**
     * Holds whichever bottom dialog was built last, gender or family situation. The button lambdas
     * dismiss through this field.
     */
    private ApplicationDialog mGenderDialog;
    /**
     * -1 means not chosen, 1 means male and 0 means female. checkParams writes this value into the
     * record with setSex.
     */
    private int gender = -1;
    /**
     * Each call inflates a fresh view and builds a new dialog, replacing the reference in
     * mGenderDialog.
     */
    private void buildChooseGenderDialog() {
        View mGenderDialogContentView = LayoutInflater.from(this)
                .inflate(R.layout.gender_choose_dialog_view, null);
        mGenderDialogContentView.findViewById(R.id.male).setOnClickListener(v -> {
            mGenderDialog.dismiss();
            gender = 1;
            binding.gender.setText("男");
        });
        mGenderDialogContentView.findViewById(R.id.female).setOnClickListener(v -> {
            mGenderDialog.dismiss();
            gender = 0;
            binding.gender.setText("女");
        });
        mGenderDialogContentView.findViewById(R.id.cancel).setOnClickListener(v -> mGenderDialog.dismiss());

        mGenderDialog = new ApplicationDialog.Builder(this)
                .setContentView(mGenderDialogContentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    private void buildChooseFamilySituationDialog() {
        HelpVerifyChooseFamilySituationDialogBinding binding_dialog =
            HelpVerifyChooseFamilySituationDialogBinding.inflate(getLayoutInflater());

        List<String> data = new ArrayList<>();
        data.add("父母健在");
        data.add("单亲家庭");
        data.add("父母已故");
        binding_dialog.wheelPicker.setData(data);
        // The chosen label is looked up by the wheel's current position in the same list, so the
        // stored family situation is the label text itself.
        binding_dialog.confirm.setOnClickListener(view -> {
            mGenderDialog.dismiss();
            binding.familySituation.setText(data.get(binding_dialog.wheelPicker.getCurrentItemPosition()));
        });

        // Stored in mGenderDialog so the confirm lambda above can dismiss this dialog once a
        // choice is made.
        mGenderDialog = new ApplicationDialog.Builder(this)
            .setContentView(binding_dialog.getRoot())
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .fromBottom(true)
            .show();
    }

}
