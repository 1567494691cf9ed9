/*
 * Asks the server for one page of the current user's report records and passes the list to
 * ReportRecordFragment. The page size comes from the fragment's pageSize field. Every reply first
 * calls dismiss, then goes to onTokenInvalid or to onGetReportRecordSuccess. A missing body,
 * missing data or a network error is passed on as null.
 */
package com.valmelia.housekeeping.user.ui.view.report.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.Report;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ReportModel;
import com.valmelia.housekeeping.user.ui.view.report.ReportRecordFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉举报记录Presenter
 */
public class ReportRecordPresenter {
    private ReportRecordFragment mView;
    private ReportModel reportModel;

    public ReportRecordPresenter(ReportRecordFragment view) {
        this.mView = view;
        reportModel = new ReportModel();
    }

    /**
     * 获取记录
     *
     * @param type 状态  99：全部。
     */
    public void selectReportRecord(int type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(mView.pageSize));

        // Type 99 sends no process filter; any other type is sent as is. For example, type 1 adds
        // process=1.
        if (type != 99) {
            map.put("process", String.valueOf(type));
        }
        reportModel.selectReportRecord(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing first stops the fragment's refresh spinner whatever the reply turns
                // out to be.
                mView.dismiss();
                BaseData<ListData<Report>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<Report>>>() {
                }.getType());
                if (baseData != null && baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    if (baseData != null && baseData.getData() != null) {
                        // Only the records list from the paged ListData is passed on.
                        mView.onGetReportRecordSuccess(baseData.getData().getRecords());
                    } else {
                        mView.onGetReportRecordSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // The error is passed as null so the fragment still settles its load-more state
                // and empty view.
                mView.onGetReportRecordSuccess(null);
            }
        });
    }
}
