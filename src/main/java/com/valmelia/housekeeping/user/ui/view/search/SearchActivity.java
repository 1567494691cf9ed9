/*
 * Lets the user choose a search keyword and passes it, with the category id, to
 * SearchResultActivity before closing itself. The keyword can be typed, picked from hot tags
 * supplied by the presenter, or picked from history stored locally through LitePal. initView
 * builds two tag adapters over lists this class owns. loadData fills the history list from the
 * database and asks the presenter for hot tags, which arrive in onGetHotSearchSuccess. Every route
 * to a result goes through goFinish, and only a typed keyword is saved to history.
 */
package com.valmelia.housekeeping.user.ui.view.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HistorySearch;
import com.valmelia.housekeeping.user.databinding.SearchActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.search.iview.ISearchView;
import com.valmelia.housekeeping.user.ui.view.search.presenter.SearchPresenter;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 搜索服务
 */

public class SearchActivity extends BaseActivity<SearchActivityBinding, SearchPresenter> implements ISearchView {
    /**
     * Created in initView and reused by both tag adapters to inflate each tag view.
     */
    private LayoutInflater mInflater;
    private List<String> mHotSearchList;
    private List<HistorySearch> mHistorySearchList;
    private TagAdapter mHotSearchAdapter;
    private TagAdapter mHistorySearchAdapter;

    /**
     * Category id from the caller, 0 when the extra is missing. It is only passed on to the result
     * screen.
     */
    private int parentId;
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    /**
     * Starts this screen with the category id that the result screen later uses to filter
     * services.
     */
    public static void goIntent(Context context, int parentId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_CLASSIFY_ID, parentId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        parentId = getIntent().getIntExtra(EXTRA_CLASSIFY_ID, 0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
        // Only the keyboard search action triggers a search, and an empty field does nothing. The
        // listener returns true for every action, so the editor's default handling is always
        // consumed.
        binding.searchKeywordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(binding.searchKeywordEt.getText())) {
                    // 不可以为空
                    return true;
                }
                // Typed keywords are saved to history before navigating; tag taps skip this step.
                insertSearchKeyword(binding.searchKeywordEt.getText().toString());
            }
            return true;
        });

        //<editor-fold desc="热门搜索">
        mHotSearchList = new ArrayList<>();
        mHotSearchAdapter = new TagAdapter<String>(mHotSearchList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with the flow layout as parent but not attached, so its layout params
                // are resolved while the flow layout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.hot_search_item_view, binding.hotSearchTfl, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.hotSearchTfl.setAdapter(mHotSearchAdapter);
        binding.hotSearchTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes mHotSearchList, the list the adapter wraps, so the list and
                // adapter must change together, as onGetHotSearchSuccess does.
                goFinish(mHotSearchList.get(position));
                return true;
            }
        });
        //</editor-fold>

        //<editor-fold desc="历史搜索">
        mHistorySearchList = new ArrayList<>();
        mHistorySearchAdapter = new TagAdapter<HistorySearch>(mHistorySearchList) {
            @Override
            public View getView(FlowLayout parent, int position, HistorySearch historySearch) {
                // History tags reuse the hot-search item layout and show only the stored keyword.
                TextView tv = (TextView) mInflater.inflate(R.layout.hot_search_item_view, binding.searchHistoryTfl, false);
                tv.setText(historySearch.getKeyword());
                return tv;
            }
        };
        binding.searchHistoryTfl.setAdapter(mHistorySearchAdapter);
        binding.searchHistoryTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                goFinish(mHistorySearchList.get(position).getKeyword());
                return true;
            }
        });
        //</editor-fold>

        binding.backIcon.setOnClickListener(new ViewOnClickListener());
        binding.clearHistory.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, false);
    }

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void loadData() {
        // 查询历史搜索记录
        mHistorySearchList.addAll(LitePal.findAll(HistorySearch.class));
        // This relies on initView having created the list and adapter. After the stored rows are
        // appended, the adapter is told to redraw, and the clear link and history tags are hidden
        // when the table is empty.
        mHistorySearchAdapter.notifyDataChanged();
        if (mHistorySearchList.size() > 0) {
            binding.clearView.setVisibility(View.VISIBLE);
            binding.searchHistoryTfl.setVisibility(View.VISIBLE);
        } else {
            binding.clearView.setVisibility(View.GONE);
            binding.searchHistoryTfl.setVisibility(View.GONE);
        }
        // 获取热门搜索
        mPresenter.selectHotSearch();
    }

    /**
     * 清除所有历史搜索记录
     */
    private void clearHistorySearch() {
        // Every stored row is deleted first. The section is then hidden and the in-memory list
        // emptied, so the adapter shows nothing.
        LitePal.deleteAll(HistorySearch.class);
        binding.clearView.setVisibility(View.GONE);
        binding.searchHistoryTfl.setVisibility(View.GONE);
        mHistorySearchList.clear();
        mHistorySearchAdapter.notifyDataChanged();
    }

    private void insertSearchKeyword(final String keyword) {
        // Each search stores a new row stamped with the current time, so searching the same
        // keyword again adds another entry rather than updating the old one.
        HistorySearch historySearch = new HistorySearch();
        historySearch.setKeyword(keyword);
        historySearch.setTime(System.currentTimeMillis());
        historySearch.save();
        goFinish(keyword);
    }

    @Override
    public void onGetHotSearchSuccess(List<String> tags) {
        // The list is replaced rather than appended. A null list is treated as empty, which hides
        // the title and the tag area.
        mHotSearchList.clear();
        if (tags != null) {
            mHotSearchList.addAll(tags);
        }
        mHotSearchAdapter.notifyDataChanged();
        if (mHotSearchList.size() > 0) {
            binding.hotSearchTitle.setVisibility(View.VISIBLE);
            binding.hotSearchTfl.setVisibility(View.VISIBLE);
        } else {
            binding.hotSearchTitle.setVisibility(View.GONE);
            binding.hotSearchTfl.setVisibility(View.GONE);
        }
    }

    private void goFinish(String keyword) {
        // Starts the result screen and then finishes this one, so this screen is not left in the
        // back stack.
        SearchResultActivity.goIntent(this, keyword, parentId);
        finish();
    }

    /**
     * Dispatches taps on the back icon and the clear-history link by view id.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.backIcon:
                    finish();
                    break;
                case R.id.clearHistory:
                    clearHistorySearch();
                    break;
            }
        }
    }
}
