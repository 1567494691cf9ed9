/*
 * Shows a paged list of growth moments for one help project, and lets the user open a moment's
 * detail, report it or comment on it. getIntentData checks the login and the extras, initView
 * builds the adapter and its click and load-more handlers, and loadData requests the first page
 * through the presenter. The presenter answers with onGetHelpGrowUpMomentSuccess, which replaces
 * or appends list data and sets the load-more state, and with onPublishCommentSuccess, which adds
 * a new reply to its moment. pageNo is shared state: onRefresh resets it to 1, and the load-more
 * listener increments it before each request.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.bean.DynamicReplyVo;
import com.valmelia.housekeeping.user.bean.ProjectMonth;
import com.valmelia.housekeeping.user.databinding.HelpGrowUpMomentActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpGrowUpMomentAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpGrowUpMomentView;
import com.valmelia.housekeeping.user.ui.view.help.popup.MomentOperatePopup;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpGrowUpMomentPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.commentInput.CommentInput;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpGrowUpMomentActivity extends BaseActivity<HelpGrowUpMomentActivityBinding, HelpGrowUpMomentPresenter> implements IHelpGrowUpMomentView {

    private static final String EXTRA_HELP_ID = "extra_help_id";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_PROJECT_MONTH = "extra_project_month";

    /**
     * Passes the three extras that getIntentData requires; a helpId or type of 0 or a null
     * projectMonth makes the screen close at once, and projectMonth is read back with
     * getSerializableExtra.
     */
    public static void goIntent(Context context, int helpId, int type, ProjectMonth projectMonth) {
        Intent intent = new Intent(context, HelpGrowUpMomentActivity.class);
        intent.putExtra(EXTRA_HELP_ID, helpId);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_PROJECT_MONTH, projectMonth);
        context.startActivity(intent);
    }

    private int helpId;
    private int type;


    /**
     * Page number of the latest request; a value of 1 means the result replaces the list instead
     * of being appended.
     */
    private int pageNo;
    /**
     * Also the size threshold: any page with fewer than 20 items is treated as the last page.
     */
    final private int pageSize = 20;
    private HelpGrowUpMomentAdapter growUpMomentAdapter;
    private ProjectMonth projectMonth;
    /**
     * Kept so the previous empty footer can be removed before a new one is added.
     */
    private View emptyView;

    @Override
    protected boolean getIntentData() {
        // Login is checked before any extra is read; a logged-out user is sent to LoginActivity,
        // and this screen finishes and returns false.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        helpId = getIntent().getIntExtra(EXTRA_HELP_ID, 0);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        projectMonth = (ProjectMonth) getIntent().getSerializableExtra(EXTRA_PROJECT_MONTH);

        // 0 is the default for a missing int extra, so a zero helpId or type counts as not passed.
        if (helpId == 0 || type == 0 || projectMonth == null) {
            showToast("未传递参数");
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.growUpMomentRv.setLayoutManager(new LinearLayoutManager(this));
        growUpMomentAdapter = new HelpGrowUpMomentAdapter();
        growUpMomentAdapter.setHelpDetail(type, projectMonth);
        growUpMomentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.itemView://跳转到成长详情
                    // Only moments whose type is 1 open the detail screen; taps on other rows are
                    // ignored.
                    if (growUpMomentAdapter.getData().get(position).getType() != 1) return;
                    HelpGrowUpMomentDetailActivity.goIntent(this, growUpMomentAdapter.getData().get(position));
                    break;
                case R.id.operate://操作 1 举报 2评论
                    MomentOperatePopup popup = (MomentOperatePopup) new XPopup.Builder(mActivity)
                            .isDestroyOnDismiss(true)
                            .hasShadowBg(false)
                            .atView(view)
                            .asCustom(new MomentOperatePopup(mActivity));
                    popup.setOnOperateClickListener(new MomentOperatePopup.OnOperateClickListener() {
                        @Override
                        public void onReportClick() {
                            // The report is filed with the moment's projectId, not its own id.
                            HelpReportActivity.goIntent(mActivity, growUpMomentAdapter.getData().get(position).getProjectId());
                        }

                        @Override
                        public void onCommentClick() {
                            // The comment input opens 500 ms after the popup choice; on submit,
                            // the moment's id, taken from the captured position, and helpId go to
                            // the presenter.
                            view.postDelayed(() ->
                                    CommentInput.build(mActivity, "说点什么鼓励一下吧", content ->
                                            mPresenter.publishGrowUpMomentComment(growUpMomentAdapter.getData().get(position).getId(), helpId, content)), 500);
                        }
                    });
                    popup.show();
                    break;
            }
        });
        growUpMomentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNo is incremented before the request, so repeated load-more calls ask for pages
            // 2, 3 and so on.
            pageNo++;
            selectHelpGrowUpMoment();
        });
        binding.growUpMomentRv.setAdapter(growUpMomentAdapter);
        // Adds a 0.7dp divider inset 50dp at the start and 15dp at the end.
        binding.growUpMomentRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.7f))
                .paddingStart((int) DisplayUtils.dp2px(50f))
                .paddingEnd((int) DisplayUtils.dp2px(15f))
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("全部成长动态")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected HelpGrowUpMomentPresenter getPresenter() {
        return new HelpGrowUpMomentPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onGetHelpGrowUpMomentSuccess(List<Dynamic> userDynamicList) {
        // On page 1 the old items are cleared first, so a refresh replaces the list instead of
        // appending to it.
        if (pageNo == 1) growUpMomentAdapter.getData().clear();

        int dataSize = 0;
        if (userDynamicList != null) {
            dataSize = userDynamicList.size();
            growUpMomentAdapter.addData(userDynamicList);
        }
        // Example: a full page of 20 calls loadMoreComplete, so more can load; 7 items or a null
        // list calls loadMoreEnd, which ends paging.
        if (dataSize < pageSize) {
            growUpMomentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            growUpMomentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Removing the old footer first keeps at most one empty view; a new one is added only if
        // the list is still empty after this page.
        if (emptyView != null) {
            growUpMomentAdapter.removeFooterView(emptyView);
        }
        if (growUpMomentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.growUpMomentRv, false);
            growUpMomentAdapter.addFooterView(emptyView);
        }
        growUpMomentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPublishCommentSuccess(int momentId, DynamicReplyVo dynamicReplyVo) {
        // Finds the moment by id, creates its reply list if it is null, inserts the reply at index
        // 0 and redraws only that row; if no id matches, nothing changes.
        for (int i = 0; i < growUpMomentAdapter.getData().size(); i++) {
            if (growUpMomentAdapter.getData().get(i).getId() == momentId) {
                if (growUpMomentAdapter.getData().get(i).getReplyList() == null) {
                    growUpMomentAdapter.getData().get(i).setReplyList(new ArrayList<>());
                }
                growUpMomentAdapter.getData().get(i).getReplyList().add(0, dynamicReplyVo);
                growUpMomentAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void onRefresh() {
        pageNo = 1;
        selectHelpGrowUpMoment();
    }

    /**
     * Sends pageNo, pageSize and helpId, the last one under the key projectId, all as strings.
     */
    private void selectHelpGrowUpMoment() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("projectId", String.valueOf(helpId));
        mPresenter.selectHelpGrowUpMoment(params);
    }

}
