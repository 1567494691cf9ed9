/*
 * Lets a group leader start a group-buy for a product passed in the intent. getIntentData reads
 * the product and closes the screen if it is missing. initView fills the product card and wires
 * the open button, and loadData fetches the source item's details to show its original price.
 * Opening and later renaming both call the presenter's saveGroupBuy. Their shared callback,
 * onGroupBuySaveSuccess, branches on isSave and tells the management list to refresh in both
 * cases.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.bean.MServiceDetail;
import com.valmelia.housekeeping.user.bean.TeamProductVo;
import com.valmelia.housekeeping.user.databinding.GroupBuyOpenActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.dialog.GroupBuyShareDialog;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.IGroupBuyOpenView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.GroupBuyOpenPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 团长开团：展示团购商品，开团后弹出分享卡片
 */
public class GroupBuyOpenActivity extends BaseActivity<GroupBuyOpenActivityBinding, GroupBuyOpenPresenter> implements IGroupBuyOpenView {

    private static final String EXTRA_PRODUCT = "extra_product";

    private TeamProductVo product;

    /**
     * The product is read back with getSerializableExtra, so it must arrive through this
     * Serializable extra.
     */
    public static void goIntent(Context context, TeamProductVo product) {
        Intent intent = new Intent(context, GroupBuyOpenActivity.class);
        intent.putExtra(EXTRA_PRODUCT, product);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        product = (TeamProductVo) getIntent().getSerializableExtra(EXTRA_PRODUCT);
        // A missing product shows a toast, finishes the activity and returns false instead of the
        // base result.
        if (product == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("发起团购")
                .builder();
    }

    @Override
    protected void initView() {
        Glide.with(this).load(product.getImage()).placeholder(R.drawable.image_placeholder).into(binding.image);
        binding.name.setText(product.getName());
        binding.price.setText("团购价：￥" + StringUtils.moneyFormat(product.getPrice()));
        binding.date.setText("团购时间：" + product.getStartDate() + " - " + product.getEndDate());
        // The single-click listener sends the open request for this product.
        binding.open.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Map<String, Object> params = new HashMap<>();
                // Opening sends productId and the product name as the first title; the rename path
                // below sends id and the new name instead.
                params.put("productId", product.getId());
                params.put("name", product.getName());
                mPresenter.saveGroupBuy(params);
            }
        });
    }

    @Override
    protected GroupBuyOpenPresenter getPresenter() {
        return new GroupBuyOpenPresenter(this);
    }

    @Override
    protected void loadData() {
        // 类型2为商城商品，其余为服务
        if (product.getType() == 2) {
            // For example, type 2 looks up getProductId() as a goods detail, and any other type
            // looks up getServiceId() as a service detail.
            mPresenter.selectGoodDetail(String.valueOf(product.getProductId()));
        } else {
            mPresenter.selectServiceDetail(String.valueOf(product.getServiceId()));
        }
    }

    @Override
    public void onGetGoodDetailSuccess(IntegralGood good) {
        if (good != null) {
            // Shows the store name followed by the formatted original price; a null result leaves
            // the text unchanged.
            binding.info.setText(good.getStoreName() + "  原价￥" + StringUtils.moneyFormat(good.getPrice()));
        }
    }

    @Override
    public void onGetServiceDetailSuccess(MServiceDetail detail) {
        if (detail != null) {
            binding.info.setText(detail.getServiceName() + "  原价￥" + StringUtils.moneyFormat(detail.getPrice()));
        }
    }

    @Override
    public void onGroupBuySaveSuccess(GroupBuyManageInfo info, boolean isSave) {
        // Posted before the isSave check, so GroupBuyManageListFragment reloads whichever branch
        // follows.
        EventBus.getDefault().post("event_refresh_group_buy_manage");
        // When isSave is false, only the "保存成功" toast is shown; the share card appears only on the
        // true path.
        if (!isSave) {
            showToast("保存成功");
            return;
        }
        showToast("开团成功");
        // No share card is shown without the saved info and its product.
        if (info == null || info.getProduct() == null) {
            return;
        }
        // 分享卡片中修改标题即保存到该团
        GroupBuyShareDialog.build(this, info, true, newTitle -> {
            Map<String, Object> params = new HashMap<>();
            params.put("id", info.getId());
            params.put("name", newTitle);
            mPresenter.saveGroupBuy(params);
        });
    }
}
