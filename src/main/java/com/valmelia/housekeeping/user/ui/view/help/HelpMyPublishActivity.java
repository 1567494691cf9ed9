/*
 * Shows the signed-in user's own help requests as a paged list and lets them act on each one. The
 * login check runs first. loadData then subscribes to EventBus and requests the first page. The
 * presenter reports results back through onGetMyPublishHelpSuccess and onFinishHelpSuccess. pageNo
 * is the shared paging state: refreshes reset it to 1, load-more increments it, and the success
 * callback reads it to decide whether to replace or append rows. Finishing and deleting go through
 * confirmation dialogs that hand the chosen id to the presenter.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.databinding.HelpFinishDialogBinding;
import com.valmelia.housekeeping.user.databinding.HelpGrowUpMomentDeleteDialogBinding;
import com.valmelia.housekeeping.user.databinding.HelpMyPublishActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpMyPublishAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpMyPublishView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpMyPublishPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @name 我的求助
 */
public class HelpMyPublishActivity extends BaseActivity<HelpMyPublishActivityBinding, HelpMyPublishPresenter> implements IHelpMyPublishView {

    /**
     * Page being requested. onRefresh resets it to 1 and load-more increments it before each
     * request, so it names the page the next response belongs to.
     */
    private int pageNo = 1;
    /**
     * Also the last-page threshold: a response with fewer rows than this ends load-more.
     */
    private final int pageSize = 20;

    /**
     * Kept in fields so that button listeners wired before show() can dismiss the dialog built
     * afterwards. Each build replaces the previous reference.
     */
    private ApplicationDialog mHelpFinishDialog;
    private ApplicationDialog mDeleteHelpDialog;

    private HelpMyPublishAdapter helpMyPublishAdapter;
    /**
     * Kept so the placeholder can be removed before the list is rebuilt, which prevents duplicate
     * footers across refreshes.
     */
    private View emptyView;


