/*
 * Shows a paged list of help entries, filtered by the int type read from the fragment arguments
 * and by an optional status held in filterType. Pull-to-refresh, load-more scrolling and the
 * string events received over EventBus all end in selectHelpList, with pageNo as the shared state
 * between them. The presenter answers through onGetHelpSuccess, which replaces rows on page 1 and
 * appends them on later pages. Taps on an item open either a donation screen or the detail screen.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.databinding.HelpListFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpListView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpListPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpListFragment extends BaseFragment<HelpListFragmentBinding, HelpListPresenter> implements IHelpListView {
    /**
     * Stores type in the arguments bundle so that getIntentData can read it back later; a type of
     * 0 requests every type, because selectHelpList leaves out the "type" parameter when it is 0.
     */
    public static HelpListFragment newInstance(int type) {
        HelpListFragment simpleCardFragment = new HelpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        simpleCardFragment.setArguments(bundle);
        return simpleCardFragment;
    }

    /**
     * The same key is used to write the bundle in newInstance and to read it in getIntentData.
     */
    private static final String EXTRA_TYPE = "extra_type";

    private int type;
    /**
     * Sent as the "status" parameter; the default 0 leaves the parameter out, and a new value only
     * takes effect on the next request.
     */
    private int filterType;
    private HelpAdapter helpAdapter;
    private View emptyView;

    /**
     * One-based page index; a value of 1 also tells onGetHelpSuccess to drop the old rows before
     * adding new ones.
     */
    private int pageNo = 1;
    private final int pageSize = 10;

    @Override
    protected boolean getIntentData() {
        // With no arguments, type stays 0 and all types are requested.
        if (getArguments() != null) {
            type = getArguments().getInt(EXTRA_TYPE, 0);
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        ((HelpListFragmentBinding) binding).refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        ((HelpListFragmentBinding) binding).refreshLayout.setOnRefreshListener(this::onRefresh);

        ((HelpListFragmentBinding) binding).waitHelpRv.setLayoutManager(new LinearLayoutManager(mActivity));
        helpAdapter = new HelpAdapter();
        // pageNo is incremented before the request is sent, so after page 1 the next load asks for
        // pageNo 2.
        helpAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectHelpList();
        });
        helpAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HelpVo helpVo = helpAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.help:
                    // The status and id checks below read projectMonth, so a null value only shows
                    // a toast and stops there.
                    if (helpVo.getProjectMonth() == null) {
                        showToast("数据异常");
                        return;
                    }
                    // Only entries owned by another user whose project month has status 1 open a
                    // donation screen; the user's own entries and other statuses open the detail
                    // page, and types other than 1–3 in this branch open nothing.
                    if (helpVo.getUid() != UserUtils.getInstance().getUserId() && helpVo.getProjectMonth().getStatus() == 1) {
                        // 类型1、2捐款，类型3捐赠物资
                        if (helpVo.getType() == 1 || helpVo.getType() == 2) {
                            HelpDonateMoneyActivity.goIntent(requireActivity(), helpVo.getProjectMonth().getId());
                        } else if (helpVo.getType() == 3) {
                            // The material donation screen receives the project month id, the
                            // name, the phone, and the city and address joined into one string.
                            HelpDonateMaterialActivity.goIntent(requireActivity(), helpVo.getProjectMonth().getId(), helpVo.getName(), helpVo.getPhone(), helpVo.getCity() + helpVo.getAddress());
                        }
                    } else {
                        HelpDetailActivity.goIntent(mActivity, String.valueOf(helpVo.getId()));
                    }
                    break;
                case R.id.itemView:
                    HelpDetailActivity.goIntent(mActivity, String.valueOf(helpVo.getId()));
                    break;
            }
        });
        ((HelpListFragmentBinding) binding).waitHelpRv.setAdapter(helpAdapter);
        ((HelpListFragmentBinding) binding).waitHelpRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .thickness((int) DisplayUtils.dp2px(10))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected HelpListPresenter getPresenter() {
        return new HelpListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration happens before the first refresh, so events that arrive after loading
        // starts trigger a reload.
        EventBus.getDefault().register(this);

        onRefresh();
    }

    /**
     * In addition to the base dismiss, this stops the pull-to-refresh spinner so that it does not
     * keep spinning after a response.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ((HelpListFragmentBinding) binding).refreshLayout.setRefreshing(false);
    }

    /**
     * Delivery on the main thread is needed because the handler touches the adapter; all three
     * event names reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        switch (eventName) {
            case "event_help_delete":
            case "event_refresh_help_list":
            case "event_donate_success":
                onRefresh();
                break;
        }
    }

    @Override
    public void onGetHelpSuccess(List<HelpVo> data) {
        // A page-1 result is a fresh load, so existing rows are cleared before the new rows are
        // added.
        if (pageNo == 1) {
            helpAdapter.getData().clear();
        }

        int len = 0;
        if (data != null) {
            len = data.size();
            helpAdapter.addData(data);
        }

        // A page with fewer than 10 items, including a null or empty page, marks the end of
        // loading; a full page of 10 keeps loading enabled, so when exactly 10 items remain, one
        // more request returns empty and ends it.
        if (len < pageSize) {
            helpAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            helpAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Any previous empty footer is removed first, so at most one is attached; it is added
        // again only when the list ends with no rows.
        if (emptyView != null) {
            helpAdapter.removeFooterView(emptyView);
        }
        if (helpAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, ((HelpListFragmentBinding) binding).waitHelpRv, false);
            helpAdapter.addFooterView(emptyView);
        }

        helpAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectHelpList();
    }

    /**
     * pageNo and pageSize are always sent, and status and type only when they are nonzero; for
     * example, type 2 with filterType 0 on a refresh sends pageNo=1, pageSize=10, type=2.
     */
    private void selectHelpList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        if (filterType != 0) {
            paramsMap.put("status", String.valueOf(filterType));
        }
        if (type != 0) {
            paramsMap.put("type", String.valueOf(type));
        }
        mPresenter.selectHelpList(paramsMap);
    }

    /**
     * Only stores the value and sends no request, so the list changes on the next refresh or page
     * load.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }
}
