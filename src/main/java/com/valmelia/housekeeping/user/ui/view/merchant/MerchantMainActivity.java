/*
 * Shows a merchant's storefront screen. It reads a merchant id from the launching intent, asks the
 * presenter for the merchant's details, and when the view callback delivers them it fills the
 * header, stores the detail object and builds a two-page pager with a tab indicator. Header clicks
 * all go through one listener class that opens sharing, merchant info, comments, chat or the
 * follow toggle. Several of these actions read merchantDetail, so they check it for null or are
 * reachable only after onGetMerchantDetailSuccess has stored it. Chat and image saving both ask
 * for runtime permissions through EasyPermissions before acting.
 */
package com.valmelia.housekeeping.user.ui.view.merchant;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.MerchantDetail;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.MerchantMainActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.iview.IMerchantMainView;
import com.valmelia.housekeeping.user.ui.view.merchant.presenter.MerchantMainPresenter;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.ShareUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.zxing.util.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商家主页
 */
public class MerchantMainActivity extends BaseActivity<MerchantMainActivityBinding, MerchantMainPresenter> implements IMerchantMainView {

    /**
     * Id of the merchant shown here. It is filled from the intent, and a missing extra also yields
     * 0, which makes getIntentData close the screen.
     */
    private long merchantId;
    /**
     * Null until onGetMerchantDetailSuccess stores the loaded detail; onCollectSuccess later
     * updates its follow state. Click handlers guard on null because the user can tap before the
     * request returns.
     */
    private MerchantDetail merchantDetail;

    /**
     * Key shared by goIntent, which writes the id, and getIntentData, which reads it back.
     */
    private final static String EXTRA_MERCHANT_ID = "extra_merchant_id";

