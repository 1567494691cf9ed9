/*
 * Shows the logged-in user's donation totals together with a paged list of donation records. A
 * refresh first asks the presenter for the summary, and onGetMyDonateDataSuccess fills in the
 * amount, number and times before it requests a page of records, so records are always loaded
 * after the summary. Load-more requests only the next record page, and onGetMyDonateRecordSuccess
 * merges the pages and manages the end-of-list state and the empty footer. A
 * "event_donate_success" event runs the whole chain again.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ContributeDataVo;
import com.valmelia.housekeeping.user.bean.ContributeUserVo;
import com.valmelia.housekeeping.user.databinding.HelpMyDonateActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpMyDonateRecordAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpMyDonateView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpMyDonatePresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的捐赠
 */
public class HelpMyDonateActivity extends BaseActivity<HelpMyDonateActivityBinding, HelpMyDonatePresenter> implements IHelpMyDonateView {

    private HelpMyDonateRecordAdapter myDonateRecordAdapter;

    private View emptyView;

    private int pageNo = 1;
    /**
     * A response with fewer than 20 records is treated as the last page.
     */
    private final int pageSize = 20;

    @Override
    protected boolean getIntentData() {
        // A user who is not logged in gets a toast and is sent to the login screen; this activity
        // finishes and returns false instead of the base result.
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
        ((HelpMyDonateActivityBinding) binding).donateRecordRv.setLayoutManager(new LinearLayoutManager(this));
        myDonateRecordAdapter = new HelpMyDonateRecordAdapter();
        // A tap opens the detail screen using the projectId read through getProjectMonth(), not
        // the record's own id.
        myDonateRecordAdapter.setOnItemClickListener((adapter, view, position) -> HelpDetailActivity.goIntent(mActivity, String.valueOf(myDonateRecordAdapter.getData().get(position).getProjectMonth().getProjectId())));
        // Load-more skips the summary request and asks only for the next page of records.
        myDonateRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectMyDonateRecord();
        });
        ((HelpMyDonateActivityBinding) binding).donateRecordRv.setAdapter(myDonateRecordAdapter);
        ((HelpMyDonateActivityBinding) binding).donateRecordRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle("我的捐赠")
                .builder();
    }

    @Override
    protected HelpMyDonatePresenter getPresenter() {
        return new HelpMyDonatePresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // Only a successful donation reloads this screen; other event names are ignored.
        if (TextUtils.equals(eventName, "event_donate_success")) {
            onRefresh();
        }
    }

    @Override
    public void onGetMyDonateDataSuccess(ContributeDataVo data) {
        // A null summary leaves the three totals unchanged, but the records are still requested.
        if (data != null) {
            ((HelpMyDonateActivityBinding) binding).amount.setText(StringUtils.moneyFormat(data.getTotalMoney()));
            ((HelpMyDonateActivityBinding) binding).number.setText(String.valueOf(data.getNum()));
            ((HelpMyDonateActivityBinding) binding).times.setText(String.valueOf(data.getTotalCount()));
        }
        // Chaining the records request here keeps the order summary first, then records, for every
        // refresh.
        selectMyDonateRecord();
    }

    @Override
    public void onGetMyDonateRecordSuccess(List<ContributeUserVo> data) {
        // Page 1 means a fresh load, so the old records are cleared first.
        if (pageNo == 1) {
            myDonateRecordAdapter.getData().clear();
        }

        int len = 0;
        if (data != null) {
            len = data.size();
            myDonateRecordAdapter.addData(data);
        }

        // For example, 15 records with a page size of 20 ends loading, while exactly 20 keeps it
        // enabled for one more request.
        if (len < pageSize) {
            myDonateRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            myDonateRecordAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty footer is removed each time, so it never appears twice and disappears once
        // records exist.
        if (emptyView != null) {
            myDonateRecordAdapter.removeFooterView(emptyView);
        }
        if (myDonateRecordAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, ((HelpMyDonateActivityBinding) binding).donateRecordRv, false);
            myDonateRecordAdapter.addFooterView(emptyView);
        }

        myDonateRecordAdapter.notifyDataSetChanged();
    }

    /**
     * pageNo is reset before the summary request because the records request chained from the
     * summary callback reads it, so a refresh always fetches page 1.
     */
    private void onRefresh() {
        pageNo = 1;
        mPresenter.selectMyDonateData();
    }

    /**
     * Only the paging parameters are sent, so records are not filtered.
     */
    private void selectMyDonateRecord() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectMyDonateRecord(paramsMap);
    }


}
