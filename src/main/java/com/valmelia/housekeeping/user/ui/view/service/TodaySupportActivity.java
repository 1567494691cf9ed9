/*
 * Lists today's supported services in a vertical list that is loaded once through
 * TodaySupportPresenter. Each row is a TodaySupportService that holds its own list of services. A
 * click inside a group arrives from TodaySupportAdapter as a group index and a service index. Both
 * are resolved against the adapter's data to open either the service detail screen or the owning
 * merchant's page. Only groups with at least one service are added, so adapter positions count
 * only the kept groups.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.TodaySupportService;
import com.valmelia.housekeeping.user.databinding.TodaySupportActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.TodaySupportAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.ITodaySupportView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.TodaySupportPresenter;

import java.util.List;

public class TodaySupportActivity extends BaseActivity<TodaySupportActivityBinding, TodaySupportPresenter> implements ITodaySupportView {

    private TodaySupportAdapter supportAdapter;

    @Override
    protected void initView() {
        binding.back.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(@NonNull View v) {
                finish();
            }
        });
        binding.todaySupportRv.setLayoutManager(new LinearLayoutManager(this));
        supportAdapter = new TodaySupportAdapter();
        supportAdapter.setOnServiceClickListener(new TodaySupportAdapter.OnServiceClickListener() {
            @Override
            public void onItemClick(int startPosition, int endPosition) {
                // startPosition picks the group in the adapter and endPosition the service inside
                // that group's list. The service id is passed as a string.
                ServiceDetailActivity.goIntent(TodaySupportActivity.this,String.valueOf(supportAdapter.getItem(startPosition).getServervos().get(endPosition).getId()));
            }

            @Override
            public void onShopItemClick(int startPosition, int endPosition) {
                // A shop id of 0 makes the tap do nothing instead of opening the merchant page.
                if (supportAdapter.getItem(startPosition).getServervos().get(endPosition).getShopId() == 0){
                    return;
                }
                MerchantMainActivity.goIntent(TodaySupportActivity.this,supportAdapter.getItem(startPosition).getServervos().get(endPosition).getShopId());
            }
        });
        binding.todaySupportRv.setAdapter(supportAdapter);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Initializes the immersive status bar, then sizes statusBarView to the status bar height
        // so the content starts below it.
        ImmersionBar.with(this).init();
        ImmersionBar.setStatusBarView(this,binding.statusBarView);
    }

    @Override
    protected TodaySupportPresenter getPresenter() {
        return new TodaySupportPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectTodaySupportService();
    }

    @Override
    public void onGetTodaySupportServiceSuccess(@Nullable List<TodaySupportService> data) {
        // Null or empty data adds nothing, and the list stays as it was.
        if (data != null && data.size() > 0){
            //去掉服务为空的项目
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getServervos() != null && data.get(i).getServervos().size() > 0){
                    // Groups are appended one by one, in the order received, after any rows
                    // already present.
                    supportAdapter.addData(data.get(i));
                }
            }
        }
    }
}
