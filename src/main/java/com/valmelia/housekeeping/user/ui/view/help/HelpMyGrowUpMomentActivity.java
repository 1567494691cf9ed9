/*
 * Shows the logged-in user's growth moments in pages, either for all years or for one chosen year.
 * The fields isAll and year hold the filter; a year-choice dialog changes them, setDateTimeUI
 * mirrors them in the date label, and onRefresh restarts from page 1. Results arrive in
 * onGetMyGrowUpMomentSuccess, which merges the pages and shows an empty footer when there are no
 * rows. A "event_grow_up_moment_publish_success" event reloads the list.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.databinding.HelpMyGrowUpMomentActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpMyGrowUpMomentAdapter;
import com.valmelia.housekeeping.user.ui.view.help.dialog.MomentFilterYearChooseDialog;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpMyGrowUpMomentView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpMyGrowUpMomentPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成长动态
 */
public class HelpMyGrowUpMomentActivity extends BaseActivity<HelpMyGrowUpMomentActivityBinding, HelpMyGrowUpMomentPresenter> implements IHelpMyGrowUpMomentView {

    private HelpMyGrowUpMomentAdapter momentAdapter;
    private View emptyView;

    /**
     * One listener instance is shared by the back, date and publish views and chooses the action
     * by view id.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.dateView:
                    // The dialog opens with the current year value; picking a year d turns off
                    // "all", updates the label and reloads from page 1.
                    MomentFilterYearChooseDialog.build(mActivity, year, d -> {
                        isAll = false;
                        year = d;

                        setDateTimeUI();

                        onRefresh();
                    });
                    break;
                case R.id.publish:
                    startActivity(HelpGrowUpMomentPublishActivity.class);
                    break;
            }
        }
    };

    /**
     * true means no "year" parameter is sent, so the first load covers all years and the label
     * reads 全部.
     */
    private boolean isAll = true;
    /**
     * Set to the current calendar year in initView; it is sent only when isAll is false.
     */
    private int year;

    private int pageNo = 1;
    private final int pageSize = 20;

    @Override
    protected boolean getIntentData() {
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
        // Set before setDateTimeUI and before the dialog can open, so the dialog always has a
        // starting year.
        year = Calendar.getInstance().get(Calendar.YEAR);

        ((HelpMyGrowUpMomentActivityBinding) binding).growUpMomentRv.setLayoutManager(new LinearLayoutManager(this));
        momentAdapter = new HelpMyGrowUpMomentAdapter();
        momentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectMyGrowUpMoment();
        });
        // Both the image area and the text area open the detail screen and pass it the whole
        // Dynamic at that position.
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.imageParentView:
                case R.id.textItemView:
                    HelpGrowUpMomentDetailActivity.goIntent(HelpMyGrowUpMomentActivity.this, momentAdapter.getData().get(position));
                    break;
            }
        });
        ((HelpMyGrowUpMomentActivityBinding) binding).growUpMomentRv.setAdapter(momentAdapter);

        // The label is set before any data loads; since isAll starts as true, it first shows 全部.
        setDateTimeUI();

        ((HelpMyGrowUpMomentActivityBinding) binding).back.setOnClickListener(onClick);
        ((HelpMyGrowUpMomentActivityBinding) binding).dateView.setOnClickListener(onClick);
        ((HelpMyGrowUpMomentActivityBinding) binding).publish.setOnClickListener(onClick);
    }

    @Override
    protected HelpMyGrowUpMomentPresenter getPresenter() {
        return new HelpMyGrowUpMomentPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // Only a successful publish reloads the list; other event names are ignored.
        if (TextUtils.equals(eventName, "event_grow_up_moment_publish_success")) {
            onRefresh();
        }
    }

    @Override
    public void onGetMyGrowUpMomentSuccess(List<Dynamic> data) {
        // A page-1 result comes from a refresh or a filter change, so the old rows are cleared
        // first.
        if (pageNo == 1) {
            momentAdapter.getData().clear();
        }

        int len = 0;
        if (data != null) {
            len = data.size();
            momentAdapter.addData(data);
        }

        // Fewer than 20 items, or a null or empty page, ends load-more; a full page of 20 allows
        // one more request.
        if (len < pageSize) {
            momentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            momentAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The previous empty footer is removed before the check, so at most one is attached.
        if (emptyView != null) {
            momentAdapter.removeFooterView(emptyView);
        }
        if (momentAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, ((HelpMyGrowUpMomentActivityBinding) binding).growUpMomentRv, false);
            momentAdapter.addFooterView(emptyView);
        }

        momentAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectMyGrowUpMoment();
    }

    private void selectMyGrowUpMoment() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        // For example, page 2 after a year was chosen sends pageNo=2, pageSize=20 and that year;
        // in "all" mode only the first two are sent.
        if (!isAll) {
            paramsMap.put("year", String.valueOf(year));
        }
        mPresenter.selectMyGrowUpMoment(paramsMap);
    }

    /**
     * The label shows 全部 in "all" mode, otherwise the year followed by 年.
     */
    private void setDateTimeUI() {
        if (isAll) {
            ((HelpMyGrowUpMomentActivityBinding) binding).date.setText("全部");
        } else {
            ((HelpMyGrowUpMomentActivityBinding) binding).date.setText(year + "年");
        }
    }
}
