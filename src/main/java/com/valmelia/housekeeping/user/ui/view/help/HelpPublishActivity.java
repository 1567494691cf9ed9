/*
 * Screen for creating a help request, or editing one when a non-zero id arrives in the launch
 * intent. getIntentData checks login and reads the id. initView wires the image grid, agreement
 * links and type-specific form, and loadData subscribes to address events and, when editing, asks
 * the presenter for the existing request, which onGetHelpDetailSuccess copies into the form. State
 * shared across these steps lives in fields: helpType, the four address parts and isAgree. The
 * cover path is held in thumbImage's content description. publishHelp validates the form per type,
 * builds a parameter map and hands it, with the cover and gallery list, to the presenter's
 * uploadThumbImage.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.databinding.HelpPublishActivityBinding;
import com.valmelia.housekeeping.user.databinding.HelpVerifyChooseFamilySituationDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.dialog.ChooseDateDialog;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.PublishImageAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpPublishView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpPublishPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.SpannableHelper;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:发起求助
 */
public class HelpPublishActivity extends BaseActivity<HelpPublishActivityBinding, HelpPublishPresenter> implements IHelpPublishView {

    /**
     * 求助类型，1学费2生活费 3物品
     */
    private int helpType = 1;

    /** 可选择的最大图片数 */
    public static final int MAX_CHOOSE = 9;

    /**
     * Intent key for the help id; goIntent writes it and getIntentData reads it with default 0, so
     * a missing extra means a new request.
     */
    private static final String EXTRA_HELP_ID = "extra_help_id";

    /**
     * Created in initView; its data list is the gallery of chosen image paths, is the list
     * submitted in publishHelp, and its size decides how many more images may be picked.
     */
    private PublishImageAdapter imageAdapter;

    /**
     * 地址
     */
    private String addressCity;
    /**
     * These three fields and addressCity are filled together, by onGetAddress or from the loaded
     * detail; setAddressUI and type 3 validation treat the address as present only when all four
     * are non-null.
     */
    private String address;
    private String name;
    private String telephone;

    /** 是否同意协议 */
    private boolean isAgree;

    /** 求助id,若为0，则新增，否则为修改 */
    private int helpId;

    /** 选择类型dialog */
    private ApplicationDialog mChooseHelpTypeDialog;

