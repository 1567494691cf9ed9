/*
 * Lists the group-buys the user has started, 20 at a time, with per-item management. A row tap
 * opens that group's order screen. The row's "管理" button opens a menu whose choices share the
 * group, rename it, disband it or delete it, each through the presenter. The list reloads from
 * page 1 on pull-to-refresh, after a successful title save, and whenever the
 * "event_refresh_group_buy_manage" string arrives on EventBus; GroupBuyOpenActivity posts that
 * string after saving. pageNo holds the paging state, and the success callback reads it to decide
 * between replacing and appending.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.databinding.EmptyViewBinding;
import com.valmelia.housekeeping.user.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.dialog.FiveHundredInputDialog;
import com.valmelia.housekeeping.user.ui.dialog.OperateConfirmDialog;
import com.valmelia.housekeeping.user.ui.view.groupBuy.dialog.GroupBuyManageDialog;
import com.valmelia.housekeeping.user.ui.view.groupBuy.dialog.GroupBuyShareDialog;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IGroupBuyManageView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.GroupBuyManageListPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的团购管理：点击进入该团订单，“管理”可分享、改标题、解散、删除
 */
public class GroupBuyManageListFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, GroupBuyManageListPresenter>
        implements IGroupBuyManageView {

    /**
     * 1-based page index, reset by onRefresh and raised by load-more.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private ManageAdapter manageAdapter;

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        manageAdapter = new ManageAdapter();
        // getId is parsed with Integer.parseInt, so it must be a decimal integer string.
        manageAdapter.setOnItemClickListener((adapter, view, position) ->
                GroupBuyOrderActivity.goIntent(mActivity, Integer.parseInt(manageAdapter.getData().get(position).getId())));
        manageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // startGroup is the only child view registered in ManageAdapter, and that adapter
            // relabels it "管理".
            if (view.getId() == R.id.startGroup) {
                manage(manageAdapter.getData().get(position), position);
            }
        });
        manageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before the request, so the callback sees pageNo above 1 and appends.
            pageNo++;
            selectGroupBuyManage();
        });
        binding.recyclerView.setAdapter(manageAdapter);
        binding.recyclerView.addItemDecoration(
                new RecyclerViewDecoration.Builder(mActivity)
                        .color(0x00000000)
                        .thickness((int) DisplayUtils.dp2px(15))
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .create());
    }

    @Override
    protected GroupBuyManageListPresenter getPresenter() {
        return new GroupBuyManageListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registered before the first load, so a refresh event posted later by another screen
        // reloads this list.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    /**
     * Not sticky, so only events posted while this fragment is registered are delivered, on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // TextUtils.equals tolerates a null event name.
        if (TextUtils.equals(eventName, "event_refresh_group_buy_manage")) {
            onRefresh();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the swipe-refresh spinner whenever the base dismiss runs.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetGroupBuyListSuccess(@Nullable List<GroupBuyManageInfo> rows) {
        // Page 1 replaces the list; later pages append.
        if (pageNo == 1) {
            manageAdapter.getData().clear();
        }
        int size = 0;
        if (rows != null) {
            size = rows.size();
            manageAdapter.addData(rows);
        }
        // Fewer than 20 rows (null counts as 0) ends paging; a full page of 20 leaves load-more
        // open.
        if (size < pageSize) {
            manageAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            manageAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty view is re-evaluated on every response and shown only when the adapter ends up
        // with no items.
        if (manageAdapter.hasEmptyView()) {
            manageAdapter.removeEmptyView();
        }
        if (manageAdapter.getItemCount() == 0) {
            manageAdapter.setEmptyView(EmptyViewBinding.inflate(getLayoutInflater(), binding.recyclerView, false).getRoot());
        }
        manageAdapter.notifyDataSetChanged();
    }

    /**
     * 标题保存成功（presenter回传位置和新标题），重新加载列表
     */
    @Override
    public void onSaveGroupBuySuccess(int position, String name) {
        // The toast is shown and then the list is reloaded from page 1, so the row shows the name
        // the server returns.
        showToast("保存成功");
        onRefresh();
    }

    /**
     * Opens the manage menu for one group-buy. The captured info and position feed each choice's
     * follow-up dialog.
     */
    private void manage(GroupBuyManageInfo info, int position) {
        // Parsed once; the disband and delete requests both use this int id.
        int id = Integer.parseInt(info.getId());
        GroupBuyManageDialog.build(mActivity, new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.share:
                        // Sharing needs the group's product, so the share choice does nothing when
                        // it is null. A title edited in the share card is saved through saveTitle,
                        // just like the edit choice.
                        if (info.getProduct() != null) {
                            GroupBuyShareDialog.build(mActivity, info, true, newTitle -> saveTitle(info, position, newTitle));
                        }
                        break;
                    case R.id.edit:
                        // The input dialog is prefilled with the current name, and the entered
                        // value is saved through saveTitle.
                        FiveHundredInputDialog.build(mActivity, "团购标题", "请输入自定义团购标题", info.getName(), value -> saveTitle(info, position, value));
                        break;
                    case R.id.disband:
                        OperateConfirmDialog.build(mActivity, "解散团购", "确定解散该团购吗？", "取消", "解散", isConfirmed -> {
                            // The presenter is called only when the confirm dialog reports true;
                            // cancelling does nothing.
                            if (isConfirmed) {
                                mPresenter.disbandGroupBuy(id);
                            }
                        });
                        break;
                    case R.id.delete:
                        OperateConfirmDialog.build(mActivity, "删除团购", "确定删除该团购吗？", "取消", "删除", isConfirmed -> {
                            if (isConfirmed) {
                                mPresenter.deleteGroupBuy(id);
                            }
                        });
                        break;
                }
            }
        });
    }

    private void saveTitle(GroupBuyManageInfo info, int position, String name) {
        // The id is sent as the original string, together with the new name; position and name are
        // also handed to the presenter alongside the request.
        Map<String, Object> params = new HashMap<>();
        params.put("id", info.getId());
        params.put("name", name);
        mPresenter.saveGroupBuy(params, position, name);
    }

    private void onRefresh() {
        // Every reload restarts at page 1, and the success callback then replaces the adapter
        // contents.
        pageNo = 1;
        selectGroupBuyManage();
    }

    private void selectGroupBuyManage() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectGroupBuyManage(params);
    }

    /**
     * 复用团购商品条目布局，按钮改为“管理”
     */
    private static class ManageAdapter extends BaseQuickAdapter<GroupBuyManageInfo, BaseViewHolder> implements LoadMoreModule {

        /**
         * Registering startGroup as a child click view is what routes its taps to the fragment's
         * child click listener.
         */
        ManageAdapter() {
            super(R.layout.group_buy_product_item_view);
            addChildClickViewIds(R.id.startGroup);
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupBuyManageInfo item) {
            // Reuses the group-buy product row layout; the action button text is always "管理".
            holder.setText(R.id.name, item.getName());
            holder.setText(R.id.startGroup, "管理");
            // Rows without a product reset image, price and date, because a recycled holder may
            // still show values from an earlier row.
            if (item.getProduct() != null) {
                Glide.with(getContext()).load(item.getProduct().getImage()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.image));
                // The price is prefixed with ￥ and formatted by StringUtils.moneyFormat; the date
                // shows start and end joined by " - ".
                holder.setText(R.id.price, "￥" + StringUtils.moneyFormat(item.getProduct().getPrice()));
                holder.setText(R.id.date, item.getProduct().getStartDate() + " - " + item.getProduct().getEndDate());
            } else {
                // Clearing through Glide cancels any pending load into this recycled ImageView, so
                // a late image cannot replace the placeholder.
                Glide.with(getContext()).clear((ImageView) holder.getView(R.id.image));
                holder.setImageResource(R.id.image, R.drawable.image_placeholder);
                holder.setText(R.id.price, "");
                holder.setText(R.id.date, "");
            }
        }
    }
}
