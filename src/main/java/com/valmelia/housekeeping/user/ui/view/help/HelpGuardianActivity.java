/*
 * Edits one guardian entry for a caller that started it through goIntent, and hands the result
 * back to that caller instead of storing it. getIntentData reads the guardian, list position and
 * status. initView fills the form, and when status is 0 it locks the form so relation, picture and
 * save taps are ignored. The relation picker and setRelationUI keep the relation code and the
 * visible rows in step. An uploaded licence URL is held in the image view's content description
 * until checkParams reads it. Save returns the filled guardian plus its position; delete returns
 * only the position.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.StudyGuardian;
import com.valmelia.housekeeping.user.databinding.HelpGuardianActivityBinding;
import com.valmelia.housekeeping.user.databinding.HelpVerifyChooseFamilySituationDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpGuardianView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpGuardianPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/************************************************************
 * description : 添加监护人
 ***********************************************************/
public class HelpGuardianActivity extends BaseActivity<HelpGuardianActivityBinding, HelpGuardianPresenter> implements IHelpGuardianView {
    /**
     * Result key for the edited guardian. A save result carries it and a delete result does not,
     * so the caller can tell the two apart by its presence.
     */
    public static final String EXTRA_GUARDIAN = "extra_guardian";
    /**
     * List index of the entry being edited, echoed back in every result; it is -1 when the caller
     * passed none.
     */
    public static final String EXTRA_POSITION = "extra_position";
    /**
     * Private, so status can only be supplied through goIntent.
     */
    private static final String EXTRA_STATUS = "extra_status";
    /**
     * Null when adding a new guardian, in which case checkParams creates one. Otherwise
     * checkParams updates and returns this same object.
     */
    private StudyGuardian studyGuardian;
    /**
     * Kept as a field so the picker's confirm handler can dismiss the dialog it belongs to.
     */
    private ApplicationDialog mRelationDialog;
    /**
     * All three are checked and requested together before the album opens.
     */
    private static final String[] imagePerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //监护人关系 1父子/女 2亲属 3老师 4母子/女
    private int relation;
    /**
     * Save, relation and licence taps are ignored while status is 0. Delete is not checked here
     * because initView hides that button in the same state.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.relationView:
                    if(status==0){
                        return;
                    }
                    //与本人关系
                    buildChooseRelationDialog();
                    break;
                case R.id.chooseTeacherLicense:
                    if(status==0){
                        return;
                    }
                    //选择教师资格证
                    openAlbum();
                    break;
                case R.id.save:
                    if(status==0){
                        return;
                    }
                    // checkParams does the validation and sets the result, and it finishes the
                    // screen only when every check passes.
                    checkParams();
                    break;
                case R.id.delete:
                    // A delete result carries the position but no guardian extra.
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_POSITION, position);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    private int position = -1;
    /**
     * A value of 0 locks the form. It is read with -2 as the default, so a missing extra leaves
     * the form editable.
     */
    private int status;

    /**
     * The caller receives the outcome in onActivityResult under requestCode, with RESULT_OK for
     * both save and delete.
     */
    public static void goIntent(Activity activity, StudyGuardian guardian, int position, int status, int requestCode) {
        Intent intent = new Intent(activity, HelpGuardianActivity.class);
        intent.putExtra(EXTRA_GUARDIAN, guardian);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_STATUS, status);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        studyGuardian = (StudyGuardian) getIntent().getSerializableExtra(EXTRA_GUARDIAN);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        status = getIntent().getIntExtra(EXTRA_STATUS, -2);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // An existing guardian's type becomes the current relation before setRelationUI runs, so
        // the matching ID or licence rows show. The licence URL is also copied into the content
        // description, because that is where checkParams looks for it.
        if (studyGuardian != null) {
            binding.name.setText(studyGuardian.getName());
            relation = studyGuardian.getType();
            setRelationUI();
            binding.telephone.setText(studyGuardian.getPhone());
            binding.idCardNumber.setText(studyGuardian.getCardNum());
            Glide.with(this).load(studyGuardian.getCardPic()).into(binding.teacherLicense);
            binding.teacherLicense.setContentDescription(studyGuardian.getCardPic());
        }
        // Delete is offered only for an existing entry that is not locked.
        if (studyGuardian == null || status == 0) {
            binding.delete.setVisibility(View.GONE);
        } else {
            binding.delete.setVisibility(View.VISIBLE);
        }
        // Locking disables text entry and hides the relation arrow. The save button stays
        // clickable, but the listener ignores the tap.
        if (status == 0) {
            binding.name.setEnabled(false);
            binding.telephone.setEnabled(false);
            binding.idCardNumber.setEnabled(false);
            binding.relationToRight.setVisibility(View.GONE);
            binding.save.setText("平台审核中");
            binding.save.setBackgroundResource(R.drawable.solid_bbbbbb_corner_5_shape);
        } else {
            binding.name.setEnabled(true);
            binding.telephone.setEnabled(true);
            binding.idCardNumber.setEnabled(true);
            binding.relationToRight.setVisibility(View.VISIBLE);
            binding.save.setText("保存");
            binding.save.setBackgroundResource(R.drawable.main_round_5_button_background);
        }

        binding.relationView.setOnClickListener(onClick);
        binding.chooseTeacherLicense.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("添加监护人")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected HelpGuardianPresenter getPresenter() {
        return new HelpGuardianPresenter(this);
    }

    @Override
    public void onImageUploadSuccess(String url) {
        // Storing the URL in the content description is what satisfies the licence check in
        // checkParams for relation 3.
        Glide.with(HelpGuardianActivity.this).load(url).into(binding.teacherLicense);
        binding.teacherLicense.setContentDescription(url);
    }

