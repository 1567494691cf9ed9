/*
 * Shows a paged list of donation records for one project, with the total count in the title.
 * loadData calls onRefresh, which resets pageNo to 1 and requests the first page. Scrolling to the
 * end increments pageNo and requests the next page. Every response goes through
 * onGetHelpDonateRecordSuccess, which updates the title count, replaces or appends rows, decides
 * whether more pages remain, and shows or hides the empty-state footer.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ContributeVo;
import com.valmelia.housekeeping.user.databinding.HelpDonateRecordActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpDonateRecordAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpDonateRecordView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpDonateRecordPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpDonateRecordActivity extends BaseActivity<HelpDonateRecordActivityBinding, HelpDonateRecordPresenter> implements IHelpDonateRecordView {

    private static final String EXTRA_HELP_ID = "extra_help_id";

    /**
     * Sent to the server as projectId.
     */
    private int helpId;
    /**
     * Remembers the footer that was added so it can be removed before the empty check runs again.
     */
    private View emptyView;
    private HelpDonateRecordAdapter donateRecordAdapter;
    /**
     * 1-based; page 1 tells the success callback to replace the list rather than append to it.
     */
    private int pageNo;
    private final int pageSize = 20;
    /**
     * Total from the latest response, shown in the title.
     */
    private int donateCount;

    public static void goIntent(Context context, int helpId) {
        Intent intent = new Intent(context, HelpDonateRecordActivity.class);
        intent.putExtra(EXTRA_HELP_ID, helpId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Users who are not logged in go to login; a missing id (default 0) closes the screen.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        this.helpId = getIntent().getIntExtra(EXTRA_HELP_ID, 0);
        if (this.helpId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.donateRecordRv.setLayoutManager(new LinearLayoutManager(this));
        donateRecordAdapter = new HelpDonateRecordAdapter();
        // The page number is advanced before the request so the callback appends the results.
        donateRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo += 1;
            selectHelpDonateRecord();
        });
        binding.donateRecordRv.setAdapter(donateRecordAdapter);
        // The divider is inset 50dp at the start and 15dp at the end.
        binding.donateRecordRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.7f))
                .paddingStart((int) DisplayUtils.dp2px(50f))
                .paddingEnd((int) DisplayUtils.dp2px(15f))
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The count is appended only when positive, e.g. 12 gives 捐赠记录(12) and 0 gives the bare
        // title.
        new NavigationBar.Builder(this)
                .setTitle("捐赠记录" + (donateCount > 0 ? "(" + donateCount + ")" : ""))
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected HelpDonateRecordPresenter getPresenter() {
        return new HelpDonateRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onGetHelpDonateRecordSuccess(int donateCount, List<ContributeVo> list) {
        this.donateCount = donateCount;
        // Rebuilds the title so the new count is shown.
        this.initTitle();
        if (pageNo == 1) {
            donateRecordAdapter.getData().clear();
        }
        int rowCount = 0;
        if (list != null) {
            rowCount = list.size();
            donateRecordAdapter.addData(list);
        }
        // Fewer rows than pageSize marks the last page, e.g. 7 of 20 ends loading. A full page of
        // 20 allows one more request, which may come back empty.
        if (rowCount < pageSize) {
            donateRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            donateRecordAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old footer is removed and a new one added only when the list is still empty, so at
        // most one empty view is shown.
        if (emptyView != null) {
            donateRecordAdapter.removeFooterView(emptyView);
        }
        if (donateRecordAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.donateRecordRv, false);
            donateRecordAdapter.addFooterView(emptyView);
        }
        donateRecordAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        // Resets to the first page so the callback clears the old rows.
        pageNo = 1;
        selectHelpDonateRecord();
    }

    /**
     * 分页查询捐赠记录
     */
    private void selectHelpDonateRecord() {
        // All values are sent as strings.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("projectId", String.valueOf(helpId));
        mPresenter.selectHelpDonateRecord(params);
    }
}
