/*
 * Looks up a category by the id passed in the intent, opens the vertical, horizontal or combined
 * service list that matches its show type, and then finishes. No content view is set, so the
 * activity only routes.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.ui.view.service.iview.IServiceListParentView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServiceListParentPresenter;

public class ServiceListParentActivity extends AppCompatActivity implements IServiceListParentView {

    public static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    private String classifyId;
    private ServiceListParentPresenter mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
    }

    protected void getIntentData() {
        classifyId = getIntent().getStringExtra(EXTRA_CLASSIFY_ID);

        // A missing or empty id closes the activity without any query.
        if (TextUtils.isEmpty(classifyId)) {
            finish();
            return;
        }

        mPresenter = new ServiceListParentPresenter(this);
        mPresenter.selectClassifyDetail(classifyId);
    }

    @Override public void onGetClassifySuccess(HomeMenu data) {
        if (data == null) {
            finish();
            return;
        }

        // Show types 1, 2 and 3 choose the vertical, horizontal and combined lists; any other
        // value only finishes. Finishing after the start keeps this routing screen out of the back
        // stack.
        switch (data.getShowType()) {
            case 1:
                ServiceListVerticalActivity.goIntent(this, data.getId());
                break;
            case 2:
                ServiceListHorizontalActivity.goIntent(this, data.getId());
                break;
            case 3:
                ServiceListCombineActivity.goIntent(this, data.getId());
                break;
            default:
                break;
        }
        finish();
    }
}