    @Override
    protected boolean getIntentData() {
        // For a logged-out user this sends them to the login screen, finishes, and returns false
        // instead of continuing the base setup.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // 初始化
        binding.helpMyPublishRv.setLayoutManager(new LinearLayoutManager(this));
        helpMyPublishAdapter = new HelpMyPublishAdapter();
        // Each clickable child in a row maps to one action on the tapped request. position indexes
        // the adapter's current data, so that row's HelpVo supplies the id passed on.
        helpMyPublishAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HelpVo helpVo = helpMyPublishAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.service:// 联系客服
                    IntentUtils.goCustomer(this);
                    break;
                case R.id.finish:// 提前结束
                    buildHelpFinishDialog(helpVo.getId());
                    break;
                case R.id.delete:// 删除求助
                    buildDeleteHelpDialog(helpVo.getId());
                    break;
                case R.id.update:// 修改求助
                    HelpPublishActivity.goIntent(this, helpVo.getId());
                    break;
                case R.id.previewProgress:// 预览进展
                    HelpProgressActivity.goIntent(this, helpVo.getId());
                    break;
                case R.id.donateRecord:// 捐赠记录
                    HelpDonateRecordActivity.goIntent(this, helpVo.getId());
                    break;
                case R.id.itemView:// 求助详情
                    // The detail screen takes the id as a string, unlike the other targets.
                    HelpDetailActivity.goIntent(this, String.valueOf(helpVo.getId()));
                    break;
                case R.id.withdraw:
                    WithdrawActivity.goIntent(mActivity,2);
                    break;
            }
        });
        // Incrementing before the request means onGetMyPublishHelpSuccess sees pageNo above 1 and
        // appends instead of clearing.
        helpMyPublishAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectMyPublishHelp();
        });
        binding.helpMyPublishRv.setAdapter(helpMyPublishAdapter);

        // 添加分隔线
        RecyclerViewDecoration decoration = new RecyclerViewDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        binding.helpMyPublishRv.addItemDecoration(decoration);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("我的求助")
                .builder();
    }

    @Override
    protected HelpMyPublishPresenter getPresenter() {
        return new HelpMyPublishPresenter(this);
    }

    @Override
    protected void loadData() {
        // Subscribes before the first load, so publish or delete events that arrive later reload
        // the list from page 1.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String type) {
        switch (type) {
            // Both a successful publish and a deletion invalidate the list, so it is reloaded from
            // page 1 instead of patched.
            case "event_help_publish_success":
            case "event_help_delete":
                onRefresh();
                break;
        }
    }

    @Override
    public void onGetMyPublishHelpSuccess(List<HelpVo> list) {
        // A page-1 response replaces the rows and later pages append. For example, after two
        // load-mores pageNo is 3, so up to 20 rows join the existing 40.
        if (pageNo == 1) {
            helpMyPublishAdapter.getData().clear();
        }
        int loadDataCount = 0;
        // A null list counts as zero rows, which ends load-more and may show the empty view.
        if (list != null) {
            loadDataCount = list.size();
            helpMyPublishAdapter.addData(list);
        }

        // Example: 20 rows returned equals pageSize, so more may exist and load-more stays armed.
        // 7 rows marks the last page, and loadMoreEnd(false) stops further requests.
        if (loadDataCount < pageSize) {
            helpMyPublishAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            helpMyPublishAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty view is always removed first and re-added only when no rows remain, so at
        // most one is attached.
        if (emptyView != null) {
            helpMyPublishAdapter.removeFooterView(emptyView);
        }
        if (helpMyPublishAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.helpMyPublishRv, false);
            helpMyPublishAdapter.addFooterView(emptyView);
        }
        helpMyPublishAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinishHelpSuccess(int helpId) {
        // Updates the matching row in place instead of reloading, which keeps the loaded pages and
        // scroll position. It stops at the first id match and does nothing if the id is no longer
        // listed.
        for (int i = 0; i < helpMyPublishAdapter.getData().size(); i++) {
            if (helpMyPublishAdapter.getData().get(i).getId() == helpId) {
                helpMyPublishAdapter.getData().get(i).setStatus(3);// 手动改变列表状态
                helpMyPublishAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Shared by the first load and by events. Resetting pageNo makes the success callback clear
     * the old rows.
     */
    private void onRefresh() {
        pageNo = 1;
        selectMyPublishHelp();
    }

    /**
     * 查询求助
     */
    private void selectMyPublishHelp() {
        // Paging values are sent as strings. pageNo is read at call time, so callers must set it
        // before calling.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectMyPublishHelp(map);
    }

    /**
     * 提前结束
     */
    private void buildHelpFinishDialog(int helpId) {
        // A new binding and dialog are built on every tap, with helpId captured by the listeners.
        HelpFinishDialogBinding finishDialogBinding = HelpFinishDialogBinding.inflate(getLayoutInflater());
        // 取消
        finishDialogBinding.cancel.setOnClickListener(v -> mHelpFinishDialog.dismiss());
        // 确定
        finishDialogBinding.confirm.setOnClickListener(v -> {
            // A reason is required: if isNoChars rejects the text, the dialog stays open with a
            // prompt and nothing is sent.
            if (StringUtils.isNoChars(finishDialogBinding.content.getText().toString())) {
                showToast("请输入提前结束原因");
                return;
            }
            // Closes before the request. The row's status changes only later, when
            // onFinishHelpSuccess is called with this helpId.
            mHelpFinishDialog.dismiss();
            mPresenter.finishHelp(helpId, finishDialogBinding.content.getText().toString().trim());
        });
        // 创建dialog对象
        mHelpFinishDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(finishDialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    /**
     * 删除提示
     */
    private void buildDeleteHelpDialog(int helpId) {
        // Reuses the delete-confirmation layout, overriding its title and hiding its description.
        HelpGrowUpMomentDeleteDialogBinding deleteDialogBinding = HelpGrowUpMomentDeleteDialogBinding.inflate(getLayoutInflater());
        deleteDialogBinding.title.setText("确定删除此爱心助学？");
        deleteDialogBinding.desc.setVisibility(View.GONE);
        // 取消
        deleteDialogBinding.cancel.setOnClickListener(v -> mDeleteHelpDialog.dismiss());
        // 确定
        deleteDialogBinding.confirm.setOnClickListener(v -> {
            // Nothing is removed locally here. The list changes only when onEvent receives a
            // delete event and reloads.
            mDeleteHelpDialog.dismiss();
            mPresenter.deleteHelp(helpId);
        });
        // 创建dialog对象
        mDeleteHelpDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(deleteDialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }
}
