/*
 * Lists the users invited by the logged-in user, page by page. loadData asks NameListPresenter for
 * page 1, and the adapter's load-more hook raises page and requests the next one. Every response
 * lands in onGetInviteRecordSuccess, which appends rows, decides whether more pages remain, and
 * shows an empty-state footer when the list holds no rows at all.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.InviteUser;
import com.valmelia.housekeeping.user.databinding.NameListActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.adapter.InviteNameListAdapter;
import com.valmelia.housekeeping.user.ui.view.partner.iview.INameListView;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.NameListPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

public class NameListActivity extends BaseActivity<NameListActivityBinding, NameListPresenter> implements INameListView{
    /**
     * Last page requested; it starts at 1 and only grows, one step per load-more.
     */
    private int page = 1;
    public final int pageSize = 15;
    private InviteNameListAdapter nameListAdapter;
    /**
     * The empty-state footer currently attached, tracked so it can be removed before each fresh
     * check.
     */
    private View emptyView;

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
        binding.inviteNameListRv.setLayoutManager(new LinearLayoutManager(this));
        binding.inviteNameListRv.setHasFixedSize(true);
        binding.inviteNameListRv.setNestedScrollingEnabled(false);

        nameListAdapter = new InviteNameListAdapter();
        nameListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so the response for page 2 arrives
                // with page already at 2.
                page++;
                mPresenter.selectInviteRecord(page);
            }
        });
        binding.inviteNameListRv.setAdapter(nameListAdapter);
        binding.inviteNameListRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2).create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("邀请记录")
                .setMenuText("账户收益").setMenuTextColor(ContextCompat.getColor(this, R.color.color_666666))
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(IncomeActivity.class);
                    }
                }).showBottomShadow(0)
                .builder();
    }

    @Override
    protected NameListPresenter getPresenter() {
        return new NameListPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectInviteRecord(page);
    }

    @Override
    public void onGetInviteRecordSuccess(List<InviteUser> data) {
        int size = 0;
        if (data != null) {
            size = data.size();
            nameListAdapter.addData(data);
        }
        nameListAdapter.notifyDataSetChanged();
        // Fewer than 15 rows (the pageSize value), including a null response counted as 0, marks
        // the end. For example, 15 rows keep load-more active, while 7 rows stop it.
        if (size < 15) {
            nameListAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            nameListAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Removing the old footer first keeps at most one empty view, and drops it once rows
        // exist.
        if (emptyView != null) {
            nameListAdapter.removeFooterView(emptyView);
        }
        if (nameListAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.inviteNameListRv, false);
            nameListAdapter.addFooterView(emptyView);
        }
    }
}
