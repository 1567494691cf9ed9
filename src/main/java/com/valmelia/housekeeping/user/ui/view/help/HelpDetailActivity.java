/*
 * Shows the full detail screen for one help request to a logged-in user, who can either donate to
 * it or, as its owner, manage it. getIntentData checks the id passed in the launch intent.
 * initView wires the tab strip, the scroll syncing and five lists, and loadData registers for
 * EventBus events and asks HelpDetailPresenter for the detail. The presenter replies through the
 * IHelpDetailView callbacks, which fill the views and cache the result in helpDetail; clicks,
 * dialogs and sharing all read that cached object, so most of them return early until it has
 * arrived. lastPos and isScroll are shared by tab clicks and the scroll listener so the
 * highlighted tab follows the scroll position.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ContributeVo;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.bean.HelpDetailVo;
import com.valmelia.housekeeping.user.bean.ProjectMonth;
import com.valmelia.housekeeping.user.bean.StudyAudit;
import com.valmelia.housekeeping.user.databinding.HelpDetailActivityBinding;
import com.valmelia.housekeeping.user.databinding.HelpDetailOperateDialogBinding;
import com.valmelia.housekeeping.user.databinding.HelpDetailShareDialogViewBinding;
import com.valmelia.housekeeping.user.databinding.HelpFinishDialogBinding;
import com.valmelia.housekeeping.user.databinding.HelpGrowUpMomentDeleteDialogBinding;
import com.valmelia.housekeeping.user.event.EventHelpCollectChange;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpDetailEducationAdapter;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpDetailGuardianAdapter;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpDonateRecordAdapter;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpGrowUpMomentAdapter;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpImageAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpDetailView;
import com.valmelia.housekeeping.user.ui.view.help.popup.ImagePreviewPopup;
import com.valmelia.housekeeping.user.ui.view.help.popup.MomentOperatePopup;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpDetailPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.commentInput.CommentInput;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.ShareUtils;
import com.valmelia.housekeeping.user.utils.SpannableHelper;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two type arguments name the view binding and presenter that BaseActivity works with;
 * binding, mPresenter and mActivity used throughout are inherited, since none of them is declared
 * here.
 */
public class HelpDetailActivity extends BaseActivity<HelpDetailActivityBinding, HelpDetailPresenter> implements IHelpDetailView {

    /**
     * goIntent writes the id under this key and getIntentData reads it back; the id travels as a
     * String and is parsed to an int only on arrival.
     */
    private static final String EXTRA_HELP_ID = "extra_help_id";

    /**
     * Callers pass the id as a String. It must parse to a non-zero int, or the new screen closes
     * itself during getIntentData.
     */
    public static void goIntent(Context context, String helpId) {
        Intent intent = new Intent(context, HelpDetailActivity.class);
        intent.putExtra(EXTRA_HELP_ID, helpId);
        context.startActivity(intent);
    }

    /**
     * Set once in getIntentData after validation. Every presenter call, report, share link and
     * management action then uses this value rather than helpDetail's id.
     */
    private int helpId;
    /**
     * Null until the first onGetHelpDetailSuccess. This is why the collect, more, help, thumbnail
     * and share paths all check it before doing anything.
     */
    private HelpDetailVo helpDetail;

    /**
     * Filled in initView with the direct children of binding.container, in layout order. Tab
     * clicks and the scroll listener index it 0 to 3 as the detail, evidence, grow-up and donate
     * sections, so the container needs at least four children in that order.
     */
    private final List<View> mContainerChildList = new ArrayList<>();
    /**
     * Set true by a finger-down touch on the scroll view and false by a tab click. While it is
     * false, scroll changes do not re-pick the tab, so a programmatic smooth scroll cannot
     * overwrite the tab the user just tapped.
     */
    private boolean isScroll;
    /**
     * Index of the highlighted tab, 0 to 3. It starts at 0, so the detail tab is selected when
     * initView first calls setTabLayoutUI.
     */
    private int lastPos;

    /**
     * Each list's adapter is created once in initView; the success callbacks clear and refill its
     * data, never replacing the adapter itself.
     */
    private HelpImageAdapter imageAdapter;
    private HelpDetailGuardianAdapter guardianAdapter;
    private HelpDetailEducationAdapter educationAdapter;
    private HelpGrowUpMomentAdapter growUpMomentAdapter;
    private HelpDonateRecordAdapter donateRecordAdapter;

    /**
     * The dialogs are rebuilt each time they open. These fields hold the most recent instance so
     * the buttons inside it can dismiss it.
     */
    private ApplicationDialog mShareDialog;
    private ApplicationDialog mHelpOperateDialog;
    private ApplicationDialog mHelpFinishDialog;
    private ApplicationDialog mDeleteHelpDialog;

