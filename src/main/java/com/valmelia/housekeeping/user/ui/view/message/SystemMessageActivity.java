/*
 * Shows the user's system notices as a paged list with pull-to-refresh and load-more.
 * selectSystemNotice sends the current page and page size, with the user's id and phone, to the
 * presenter. onGetSystemNoticeSuccess appends each returned page to the adapter, decides whether
 * more pages remain, and shows an empty-view footer when the list has no items. Refresh resets
 * page to 1 and clears the list before requesting, while load-more increments page first, so page
 * names the page being requested. Tapping a row opens SystemMessageDetailActivity for that notice.
 */
package com.valmelia.housekeeping.user.ui.view.message;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.SystemNotice;
import com.valmelia.housekeeping.user.databinding.SystemMessageActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.message.adapter.SystemMessageAdapter;
import com.valmelia.housekeeping.user.ui.view.message.iview.ISystemMessageView;
import com.valmelia.housekeeping.user.ui.view.message.presenter.SystemMessagePresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMessageActivity extends BaseActivity<SystemMessageActivityBinding, SystemMessagePresenter>
        implements ISystemMessageView {

    /**
     * One-based page number, sent as pageNum.
     */
    private int page = 1;
    /**
     * A reply with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;
    private SystemMessageAdapter messageAdapter;
    /**
     * Kept so the previous empty footer can be removed before deciding whether a new one is
     * needed.
     */
    private View emptyView;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing first means the page-1 reply is appended to an empty list rather than
                // after the old items.
                messageAdapter.getData().clear();
                messageAdapter.notifyDataSetChanged();
                selectSystemNotice();
            }
        });

        binding.systemMessageRv.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new SystemMessageAdapter();
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SystemMessageDetailActivity.goIntent(SystemMessageActivity.this, (SystemNotice) messageAdapter.getItem(position));
            }
        });
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments before requesting; for example, after page 1 has loaded, scrolling to
                // the end asks for pageNum 2.
                page++;
                selectSystemNotice();
            }
        });
        binding.systemMessageRv.setAdapter(messageAdapter);
        binding.systemMessageRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("系统消息")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected SystemMessagePresenter getPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        selectSystemNotice();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner whenever the base dismiss runs.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetSystemNoticeSuccess(List<SystemNotice> list) {
        // A null list counts as zero items, which also ends load-more.
        int length = 0;
        if (list != null) {
            length = list.size();
            messageAdapter.addData(list);
        }
        messageAdapter.notifyDataSetChanged();

        // With pageSize 10, a reply of 7 items calls loadMoreEnd, so no further pages are
        // requested. A reply of 10 items calls loadMoreComplete, so the next scroll to the end can
        // request another page.
        if (length < pageSize) {
            messageAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            messageAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Removing any earlier footer first keeps at most one on screen and drops it once items
        // exist.
        if (emptyView != null) {
            messageAdapter.removeFooterView(emptyView);
        }
        if (messageAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(
                    R.layout.empty_view, binding.systemMessageRv, false
            );
            messageAdapter.addFooterView(emptyView);
        }
    }

    private void selectSystemNotice() {
        Map<String, String> requestData = new HashMap<>();
        // Every parameter is sent as a string: user id, phone, pageNum and pageSize.
        requestData.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        requestData.put("mobile", String.valueOf(UserUtils.getInstance().getPhone()));
        requestData.put("pageNum", String.valueOf(page));
        requestData.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectSystemNotice(requestData);
    }

}
