/*
 * Shows the user's followed merchants in a list and lets them unfollow one after a confirmation
 * dialog. loadData registers the fragment on the default EventBus and asks the presenter for the
 * list. The result arrives in onGetFollowMerchantSuccess, which refills the adapter and switches
 * between the list and the empty view. A confirmed unfollow goes through the presenter.
 * onDeleteFollowSuccess posts the "event_refresh_follow_merchant" string, which this same fragment
 * receives in onEvent and answers by reloading the list.
 */
package com.valmelia.housekeeping.user.ui.view.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.databinding.EmptyViewBinding;
import com.valmelia.housekeeping.user.databinding.FollowMerchantFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.follow.iview.IFollowMerchantView;
import com.valmelia.housekeeping.user.ui.view.follow.presenter.FollowMerchantPresenter;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.adapter.MerchantAdapter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowMerchantFragment extends BaseFragment<FollowMerchantFragmentBinding, FollowMerchantPresenter> implements IFollowMerchantView {

    /**
     * Binding of the included empty layout, shown in place of the list when no merchants remain.
     */
    private EmptyViewBinding emptyViewBinding;
    private MerchantAdapter merchantAdapter;
    /**
     * Held in a field so the cancel and confirm listeners, which are created before the dialog
     * exists, can dismiss it once show() has assigned it.
     */
    private ApplicationDialog mDeleteTipDialog;

    @Override
    protected void initView() {
        emptyViewBinding = binding.emptyView;
        binding.followMerchantRv.setLayoutManager(new LinearLayoutManager(mActivity));
        merchantAdapter = new MerchantAdapter(true);
        merchantAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id delete reacts; any other child click reported by the
                // adapter is ignored.
                if (view.getId() == R.id.delete) {
                    buildDeleteTipDialog(position);
                }
            }
        });
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap opens the merchant's main screen, passing the id of the merchant at
                // the tapped position.
                MerchantMainActivity.goIntent(mActivity, merchantAdapter.getItem(position).getId());
            }
        });
        binding.followMerchantRv.setAdapter(merchantAdapter);

        // Lines of thickness 2 in color_dddddd are drawn between rows, and also above the first
        // row and below the last.
        binding.followMerchantRv.addItemDecoration(new RecyclerViewDecoration.Builder(getActivity())
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(2)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected FollowMerchantPresenter getPresenter() {
        return new FollowMerchantPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the first request, so a refresh event posted from here on
        // reaches onEvent. Because the subscriber is sticky, a sticky String event that was
        // already posted is delivered during this call.
        EventBus.getDefault().register(this);
        mPresenter.selectFollowMerchant();
    }

    /**
     * Runs on the main thread; any String other than the refresh name falls through the switch and
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        switch (event) {
            case "event_refresh_follow_merchant":
                mPresenter.selectFollowMerchant();
                break;
        }
    }

    @Override
    public void onGetFollowMerchantSuccess(List<Merchant> data) {
        // Clearing before adding makes each response replace the whole list; a null list leaves it
        // empty, so the empty view is shown.
        merchantAdapter.getData().clear();
        if (data != null) {
            merchantAdapter.addData(data);
        }
        merchantAdapter.notifyDataSetChanged();
        if (merchantAdapter.getItemCount() > 0) {
            emptyViewBinding.empty.setVisibility(View.GONE);
            binding.followMerchantRv.setVisibility(View.VISIBLE);
        } else {
            emptyViewBinding.empty.setVisibility(View.VISIBLE);
            binding.followMerchantRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteFollowSuccess() {
        showToast("取消成功");
        // The list is not reloaded directly here; posting the event reloads it through onEvent and
        // also reaches any other subscriber of the same string.
        EventBus.getDefault().post("event_refresh_follow_merchant");
    }

    /**
     * Builds and shows a 300dp-wide confirmation dialog for the row at position, reusing the
     * shopping-car delete layout with its message text replaced.
     */
    private void buildDeleteTipDialog(int position) {
        // Inflated with a null parent because the dialog supplies the container for the view.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = view.findViewById(R.id.content);
        content.setText("确定不再关注此店铺吗？");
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
                // The merchant is looked up by position when confirm is pressed, not when the
                // dialog opens, and its id is passed to collectMerchant.
                mPresenter.collectMerchant(merchantAdapter.getItem(position).getId());
            }
        });
        // The width is 300dp converted to pixels and the height wraps the content; cancelling is
        // switched off.
        mDeleteTipDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
