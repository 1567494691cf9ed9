/*
 * Lists lucky-charm goods in a two-column grid, fetched page by page through the presenter.
 * loadData requests the starting page, and each load-more callback advances page before asking for
 * the next one. Results are appended to the adapter. A page shorter than pageSize ends load-more,
 * and an empty-view footer is shown while the adapter holds no items. Tapping an item opens its
 * detail screen by id.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.databinding.LuckyCharmGoodActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.adapter.LuckyCharmGoodAdapter;
import com.valmelia.housekeeping.user.ui.view.integralMall.iview.ILuckyCharmGoodView;
import com.valmelia.housekeeping.user.ui.view.integralMall.presenter.LuckyCharmGoodPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

import java.util.List;

public class LuckyCharmGoodActivity extends BaseActivity<LuckyCharmGoodActivityBinding, LuckyCharmGoodPresenter> implements ILuckyCharmGoodView {

    private LuckyCharmGoodAdapter goodAdapter;

    /**
     * 1-based number of the last page requested; shared by loadData and the load-more listener.
     */
    private int page = 1;
    public static final int pageSize = 20;

    private View emptyView;


    @Override
    protected void initView() {
        binding.luckCharmGoodRv.setLayoutManager(new GridLayoutManager(this, 2));
        goodAdapter = new LuckyCharmGoodAdapter();
        goodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen takes the good's id as a String.
                IntegralGoodDetailActivity.goIntent(LuckyCharmGoodActivity.this, String.valueOf(goodAdapter.getItem(position).getId()));
            }
        });
        goodAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the presenter always receives the number of
                // the page being asked for.
                page++;
                mPresenter.selectLuckyCharmGoods(page);
            }
        });
        binding.luckCharmGoodRv.setAdapter(goodAdapter);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("锦鲤免费商品")
                .builder();
    }

    @Override
    protected LuckyCharmGoodPresenter getPresenter() {
        return new LuckyCharmGoodPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectLuckyCharmGoods(page);
    }

    @Override
    public void onGetGoodSuccess(List<IntegralGood> list) {
        int size = 0;
        if(list!=null){
            size = list.size();
            goodAdapter.addData(list);
        }
        goodAdapter.notifyDataSetChanged();
        // A null list counts as size 0. For example, a page of 20 keeps load-more active, while 7
        // or 0 items end it.
        if (size < pageSize) {
            goodAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else{
            goodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // 移除旧的空视图，列表为空时重新添加
        if (emptyView != null) {
            goodAdapter.removeFooterView(emptyView);
        }
        if (goodAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            goodAdapter.addFooterView(emptyView);
        }
    }
}
