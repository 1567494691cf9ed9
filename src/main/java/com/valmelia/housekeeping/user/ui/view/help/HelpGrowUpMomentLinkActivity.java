/*
 * Lists the logged-in user's published help projects, filtered to status 1 and paged 20 at a time,
 * so one can be picked for a growth moment. Tapping an item's choose button returns that HelpVo in
 * the result intent under EXTRA_HELP with result code -1 and closes the screen. loadData requests
 * page 1, and the adapter's load-more callback increments pageNo before each further request. The
 * success callback replaces the list on page 1, appends on later pages, ends paging on a short
 * page and shows an empty footer when nothing is loaded.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.databinding.HelpGrowUpMomentLinkActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpChooseLinkAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpGrowUpMomentLinkView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpGrowUpMomentLinkPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 帮帮成长动态-关联项目
 */
public class HelpGrowUpMomentLinkActivity extends BaseActivity<HelpGrowUpMomentLinkActivityBinding,
        HelpGrowUpMomentLinkPresenter> implements IHelpGrowUpMomentLinkView{

    /**
     * Public so the calling screen can read the chosen HelpVo from the result intent.
     */
    public static final String EXTRA_HELP = "extra_help";

    private int pageNo = 1;
    private final int pageSize = 20;
    private HelpChooseLinkAdapter linkAdapter;
    private View emptyView;

    @Override
    protected boolean getIntentData() {
        // Guests are sent to login and the screen closes before any list is built.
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
        binding.helpMyPublishRv.setLayoutManager(new LinearLayoutManager(this));
        linkAdapter = new HelpChooseLinkAdapter();
        linkAdapter.setOnItemChildClickListener((a, v, p) -> {
            int id = v.getId();
            // Only the choose child view returns a result; other child taps are ignored.
            if (id == R.id.choose) {
                Intent intent = new Intent();
                // The HelpVo is cast to Serializable to fit in the intent extra.
                intent.putExtra(EXTRA_HELP, (Serializable) linkAdapter.getData().get(p));
                // -1 is the value of Activity.RESULT_OK.
                setResult(-1, intent);
                finish();
            }
        });
        linkAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNo is advanced before the request so the query asks for the next page.
            pageNo++;
            selectMyPublishHelp();
        });
        binding.helpMyPublishRv.setAdapter(linkAdapter);
        // Transparent 12dp gaps between items, with gaps above the first item and below the last.
        binding.helpMyPublishRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("关联求助项目")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected HelpGrowUpMomentLinkPresenter getPresenter() {
        return new HelpGrowUpMomentLinkPresenter(this);
    }

    @Override
    protected void loadData() {
        // The first load uses the initial pageNo of 1.
        selectMyPublishHelp();
    }

    @Override
    public void onGetMyPublishHelpSuccess(List<HelpVo> list) {
        // Page 1 replaces the list and later pages append to it.
        if (pageNo == 1) {
            linkAdapter.getData().clear();
        }
        int len = 0;
        if (list != null) {
            len = list.size();
            linkAdapter.addData(list);
        }
        // For example, a 20-item reply leaves load-more open, while a shorter or null reply ends
        // it.
        if (len < pageSize) {
            linkAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            linkAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Removes the old footer before re-checking, so at most one empty footer is attached.
        if (emptyView != null) {
            linkAdapter.removeFooterView(emptyView);
        }
        if (linkAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view,
                    binding.helpMyPublishRv, false);
            linkAdapter.addFooterView(emptyView);
        }
        linkAdapter.notifyDataSetChanged();
    }

    private void selectMyPublishHelp(){
        Map<String, String> map = new HashMap<>();
        map.put("pageNo",  String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // Every request filters on status "1".
        map.put("status", "1");
        mPresenter.selectMyPublishHelp(map);
    }

}
