/*
 * Lists the logged-in user's saved addresses and lets the user set a default, edit or delete one,
 * or, when opened in choose mode, pick one and return it. AddressPresenter does the loading and
 * the changes, then calls back through the IAddressView methods, which update the AddressAdapter
 * and switch between the list and an empty view. The String event "event_refresh_address" arrives
 * through EventBus after registration in loadData, and its handler clears the list and reloads it.
 * AddressAddActivity posts that event after a save, and onAddressDefaultSuccess calls the handler
 * directly. In choose mode, a tapped address is posted to EventBus before the screen closes.
 */
package com.valmelia.housekeeping.user.ui.view.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.databinding.AddressActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.adapter.AddressAdapter;
import com.valmelia.housekeeping.user.ui.view.address.iview.IAddressView;
import com.valmelia.housekeeping.user.ui.view.address.presenter.AddressPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity<AddressActivityBinding, AddressPresenter> implements IAddressView {

    /**
     * Intent key for the boolean that goIntent writes and getIntentData reads; when the extra is
     * missing, the value is false.
     */
    private static final String EXTRA_CHOOSE_MODE = "extra_choose_mode";

    private AddressAdapter addressAdapter;

    /**
     * True when the screen was opened to pick an address; only then does tapping a row select it.
     */
    private boolean isChooseMode;

    /**
     * Holds the most recently shown delete dialog so that its buttons can dismiss it.
     */
    private ApplicationDialog mDeleteAddressDialog;

    @Override
    protected boolean getIntentData() {
        // A logged-out user is sent to login and this screen finishes, returning false instead of
        // the base result.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        isChooseMode = getIntent().getBooleanExtra(EXTRA_CHOOSE_MODE, false);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.addressRv.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter();
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Outside choose mode a row tap does nothing, and only the child buttons act.
                if(isChooseMode) {
                    // The UserAddress object itself is posted, so whichever screen subscribes to
                    // that type receives the choice.
                    EventBus.getDefault().post(addressAdapter.getItem(position));
                    finish();
                }
            }
        });
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.defaultAddress:
                        // Skips the request when the row is already the default, which is marked
                        // by the value 1.
                        if(addressAdapter.getData().get(position).getIsDefault() == 1) {
                            // 当前就是默认地址
                            return;
                        }
                        mPresenter.defaultAddress(addressAdapter.getData().get(position));
                        break;
                    case R.id.editAddress:
                        AddressAddActivity.goIntent(AddressActivity.this, addressAdapter.getData().get(position));
                        break;
                    case R.id.deleteAddress:
                        buildDeleteAddressDialog(addressAdapter.getData().get(position), position);
                        break;
                }
            }
        });

        binding.addressRv.setAdapter(addressAdapter);
        // Adds transparent 10dp gaps between the rows, and also above the first row and below the
        // last.
        binding.addressRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(10.0f))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("常用地址")
                .setMenuText("添加")
                .setMenuTextColor(ContextCompat.getColor(this, R.color.color_666666))
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressActivity.this.startActivity(AddressAddActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected AddressPresenter getPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering here lets event receive refresh posts from the add or edit screen while this
        // screen stays open.
        EventBus.getDefault().register(this);
        mPresenter.selectMyAddress();
    }

    @Override
    public void onGetMyAddressSuccess(List<UserAddress> records) {
        // The old rows are cleared and the adapter notified before the new ones are added, so the
        // result replaces the list instead of appending to it. A null list leaves the empty view
        // showing.
        addressAdapter.getData().clear();
        addressAdapter.notifyDataSetChanged();
        if(records != null) {
            addressAdapter.addData(records);
        }
        showEmptyView();
    }

    @Override
    public void onAddressDefaultSuccess() {
        // Reuses the refresh handler directly, so the whole list is reloaded and the new default
        // comes from server data.
        event("event_refresh_address");
    }

    @Override
    public void onAddressDeleteSuccess(int position) {
        // Removes locally the row position captured when the dialog was built, without reloading.
        addressAdapter.remove(position);
        showEmptyView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event) {
        // Any other String posted on the bus is ignored.
        if(TextUtils.equals(event, "event_refresh_address")) {
            // Because the list is cleared first, it stays blank until the reload returns.
            addressAdapter.getData().clear();
            addressAdapter.notifyDataSetChanged();
            mPresenter.selectMyAddress();
        }
    }

    private void showEmptyView() {
        // Shows the empty view when there are zero rows, and the list otherwise.
        if(addressAdapter.getData().size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.addressRv.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.addressRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds and shows a confirmation dialog for one address, keeping the address and its row
     * position for the confirm button.
     */
    private void buildDeleteAddressDialog(UserAddress address, int position) {
        View deleteItem = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        ((TextView) deleteItem.findViewById(R.id.content)).setText("确定删除这条地址数据吗？");

        deleteItem.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The listener reads mDeleteAddressDialog when tapped, and by then the show()
                    // call below has assigned it.
                    mDeleteAddressDialog.dismiss();
            }
        });
        deleteItem.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request, so it is gone whether or not the
                // delete succeeds.
                mDeleteAddressDialog.dismiss();
                mPresenter.deleteAddress(address, position);
            }
        });

        mDeleteAddressDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(deleteItem)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Starts this screen in choose mode when isChooseMode is true, and as a plain list otherwise.
     */
    public static void goIntent(Context context, boolean isChooseMode) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(EXTRA_CHOOSE_MODE, isChooseMode);
        context.startActivity(intent);
    }
}