    /**
     * One listener handles every view registered at the end of initView and dispatches on the view
     * id. A view without a matching case falls through and does nothing.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.collectView:
                    if (helpDetail == null) {
                        return;
                    }
                    // The collect control is not restyled here. onHelpCollectChangeEvent changes
                    // the icon and text when an EventHelpCollectChange for this id arrives.
                    mPresenter.helpCollectChange(helpDetail.getId());
                    break;
                case R.id.publishHelp:
                    // Publishing a new request starts from the explanation screen, with no extras,
                    // and does not need helpDetail.
                    startActivity(HelpPublishExplainActivity.class);
                    break;
                case R.id.detail:
                    // Each of the four tab cases ignores a tap on the tab that is already
                    // selected. Otherwise it stores the new index, restyles the strip, clears
                    // isScroll and smooth-scrolls until the section's top edge reaches the top of
                    // the scroll view. For example, tapping the grow-up tab sets lastPos to 2 and
                    // scrolls to container child 2's getTop().
                    if (lastPos == 0) {
                        return;
                    }
                    lastPos = 0;
                    setTabLayoutUI();
                    // isScroll must be cleared before the scroll starts; otherwise the scroll
                    // listener would pick tabs from the intermediate positions while the view
                    // animates through the sections above the target.
                    isScroll = false;
                    int top = mContainerChildList.get(lastPos).getTop();
                    binding.scrollView.smoothScrollTo(0, top);
                    break;
                case R.id.evidence:
                    if (lastPos == 1) {
                        return;
                    }
                    lastPos = 1;
                    setTabLayoutUI();
                    isScroll = false;
                    int top2 = mContainerChildList.get(lastPos).getTop();
                    binding.scrollView.smoothScrollTo(0, top2);
                    break;
                case R.id.growUp:
                    if (lastPos == 2) {
                        return;
                    }
                    lastPos = 2;
                    setTabLayoutUI();
                    isScroll = false;
                    int top3 = mContainerChildList.get(lastPos).getTop();
                    binding.scrollView.smoothScrollTo(0, top3);
                    break;
                case R.id.donate:
                    if (lastPos == 3) {
                        return;
                    }
                    lastPos = 3;
                    setTabLayoutUI();
                    isScroll = false;
                    int top4 = mContainerChildList.get(lastPos).getTop();
                    binding.scrollView.smoothScrollTo(0, top4);
                    break;
                case R.id.growUpMore:
                    if (helpDetail == null) {
                        return;
                    }
                    // The full moment list screen receives the same type and project month that
                    // onGetHelpDetailSuccess received, which the moment adapter here also uses.
                    HelpGrowUpMomentActivity.goIntent(mActivity, helpDetail.getId(), helpDetail.getType(), helpDetail.getProjectMonth());
                    break;
                case R.id.donateRecordMore:
                    if (helpDetail == null) {
                        return;
                    }
                    HelpDonateRecordActivity.goIntent(mActivity, helpDetail.getId());
                    break;
                case R.id.help:
                    if (helpDetail == null) {
                        return;
                    }
                    // The owner of the request gets management instead of donation. A request with
                    // showStatus 2 only shows a toast saying the platform has taken it down, and
                    // no menu opens.
                    if (helpDetail.getUid() == UserUtils.getInstance().getUserId()) {
                        if (helpDetail.getShowStatus() == 2) {
                            showToast("已被平台下架");
                            return;
                        }
                        buildHelpOperateDialog();
                    } else {
                        // Other users can act only while the current project month has status 1,
                        // the same status that labels the bottom button "立即帮助". Any other status
                        // makes the tap do nothing.
                        if (helpDetail.getProjectMonth() == null || helpDetail.getProjectMonth().getStatus() != 1) {
                            return;
                        }
                        // Types 1 and 2 open money donation for the project month. Type 3 opens
                        // item donation, which also receives the recipient's name, phone and the
                        // city joined straight onto the address with no separator. Any other type
                        // does nothing.
                        if (helpDetail.getType() == 1 || helpDetail.getType() == 2) {
                            HelpDonateMoneyActivity.goIntent(mActivity, helpDetail.getProjectMonth().getId());
                        } else if (helpDetail.getType() == 3) {
                            HelpDonateMaterialActivity.goIntent(mActivity, helpDetail.getProjectMonth().getId(),
                                    helpDetail.getName(), helpDetail.getPhone(), helpDetail.getCity() + helpDetail.getAddress());
                        }
                    }
                    break;
                case R.id.report:
                    // The report uses the id from the intent, so it works even before the detail
                    // has loaded.
                    HelpReportActivity.goIntent(mActivity, helpId);
                    break;
                case R.id.helpThumb:
                    if (helpDetail == null) {
                        return;
                    }
                    // The tapped thumbnail view is passed along with the cover URL so the preview
                    // can anchor on it.
                    ImagePreviewPopup.show(mActivity, helpDetail.getCoverPic(), (ImageView) v);
                    break;
            }
        }
    };

    @Override
    protected boolean getIntentData() {
        // Login is checked before the id. A logged-out user sees a toast, is sent to
        // LoginActivity, and this screen finishes and returns false.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // A null or empty extra and the string "0" both end with a toast and finish. A non-numeric
        // value such as "12a" makes parseInt throw, and the screen finishes without a toast. Every
        // rejected launch returns false.
        String helpId = getIntent().getStringExtra(EXTRA_HELP_ID);
        try {
            if (TextUtils.isEmpty(helpId) || Integer.parseInt(helpId) == 0) {
                showToast("未传递参数");
                finish();
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            finish();
            return false;
        }
        // The value is parsed a second time; it cannot throw here, because the same string already
        // parsed inside the try block.
        this.helpId = Integer.parseInt(helpId);
        // A valid launch leaves the result to the base class rather than returning true directly.
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // A maximum of 100 matches the percentages computed in onGetHelpDetailSuccess, which are
        // capped at 100 before they are set.
        binding.progress.setMax(100);
        SpannableStringBuilder builder = new SpannableStringBuilder("该求助信息不属于慈善公开募捐，真实性由信息发布者负责，悦邻提醒您了解详情后方可进行帮助。经筹款发起人同意，平台对其实际提现金额收取手续费。查看《手续费说明》");
        // The keyword in the disclaimer becomes a coloured, tappable span. A tap opens the fee
        // explanation page in WebViewActivity under the same title.
        SpannableHelper.setKeyWordClickable(builder, "手续费说明", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(HelpDetailActivity.this, "手续费说明", "https://shop.helpdesk.example/content.html?type=9");
            }
        });
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, so the
        // fee link would show but not respond.
        binding.platformDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.platformDesc.setText(builder);
        // This copies the children once. Views added to the container later are not seen by the
        // tab logic.
        for (int i = 0; i < binding.container.getChildCount(); i++) {
            mContainerChildList.add(binding.container.getChildAt(i));
        }
        // Returning false leaves the touch to the scroll view, so it still scrolls. The listener
        // only marks that the coming scroll is driven by a finger.
        binding.scrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isScroll = true;
            }
            return false;
        });
        // 用户手动滚动时，根据滚动位置同步选中的标签
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The loop walks the sections from the bottom up, and the first one whose top lies
            // strictly above scrollY wins. With tops 0, 900, 1600 and 2400 and scrollY 1700, i=3
            // fails and i=2 passes, so tab 2 is selected. At scrollY 0 no section passes, and the
            // tab stays as it was.
            if (isScroll) {
                for (int i = 3; i >= 0; i--) {
                    if (scrollY > mContainerChildList.get(i).getTop()) {
                        // The strip is restyled only when the section changes, not on every scroll
                        // pixel.
                        if (lastPos != i) {
                            lastPos = i;
                            setTabLayoutUI();
                        }
                        return;
                    }
                }
            }
        });
        setTabLayoutUI();
        // Images sit in a four-column grid with 5dp gaps. A tap opens the preview on the whole
        // image list at the tapped position, anchored on that item's image view.
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new HelpImageAdapter();
        imageAdapter.setOnItemClickListener((adapter, view, position) ->
                ImagePreviewPopup.show(mActivity, imageAdapter.getData(), position, (ImageView) view.findViewById(R.id.image)));
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(5), false));

        // The guardian and education lists are vertical and use transparent 10dp decorations as
        // gaps rather than visible lines.
        binding.guardianRv.setLayoutManager(new LinearLayoutManager(this));
        guardianAdapter = new HelpDetailGuardianAdapter();
        binding.guardianRv.setAdapter(guardianAdapter);
        binding.guardianRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .create());

        binding.educationRv.setLayoutManager(new LinearLayoutManager(this));
        educationAdapter = new HelpDetailEducationAdapter();
        binding.educationRv.setAdapter(educationAdapter);
        binding.educationRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .create());

        binding.growUpMomentRv.setLayoutManager(new LinearLayoutManager(this));
        growUpMomentAdapter = new HelpGrowUpMomentAdapter();
        // Two child views of each moment row are handled: the operate button opens a small popup
        // menu, and a tap on the row opens the moment's detail.
        growUpMomentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.operate:
                    // The popup is anchored at the tapped operate button, has no dimmed
                    // background, and is destroyed on dismiss, so each tap builds a new one.
                    MomentOperatePopup popup = (MomentOperatePopup) new XPopup.Builder(mActivity)
                            .isDestroyOnDismiss(true)
                            .hasShadowBg(false)
                            .atView(view)
                            .asCustom(new MomentOperatePopup(mActivity));
                    popup.setOnOperateClickListener(new MomentOperatePopup.OnOperateClickListener() {
                        @Override
                        public void onReportClick() {
                            // A report from a moment goes against the whole help request id, not
                            // the moment's own id.
                            HelpReportActivity.goIntent(mActivity, helpId);
                        }

                        @Override
                        public void onCommentClick() {
                            // The comment input opens 500 ms after the popup's comment click. The
                            // moment id is read from the adapter at submit time using the position
                            // captured when the operate button was tapped, and the comment is
                            // posted together with the request id.
                            view.postDelayed(() -> CommentInput.build(mActivity, "说点什么鼓励一下吧", content ->
                                    mPresenter.publishGrowUpMomentComment(((Dynamic) growUpMomentAdapter.getData().get(position)).getId(), helpId, content)), 500L);
                        }
                    });
                    popup.show();
                    break;
                case R.id.itemView:
                    // Only moments of type 1 open the detail screen; taps on other moment types
                    // are ignored.
                    if (((Dynamic) growUpMomentAdapter.getData().get(position)).getType() != 1) {
                        return;
                    }
                    HelpGrowUpMomentDetailActivity.goIntent(HelpDetailActivity.this, (Dynamic) growUpMomentAdapter.getData().get(position));
                    break;
            }
        });
        binding.growUpMomentRv.setAdapter(growUpMomentAdapter);
        // The grow-up and donation lists share one divider style: 0.7dp lines inset 50dp at the
        // start and 15dp at the end.
        binding.growUpMomentRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.7f))
                .paddingStart((int) DisplayUtils.dp2px(50))
                .paddingEnd((int) DisplayUtils.dp2px(15))
                .create());

        binding.donateRecordRv.setLayoutManager(new LinearLayoutManager(this));
        donateRecordAdapter = new HelpDonateRecordAdapter();
        binding.donateRecordRv.setAdapter(donateRecordAdapter);
        binding.donateRecordRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.7f))
                .paddingStart((int) DisplayUtils.dp2px(50))
                .paddingEnd((int) DisplayUtils.dp2px(15))
                .create());

        // Clicks are registered last, after every adapter exists. This way no handler can run
        // against a half-built screen.
        binding.detail.setOnClickListener(onClick);
        binding.evidence.setOnClickListener(onClick);
        binding.growUp.setOnClickListener(onClick);
        binding.donate.setOnClickListener(onClick);
        binding.growUpMore.setOnClickListener(onClick);
        binding.report.setOnClickListener(onClick);
        binding.help.setOnClickListener(onClick);
        binding.publishHelp.setOnClickListener(onClick);
        binding.donateRecordMore.setOnClickListener(onClick);
        binding.collectView.setOnClickListener(onClick);
        binding.helpThumb.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Builds the title bar with a share icon as its menu; tapping it starts getShareBitmap,
        // which does nothing until the detail has loaded.
        new NavigationBar.Builder(this)
                .setTitle("助学详情")
                .setMenuIcon(R.mipmap.ic_service_detail_share)
                .setMenuClickListener(v -> getShareBitmap())
                .builder();
    }

    @Override
    protected HelpDetailPresenter getPresenter() {
        // The presenter is given this activity as its view, and its results come back through the
        // IHelpDetailView callbacks below.
        return new HelpDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // The screen registers for events before asking for the detail, so donation, publish and
        // collect events posted while the request is in flight are still delivered here.
        EventBus.getDefault().register(this);
        mPresenter.selectHelpDetail(helpId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHelpCollectChangeEvent(EventHelpCollectChange event) {
        // The local collect flag is flipped rather than read from the event or refetched, so two
        // events for the same id cancel each other out. The restyle uses the same icons, texts and
        // colours as onGetHelpDetailSuccess.
        if (helpDetail != null && event.getHelpId() == helpDetail.getId()) {
            helpDetail.setCollect(!helpDetail.isCollect());
            if (helpDetail.isCollect()) {
                binding.collectIcon.setImageResource(R.mipmap.ic_help_detail_collect_checked);
                binding.collectText.setText("已关注");
                binding.collectText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                binding.collectIcon.setImageResource(R.mipmap.ic_help_detail_collect_normal);
                binding.collectText.setText("关注");
                binding.collectText.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String result) {
        // Donation or request-publish success reloads the whole detail, while a new grow-up moment
        // reloads only the moment list. Any other string is ignored.
        if (TextUtils.equals(result, "event_donate_success")) {
            mPresenter.selectHelpDetail(helpId);
        } else if (TextUtils.equals(result, "event_help_publish_success")) {
            mPresenter.selectHelpDetail(helpId);
        } else if (TextUtils.equals(result, "event_grow_up_moment_publish_success")) {
            mPresenter.selectHelpGrowUpMoment(helpId);
        }
    }

    @Override
    public void onGetHelpDetailSuccess(HelpDetailVo data) {
        // The detail is cached before any view is filled, so click handlers and the moment
        // callback see the new data.
        helpDetail = data;
        Glide.with(this).load(data.getCoverPic())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.helpThumb);
        // Status, progress, helper count, bottom button and collect control are all set only when
        // a project month exists; if it is null, those views keep their previous content.
        ProjectMonth projectMonth = data.getProjectMonth();
        if (projectMonth != null) {
            // Statuses 0 to 3 map to not started, raising, full and ended early. Any other value
            // leaves the label as it was.
            switch (projectMonth.getStatus()) {
                case 0:
                    binding.status.setText("未开始");
                    break;
                case 1:
                    binding.status.setText("筹款中");
                    break;
                case 2:
                    binding.status.setText("已筹满");
                    break;
                case 3:
                    binding.status.setText("提前结束");
                    break;
            }
            // The type decides the progress layout: types 1 and 2 show money amounts, and type 3
            // shows item counts. Type 2 replaces the percentage label with a living-cost block.
            switch (data.getType()) {
                case 1:
                    binding.livePriceView.setVisibility(View.GONE);
                    binding.progressText.setVisibility(View.VISIBLE);
                    binding.targetTitle.setText("目标金额(元)");
                    binding.helpProgressTitle.setText("已筹金额(元)");
                    // The ratio is computed in float, truncated to an int and then capped. For
                    // example, nowPrice 2500 of price 10000 gives 25 and "25%", while 12000 of
                    // 10000 gives 120, shown as 100.
                    int progress = (int) (projectMonth.getNowPrice() * 100.0F / projectMonth.getPrice());
                    binding.target.setText(StringUtils.moneyFormat(projectMonth.getPrice()));
                    binding.helpProgress.setText(StringUtils.moneyFormat(projectMonth.getNowPrice()));
                    progress = Math.min(progress, 100);
                    binding.progress.setProgress(progress);
                    binding.progressText.setText(progress + "%");
                    break;
                case 2:
                    binding.livePriceView.setVisibility(View.VISIBLE);
                    binding.progressText.setVisibility(View.GONE);
                    binding.targetTitle.setText("目标金额(元)");
                    binding.helpProgressTitle.setText("已筹金额(元)");
                    binding.target.setText(StringUtils.moneyFormat(projectMonth.getPrice()));
                    binding.helpProgress.setText(StringUtils.moneyFormat(projectMonth.getNowPrice()));
                    // Same formula, capped inline. The block highlights the percentage inside the
                    // monthly completion text, and the plan count, for example "3个月", inside the
                    // plan sentence. This branch does not set the progress bar.
                    int livePriceProgress = Math.min((int) (projectMonth.getNowPrice() * 100.0F / projectMonth.getPrice()), 100);
                    String livePriceProgressText = livePriceProgress + "%";
                    String livePricePlantCount = data.getPlanCount() + "个月";
                    binding.livePriceProgressText.setText(SpannableHelper.setLightKeyWord(ContextCompat.getColor(this, R.color.color_111111),
                            "本月完成" + livePriceProgressText, livePriceProgressText));
                    binding.livePricePlantCount.setText(SpannableHelper.setLightKeyWord(ContextCompat.getColor(this, R.color.color_111111),
                            "计划求助" + livePricePlantCount + "的生活费", livePricePlantCount));
                    break;
                case 3:
                    binding.livePriceView.setVisibility(View.GONE);
                    binding.progressText.setVisibility(View.VISIBLE);
                    binding.targetTitle.setText("目标数量(份)");
                    binding.helpProgressTitle.setText("已筹数量(份)");
                    // nowNum * 100 is done in int arithmetic before the float division. For
                    // example, 7 of 20 items gives 700 / 20 = 35.0, truncated to 35 and shown as
                    // "35%".
                    int materialProgress = (int) ((float) (projectMonth.getNowNum() * 100) / projectMonth.getNum());
                    binding.target.setText(String.valueOf(projectMonth.getNum()));
                    binding.helpProgress.setText(String.valueOf(projectMonth.getNowNum()));
                    materialProgress = Math.min(materialProgress, 100);
                    binding.progress.setProgress(materialProgress);
                    binding.progressText.setText(materialProgress + "%");
                    break;
            }
            binding.helpNumber.setText(String.valueOf(projectMonth.getHelpCount()));
            // The owner sees no collect control, and the bottom button reads either as a grey
            // taken-down label or as the red manage button. These texts match the checks made in
            // the help click handler.
            if (data.getUid() == UserUtils.getInstance().getUserId()) {
                binding.collectView.setVisibility(View.GONE);
                if (helpDetail.getShowStatus() == 2) {
                    binding.help.setText("已被平台下架");
                    binding.help.setBackgroundResource(R.drawable.solid_bbbbbb_corner_30_shape);
                } else {
                    binding.help.setText("管理");
                    binding.help.setBackgroundResource(R.drawable.solid_fc4531_corner_30_selector);
                }
            } else {
                binding.collectView.setVisibility(View.VISIBLE);
                // For other users only status 1 gets the red active style. A full type 2 request
                // says the current month is full, because type 2 raises money month by month.
                switch (data.getProjectMonth().getStatus()) {
                    case 0:
                        binding.help.setText("未开始");
                        binding.help.setBackgroundResource(R.drawable.solid_bbbbbb_corner_30_shape);
                        break;
                    case 1:
                        binding.help.setText("立即帮助");
                        binding.help.setBackgroundResource(R.drawable.solid_fc4531_corner_30_selector);
                        break;
                    case 2:
                        if (data.getType() == 2) {
                            binding.help.setText("本月已筹满");
                        } else {
                            binding.help.setText("已筹满");
                        }
                        binding.help.setBackgroundResource(R.drawable.solid_bbbbbb_corner_30_shape);
                        break;
                    case 3:
                        binding.help.setText("筹款提前结束");
                        binding.help.setBackgroundResource(R.drawable.solid_bbbbbb_corner_30_shape);
                        break;
                }
                if (data.isCollect()) {
                    binding.collectIcon.setImageResource(R.mipmap.ic_help_detail_collect_checked);
                    binding.collectText.setText("已关注");
                    binding.collectText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                } else {
                    binding.collectIcon.setImageResource(R.mipmap.ic_help_detail_collect_normal);
                    binding.collectText.setText("关注");
                    binding.collectText.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                }
            }
        }
        // From here on the views are filled whether or not a project month exists.
        binding.title.setText(data.getTitle());
        // The same avatar is loaded into both the header and the bottom bar, each with the grey
        // launcher placeholder.
        Glide.with(this).load(data.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.avatar);
        Glide.with(this).load(data.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.bottomAvatar);
        binding.nickname.setText(data.getDisplayName());
        binding.bottomNickname.setText(data.getDisplayName());
        String type = "";
        // Types 1 to 3 get a tag that is put in front of the content and highlighted in the
        // primary colour. Any other type leaves the tag empty.
        switch (data.getType()) {
            case 1:
                type = "#学费求助#";
                break;
            case 2:
                type = "#生活费求助#";
                break;
            case 3:
                type = "#物品求助#";
                break;
        }
        binding.desc.setText(SpannableHelper.setLightKeyWord(ContextCompat.getColor(this, R.color.colorPrimary),
                type + " " + data.getContent(), type));
        // The list is cleared and refilled before notifying, so a reload never keeps old images.
        // The grid is hidden when no images remain, so it takes no space.
        imageAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(data.getPics())) {
            imageAdapter.addData(data.getPics());
        }
        imageAdapter.notifyDataSetChanged();
        if (ListUtils.isListNotEmpty(imageAdapter.getData())) {
            binding.imageRv.setVisibility(View.VISIBLE);
        } else {
            binding.imageRv.setVisibility(View.GONE);
        }
        StudyAudit studyAudit = data.getStudyAudit();
        // Sex 0 is shown as "女" and any other value as "男"; the age is worked out from the
        // birthday by DateUtils. When studyAudit is null, these fields keep their earlier text.
        if (studyAudit != null) {
            binding.realName.setText("姓名：" + studyAudit.getRealName());
            binding.gender.setText("性别：" + (studyAudit.getSex() == 0 ? "女" : "男"));
            binding.age.setText("年龄：" + DateUtils.getAgeByBirth(studyAudit.getBirthday()) + "岁");
            binding.familySituation.setText(studyAudit.getFamilyInfo());
        }
        guardianAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(data.getGuardianList())) {
            guardianAdapter.addData(data.getGuardianList());
        }
        guardianAdapter.notifyDataSetChanged();
        // The headers depend on the adapter's teacher count. If every guardian is a teacher, only
        // the teacher header shows; a mix shows both headers; no teachers shows only the family
        // header.
        if (guardianAdapter.getTeacherCount() > 0) {
            if (guardianAdapter.getTeacherCount() == guardianAdapter.getData().size()) {
                binding.guardianTeacher.setVisibility(View.VISIBLE);
                binding.guardianFamily.setVisibility(View.GONE);
            } else {
                if (guardianAdapter.getTeacherCount() > 0 && guardianAdapter.getTeacherCount() < guardianAdapter.getData().size()) {
                    binding.guardianTeacher.setVisibility(View.VISIBLE);
                    binding.guardianFamily.setVisibility(View.VISIBLE);
                } else {
                    binding.guardianTeacher.setVisibility(View.GONE);
                    binding.guardianFamily.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.guardianTeacher.setVisibility(View.GONE);
            binding.guardianFamily.setVisibility(View.VISIBLE);
        }
        // Education rows are refilled the same way, but no visibility is toggled, so the list
        // stays shown even when it is empty.
        educationAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(data.getEducList())) {
            educationAdapter.addData(data.getEducList());
        }
        educationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHelpGrowUpMomentSuccess(int count, List<Dynamic> list) {
        // The count arrives separately from the list and is shown in parentheses, for example
        // "(4)", so it can differ from the number of rows shown.
        binding.growUpMomentCount.setText("(" + count + ")");
        growUpMomentAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(list)) {
            growUpMomentAdapter.addData(list);
        }
        // This reads helpDetail, so the detail callback must have run before moments are
        // delivered. The adapter receives the type and project month together with its rows.
        growUpMomentAdapter.setHelpDetail(helpDetail.getType(), helpDetail.getProjectMonth());
    }

    @Override
    public void onGetHelpDonateRecordSuccess(int count, List<ContributeVo> list) {
        // As with moments, the label shows the count from the caller, while the list shows the
        // rows given; the full record opens from donateRecordMore.
        binding.donateCount.setText("(" + count + ")");
        donateRecordAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(list)) {
            donateRecordAdapter.addData(list);
        }
        donateRecordAdapter.notifyDataSetChanged();
    }

    /**
     * The selected tab is drawn at 18sp, bold, in the darker colour with its indicator visible.
     * The other three tabs are drawn at 16sp, not bold, in the lighter colour, with their
     * indicators INVISIBLE so they keep their space and the strip does not shift. A lastPos
     * outside 0 to 3 leaves the styling unchanged.
     */
    private void setTabLayoutUI() {
        switch (lastPos) {
            case 0:
                binding.detailText.setTextSize(18);
                binding.detailText.getPaint().setFakeBoldText(true);
                binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.detailTab.setVisibility(View.VISIBLE);

                binding.evidenceText.setTextSize(16);
                binding.evidenceText.getPaint().setFakeBoldText(false);
                binding.evidenceText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.evidenceTab.setVisibility(View.INVISIBLE);

                binding.growUpText.setTextSize(16);
                binding.growUpText.getPaint().setFakeBoldText(false);
                binding.growUpText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.growUpTab.setVisibility(View.INVISIBLE);

                binding.donateText.setTextSize(16);
                binding.donateText.getPaint().setFakeBoldText(false);
                binding.donateText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.donateTab.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.detailText.setTextSize(16);
                binding.detailText.getPaint().setFakeBoldText(false);
                binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.detailTab.setVisibility(View.INVISIBLE);

                binding.evidenceText.setTextSize(18);
                binding.evidenceText.getPaint().setFakeBoldText(true);
                binding.evidenceText.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.evidenceTab.setVisibility(View.VISIBLE);

                binding.growUpText.setTextSize(16);
                binding.growUpText.getPaint().setFakeBoldText(false);
                binding.growUpText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.growUpTab.setVisibility(View.INVISIBLE);

                binding.donateText.setTextSize(16);
                binding.donateText.getPaint().setFakeBoldText(false);
                binding.donateText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.donateTab.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.detailText.setTextSize(16);
                binding.detailText.getPaint().setFakeBoldText(false);
                binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.detailTab.setVisibility(View.INVISIBLE);

                binding.evidenceText.setTextSize(16);
                binding.evidenceText.getPaint().setFakeBoldText(false);
                binding.evidenceText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.evidenceTab.setVisibility(View.INVISIBLE);

                binding.growUpText.setTextSize(18);
                binding.growUpText.getPaint().setFakeBoldText(true);
                binding.growUpText.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.growUpTab.setVisibility(View.VISIBLE);

                binding.donateText.setTextSize(16);
                binding.donateText.getPaint().setFakeBoldText(false);
                binding.donateText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.donateTab.setVisibility(View.INVISIBLE);
                break;
            case 3:
                binding.detailText.setTextSize(16);
                binding.detailText.getPaint().setFakeBoldText(false);
                binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.detailTab.setVisibility(View.INVISIBLE);

                binding.evidenceText.setTextSize(16);
                binding.evidenceText.getPaint().setFakeBoldText(false);
                binding.evidenceText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.evidenceTab.setVisibility(View.INVISIBLE);

                binding.growUpText.setTextSize(16);
                binding.growUpText.getPaint().setFakeBoldText(false);
                binding.growUpText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                binding.growUpTab.setVisibility(View.INVISIBLE);

                binding.donateText.setTextSize(18);
                binding.donateText.getPaint().setFakeBoldText(true);
                binding.donateText.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                binding.donateTab.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sharing needs the cover as a bitmap. A loading dialog shows while Glide decodes it; when it
     * is ready, the bitmap is passed through FileUtils.bitmapCompress with 32 and the share sheet
     * opens. onLoadCleared only dismisses the loading dialog.
     */
    private void getShareBitmap() {
        if (helpDetail == null) {
            return;
        }
        showDialog();
        Glide.with(this).asBitmap()
                .load(helpDetail.getCoverPic())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = FileUtils.bitmapCompress(resource, 32);
                        dismiss();
                        buildShareDialog(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        dismiss();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        dismiss();
                    }
                });
    }