    /**
     * Both image pickers require all three permissions together before calling the presenter;
     * otherwise they request them with request code 0.
     */
    private final String[] imagePerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * One listener shared by every clickable view registered in initView, dispatching on the view
     * id.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {

            switch (view.getId()) {
                // Only flips the flag and redraws the icon; publishHelp refuses to submit while it
                // is false.
                case R.id.agreeCheckbox://确认协议
                    isAgree = !isAgree;
                    setAgreeCheckboxUI();
                    break;
                case R.id.chooseAddress: //选择地址
                case R.id.addressView:
                    // The chosen address reaches this screen through the UserAddress subscriber
                    // onGetAddress, not through an activity result.
                    AddressActivity.goIntent(HelpPublishActivity.this,true);
                    break;
                case R.id.helpTypeView: //求助类型
                    // When editing, the type stays as loaded from the detail; initView also hides
                    // the arrow beside it for this case.
                    if (helpId != 0) { //如果是修改不能选择求助类型
                        break;
                    }
                    buildChooseHelpTypeDialog();
                    break;
                case R.id.submit:
                    publishHelp();
                    break;
                case R.id.endDateView: //选择结束日期
                    // The picked date string goes into endDate as is, and publishHelp appends "
                    // 23:59:59" to it, so the dialog's format is what gets sent as endDate.
                    ChooseDateDialog.build(mActivity, "选择截止日期",
                            date -> binding.endDate.setText(date)
                    );
                    break;

                case R.id.chooseThumbView://选择封面
                    chooseImageThumb();
                    break;
            }
        }
    };

    /**
     * Pass 0 to open a blank form, or an existing id to load and edit that request.
     */
    public static void goIntent(Context context, int helpId) {
        Intent intent = new Intent(context, HelpPublishActivity.class);
        intent.putExtra(EXTRA_HELP_ID, helpId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        //判断登录
        if (!UserUtils.getInstance().isLogin()) {
            // Without a login the screen sends the user to the login page, finishes itself and
            // returns false, so helpId is never read.
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        helpId = getIntent().getIntExtra(EXTRA_HELP_ID, 0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        //图片选择
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Capped at MAX_CHOOSE images; dragging is enabled, so the user can reorder the list, and
        // that order is the order submitted.
        imageAdapter = new PublishImageAdapter(MAX_CHOOSE);
        imageAdapter.getDraggableModule().setDragEnabled(true);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                chooseImages();
            }

            @Override
            public void onImageDeleteClick(int position) {
                // Removing an image frees a slot, which raises the count chooseImages asks for
                // next time.
                imageAdapter.removeAt(position);
            }

            @Override
            public void onImageClick(int position) {
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        // Four columns with a 10dp gap between cells.
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(10), false));

        //协议
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意《爱心助学发起条款》和《发起人承诺书》");
        //爱心助学发起条款
        SpannableHelper.setKeyWordClickable(builder, "《爱心助学发起条款》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() { //注意要切包裹关键字
            // Opens the first agreement document in the in-app web view.
            @Override
            public void onClick(View widget) {
                //爱心助学发起条款
                WebViewActivity.goIntent(mActivity, "爱心助学发起条款", "https://shop.example/content.html?type=7");
            }

            // super applies the standard link drawing, which turns the underline on; it is
            // switched off again right after.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去除下划线
                ds.setUnderlineText(false);
            }
        });
        //发起人承诺书
        SpannableHelper.setKeyWordClickable(builder, "《发起人承诺书》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() { //注意要切包裹关键字
            // Opens the second agreement document in the in-app web view.
            @Override
            public void onClick(View widget) {
                //发起人承诺书
                WebViewActivity.goIntent(mActivity, "发起人承诺书", "https://shop.example/content.html?type=8");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去除下划线
                ds.setUnderlineText(false);
            }
        });
        // A TextView only forwards taps to ClickableSpans when it has LinkMovementMethod; without
        // this line both links would do nothing.
        binding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreement.setText(builder);

        //监听请输入发起详细描述
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) { //显示已输入字数
                // Shows the current length against 500; for example, 37 characters typed displays
                // "37/500".
                binding.inputLength.setText(editable.length() + "/" + 500);
            }
        });

        //初始化UI
        if (helpId != 0) {
            // The arrow hints that the type can be changed, which is blocked while editing.
            binding.helpTypeToRight.setVisibility(View.GONE);
        } else {
            binding.helpTypeToRight.setVisibility(View.VISIBLE);
        }
        // The first draw uses the default type 1; a loaded detail redraws with its own type later.
        setHelpTypeUI();
        setAgreeCheckboxUI();

        //设置点击事件
        binding.endDateView.setOnClickListener(onClick);
        binding.agreeCheckbox.setOnClickListener(onClick);
        binding.helpTypeView.setOnClickListener(onClick);
        binding.chooseThumbView.setOnClickListener(onClick);
        binding.chooseAddress.setOnClickListener(onClick);//选择地址
        binding.addressView.setOnClickListener(onClick);//输入地址
        binding.submit.setOnClickListener(onClick);//发起求助


    }

    @Override
    protected void initTitle() {
        super.initTitle();
        //标题
        new NavigationBar.Builder(this).setTitle("发起求助").showBottomShadow(0).builder();
    }

    @Override
    protected HelpPublishPresenter getPresenter() {
        return new HelpPublishPresenter(this);
    }

    /**
     * The subscriber is sticky, so once registered here it is handed the last posted UserAddress
     * at once, and the address card can be prefilled before the user picks one.
     */
    @Override
    protected void loadData() {
        //监听地址
        EventBus.getDefault().register(this);
        //请求求助详情
        if (helpId != 0) {
            // The detail is fetched only when editing; the answer comes back in
            // onGetHelpDetailSuccess.
            mPresenter.selectHelpDetail(helpId);
        }
    }

    /**
     * * 获取地址成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetAddress(UserAddress address) {
        // Province, city and district are joined without separators; setAddressUI shows
        // addressCity followed by address, and publishHelp sends them as "city" and "address".
        this.addressCity = address.getProvince() + address.getCity() + address.getDistrict();
        this.address = address.getPointsOfInterest() + address.getDetail();
        this.name = address.getRealName();
        this.telephone = address.getPhone();
        setAddressUI();
    }


    /**
     * Copies an existing request into the form and into the fields publishHelp reads. helpType is
     * set first so the type-specific views are visible before they are filled.
     */
    @Override
    public void onGetHelpDetailSuccess(HelpVo helpVo) {
        //设置类型
        this.helpType = helpVo.getType();
        setHelpTypeUI();
        switch (helpType) {
            case 1: //学费
            case 2: //生活费
                if (helpVo.getProjectMonth() != null) {
                    // Money types show the formatted price and the goods type shows a count; when
                    // getProjectMonth is null the target field stays empty.
                    binding.target.setText(StringUtils.moneyFormat(helpVo.getProjectMonth().getPrice()));
                }
                break;
            case 3: //物品
                if (helpVo.getProjectMonth() != null) {
                    binding.target.setText(String.valueOf(helpVo.getProjectMonth().getNum()));
                }
                break;
        }
        //封面
        onChooseThumbImageSuccess(helpVo.getCoverPic());
        //截止日期
        try {
            // The stored date is parsed with dateSdf and shown in yyyymmddSdf form. A parse
            // failure is only logged, leaving the end date blank.
            binding.endDate.setText(DateUtils.yyyymmddSdf.format(Objects.requireNonNull(DateUtils.dateSdf.parse(helpVo.getEndDate()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //标题
        binding.title.setText(helpVo.getTitle());
        //地址
        addressCity = helpVo.getCity();
        address = helpVo.getAddress();
        name = helpVo.getName();
        telephone = helpVo.getPhone();
        // Overwrites any address that a sticky event had already delivered with the request's own
        // address.
        setAddressUI();

        binding.content.setText(helpVo.getContent());
        //图片
        imageAdapter.getData().clear();
        // The list is cleared first, so loading the detail again replaces the gallery rather than
        // appending duplicates.
        if (ListUtils.isListNotEmpty(helpVo.getPics())) {
            imageAdapter.addData(helpVo.getPics());
        }
        imageAdapter.notifyDataSetChanged();

    }

    /**
     * * 选择封面成功
     */
    @Override
    public void onChooseThumbImageSuccess(String image) {
        // Called both for a freshly picked cover and for the URL loaded from the detail.
        Glide.with(this).load(image)
                .into(binding.thumbImage);
        // The content description stores the cover path; publishHelp treats an empty one as no
        // cover and passes it to uploadThumbImage.
        binding.thumbImage.setContentDescription(image);
    }

    /**
     * * 选择图片成功
     */
    @Override
    public void onChooseImageSuccess(List<String> list) {
        // New picks are appended after the images already in the grid.
        imageAdapter.addData(list);
        imageAdapter.notifyDataSetChanged();
    }


    /**
     * * 选择封面
     */
    public void chooseImageThumb() {
        // Used for the cover only; the gallery goes through chooseImages.
        if (EasyPermissions.hasPermissions(this, imagePerms)) {
            mPresenter.chooseImageThumb();
        } else {
            EasyPermissions.requestPermissions(this, "选择图片需要相机和储存权限", 0, imagePerms);
        }
    }


    /**
     * * 选择图片
     */
    private void chooseImages() {
        if (EasyPermissions.hasPermissions(this, imagePerms)) {
            // Asks only for the slots left; for example, with 3 images already chosen the picker
            // may return at most 6.
            mPresenter.chooseImages(MAX_CHOOSE - imageAdapter.getData().size());
        } else {
            EasyPermissions.requestPermissions(this, "选择图片需要相机和储存权限", 0, imagePerms);
        }
    }

    /**
     * * 发起求助
     */
    private void publishHelp() {
        // Checks run in order and stop at the first failure with a toast. Target must be a
        // positive integer for every type, and each type adds its own extra field check.
        if (helpType == 1) { //学费
            if (StringUtils.isNoChars(binding.target.getText().toString()) || parseTarget() <= 0) {
                showToast("请填写筹款金额");
                return;
            }
        } else if (helpType == 2) { //生活费

            if (StringUtils.isNoChars(binding.target.getText().toString()) || parseTarget() <= 0) {
                showToast("请填写每月筹款金额");
                return;
            }
            if (StringUtils.isNoChars(binding.endDate.getText().toString())) {
                showToast("请选择筹款结束时间");
                return;
            }
        } else if (helpType == 3) { //物品

            if (StringUtils.isNoChars(binding.target.getText().toString()) || parseTarget() <= 0) {
                showToast("请填写物品筹集数量");
                return;
            }

            // A mailing address is required only for goods requests.
            if (addressCity == null || address == null || name == null || telephone == null) {
                showToast("请选择邮寄地址");
                return;
            }
        }
        //封面
        if (TextUtils.isEmpty(binding.thumbImage.getContentDescription())) {
            showToast("请选择封面图");
            return;
        }

        //标题
        if (StringUtils.isNoChars(binding.title.getText().toString())) {
            showToast("请输入筹款标题");
            return;
        }

        //描述
        if (StringUtils.isNoChars(binding.content.getText().toString())) {
            showToast("详细填写求助说明");
            return;
        }
        //协议
        if (!isAgree) {
            showToast("请阅读并同意《爱心助学发起条款》和《发起人承诺书》");
            return;
        }

        // Keys depend on the type: "price" for types 1 and 2, plus "endDate" for type 2, and "num"
        // with the four address keys for type 3.
        Map<String, Object> params = new HashMap<>();
        if (helpType == 1) { //学费
            params.put("price", parseTarget());
        } else if (helpType == 2) { //生活费

            params.put("price", parseTarget());

            // Sends the end of the chosen day, for example "<date> 23:59:59".
            params.put("endDate", binding.endDate.getText().toString() + " 23:59:59");
        } else if (helpType == 3) { //物品

            params.put("address", address);
            params.put("city", addressCity);
            params.put("name", name);
            params.put("phone", telephone);

            params.put("num", parseTarget());
        }
        params.put("content", binding.content.getText().toString().trim());
        params.put("title", binding.title.getText().toString().trim());
        params.put("type", helpType);
        // "id" is included only when editing, and it is what separates an update from a new
        // request in the submitted map.
        if (helpId != 0) {
            params.put("id", helpId); //修改求助必须
        }
        //提交
        mPresenter.uploadThumbImage(params, binding.thumbImage.getContentDescription().toString(),
                imageAdapter.getData());

    }

    private int parseTarget() {
        try {
            return Integer.parseInt(binding.target.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    /**
     * Sets the type label, target label and hint, and shows the end-date views only for type 2 and
     * the address views only for type 3.
     */
    private void setHelpTypeUI() {
        //设置ui
        switch (helpType) {
            case 1://学费
                binding.helpType.setText("学费");
                binding.targetTitle.setText("目标金额");
                binding.target.setHint("填写目标金额（没筹满也能提现）");
                binding.targetDesc.setVisibility(View.GONE);
                binding.endDateTitle.setVisibility(View.GONE);
                binding.endDateView.setVisibility(View.GONE);
                binding.endDateDesc.setVisibility(View.GONE);
                binding.addressTitle.setVisibility(View.GONE);
                binding.addressParentView.setVisibility(View.GONE);
                break;
            case 2: //生活费
                binding.helpType.setText("生活费");
                binding.targetTitle.setText("目标金额（每月）");
                binding.target.setHint("填写目标金额（没筹满也能提现）");
                binding.targetDesc.setVisibility(View.VISIBLE);
                binding.endDateTitle.setVisibility(View.VISIBLE);
                binding.endDateView.setVisibility(View.VISIBLE);
                binding.endDateDesc.setVisibility(View.VISIBLE);
                binding.addressTitle.setVisibility(View.GONE);
                binding.addressParentView.setVisibility(View.GONE);
                break;
            case 3: //物品
                binding.helpType.setText("物品");
                binding.targetTitle.setText("目标数量（份）");
                binding.target.setHint("填写目标数量");
                binding.targetDesc.setVisibility(View.GONE);
                binding.endDateTitle.setVisibility(View.GONE);
                binding.endDateView.setVisibility(View.GONE);
                binding.endDateDesc.setVisibility(View.GONE);
                binding.addressTitle.setVisibility(View.VISIBLE);
                binding.addressParentView.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void setAddressUI() {
        // Until all four parts are set, the pick-address prompt is shown instead of the address
        // card.
        if (addressCity == null || address == null || name == null || telephone == null) {
            binding.addressView.setVisibility(View.GONE);
            binding.chooseAddress.setVisibility(View.VISIBLE);
        } else {
            binding.addressView.setVisibility(View.VISIBLE);
            binding.chooseAddress.setVisibility(View.GONE);

            binding.name.setText(name);
            binding.telephone.setText(telephone);

            // Shows the region and detail joined without a separator, as built in onGetAddress.
            binding.address.setText(addressCity + address);
        }
    }


    /**
     * The icon simply mirrors isAgree, so it must be called after every change to that flag.
     */
    private void setAgreeCheckboxUI() {
        if (isAgree) {
            binding.agreeCheckbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            binding.agreeCheckbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }

    private void buildChooseHelpTypeDialog() {
        // A local binding for the dialog layout that shadows the activity's binding field inside
        // this method.
        HelpVerifyChooseFamilySituationDialogBinding binding = HelpVerifyChooseFamilySituationDialogBinding.inflate(getLayoutInflater());
        binding.title.setText("选择求助类型");

        final List<String> list = new ArrayList<>();
        list.add("学费");
        list.add("生活费");
        list.add("物品");
        binding.wheelPicker.setData(list);
        //确定
        binding.confirm.setOnClickListener(view -> {
            // The choice is mapped by its label rather than its index, so the list order can
            // change as long as the labels match these cases.
            switch (list.get(binding.wheelPicker.getCurrentItemPosition())) {
                case "物品":
                    helpType = 3;
                    break;
                case "学费":
                    helpType = 1;
                    break;
                case "生活费":
                    helpType = 2;
                    break;
            }
            // mChooseHelpTypeDialog is assigned by show() below, before any confirm tap can run
            // this lambda, so it is set by the time it is dismissed.
            mChooseHelpTypeDialog.dismiss();
            setHelpTypeUI();
        });

        //展示dialog
        mChooseHelpTypeDialog = new ApplicationDialog.Builder(this).setContentView(binding.getRoot())
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .show();
    }
}
