/*
 * Shows the answers for one question category in pages and records whether each answer helped.
 * goIntent passes a SystemDictValue as a Serializable extra, and getIntentData reads it back. Each
 * request sends that item's key with the current page and pageSize to the presenter.
 * onGetQuestionDetailSuccess appends a page, tells the load-more module whether more may follow
 * and manages an empty-state footer. The useful and useless buttons on each row send feedback
 * through questionHelp.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Question;
import com.valmelia.housekeeping.user.bean.SystemDictValue;
import com.valmelia.housekeeping.user.databinding.CommonProblemDetailActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.settings.adapter.ProblemExplainAdapter;
import com.valmelia.housekeeping.user.ui.view.settings.iview.ICommonProblemDetailView;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.CommonProblemDetailPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常见问题详情
 */
public class CommonProblemDetailActivity extends BaseActivity<CommonProblemDetailActivityBinding, CommonProblemDetailPresenter> implements ICommonProblemDetailView {
    private static final String EXTRA_DICT_VALUES = "extra_dict_values";
    private SystemDictValue dictValue;
    /**
     * Sent as pageNum. It starts at 0, and only the load-more listener advances it.
     */
    private int page;
    /**
     * A reply shorter than this size is treated as the last page.
     */
    private int pageSize = 20;
    private ProblemExplainAdapter explainAdapter;
    /**
     * Keeps the inflated empty-state footer so it can be removed before the next reply is judged.
     */
    private View emptyView;

    public static void goIntent(Context context, SystemDictValue dictValue) {
        Intent intent = new Intent(context, CommonProblemDetailActivity.class);
        intent.putExtra(EXTRA_DICT_VALUES, dictValue);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        dictValue = (SystemDictValue) getIntent().getSerializableExtra(EXTRA_DICT_VALUES);
        // Without the category there is nothing to query, so the screen shows a toast, finishes
        // and returns false instead of deferring to the base class.
        if (dictValue == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.problemExplainRv.setLayoutManager(new LinearLayoutManager(this));
        explainAdapter = new ProblemExplainAdapter();
        explainAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index is advanced before the request, so the first load-more asks for page 1
                // after the initial page 0.
                page = page + 1;
                selectQuestionDetail();
            }
        });
        explainAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.useful:
                        questionHelp(explainAdapter.getItem(position).getId(), 1);
                        break;
                    case R.id.useless:
                        questionHelp(explainAdapter.getItem(position).getId(), 0);
                        break;
                }
            }
        });
        binding.problemExplainRv.setAdapter(explainAdapter);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("问题详情")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected CommonProblemDetailPresenter getPresenter() {
        return new CommonProblemDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        selectQuestionDetail();
    }

    private void selectQuestionDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("process", String.valueOf(dictValue.getKey()));
        mPresenter.selectQuestionDetail(map);
    }

    @Override
    public void onGetQuestionDetailSuccess(List<Question> data) {
        int dataSize = 0;
        if (data != null) {
            dataSize = data.size();
            // Each reply is appended after the earlier pages rather than replacing them.
            explainAdapter.addData(data);
        }
        explainAdapter.notifyDataSetChanged();

        // With pageSize 20, a reply of 7 items ends loading more, while exactly 20 items marks
        // this load complete and allows another. A null reply counts as 0 items.
        if (dataSize < pageSize) {
            explainAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            explainAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Removing the previous footer first keeps at most one empty view attached.
        if (emptyView != null) {
            explainAdapter.removeFooterView(emptyView);
        }
        // The footer is added only when the adapter holds no items at all, not merely when this
        // page came back empty.
        if (explainAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.problemExplainRv, false);
            explainAdapter.addFooterView(emptyView);
        }
    }

    /**
     * Status is 1 from the useful button and 0 from the useless one, and it is sent with the
     * question id and the current user's id.
     */
    private void questionHelp(int questionId, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("questionId", String.valueOf(questionId));
        map.put("status", String.valueOf(status));
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        mPresenter.questionHelp(map);
    }
}
