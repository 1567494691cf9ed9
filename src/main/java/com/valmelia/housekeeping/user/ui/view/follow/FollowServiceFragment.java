/*
 * Shows the services the user follows in a two-column grid, lets the user open a service or its
 * shop, and unfollows a service after a confirmation dialog. loadData registers with EventBus and
 * asks the presenter for the list. Results come back through onGetFollowServiceSuccess, which
 * rebuilds the adapter contents and toggles the empty view. After an unfollow succeeds, a refresh
 * event is posted and the onEvent subscriber reloads the list, so deletion and refresh share one
 * path.
 */
package com.valmelia.housekeeping.user.ui.view.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.databinding.EmptyViewBinding;
import com.valmelia.housekeeping.user.databinding.FollowServiceFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.follow.iview.IFollowServiceView;
import com.valmelia.housekeeping.user.ui.view.follow.presenter.FollowServicePresenter;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.search.adapter.SearchResultAdapter;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowServiceFragment extends BaseFragment<FollowServiceFragmentBinding, FollowServicePresenter> implements IFollowServiceView {
    /**
     * A new dialog is built on each delete tap; the dialog's buttons dismiss whichever dialog this
     * field holds at that moment.
     */
    private ApplicationDialog mDeleteTipDialog;
    private SearchResultAdapter serviceAdapter;
    private EmptyViewBinding emptyViewBinding;

    @Override
    protected void initView() {
        emptyViewBinding = binding.emptyView;
        binding.followServiceRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        serviceAdapter = new SearchResultAdapter(true);
        serviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.merchantView://查看店铺
                        // A shopId of 0 is skipped, so no shop page is opened for that row.
                        if (serviceAdapter.getData().get(position).getShopId() != 0) {
                            MerchantMainActivity.goIntent(mActivity, serviceAdapter.getItem(position).getShopId());
                        }
                        break;
                    case R.id.delete://删除
                        buildDeleteTipDialog(position);
                        break;
                }
            }
        });
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //查看服务
                ServiceDetailActivity.goIntent(mActivity, String.valueOf(serviceAdapter.getItem(position).getId()));
            }
        });
        binding.followServiceRv.setAdapter(serviceAdapter);
    }

    @Override
    protected FollowServicePresenter getPresenter() {
        return new FollowServicePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration happens before the first request, so the refresh event posted after an
        // unfollow reaches onEvent.
        EventBus.getDefault().register(this);
        mPresenter.selectFollowService();
    }

    /**
     * As a sticky subscriber, this receives a sticky String posted before registration as soon as
     * it registers; the unfollow path posts a plain event, which arrives only while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String msg) {
        // Only the refresh message is handled; any other String posted on the bus is ignored.
        switch (msg) {
            case "event_refresh_follow_service":
                mPresenter.selectFollowService();
                break;
        }
    }

    @Override
    public void onGetFollowServiceSuccess(List<MService> data) {
        // The list is cleared before adding, so each result replaces the old list; with null or an
        // empty list the count is 0 and the empty view shows instead of the grid.
        serviceAdapter.getData().clear();
        if (data != null) {
            serviceAdapter.addData(data);
        }
        if (serviceAdapter.getItemCount() > 0) {
            emptyViewBinding.empty.setVisibility(View.GONE);
            binding.followServiceRv.setVisibility(View.VISIBLE);
        } else {
            emptyViewBinding.empty.setVisibility(View.VISIBLE);
            binding.followServiceRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteFollowSuccess() {
        showToast("取消成功");
        // Rather than removing the row locally, the whole list is reloaded through the event bus.
        EventBus.getDefault().post("event_refresh_follow_service");
    }

    /**
     * position is captured when the dialog is built, and confirm unfollows the item at that
     * position by passing its id to collectService.
     */
    private void buildDeleteTipDialog(int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = view.findViewById(R.id.content);
        content.setText("确定要取消关注该服务吗？");
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteTipDialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteTipDialog.dismiss();
                mPresenter.collectService(serviceAdapter.getItem(position).getId());
            }
        });
        // The dialog is 300 dp wide, as tall as its content, and built with cancelable set to
        // false.
        mDeleteTipDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
