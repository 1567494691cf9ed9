/*
 * Lets a logged-in user pick a date and a time slot for one or more services, then returns the
 * chosen time to the calling activity. After the intent is checked, loadData asks the presenter
 * for available dates. onGetDateListSuccess fills the date strip and selects the first date, which
 * starts a time-slot query. Its result fills the five-column grid and marks the date busy if every
 * slot is taken. Confirming builds a CheckTimeParams request for the presenter's checkTime, and
 * onTimeCanChoose returns the time under EXTRA_TIME with RESULT_OK. The checked indexes of both
 * adapters hold the shared selection state.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.bean.MDate;
import com.valmelia.housekeeping.user.bean.MTime;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.ChooseServiceTimeActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.DateAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.OrderServiceTimeAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.IChooseServiceTimeView;
import com.valmelia.housekeeping.user.ui.view.service.params.CheckTimeParams;
import com.valmelia.housekeeping.user.ui.view.service.params.ServiceId;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ChooseServiceTimePresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseServiceTimeActivity extends BaseActivity<ChooseServiceTimeActivityBinding, ChooseServiceTimePresenter> implements IChooseServiceTimeView {

    /**
     * Intent keys read back in getIntentData; EXTRA_TIME is public so the caller can read the
     * result.
     */
    private static final String EXTRA_SERVICE_IDS = "extra_service_ids";
    private static final String EXTRA_TECH_ID = "extra_tech_id";
    private static final String EXTRA_MERCHANT_ID = "extra_merchant_id";

    public static final String EXTRA_TIME = "extra_time";


    /**
     * Short form for callers without a merchant or technician: both ids become 0, which selects
     * the general time list.
     */
    public static final void goIntent(Activity activity, String serviceIds, int requestCode) {
        goIntent(activity, serviceIds, 0, 0, requestCode);
    }

    public static final void goIntent(Activity activity, String serviceIds, long merchantId, long techId, int requestCode) {
        Intent intent = new Intent(activity, ChooseServiceTimeActivity.class);
        intent.putExtra(EXTRA_SERVICE_IDS, serviceIds);
        intent.putExtra(EXTRA_TECH_ID, techId);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        activity.startActivityForResult(intent, requestCode);
    }

    private DateAdapter dateAdapter;
    private OrderServiceTimeAdapter timeAdapter;

    /**
     * Comma-separated service ids, e.g. "12,15", which checkTime splits and parses to longs.
     */
    private String serviceIds;

    /**
     * 0 means no technician; a non-zero id shows the tip view, and together with a non-zero
     * merchant id it switches to the technician's own schedule.
     */
    private long techId;
    private long merchantId;

    @Override
    protected boolean getIntentData() {
        // Login is checked before any intent data is read, and false is returned so setup does not
        // go on.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        serviceIds = getIntent().getStringExtra(EXTRA_SERVICE_IDS);
        techId = getIntent().getLongExtra(EXTRA_TECH_ID, 0);
        merchantId = getIntent().getLongExtra(EXTRA_MERCHANT_ID, 0);
        // A missing or empty service id string leaves nothing to query, so the screen closes.
        if (TextUtils.isEmpty(serviceIds)) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.tipView.setVisibility(techId == 0 ? View.GONE : View.VISIBLE);

        binding.dateRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new DateAdapter();
        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a date reloads its time slots; the time selection is reset in
                // onGetTimeListSuccess.
                dateAdapter.setCheckedIndex(position);
                selectTimeList();
            }
        });
        binding.dateRv.setAdapter(dateAdapter);

        binding.timeRv.setLayoutManager(new GridLayoutManager(this, 5));

        timeAdapter = new OrderServiceTimeAdapter();
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A slot with a non-zero status is busy and cannot be checked.
                if (timeAdapter.getData().get(position).getStatus() != 0) return;
                timeAdapter.setCheckedIndex(position);
            }
        });
        binding.timeRv.setAdapter(timeAdapter);

        binding.updateConfirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // -1 means nothing is checked yet.
                if (dateAdapter.getCheckedIndex() == -1) {
                    showToast("请选择日期");
                    return;
                }
                if (timeAdapter.getCheckedIndex() == -1) {
                    showToast("请选择时间");
                    return;
                }
                // Repeats the busy check made on click, before any request is sent.
                if (timeAdapter.getData().get(timeAdapter.getCheckedIndex()).getStatus() != 0) {
                    showToast("忙时不可选择");
                    return;
                }
                // Joins date and slot into one string and appends seconds, e.g. slot "09:30"
                // becomes "<date> 09:30:00".
                checkTime(dateAdapter.getItem(dateAdapter.getCheckedIndex()).getDate()
                        + " " + timeAdapter.getItem(timeAdapter.getCheckedIndex()).getTime() + ":00");
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("选择时间")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected ChooseServiceTimePresenter getPresenter() {
        return new ChooseServiceTimePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectServiceDate(serviceIds);
    }

    @Override
    public void onGetDateListSuccess(List<String> serviceDate) {
        // Old dates are cleared first so a reload does not append to the previous list; a null
        // list leaves the strip empty.
        dateAdapter.getData().clear();
        dateAdapter.notifyDataSetChanged();

        if (serviceDate != null) {
            List<MDate> dateList = new ArrayList<>();
            for (int i = 0; i < serviceDate.size(); i ++) {
                dateList.add(new MDate(serviceDate.get(i)));
            }
            dateAdapter.addData(dateList);
        }
        // The first date is checked automatically so its time slots load without a tap.
        if (dateAdapter.getItemCount() > 0) {
            dateAdapter.setCheckedIndex(0);
            selectTimeList();
        }
    }

    @Override
    public void onGetTimeListSuccess(List<MTime> timeList) {
        timeAdapter.getData().clear();
        // Resets the time selection so a slot chosen for another date does not carry over.
        timeAdapter.setCheckedIndex(-1);
        timeAdapter.notifyDataSetChanged();

        if (timeList != null) {
            timeAdapter.addData(timeList);
        }

        // The checked date is marked busy when all its slots are taken, and only that item is
        // redrawn.
        MDate mDate = dateAdapter.getItem(dateAdapter.getCheckedIndex());
        mDate.setBusy(isBusy(timeAdapter.getData()));
        dateAdapter.notifyItemChanged(dateAdapter.getCheckedIndex());
    }

    @Override
    public void onTimeCanChoose(String time) {
        // Returns the checked time string to the caller under EXTRA_TIME and closes the screen.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TIME, time);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void selectTimeList() {
        // The general query by service ids is used unless both the merchant and technician ids are
        // non-zero.
        if (techId == 0 || merchantId ==0) {
            mPresenter.selectTimeList(serviceIds, dateAdapter.getItem(dateAdapter.getCheckedIndex()).getDate());
        } else {
            mPresenter.selectTechTimeList(merchantId, techId, dateAdapter.getItem(dateAdapter.getCheckedIndex()).getDate());
        }
    }

    /**
     * True only for a non-empty list in which every slot has a non-zero status, e.g. statuses 1,
     * 2, 1 give busy; an empty list is not busy.
     */
    private boolean isBusy(List<MTime> timeLists) {
        int count = 0;
        for (int i = 0; i < timeLists.size(); i ++) {
            if (timeLists.get(i).getStatus() != 0) {
                count ++;
            }
        }
        return timeLists.size() == count && timeLists.size() != 0;
    }

    private void checkTime(String time) {
        CheckTimeParams params = new CheckTimeParams();
        params.setServiceTime(time);
        // techId is sent as it is, so 0 goes out when no technician was chosen.
        params.setWorkUserId(techId);
        List<String> serviceIdText = StringUtils.split(serviceIds, ",");
        List<ServiceId> serviceList = new ArrayList<>();
        for (int i = 0; i < serviceIdText.size(); i++) {
            ServiceId serviceItem = new ServiceId();
            // Each piece must be a plain number, or Long.parseLong throws NumberFormatException.
            serviceItem.setServiceId(Long.parseLong(serviceIdText.get(i)));
            serviceList.add(serviceItem);
        }
        params.setServiceIds(serviceList);
        // The current coordinates from Constant are sent with the check.
        params.setLat(Constant.latitude);
        params.setLng(Constant.longitude);
        mPresenter.checkTime(params, time);
    }
}