    /*************************************************************************************************************************
     private method
     *************************************************************************************************************************/
    private void openAlbum() {
        // If any permission is missing, the request is made and this call returns without opening
        // the album.
        if (!EasyPermissions.hasPermissions(this, imagePerms)) {
            EasyPermissions.requestPermissions(this, "选择图片需要相机和储存权限", 0, imagePerms);
            return;
        }
        mPresenter.openAlbum();
    }

    private void checkParams() {
        // Checks run in a fixed order and stop at the first failure with a toast: name, relation,
        // phone, then the licence for relation 3 or the ID number for every other relation.
        if (StringUtils.isNoChars(binding.name.getText().toString())) {
            showToast("请填写监护人姓名");
            return;
        }
        // relation stays 0 until one is loaded or picked, so 0 means nothing has been chosen.
        if (relation == 0 || StringUtils.isNoChars(binding.relation.getText().toString())) {
            showToast("请选择关系");
            return;
        }
        if (StringUtils.isNoChars(binding.telephone.getText().toString())) {
            showToast("请填写联系电话");
            return;
        }
        if (relation == 3 && TextUtils.isEmpty(binding.teacherLicense.getContentDescription())) {
            showToast("请上传教师资格证");
            return;
        }
        if (relation != 3) {
            if (StringUtils.isNoChars(binding.idCardNumber.getText().toString())) {
                showToast("请填写身份证号码");
                return;
            }
            // Only the trimmed length is checked. 15 or 18 characters pass, a 17-character entry
            // is rejected, and the characters themselves are not examined.
            if (binding.idCardNumber.getText().toString().trim().length() != 15
                    && binding.idCardNumber.getText().toString().trim().length() != 18) {
                showToast("请检查身份证号码是否正确");
                return;
            }
        }
        // A new guardian is created only when adding. When editing, the caller's object is changed
        // in place and sent back.
        if (studyGuardian == null) {
            studyGuardian = new StudyGuardian();
        }
        studyGuardian.setName(binding.name.getText().toString().trim());
        studyGuardian.setPhone(binding.telephone.getText().toString().trim());
        // Only the field matching the relation is written, and the other field keeps whatever
        // value it already had.
        if (relation == 3) {
            //老师
            studyGuardian.setCardPic(binding.teacherLicense.getContentDescription().toString());
        } else {
            studyGuardian.setCardNum(binding.idCardNumber.getText().toString().trim());
        }
        studyGuardian.setType(relation);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_GUARDIAN, studyGuardian);
        intent.putExtra(EXTRA_POSITION, position);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Maps the relation code to its label. Codes 1, 2 and 4 show the ID number row and code 3
     * shows the licence rows; any other value, such as 0, leaves every view as it is.
     */
    private void setRelationUI() {
        switch (relation) {
            case 1:
                binding.relation.setText("父子/女");
                binding.idCardNumberView.setVisibility(View.VISIBLE);
                binding.idCardNumberLine.setVisibility(View.VISIBLE);
                binding.teacherLicenseTitle.setVisibility(View.GONE);
                binding.teacherLicenseView.setVisibility(View.GONE);
                break;
            case 2:
                binding.relation.setText("亲属");
                binding.idCardNumberView.setVisibility(View.VISIBLE);
                binding.idCardNumberLine.setVisibility(View.VISIBLE);
                binding.teacherLicenseTitle.setVisibility(View.GONE);
                binding.teacherLicenseView.setVisibility(View.GONE);
                break;
            case 3:
                binding.relation.setText("老师");
                binding.idCardNumberView.setVisibility(View.GONE);
                binding.idCardNumberLine.setVisibility(View.GONE);
                binding.teacherLicenseTitle.setVisibility(View.VISIBLE);
                binding.teacherLicenseView.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.relation.setText("母子/女");
                binding.idCardNumberView.setVisibility(View.VISIBLE);
                binding.idCardNumberLine.setVisibility(View.VISIBLE);
                binding.teacherLicenseTitle.setVisibility(View.GONE);
                binding.teacherLicenseView.setVisibility(View.GONE);
                break;
        }
    }

    private void buildChooseRelationDialog() {
        HelpVerifyChooseFamilySituationDialogBinding dialogBinding = HelpVerifyChooseFamilySituationDialogBinding.inflate(getLayoutInflater());
        dialogBinding.title.setText("与本人关系");
        // The list order differs from the code numbering, so the confirm handler maps by label
        // rather than by index.
        List<String> data = new ArrayList<>();
        data.add("父子/女");
        data.add("母子/女");
        data.add("亲属");
        data.add("老师");
        dialogBinding.wheelPicker.setData(data);
        dialogBinding.confirm.setOnClickListener(v -> {
            // This local position is the picker index and shadows the list-position field. For
            // example, index 1 picks the second label and sets relation 4, not 2.
            int position = dialogBinding.wheelPicker.getCurrentItemPosition();
            String title = data.get(position);
            switch (title) {
                case "父子/女":
                    relation = 1;
                    break;
                case "母子/女":
                    relation = 4;
                    break;
                case "亲属":
                    relation = 2;
                    break;
                case "老师":
                    relation = 3;
                    break;
                default:
                    break;
            }
            // mRelationDialog is already assigned here, because show() returns before any confirm
            // tap can happen. setRelationUI runs afterwards so the rows switch to match the new
            // choice.
            mRelationDialog.dismiss();
            setRelationUI();
        });
        mRelationDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