    /**
     * Both buttons share the same detail link built from helpId, plus the title, content and
     * compressed bitmap. Only the first argument, 0 or 1, differs, and it chooses the target
     * inside ShareUtils.
     */
    private void buildShareDialog(Bitmap bitmap) {
        HelpDetailShareDialogViewBinding binding = HelpDetailShareDialogViewBinding.inflate(getLayoutInflater());
        binding.wechatFriend.setOnClickListener(v -> {
            // The field is read at click time. By then the show() chain below has already assigned
            // it, even though the listener was created first.
            mShareDialog.dismiss();
            ShareUtils.shareWebpage2Wechat(0, "https://shop.helpdesk.example/#/pages/love/detail?id=" + helpId,
                    helpDetail.getTitle(), helpDetail.getContent(), bitmap);
        });
        binding.wechatCircle.setOnClickListener(v -> {
            mShareDialog.dismiss();
            ShareUtils.shareWebpage2Wechat(1, "https://shop.helpdesk.example/#/pages/love/detail?id=" + helpId,
                    helpDetail.getTitle(), helpDetail.getContent(), bitmap);
        });
        // The sheet spans the full width, is 110dp tall and slides in from the bottom.
        mShareDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, (int) DisplayUtils.dp2px(110))
                .fromBottom(true)
                .show();
    }

    /**
     * The owner's menu shows a row, with its divider line, only where the request's state allows
     * it. Status 0 offers only progress; status -1 offers edit, progress and delete. Otherwise
     * showStatus 0 offers edit and donation records, and showStatus 2 shows nothing but close.
     * Status 1 adds edit, finish and publish moment to progress and records, while statuses 2 and
     * 3 offer progress, records, moments and withdraw. Other combinations leave the layout's
     * default visibility.
     */
    private void buildHelpOperateDialog() {
        HelpDetailOperateDialogBinding binding = HelpDetailOperateDialogBinding.inflate(getLayoutInflater());
        if (helpDetail.getStatus() == 0) {
            binding.update.setVisibility(View.GONE);
            binding.updateLine.setVisibility(View.GONE);
            binding.previewProgress.setVisibility(View.VISIBLE);
            binding.previewProgressLine.setVisibility(View.VISIBLE);
            binding.finish.setVisibility(View.GONE);
            binding.finishLine.setVisibility(View.GONE);
            binding.delete.setVisibility(View.GONE);
            binding.deleteLine.setVisibility(View.GONE);
            binding.donateRecord.setVisibility(View.GONE);
            binding.donateRecordLine.setVisibility(View.GONE);
            binding.withdraw.setVisibility(View.GONE);
            binding.withdrawLine.setVisibility(View.GONE);
            binding.publishMoment.setVisibility(View.GONE);
            binding.publishMomentLine.setVisibility(View.GONE);
        } else if (helpDetail.getStatus() == -1) {
            binding.update.setVisibility(View.VISIBLE);
            binding.updateLine.setVisibility(View.VISIBLE);
            binding.previewProgress.setVisibility(View.VISIBLE);
            binding.previewProgressLine.setVisibility(View.VISIBLE);
            binding.finish.setVisibility(View.GONE);
            binding.finishLine.setVisibility(View.GONE);
            binding.delete.setVisibility(View.VISIBLE);
            binding.deleteLine.setVisibility(View.VISIBLE);
            binding.donateRecord.setVisibility(View.GONE);
            binding.donateRecordLine.setVisibility(View.GONE);
            binding.withdraw.setVisibility(View.GONE);
            binding.withdrawLine.setVisibility(View.GONE);
            binding.publishMoment.setVisibility(View.GONE);
            binding.publishMomentLine.setVisibility(View.GONE);
        } else {
            if (helpDetail.getShowStatus() == 0) {
                binding.update.setVisibility(View.VISIBLE);
                binding.updateLine.setVisibility(View.VISIBLE);
                binding.previewProgress.setVisibility(View.GONE);
                binding.previewProgressLine.setVisibility(View.GONE);
                binding.finish.setVisibility(View.GONE);
                binding.finishLine.setVisibility(View.GONE);
                binding.delete.setVisibility(View.GONE);
                binding.deleteLine.setVisibility(View.GONE);
                binding.donateRecord.setVisibility(View.VISIBLE);
                binding.donateRecordLine.setVisibility(View.VISIBLE);
                binding.withdraw.setVisibility(View.GONE);
                binding.withdrawLine.setVisibility(View.GONE);
                binding.publishMoment.setVisibility(View.GONE);
                binding.publishMomentLine.setVisibility(View.GONE);
            } else if (helpDetail.getShowStatus() == 2) {   // 已被平台下架
                binding.update.setVisibility(View.GONE);
                binding.updateLine.setVisibility(View.GONE);
                binding.previewProgress.setVisibility(View.GONE);
                binding.previewProgressLine.setVisibility(View.GONE);
                binding.finish.setVisibility(View.GONE);
                binding.finishLine.setVisibility(View.GONE);
                binding.delete.setVisibility(View.GONE);
                binding.deleteLine.setVisibility(View.GONE);
                binding.donateRecord.setVisibility(View.GONE);
                binding.donateRecordLine.setVisibility(View.GONE);
                binding.withdraw.setVisibility(View.GONE);
                binding.withdrawLine.setVisibility(View.GONE);
                binding.publishMoment.setVisibility(View.GONE);
                binding.publishMomentLine.setVisibility(View.GONE);
            } else {
                if (helpDetail.getStatus() == 1) {
                    binding.update.setVisibility(View.VISIBLE);
                    binding.updateLine.setVisibility(View.VISIBLE);
                    binding.previewProgress.setVisibility(View.VISIBLE);
                    binding.previewProgressLine.setVisibility(View.VISIBLE);
                    binding.finish.setVisibility(View.VISIBLE);
                    binding.finishLine.setVisibility(View.VISIBLE);
                    binding.delete.setVisibility(View.GONE);
                    binding.deleteLine.setVisibility(View.GONE);
                    binding.donateRecord.setVisibility(View.VISIBLE);
                    binding.donateRecordLine.setVisibility(View.VISIBLE);
                    binding.withdraw.setVisibility(View.GONE);
                    binding.withdrawLine.setVisibility(View.GONE);
                    binding.publishMoment.setVisibility(View.VISIBLE);
                    binding.publishMomentLine.setVisibility(View.VISIBLE);
                } else if (helpDetail.getStatus() == 2) {
                    binding.update.setVisibility(View.GONE);
                    binding.updateLine.setVisibility(View.GONE);
                    binding.previewProgress.setVisibility(View.VISIBLE);
                    binding.previewProgressLine.setVisibility(View.VISIBLE);
                    binding.finish.setVisibility(View.GONE);
                    binding.finishLine.setVisibility(View.GONE);
                    binding.delete.setVisibility(View.GONE);
                    binding.deleteLine.setVisibility(View.GONE);
                    binding.donateRecord.setVisibility(View.VISIBLE);
                    binding.donateRecordLine.setVisibility(View.VISIBLE);
                    // Withdraw appears only for money types; type 3 collects items, so there is
                    // nothing to withdraw.
                    if (helpDetail.getType() != 3) {
                        binding.withdraw.setVisibility(View.VISIBLE);
                        binding.withdrawLine.setVisibility(View.VISIBLE);
                    } else {
                        binding.withdraw.setVisibility(View.GONE);
                        binding.withdrawLine.setVisibility(View.GONE);
                    }
                    binding.publishMoment.setVisibility(View.VISIBLE);
                    binding.publishMomentLine.setVisibility(View.VISIBLE);
                } else if (helpDetail.getStatus() == 3) {
                    binding.update.setVisibility(View.GONE);
                    binding.updateLine.setVisibility(View.GONE);
                    binding.previewProgress.setVisibility(View.VISIBLE);
                    binding.previewProgressLine.setVisibility(View.VISIBLE);
                    binding.finish.setVisibility(View.GONE);
                    binding.finishLine.setVisibility(View.GONE);
                    binding.delete.setVisibility(View.GONE);
                    binding.deleteLine.setVisibility(View.GONE);
                    binding.donateRecord.setVisibility(View.VISIBLE);
                    binding.donateRecordLine.setVisibility(View.VISIBLE);
                    if (helpDetail.getType() != 3) {
                        binding.withdraw.setVisibility(View.VISIBLE);
                        binding.withdrawLine.setVisibility(View.VISIBLE);
                    } else {
                        binding.withdraw.setVisibility(View.GONE);
                        binding.withdrawLine.setVisibility(View.GONE);
                    }
                    binding.publishMoment.setVisibility(View.VISIBLE);
                    binding.publishMomentLine.setVisibility(View.VISIBLE);
                }
            }
        }
        // Every action first dismisses the menu, then navigates or opens its follow-up dialog, so
        // no two bottom dialogs stay stacked.
        binding.update.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mHelpOperateDialog.dismiss();
                HelpPublishActivity.goIntent(mActivity, helpId);
            }
        });
        binding.previewProgress.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mHelpOperateDialog.dismiss();
                HelpProgressActivity.goIntent(mActivity, helpId);
            }
        });
        binding.finish.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mHelpOperateDialog.dismiss();
                buildHelpFinishDialog();
            }
        });
        binding.delete.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mHelpOperateDialog.dismiss();
                buildDeleteHelpDialog();
            }
        });
        binding.donateRecord.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mHelpOperateDialog.dismiss();
                HelpDonateRecordActivity.goIntent(mActivity, helpId);
            }
        });
        binding.withdraw.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mHelpOperateDialog.dismiss();
                // WithdrawActivity is opened with 2 and no request id.
                WithdrawActivity.goIntent(mActivity, 2);
            }
        });
        binding.publishMoment.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mHelpOperateDialog.dismiss();
                // Publishing a moment receives the whole cached detail rather than just the id.
                HelpGrowUpMomentPublishActivity.goIntent(mActivity, helpDetail);
            }
        });
        binding.close.setOnClickListener(v -> mHelpOperateDialog.dismiss());
        // The menu uses full width and wraps its height, so hidden rows shrink the sheet.
        mHelpOperateDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    /**
     * Ending early needs a reason: if StringUtils.isNoChars rejects the text, a toast shows and
     * the dialog stays open. Otherwise the dialog closes and the trimmed reason goes to finishHelp
     * with the request id.
     */
    private void buildHelpFinishDialog() {
        HelpFinishDialogBinding binding = HelpFinishDialogBinding.inflate(getLayoutInflater());
        binding.cancel.setOnClickListener(v -> mHelpFinishDialog.dismiss());
        binding.confirm.setOnClickListener(v -> {
            if (StringUtils.isNoChars(binding.content.getText().toString())) {
                showToast("请输入提前结束原因");
                return;
            }
            mHelpFinishDialog.dismiss();
            mPresenter.finishHelp(helpId, binding.content.getText().toString().trim());
        });
        // This dialog is 300dp wide, uses the scale animation style and opens centred rather than
        // from the bottom.
        mHelpFinishDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    /**
     * Deleting reuses the moment-delete dialog layout with a new title and its description hidden.
     * Confirm closes it and asks the presenter to delete the request by helpId; cancel only closes
     * it.
     */
    private void buildDeleteHelpDialog() {
        HelpGrowUpMomentDeleteDialogBinding binding = HelpGrowUpMomentDeleteDialogBinding.inflate(getLayoutInflater());
        binding.title.setText("确定删除此爱心助学？");
        binding.desc.setVisibility(View.GONE);
        binding.cancel.setOnClickListener(v -> mDeleteHelpDialog.dismiss());
        binding.confirm.setOnClickListener(v -> {
            mDeleteHelpDialog.dismiss();
            mPresenter.deleteHelp(helpId);
        });
        mDeleteHelpDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }
}
