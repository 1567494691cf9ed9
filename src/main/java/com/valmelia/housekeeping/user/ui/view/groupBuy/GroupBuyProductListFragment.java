/*
 * Shows one paged list of group-buy products for a given type and optional category, and lets the
 * signed-in user open a group from a row. Requests start in onRefresh or the load-more listener
 * and pass through selectGroupBuyProduct to the presenter. Results come back in
 * onGetGroupBuyProductSuccess, which replaces or appends rows depending on pageNo. Every request
 * reads the same state: pageNo, classify, keyword and type. setKeyword only stores a keyword, so
 * it takes effect on the next refresh, such as one triggered by a matching EventGroupBuyKeyword.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyCaptain;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.TeamProductVo;
import com.valmelia.housekeeping.user.databinding.EmptyViewBinding;
import com.valmelia.housekeeping.user.databinding.RecyclerViewPageBinding;
import com.valmelia.housekeeping.user.event.EventGroupBuyKeyword;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.groupBuy.adapter.GroupBuyProductAdapter;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IGroupBuyProductListView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.GroupBuyProductListPresenter;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupBuyProductListFragment extends BaseFragment<RecyclerViewPageBinding, GroupBuyProductListPresenter>
        implements IGroupBuyProductListView {

    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_CLASSIFY = "extra_classify";

    /**
     * Sent as the "type" parameter and compared with the type carried by keyword events, so only
     * the list whose type matches refreshes.
     */
    private int type;
    @Nullable
    private HomeMenu classify;
    @Nullable
    private String keyword;
    /**
     * Page to request next, starting at 1; when it is 1 the response replaces the list instead of
     * appending to it.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private GroupBuyProductAdapter productAdapter;

    /**
     * classify may be null, in which case requests carry no dictId filter.
     */
    public static GroupBuyProductListFragment newInstance(int type, @Nullable HomeMenu classify) {
        GroupBuyProductListFragment fragment = new GroupBuyProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putSerializable(EXTRA_CLASSIFY, classify);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected boolean getIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(EXTRA_TYPE);
            classify = (HomeMenu) getArguments().getSerializable(EXTRA_CLASSIFY);
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        productAdapter = new GroupBuyProductAdapter();
        // pageNo moves on before the request so the response, which checks pageNo, is appended:
        // after page 1 the next scroll asks for page 2.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectGroupBuyProduct();
        });
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.startGroup) {
                TeamProductVo teamProductVo = productAdapter.getData().get(position);
                GroupBuyCaptain groupBuyCaptain = null;
                // Only a captain entry whose user id equals the signed-in user's id counts, and
                // the first such entry wins.
                if (ListUtils.isListNotEmpty(teamProductVo.getTeamCaptain())) {
                    for (int i = 0; i < teamProductVo.getTeamCaptain().size(); i++) {
                        if (teamProductVo.getTeamCaptain().get(i).getUserId() == UserUtils.getInstance().getUserId()) {
                            groupBuyCaptain = teamProductVo.getTeamCaptain().get(i);
                            break;
                        }
                    }
                }

                // Every failed check returns silently: no captain entry for this user, a count of
                // zero, or an end date already past.
                try {
                    if (groupBuyCaptain == null) {
                        return;
                    }

                    if (groupBuyCaptain.getCount() == 0) {
                        return;
                    }

                    // A zero time is appended to the end date before parsing, and the result is
                    // compared with the current time in milliseconds; once that instant is behind
                    // now, the group is not opened. A parse failure is handled below the same way,
                    // by not opening.
                    if (Objects.requireNonNull(DateUtils.yyyymmddSdf.parse(teamProductVo.getEndDate() + " 00:00:00")).getTime() < System.currentTimeMillis()) {
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }

                GroupBuyOpenActivity.goIntent(mActivity, teamProductVo);
            }
        });
        binding.recyclerView.setAdapter(productAdapter);
        binding.recyclerView.addItemDecoration(
                new RecyclerViewDecoration.Builder(requireActivity())
                        .color(0x00000000)
                        // 设置分割线宽度（单位：px）
                        .thickness((int) DisplayUtils.dp2px(15))
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .create());
    }

    @Override
    protected GroupBuyProductListPresenter getPresenter() {
        return new GroupBuyProductListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration must happen before sticky events can reach the two subscribers below; a
        // matching sticky event that was already posted is delivered on registration too.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        if (TextUtils.equals(eventName, "event_refresh_group_buy_product")) {
            onRefresh();
        }
    }

    /**
     * The keyword is not read from the event; the refresh uses whatever setKeyword last stored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGroupBuyKeywordEvent(EventGroupBuyKeyword groupBuyKeyword) {
        if (groupBuyKeyword.getType() == type) {
            onRefresh();
        }
    }

    @Override
    public void onGetGroupBuyProductSuccess(List<TeamProductVo> rows) {
        // Page 1 is a refresh, so old rows are dropped before the new ones are added.
        if (pageNo == 1) {
            productAdapter.getData().clear();
        }
        int size = 0;
        if (rows != null) {
            size = rows.size();
            productAdapter.addData(rows);
        }
        // A short page means there are no more rows: with pageSize 20, a page of 20 rows keeps
        // load-more active, while 7 rows or a null list end it.
        if (size < pageSize) {
            productAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            productAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty view is removed first and added back only if the list is still empty, so it
        // never stays over loaded rows.
        if (productAdapter.hasEmptyView()) {
            productAdapter.removeEmptyView();
        }
        if (productAdapter.getItemCount() == 0) {
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.inflate(
                    getLayoutInflater(),
                    binding.recyclerView,
                    false);
            productAdapter.setEmptyView(emptyViewBinding.getRoot());
        }
        productAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectGroupBuyProduct();
    }

    private void selectGroupBuyProduct() {
        Map<String, String> params = new HashMap<>();
        // Optional filters are left out rather than sent empty: no category means no dictId, and a
        // null or empty keyword means no keyword.
        if (classify != null) {
            params.put("dictId", String.valueOf(classify.getId()));
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        mPresenter.selectGroupBuyProduct(params);
    }

    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
    }
}