    /**
     * Starts this screen for one merchant. Passing 0 as the id makes the new screen show a toast
     * and finish at once.
     */
    public static void goIntent(Context mContext, long merchantId) {
        Intent intent = new Intent(mContext, MerchantMainActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        merchantId = getIntent().getLongExtra(EXTRA_MERCHANT_ID, 0);

        if (merchantId == 0) {
            showToast("未传递参数");
            finish();
            // Returns false instead of the base class result once the screen is finishing.
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Each view gets its own listener instance, but all of them dispatch on the clicked view's
        // id in onSingleClick.
        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.share.setOnClickListener(new ViewOnClickListener());
        binding.merchantName.setOnClickListener(new ViewOnClickListener());
        binding.merchantNameToRight.setOnClickListener(new ViewOnClickListener());
        binding.commentView.setOnClickListener(new ViewOnClickListener());
        binding.customService.setOnClickListener(new ViewOnClickListener());
        binding.followView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Registers the layout's status bar placeholder view before init so the bar setup covers
        // it.
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
        mImmersionBar.init();
    }

    @Override
    protected MerchantMainPresenter getPresenter() {
        return new MerchantMainPresenter(this);
    }

    @Override
    protected void loadData() {
        // The reply arrives in onGetMerchantDetailSuccess, which fills the page and builds the
        // pager.
        mPresenter.selectMerchantDetail(merchantId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions so that, on a grant, the method annotated with the
        // same request code runs again: for REQUEST_CODE_PERMISSION (11) that is goChat.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGetMerchantDetailSuccess(MerchantDetail data) {
        // A null detail leaves nothing to show, so the screen reports it and closes rather than
        // leaving an empty header.
        if (data == null) {
            showToast("未获取到店铺信息");
            finish();
            return;
        }

        // Stored before initFragment runs, because the home page fragment and later clicks read
        // this field.
        merchantDetail = data;

        //封面图
        Glide.with(this).load(data.getShopImage()).into(binding.shopImage);
        //头像
        Glide.with(this).load(data.getShopAvatar()).placeholder(R.mipmap.ic_launcher_gray).into(binding.shopAvatar);
        //店铺名称
        binding.merchantName.setText(data.getShopName());

        //商家类型
        if (data.getType() == 1) {
            // Type 1 gets the company badge and type 2 the store badge. Any other value leaves
            // whatever image the layout set.
            binding.shopType.setImageResource(R.mipmap.ic_merchant_type_company);
        } else if (data.getType() == 2) {
            binding.shopType.setImageResource(R.mipmap.ic_merchant_type_store);
        }

        //服务时间
        if (!TextUtils.isEmpty(data.getStartDate()) && !TextUtils.isEmpty(data.getEndDate())) {
            // Both ends must be non-empty. Otherwise a "not set" label replaces the range rather
            // than showing half of it.
            binding.serviceTime.setText("服务时间:" + DateUtils.getHm(data.getStartDate()) + "~" + DateUtils.getHm(data.getEndDate()));
        } else {
            binding.serviceTime.setText("服务时间:未设置");
        }

        //评分
        binding.score.setText("评分 " + data.getScore() + "分");

        //是否关注
        if (data.getIsAttention() == 1) {
            // An isAttention of 1 means the user already follows this merchant. Any other value
            // shows the follow label.
            binding.followText.setText("已关注");
        } else {
            binding.followText.setText("关注");
        }

        // The pager is built only here, after merchantDetail is set, since the first fragment
        // takes the detail and its coupon list.
        initFragment();
    }

    /**
     * Called after the presenter's follow toggle. It posts a string event on EventBus's default
     * bus so subscribers for that string can refresh, then mirrors the new state into
     * merchantDetail and the label, with 1 meaning followed.
     */
    @Override
    public void onCollectSuccess(int state) {
        //刷新店铺列表
        EventBus.getDefault().post("event_refresh_follow_merchant");
        //修改店铺详情是否关注
        merchantDetail.setIsAttention(state);

        if (state == 1) {
            binding.followText.setText("已关注");
        } else {
            binding.followText.setText("关注");
        }
    }

    @Override
    public void onGetMerchantIMSuccess(EChatInfo EChatInfo) {
        // Reached through goChat once the permissions are held. It opens the chat screen with the
        // merchant's IM identity and this screen's merchant id.
        ChatActivity.goIntent(mActivity, EChatInfo.getUsername(), EChatInfo.getNickname(), EChatInfo.getUserAvatar(), merchantId, 3);
    }

    /**
     * Builds the two pages in the same order as mTitles: index 0 is the home page and index 1 the
     * service list.
     */
    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MerchantHomePageFragment.setArgument(merchantDetail, merchantDetail.getCouponVos()));
        fragmentList.add(MerchantServiceFragment.setArgument(merchantId));

        FragmentAdapter adapter = new FragmentAdapter(fragmentList, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count (2) keeps both fragments alive while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

        initMagicIndicator();
    }

    /**
     * Tab labels. Entry i labels fragment i, and getCount uses this length, so this array and
     * fragmentList must stay the same size.
     */
    private String[] mTitles = {"首页", "全部项目"};

    /**
     * 拍照：
     * Manifest.permission.CAMERA,
     * 使用麦克风：
     * Manifest.permission.RECORD_AUDIO,
     * 读写存储：
     * Manifest.permission.READ_EXTERNAL_STORAGE,
     * Manifest.permission.WRITE_EXTERNAL_STORAGE
     */
    private final static int REQUEST_CODE_PERMISSION = 11;
    /**
     * All four are requested together before chat; goChat proceeds only when every one is held.
     */
    private final String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Called from the customer service click and again by EasyPermissions after
     * REQUEST_CODE_PERMISSION is granted. With all permissions it asks the presenter for the
     * merchant's IM account, whose reply comes to onGetMerchantIMSuccess.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void goChat() {
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            mPresenter.selectMerchantIM(merchantId);
        } else {
            EasyPermissions.requestPermissions(this, "为了您能正常使用聊天功能，请授权给我们", REQUEST_CODE_PERMISSION, perms);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(15);
                //缩放
                simplePagerTitleView.setMinScale(1.0f);
                //常态
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MerchantMainActivity.this, R.color.color_333333));
                //选中
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MerchantMainActivity.this, R.color.black));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title selects the pager page with the same index.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //固定线条宽度
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(MerchantMainActivity.this, R.color.colorPrimary));
                //圆角半径
                indicator.setRoundRadius(20);
                // Height and width are given in dp and converted to pixels, so the line keeps its
                // size across screen densities.
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                //控制线条长度
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the pager to the indicator so the selected title and line follow swipes as well as
        // taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * Assigned at the end of buildMerchantShareDialog. The dialog's own listeners read it, and
     * they can only be clicked once it is set. Each share tap builds a fresh dialog.
     */
    private ApplicationDialog mMerchantShareDialog;

    private void buildMerchantShareDialog() {
        // The store link, built from merchantId. It is used both for the QR code and for the two
        // share buttons.
        String shopUrl = "https://shop.merchant-portal.example/#/pages/store/index?t=2&id=" + merchantId;

        // Inflated without a parent because the view becomes the dialog's whole content.
        final View view = LayoutInflater.from(this).inflate(R.layout.merchant_main_share_dialog_view, null);
        ImageView shopImage = view.findViewById(R.id.shopImage); //封面图
        ImageView shopAvatar = view.findViewById(R.id.shopAvatar); //头像
        TextView shopName = view.findViewById(R.id.shopName); //店铺名称
        TextView serviceTime = view.findViewById(R.id.serviceTime); //服务时间
        TextView score = view.findViewById(R.id.score); //评分
        ImageView ivQRCode = view.findViewById(R.id.qrcode); //二维码

        View verticalLine = view.findViewById(R.id.verticalLine);
        LinearLayout parentContentV = view.findViewById(R.id.parent_content);

        Glide.with(this).load(merchantDetail.getShopImage())
                .placeholder(R.drawable.image_placeholder)
                .into(shopImage);

        Glide.with(this).load(merchantDetail.getShopAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(shopAvatar);

        //店铺名称
        shopName.setText(merchantDetail.getShopName());

        //服务时间
        if (!TextUtils.isEmpty(merchantDetail.getStartDate()) && !TextUtils.isEmpty(merchantDetail.getEndDate())) {
            serviceTime.setText("服务时间" + DateUtils.getHm(merchantDetail.getStartDate()) + "~" + DateUtils.getHm(merchantDetail.getEndDate()));
            // The separator line is shown only when a service time is shown next to it.
            verticalLine.setVisibility(View.VISIBLE);
        } else {
            verticalLine.setVisibility(View.GONE);
        }

        //评分
        score.setText("评分 " + merchantDetail.getScore() + "分");


        // Encodes shopUrl as a QR code with the launcher icon passed as its logo. The bitmap is
        // created synchronously on the calling thread.
        Bitmap bitmap = CodeUtils.createQRCode(shopUrl, 600, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                0.2F, Color.BLACK);
        ivQRCode.setImageBitmap(bitmap);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMerchantShareDialog.dismiss();
            }
        });

        // A tap on the outer full-screen area closes the dialog. The inner card's empty listener
        // below keeps taps on the card from reaching it.
        view.findViewById(R.id.parent_content_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMerchantShareDialog.dismiss();
            }
        });

        // 拦截内容区域的点击，避免关闭弹窗
        parentContentV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        view.findViewById(R.id.shareToFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // share passes the scene number through to ShareUtils unchanged: this button uses
                // 0 and the circle button uses 1.
                share(0,shopUrl);
            }
        });

        view.findViewById(R.id.shareToCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMerchantShareDialog.dismiss();
                share(1,shopUrl);

            }
        });

        view.findViewById(R.id.savePicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without both storage permissions it requests them under
                // REQUEST_CODE_PERMISSION_SAVE_IMAGE and returns. After granting, the user taps
                // save again to run the rest.
                if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(MerchantMainActivity.this, "保存图片需要储存权限", REQUEST_CODE_PERMISSION_SAVE_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }

                mMerchantShareDialog.dismiss();

                // Renders only the card view parentContentV into its drawing cache, so the saved
                // image excludes the dimmed outer area and the close button.
                parentContentV.setDrawingCacheEnabled(true);
                parentContentV.buildDrawingCache();
                String path = FileUtils.saveBitmap2Sdcard(parentContentV.getDrawingCache(), Constant.FILE_APPLICATION);
                // A null path means the bitmap could not be written, so no scan is started.
                if (path == null) {
                    showToast("保存失败");
                    return;
                }
                File file = new File(path);
                parentContentV.destroyDrawingCache();
                showToast("保存成功");

                // Asks the media scanner to index the new file as a JPEG so it shows up in the
                // gallery.
                MediaScannerConnection.scanFile(MerchantMainActivity.this, new String[]{path}, new String[]{"image/jpeg"}, null);
            }
        });

        // Full screen and cancelable, built and shown in one chain; the field is assigned before
        // any button in it can be tapped.
        mMerchantShareDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(true)
                .show();
    }
    
    /**
     * Loads the shop avatar as a bitmap through Glide and, once it is ready, compresses it into a
     * thumbnail. It then hands the scene, link, shop name and description to
     * ShareUtils.shareWebpage2Wechat.
     */
    private void share(int scene ,String shopUrl){
        Glide.with(this).asBitmap().load(merchantDetail.getShopAvatar()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int thumbSize = 32;
                // The loaded bitmap is compressed with a target of 32 before it is handed to the
                // share call.
                Bitmap bitmap = FileUtils.bitmapCompress(resource, thumbSize);
                ShareUtils.shareWebpage2Wechat(scene, shopUrl, merchantDetail.getShopName(), merchantDetail.getShopDescription(), bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // No picture to be had: share with the app's icon
                onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), null);
            }
        });
    }

    /**
     * Kept distinct from REQUEST_CODE_PERMISSION (11) so that granting storage for saving does not
     * re-run goChat, whose annotation matches 11.
     */
    private final static int REQUEST_CODE_PERMISSION_SAVE_IMAGE = 22;

    /**
     * Single dispatcher for every header click set up in initView, chosen by the clicked view's
     * id.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.share:  //分享
                    // No dialog can be built before the detail has loaded, since the card reads
                    // every field from it.
                    if (merchantDetail == null) return;
                    buildMerchantShareDialog();
                    break;
                case R.id.merchantName:
                case R.id.merchantNameToRight:
                    if (merchantDetail == null) return;  //查看商家资料
                    MerchantInfoActivity.goIntent(MerchantMainActivity.this, merchantDetail);
                    break;
                case R.id.commentView:   //商家评价
                    // The comment screen needs only the merchant id, so this branch works even
                    // before the detail has loaded.
                    MerchantCommentActivity.goIntent(MerchantMainActivity.this, 3, String.valueOf(merchantId));
                    break;
                case R.id.customService:
                    // A guest is sent to login, and this screen finishes, so it reopens fresh
                    // afterwards.
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }

                    // An id of 0 counts as a failed load as well as a null detail.
                    if (merchantDetail == null || merchantDetail.getId() == 0)
                        showToast("获取商户信息失败");
                    else
                        goChat();
                    break;
                case R.id.followView:
                    // Unlike the chat branch, this login redirect keeps this screen open
                    // underneath.
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        return;
                    }

                    if (merchantDetail == null) return;
                    // The presenter toggles the follow state, and the result comes back through
                    // onCollectSuccess.
                    mPresenter.collectMerchant(merchantDetail);
                    break;
            }
        }
    }
}
