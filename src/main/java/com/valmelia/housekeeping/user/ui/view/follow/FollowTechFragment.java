/*
 * Shows the technicians the user follows and lets the user unfollow one. loadData registers with
 * EventBus and asks FollowTechPresenter for the list. The presenter answers through
 * onGetFollowTechSuccess, which refills FollowTechAdapter and switches between the list and the
 * empty view. A long press marks a row through the adapter's checked index, and tapping that row's
 * delete child opens a confirmation dialog whose confirm button sends the unfollow through the
 * presenter. On success the fragment posts a refresh String on EventBus; its own subscriber
 * receives it and reloads the list.
 */
package com.valmelia.housekeeping.user.ui.view.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.databinding.EmptyViewBinding;
import com.valmelia.housekeeping.user.databinding.FollowTechFragmentBinding;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.view.follow.adapter.FollowTechAdapter;
import com.valmelia.housekeeping.user.ui.view.follow.iview.IFollowTechView;
import com.valmelia.housekeeping.user.ui.view.follow.presenter.FollowTechPresenter;
import com.valmelia.housekeeping.user.ui.view.tech.TechMainActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowTechFragment extends BaseFragment<FollowTechFragmentBinding, FollowTechPresenter> implements IFollowTechView {

    /**
     * Included empty-state layout, shown in place of the RecyclerView whenever the adapter holds
     * no techs.
     */
    private EmptyViewBinding emptyViewBinding;

    private FollowTechAdapter techAdapter;

    /**
     * Most recently built confirmation dialog; both dialog buttons dismiss whatever this field
     * references when they are clicked.
     */
    private ApplicationDialog mDeleteTipDialog;

    @Override
    protected void initView() {
        emptyViewBinding = binding.emptyView;

        binding.followTechRv.setLayoutManager(new LinearLayoutManager(mActivity));
        techAdapter = new FollowTechAdapter();
        // Only the child ids the adapter registered arrive here: deleteFollow asks for
        // confirmation, and maskView clears the highlight, where -1 means no row.
        techAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.deleteFollow:
                        buildDeleteTipDialog(position);
                        break;
                    case R.id.maskView:
                        techAdapter.setCheckedIndex(-1);
                        break;
                }
            }
        });
        // Returning true consumes the long press, so the ordinary item click does not fire as
        // well.
        techAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                techAdapter.setCheckedIndex(position);
                return true;
            }
        });
        techAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears any highlighted row before opening the tech page, so no mask is left
                // showing when the user comes back.
                techAdapter.setCheckedIndex(-1);

                TechMainActivity.goIntent(mActivity, techAdapter.getItem(position).getId());
            }
        });
        binding.followTechRv.setAdapter(techAdapter);

        // Divider lines in color_dddddd with thickness 2, also drawn before the first row and
        // after the last.
        binding.followTechRv.addItemDecoration(new RecyclerViewDecoration.Builder(getActivity())
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(2)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected FollowTechPresenter getPresenter() {
        return new FollowTechPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering before the first query lets the refresh event posted after an unfollow reach
        // onEvent.
        EventBus.getDefault().register(this);
        mPresenter.selectFollowTech();
    }

    /**
     * Runs on the main thread, and because it is sticky it also receives the latest sticky String
     * event when it registers; any String other than the refresh key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        switch (event){
            case "event_refresh_follow_tech":
                mPresenter.selectFollowTech();
                break;
        }
    }

    @Override
    public void onGetFollowTechSuccess(List<Tech> data) {
        // Replaces rather than appends. A null list, which the presenter sends on a network error,
        // leaves the adapter empty. For example, 3 techs hide the empty view and show the list,
        // while 0 or null do the opposite.
        techAdapter.getData().clear();
        if(data != null) {
            techAdapter.addData(data);
        }
        if(techAdapter.getItemCount() > 0){
            emptyViewBinding.empty.setVisibility(View.GONE);
            binding.followTechRv.setVisibility(View.VISIBLE);
        }else {
            emptyViewBinding.empty.setVisibility(View.VISIBLE);
            binding.followTechRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteFollowSuccess() {
        showToast("取消成功");
        // Delivered to this fragment's own onEvent, which re-queries, so the unfollowed tech drops
        // out of the list.
        EventBus.getDefault().post("event_refresh_follow_tech");
    }

    /**
     * The position is captured when the dialog is built, and confirm unfollows the item found at
     * that position by its id. The dialog is 300dp wide, as tall as its content, and built with
     * cancelable set to false.
     */
    private void buildDeleteTipDialog(int position){
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = view.findViewById(R.id.content);
        content.setText("确定不再关注此技师吗？");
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

                mPresenter.collectTech(techAdapter.getItem(position).getId());
            }
        });
        mDeleteTipDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
