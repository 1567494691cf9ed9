/*
 * Shows one growth moment passed in through the intent, with its author, text, image grid, linked
 * help project and a paged comment list. Loading is chained: loadData resets to page 1 and asks
 * the presenter for the project detail, and only when that succeeds is the first comment page
 * requested. Later pages come from the adapter's load-more callback. The comment callbacks share
 * pageNo, count and emptyView with the publish and delete callbacks, which patch the list and the
 * total in place instead of reloading. The author of the moment also gets a menu that opens a
 * confirm dialog for deleting the moment.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.bean.DynamicReplyVo;
import com.valmelia.housekeeping.user.bean.HelpDetailVo;
import com.valmelia.housekeeping.user.databinding.HelpGrowUpMomentDeleteDialogBinding;
import com.valmelia.housekeeping.user.databinding.HelpGrowUpMomentDetailActivityBinding;
import com.valmelia.housekeeping.user.databinding.HelpGrowUpMomentOperateDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpGrowUpMomentCommentAdapter;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpImageAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpGrowUpMomentDetailView;
import com.valmelia.housekeeping.user.ui.view.help.popup.ImagePreviewPopup;
import com.valmelia.housekeeping.user.ui.view.help.popup.MomentOperatePopup;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpGrowUpMomentDetailPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.commentInput.CommentInput;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 帮帮成长动态详情
 */
