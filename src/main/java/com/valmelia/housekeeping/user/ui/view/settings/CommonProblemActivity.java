/*
 * Lists the common-question categories and opens the detail screen for the one tapped. loadData
 * asks the presenter for the question-type dictionary. onGetQuestionTypeSuccess turns that
 * dictionary's enumValues map into SystemDictValue items for CommonProblemAdapter. A tap hands the
 * tapped item to CommonProblemDetailActivity.goIntent.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.bean.SystemDict;
import com.valmelia.housekeeping.user.bean.SystemDictValue;
import com.valmelia.housekeeping.user.databinding.CommonProblemActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.settings.adapter.CommonProblemAdapter;
import com.valmelia.housekeeping.user.ui.view.settings.iview.ICommonProblemView;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.CommonProblemPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class CommonProblemActivity extends BaseActivity<CommonProblemActivityBinding, CommonProblemPresenter> implements ICommonProblemView {
    private CommonProblemAdapter problemAdapter;

    @Override
    protected void initView() {
        binding.commonProblemRv.setLayoutManager(new LinearLayoutManager(this));
        problemAdapter = new CommonProblemAdapter();
        problemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole SystemDictValue is passed on, and the detail screen sends its key as
                // the process parameter.
                CommonProblemDetailActivity.goIntent(CommonProblemActivity.this, problemAdapter.getItem(position));
            }
        });
        binding.commonProblemRv.setAdapter(problemAdapter);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("常见问题")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected CommonProblemPresenter getPresenter() {
        return new CommonProblemPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectQuestionType();
    }

    @Override
    public void onGetQuestionTypeSuccess(SystemDict data) {
        // Clearing first makes each result replace the list instead of being appended to it.
        problemAdapter.getData().clear();

        List<SystemDictValue> valueList = new ArrayList<>();
        // A null dictionary, a null map or an empty map leaves the list empty, so the screen shows
        // no rows.
        if (data != null && data.getEnumValues() != null && data.getEnumValues().size() > 0) {
            SystemDictValue value;
            // Each map entry becomes one item holding the entry's key and value, and the row order
            // follows the map's key iteration order.
            for (String string : data.getEnumValues().keySet()) {
                value = new SystemDictValue();
                value.setKey(string);
                value.setValue(data.getEnumValues().get(string));
                valueList.add(value);
            }
        }
        problemAdapter.addData(valueList);
    }
}