public class HelpGrowUpMomentDetailActivity extends BaseActivity<HelpGrowUpMomentDetailActivityBinding,
        HelpGrowUpMomentDetailPresenter> implements IHelpGrowUpMomentDetailView {

    /**
     * Key for the Serializable Dynamic extra; goIntent writes it and getIntentData reads it back.
     */
    private static final String EXTRA_DYNAMIC = "extra_dynamic";

    /**
     * One-based page index. onRefresh resets it to 1 and the load-more listener increments it
     * before each request.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size, and also the end-of-list threshold: a reply with fewer items than
     * this stops load-more.
     */
    private final int pageSize = 20;
    private Dynamic dynamic;
    private HelpGrowUpMomentCommentAdapter commentAdapter;
    private ApplicationDialog mMomentOperateDialog;
    private ApplicationDialog mMomentDeleteDialog;
    private ApplicationDialog mMomentCommentDeleteDialog;
    /**
     * The empty-state footer currently attached, if any. It is kept so it can be removed before
     * the list is rebuilt, which prevents two footers from stacking.
     */
    private View emptyView;
    /**
     * Server total from the last comment page, adjusted by one on local publish and delete so the
     * header stays in step without a reload.
     */
    private int count;

    public static void goIntent(Context context, Dynamic dynamic){
        Intent intent = new Intent(context, HelpGrowUpMomentDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC, dynamic);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Checks login before reading extras. The screen is closed and false is returned so no
        // setup runs for a guest.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        dynamic = (Dynamic) getIntent().getSerializableExtra(EXTRA_DYNAMIC);
        // The extra is null when the caller did not pass one. Closing here matters because
        // initTitle and initView dereference dynamic without checks.
        if (dynamic == null){
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        Glide.with(this).load(dynamic.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.avatar);
        binding.nickname.setText(dynamic.getDisplayName());
        binding.content.setText(dynamic.getContent());

        //初始化图片视图
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        HelpImageAdapter adapter = new HelpImageAdapter();
        // pics may be null or empty, so they are added only when present; the grid is then hidden
        // below.
        if (ListUtils.isListNotEmpty(dynamic.getPics())) {
            adapter.addData(dynamic.getPics());
        }
        adapter.setOnItemClickListener((a, v, p) -> {
            // Gives the preview the whole image list, the tapped position and the tapped ImageView
            // as the anchor.
            ImagePreviewPopup.show(mActivity, adapter.getData(), p, v.findViewById(R.id.image));
        });
        binding.imageRv.setAdapter(adapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration(
                (int) DisplayUtils.dp2px(5), false));
        if (ListUtils.isListNotEmpty(adapter.getData()))
            binding.imageRv.setVisibility(View.VISIBLE);
        else binding.imageRv.setVisibility(View.GONE);

        binding.time.setText(DateUtils.emchatTimeFormat(dynamic.getCreateDate()));
        binding.momentCommentRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new HelpGrowUpMomentCommentAdapter(true);
        commentAdapter.setOnItemChildClickListener((a, v, p)->{
            int id = v.getId();
            if (id == R.id.delete) {
                // Captures the comment id at tap time, not the position. The list can shift before
                // the user confirms, and the success callback searches by this id.
                int commentId = commentAdapter.getData().get(p).getId();
                buildGrowUpMomentCommentDeleteDialog(commentId);
            }
        });
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNo is advanced before the request so the map built in selectHelpDynamicComment
            // asks for the next page.
            pageNo++;
            selectHelpDynamicComment();
        });
        binding.momentCommentRv.setAdapter(commentAdapter);
        // Divider inset 50dp from the start.
        binding.momentCommentRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.7f))
                .paddingStart((int) DisplayUtils.dp2px(50))
                .create());

        binding.operate.setOnClickListener(onClick);
        binding.helpView.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        NavigationBar.Builder builder = new NavigationBar.Builder(this);
        builder.setTitle("动态详情");
        // Only the moment's author, matched by uid against the logged-in user id, gets the menu
        // icon. It opens the delete confirmation directly.
        if (dynamic.getUid() == UserUtils.getInstance().getUserId()) {
            builder.setMenuIcon(R.mipmap.ic_help_grow_up_moment_detail_menu);
            builder.setMenuClickListener((v) -> {
                buildGrowUpMomentDeleteDialog();
            });
        }
        builder.builder();
    }

    /**
     * Single-click listener shared by the operate button and the linked-project view; it
     * dispatches on view id.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {

        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.helpView) {//项目详情
                // The project id is passed as a String.
                HelpDetailActivity.goIntent(mActivity, String.valueOf(dynamic.getProjectId()));
            } else if (id == R.id.operate) {//底部操作
                // A new popup is anchored under the tapped view and destroyed on dismiss, so every
                // tap builds a fresh one. Its listener must be set before show().
                MomentOperatePopup popup = (MomentOperatePopup) new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .atView(v)
                        .asCustom(new MomentOperatePopup(mActivity));
                popup.setOnOperateClickListener(new MomentOperatePopup.OnOperateClickListener() {
                    @Override
                    public void onReportClick() {
                        //举报
                        HelpReportActivity.goIntent(mActivity, dynamic.getProjectId());
                    }

                    @Override
                    public void onCommentClick() {
                        //评论，延迟显示输入框
                        v.postDelayed(() -> CommentInput.build(mActivity, "说点什么鼓励一下吧", (content) -> {
                            mPresenter.publishGrowUpMomentComment(dynamic.getId(), dynamic.getProjectId(), content);
                        }), 500);
                    }
                });
                popup.show();
            }
        }
    };

    @Override
    protected HelpGrowUpMomentDetailPresenter getPresenter() {
        return new HelpGrowUpMomentDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onGetHelpDetailSuccess(HelpDetailVo vo) {
        // Types 1, 2 and 3 get a topic prefix; any other type falls through with an empty prefix,
        // so only the content shows.
        String simpleName = "";
        switch (vo.getType()) {
            case 1:
                simpleName = "#学费求助# ";
                break;
            case 2:
                simpleName = "#生活费求助# ";
                break;
            case 3:
                simpleName = "#物品求助# ";
                break;
        }
        binding.helpInfo.setText(simpleName + vo.getContent());

        // Comments are first requested only after the project detail arrives; after that, only
        // load-more requests them.
        selectHelpDynamicComment();
    }

    @Override
    public void onGetHelpDynamicCommentSuccess(int count, List<DynamicReplyVo> list) {
        // Replaces the local total with the server's figure, discarding any earlier ±1
        // adjustments.
        this.count = count;
        binding.commentCount.setText("共" + count + "条评论");
        // Page 1 replaces the list and later pages append to it.
        if (pageNo == 1) {
            commentAdapter.getData().clear();
        }
        int len = 0;
        if (list != null) {
            len = list.size();
            commentAdapter.addData(list);
        }
        // For example, a 20-item reply marks loading complete so another page may be asked for,
        // while a 7-item or null reply ends paging. A last page of exactly 20 costs one extra
        // request that comes back short.
        if (len < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Drops any old footer first, then adds a fresh one only if the list is still empty, so
        // there is never more than one.
        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        if (commentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view,
                    binding.momentCommentRv, false);
            commentAdapter.addFooterView(emptyView);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPublishGrowUpMomentCommentSuccess(DynamicReplyVo vo) {
        // Posts a plain string event so other subscribers can react to the new comment.
        EventBus.getDefault().post("event_grow_up_moment_publish_success");
        count++;
        binding.commentCount.setText("共" + count + "条评论");
        // The new comment is inserted at the top locally rather than refetched; pageNo is left
        // unchanged.
        commentAdapter.getData().add(0, vo);
        // The list cannot be empty now, so any empty footer is removed.
        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteGrowUpMomentCommentSuccess(int commentId) {
        // Decrements the total whether or not the id is found in the loaded pages.
        count--;
        binding.commentCount.setText("共" + count + "条评论");
        // Linear search by id; only the first match is removed.
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            DynamicReplyVo commentVo = commentAdapter.getData().get(i);
            if (commentVo.getId() == commentId) {
                commentAdapter.removeAt(i);
                break;
            }
        }

        if (emptyView != null) {
            commentAdapter.removeFooterView(emptyView);
        }
        // Restores the empty footer if that was the last loaded comment.
        if (commentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view,
                    binding.momentCommentRv, false);
            commentAdapter.addFooterView(emptyView);
        }
        commentAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        // Resets paging; comments follow once the detail callback runs.
        pageNo = 1;
        mPresenter.selectHelpDetail(dynamic.getProjectId());
    }

    private void selectHelpDynamicComment() {
        // All query values are sent as strings.
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", String.valueOf(dynamic.getId()));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectHelpDynamicComment(map);
    }

    //显示操作
    private void buildGrowUpMomentOperateDialog() {
        HelpGrowUpMomentOperateDialogBinding dialogBinding = HelpGrowUpMomentOperateDialogBinding.inflate(getLayoutInflater());
        // Edit only dismisses the dialog.
        dialogBinding.edit.setOnClickListener(v -> {
            mMomentOperateDialog.dismiss();

        });
        // Delete closes this sheet first, then opens the delete confirmation.
        dialogBinding.delete.setOnClickListener(v -> {
            mMomentOperateDialog.dismiss();
            buildGrowUpMomentDeleteDialog();
        });
        dialogBinding.cancel.setOnClickListener(v -> mMomentOperateDialog.dismiss());
        // Full-width bottom sheet with height fitting its content.
        mMomentOperateDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    //删除成长动态
    private void buildGrowUpMomentDeleteDialog() {
        HelpGrowUpMomentDeleteDialogBinding dialogBinding = HelpGrowUpMomentDeleteDialogBinding.inflate(getLayoutInflater());
        dialogBinding.cancel.setOnClickListener(v -> mMomentDeleteDialog.dismiss());
        // The dialog is closed before the delete request goes to the presenter.
        dialogBinding.confirm.setOnClickListener(v -> {
            mMomentDeleteDialog.dismiss();
            mPresenter.deleteGrowUpMoment(dynamic.getId());
        });
        // Centred 290dp-wide dialog using the scale animation style.
        mMomentDeleteDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290),
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    //删除成长动态评论
    private void buildGrowUpMomentCommentDeleteDialog(int commentId) {
        // Reuses the moment-delete layout with a comment-specific title and the description
        // hidden.
        HelpGrowUpMomentDeleteDialogBinding dialogBinding = HelpGrowUpMomentDeleteDialogBinding.inflate(getLayoutInflater());
        dialogBinding.title.setText("确定删除此条评论？");
        dialogBinding.desc.setVisibility(View.GONE);
        dialogBinding.cancel.setOnClickListener(v -> mMomentCommentDeleteDialog.dismiss());
        dialogBinding.confirm.setOnClickListener(v -> {
            mMomentCommentDeleteDialog.dismiss();
            // Uses the comment id captured when the dialog was built.
            mPresenter.deleteGrowUpMomentComment(commentId);
        });
        mMomentCommentDeleteDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290),
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

}
