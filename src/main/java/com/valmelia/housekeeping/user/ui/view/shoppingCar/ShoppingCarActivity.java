/*
 * Shows the logged-in user's cart grouped by shop, keeps each shop's selection and running total
 * in step with taps, and passes the chosen services to the order screen. The presenter loads the
 * cart and reports back through onGetShoppingCarSuccess. That method rebuilds shoppingCarList and
 * a parallel list of per-shop goods adapters that share the same indexes. Tap handlers read and
 * change goods through those adapters, recompute a shop's total as count times sale price over its
 * checked goods, and refresh the affected rows. Count changes go through the presenter and are
 * applied locally only when it reports success, while a successful delete posts a string event
 * that makes onEvent reload the whole cart.
 */
package com.valmelia.housekeeping.user.ui.view.shoppingCar;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceAndSku;
import com.valmelia.housekeeping.user.bean.ServicePlaceOrder;
import com.valmelia.housekeeping.user.bean.ShoppingCar;
import com.valmelia.housekeeping.user.bean.ShoppingCarGood;
import com.valmelia.housekeeping.user.databinding.ShoppingCarActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.adapter.ShoppingCarAdapter;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.adapter.ShoppingCarGoodAdapter;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.iview.IShoppingCarView;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.presenter.ShoppingCarPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseActivity<ShoppingCarActivityBinding, ShoppingCarPresenter> implements IShoppingCarView {

    //购物车List
    public List<ShoppingCar> shoppingCarList;
    //购物车数据适配器
    private ShoppingCarAdapter shoppingCarAdapter;
    //商铺内商品数据适配器
    private List<ShoppingCarGoodAdapter> shoppingCarGoodAdapterList;
    //删除提示框
    private ApplicationDialog mDeleteTipDialog;
    //空视图
    private View emptyView;

    /**
     * Blocks entry when no user is logged in: it shows a toast, opens the login screen, finishes
     * this screen and returns false. Otherwise it defers to the base class.
     */
    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    /**
     * Sets up the shop list and wires two levels of clicks. Shop-level child views go through
     * OnItemChildClickListener, while actions on single goods arrive through the adapter's
     * OnChildOperateClickListener with a shop index and a good index.
     */
    @Override
    protected void initView() {

        //初始化数据列表
        binding.shoppingCarRv.setLayoutManager(new LinearLayoutManager(this));
        shoppingCarList = new ArrayList<>();
        shoppingCarGoodAdapterList = new ArrayList<>();
        // The adapter is given both lists themselves, so the later clear and add calls on them
        // change what it shows once it is notified.
        shoppingCarAdapter = new ShoppingCarAdapter(shoppingCarList, shoppingCarGoodAdapterList);
        shoppingCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.storeName: {
                        //进入商家页面
                        MerchantMainActivity.goIntent(ShoppingCarActivity.this, shoppingCarList.get(position).getShopId());
                        break;
                    }
                    case R.id.checkbox: {
                        //选择到各个商家的数据
                        shoppingCarList.get(position).setCheckAll(!shoppingCarList.get(position).isCheckAll());
                        List<ShoppingCarGood> shoppingCarGoodList = shoppingCarGoodAdapterList.get(position).getData();
                        float totalPrice = 0;
                        for (int i = 0; i < shoppingCarGoodList.size(); i++) {
                            shoppingCarGoodList.get(i).setChecked(shoppingCarList.get(position).isCheckAll());
                            if (shoppingCarGoodList.get(i).isChecked()) {
                                totalPrice += shoppingCarGoodList.get(i).getCount() *  shoppingCarGoodList.get(i).getSalePrice();
                            }
                        }
                        shoppingCarList.get(position).setTotalPrice(totalPrice);
                        // The inner adapter redraws the goods' checkboxes and the outer row
                        // redraws the shop's check-all box and total.
                        shoppingCarGoodAdapterList.get(position).notifyDataSetChanged();
                        shoppingCarAdapter.notifyItemChanged(position);
                        break;
                    }
                    case R.id.delete: {
                        //删除该商家中所有选中的商品
                        List<ShoppingCarGood> shoppingCarGoodList = shoppingCarGoodAdapterList.get(position).getData();
                        // Counts the checked goods first, so the confirm dialog opens only when at
                        // least one id will be collected on confirm.
                        int checkNumber = 0;
                        for (int i = 0; i < shoppingCarGoodList.size(); i++) {
                            if (shoppingCarGoodList.get(i).isChecked()) {
                                checkNumber++;
                            }
                        }
                        if (checkNumber == 0) {
                            showToast("请选择要删除的服务");
                            return;
                        }
                        buildDeleteTipDialog(position);
                        break;
                    }
                    case R.id.placeOrder: {
                        //去结算
                        List<ShoppingCarGood> shoppingCarGoodList = shoppingCarGoodAdapterList.get(position).getData();
                        ShoppingCar car = shoppingCarList.get(position);
                        List<ShoppingCarGood> checkedShoppingCarGoodList = new ArrayList<>();
                        for (int i = 0; i < shoppingCarGoodList.size(); i++) {
                            if (shoppingCarGoodList.get(i).isChecked()) {
                                checkedShoppingCarGoodList.add(shoppingCarGoodList.get(i));
                            }
                        }
                        // With nothing checked there is nothing to order, so a toast is shown and
                        // no screen opens.
                        if (checkedShoppingCarGoodList.size() == 0) {
                            showToast("请选择要购买的服务");
                            return;
                        }
                        // Appointment slot of the first checked good, made by joining its time
                        // number and time type. Every other checked good must produce the same
                        // string, or the order is refused.
                        String timeNumInfo = "" + checkedShoppingCarGoodList.get(0).getTimeNum() + checkedShoppingCarGoodList.get(0).getTimeType();
                        boolean isCanGo = true;
                        //预计算是否是套餐
                        boolean isCheckedMeal = false;
                        ServicePlaceOrder servicePlaceOrder = new ServicePlaceOrder();
                        List<ServiceAndSku> servicePlaceOrderList = new ArrayList<>();
                        for (int i = 0; i < checkedShoppingCarGoodList.size(); i++) {
                            ShoppingCarGood shoppingCarGood = checkedShoppingCarGoodList.get(i);
                            if (!TextUtils.equals(timeNumInfo, "" + shoppingCarGood.getTimeNum() + shoppingCarGood.getTimeType())) {
                                isCanGo = false;
                            }
                            // Once a set-meal good is seen while more than one good is checked,
                            // the flag stays true, because this branch is skipped after it becomes
                            // true. A single checked set meal passes.
                            if (checkedShoppingCarGoodList.size() > 1 && !isCheckedMeal) {
                                if (shoppingCarGood.getIsSetmeal() == 1) {
                                    isCheckedMeal = true;
                                } else {
                                    isCheckedMeal = false;
                                }
                            }
                            ServiceAndSku servicePlaceOrderSku = new ServiceAndSku();
                            servicePlaceOrderSku.setServiceId(shoppingCarGood.getTableId());
                            servicePlaceOrderSku.setServiceImage(shoppingCarGood.getImg());
                            servicePlaceOrderSku.setServiceName(shoppingCarGood.getCartInfo());
                            servicePlaceOrderSku.setNumber(shoppingCarGood.getCount());
                            servicePlaceOrderSku.setLowNumber(shoppingCarGood.getLowNum());
                            servicePlaceOrderSku.setPrice(shoppingCarGood.getSalePrice());
                            servicePlaceOrderSku.setUnitType(shoppingCarGood.getUnitName());
                            servicePlaceOrderSku.setSkuId(shoppingCarGood.getNormId());
                            servicePlaceOrderSku.setSkuName(shoppingCarGood.getChargeName());
                            servicePlaceOrderList.add(servicePlaceOrderSku);
                            // These are overwritten on each pass, so the order carries the
                            // set-meal flag and meal count of the last checked good.
                            servicePlaceOrder.setIsSetmeal(shoppingCarGood.getIsSetmeal());
                            servicePlaceOrder.setMealCount(shoppingCarGood.getMealTotal());
                        }
                        // The time conflict is tested before the set-meal case, so when both apply
                        // only the time message is shown.
                        if (!isCanGo) {
                            showToast("选中的服务预约时间冲突，请分开下单");
                            return;
                        } else if (isCheckedMeal) {
                            showToast("存在套餐服务，请分开下单");
                            return;
                        }
                        servicePlaceOrder.setSkuList(servicePlaceOrderList);

                        // Opens the order screen for this shop with the shop's order mode and the
                        // goods collected above.
                        ServicePlaceOrderActivity.goIntent(ShoppingCarActivity.this, shoppingCarList.get(position).getShopId(), servicePlaceOrder, car.getOrderMode(), null, null, true);
                        break;
                    }
                }
            }
        });
        shoppingCarAdapter.setOnChildOperateClickListener(new ShoppingCarAdapter.OnChildOperateClickListener() {
            // Opens the detail screen of the tapped good, passing its table id as a string.
            @Override
            public void onChildImageClick(int parentPosition, int childPosition) {
                //进入服务详情
                ServiceDetailActivity.goIntent(ShoppingCarActivity.this, String.valueOf(shoppingCarGoodAdapterList.get(parentPosition).getItem(childPosition).getTableId()));
            }

            // Toggles one good, then recounts the checked goods. The shop's check-all flag becomes
            // true only when every good is checked, and the shop total is recomputed from the
            // checked goods.
            @Override
            public void onChildCheckChange(int parentPosition, int childPosition) {
                //选择/取消选择某个商品
                List<ShoppingCarGood> shoppingCarGoodList = shoppingCarGoodAdapterList.get(parentPosition).getData();
                shoppingCarGoodList.get(childPosition).setChecked(!shoppingCarGoodList.get(childPosition).isChecked());
                shoppingCarGoodAdapterList.get(parentPosition).notifyItemChanged(childPosition);
                int checkNumber = 0;
                float totalPrice = 0;
                for (int i = 0; i < shoppingCarGoodList.size(); i++) {
                    if (shoppingCarGoodList.get(i).isChecked()) {
                        checkNumber++;
                        totalPrice += shoppingCarGoodList.get(i).getCount() * shoppingCarGoodList.get(i).getSalePrice();
                    }
                }
                // With three goods and two checked, checkNumber is 2, so check-all becomes false.
                // With an empty shop, 0 equals 0 and it becomes true.
                shoppingCarList.get(parentPosition).setCheckAll(checkNumber != shoppingCarGoodList.size() ? false : true);
                shoppingCarList.get(parentPosition).setTotalPrice(totalPrice);
                shoppingCarAdapter.notifyItemChanged(parentPosition);
            }

            // Asks the presenter to lower a count only while it is above a floor of max(1,
            // lowNum). Count 3 with lowNum 2 goes ahead, count 2 stops, and with lowNum 0 the
            // floor is 1. The local count changes only later, in onChangeShoppingCarNumberSuccess.
            @Override
            public void onChildLess(int parentPosition, int childPosition) {
                //某个商品减一
                int lowNum = shoppingCarList.get(parentPosition).getUserCartVos().get(childPosition).getCount();
                if (lowNum <= Math.max(1, shoppingCarList.get(parentPosition).getUserCartVos().get(childPosition).getLowNum())) {
                    //不继续了，因为低于购买数量了
                    return;
                }
                mPresenter.changeShoppingCarNumber(-1, parentPosition, childPosition);
            }

            // No upper bound is checked here. The presenter gets +1 with both indexes, and the
            // count is applied when it reports success.
            @Override
            public void onChildAdd(int parentPosition, int childPosition) {
                //某个商品加一
                mPresenter.changeShoppingCarNumber(1, parentPosition, childPosition);
            }

            // Orders one good on its own and skips the selection, time-slot and set-meal checks
            // that the shop-level order button applies. It fills the same ServiceAndSku fields
            // from that good.
            @Override
            public void onChildPlaceOrder(int parentPosition, int childPosition) {
                //进入下单

                ServicePlaceOrder servicePlaceOrder = new ServicePlaceOrder();

                ShoppingCarGood shoppingCarGood = shoppingCarList.get(parentPosition).getUserCartVos().get(childPosition);
                Log.e("fsw--", new Gson().toJson(shoppingCarGood));
                List<ServiceAndSku> servicePlaceOrderSkuList = new ArrayList<>();
                ServiceAndSku servicePlaceOrderSku = new ServiceAndSku();
                servicePlaceOrderSku.setServiceId(shoppingCarGood.getTableId());
                servicePlaceOrderSku.setServiceImage(shoppingCarGood.getImg());
                servicePlaceOrderSku.setServiceName(shoppingCarGood.getCartInfo());
                servicePlaceOrderSku.setNumber(shoppingCarGood.getCount());
                servicePlaceOrderSku.setLowNumber(shoppingCarGood.getLowNum());
                servicePlaceOrderSku.setPrice(shoppingCarGood.getSalePrice());
                servicePlaceOrderSku.setUnitType(shoppingCarGood.getUnitName());
                servicePlaceOrderSku.setSkuId(shoppingCarGood.getNormId());
                servicePlaceOrderSku.setSkuName(shoppingCarGood.getChargeName());

                servicePlaceOrderSkuList.add(servicePlaceOrderSku);
                servicePlaceOrder.setSkuList(servicePlaceOrderSkuList);

                servicePlaceOrder.setIsSetmeal(shoppingCarGood.getIsSetmeal());
                servicePlaceOrder.setMealCount(shoppingCarGood.getMealTotal());
                ServicePlaceOrderActivity.goIntent(ShoppingCarActivity.this, shoppingCarList.get(parentPosition).getShopId(), servicePlaceOrder, shoppingCarList.get(parentPosition).getOrderMode(), null, null, true);
            }
        });

        // Transparent 10dp gaps, including one before the first shop and one after the last, space
        // the shop cards apart.
        binding.shoppingCarRv.setAdapter(shoppingCarAdapter);
        //线条规则
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness((int) (DisplayUtils.dp2px(10)))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        binding.shoppingCarRv.addItemDecoration(recyclerViewDecoration);

    }

    /**
     * Adds a title bar whose menu item clears the cart. The -1 tells buildDeleteTipDialog to ask
     * about and clear every shop rather than one.
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("购物车")
                .setMenuText("清空")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        buildDeleteTipDialog(-1);
                    }
                })
                .builder();
    }

    @Override
    protected ShoppingCarPresenter getPresenter() {
        return new ShoppingCarPresenter(this);
    }

    /**
     * Registers before the first load so refresh posts reach onEvent. Because onEvent is sticky,
     * EventBus also delivers the last posted String event at registration.
     */
    @Override
    protected void loadData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        mPresenter.selectShoppingCar();

    }

    /**
     * Receives every String event posted on the default bus. The refresh string reloads the cart.
     * Any other string passes null to onGetShoppingCarSuccess, which empties both lists and shows
     * the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        if (TextUtils.equals("event_refresh_shopping_car", event)) {
            mPresenter.selectShoppingCar();
        } else {
            onGetShoppingCarSuccess(null);
        }
    }

    /**
     * Replaces the contents of the lists rather than the list objects, since the adapter holds
     * these same lists. For each shop it creates a goods adapter with that shop's order mode at
     * the same index, left empty when the shop has no goods. Null input leaves both lists empty.
     */
    @Override
    public void onGetShoppingCarSuccess(List<ShoppingCar> shoppingCarList) {

        this.shoppingCarList.clear();
        shoppingCarGoodAdapterList.clear();
        if (shoppingCarList != null) {
            for (int i = 0; i < shoppingCarList.size(); i++) {
                this.shoppingCarList.add(shoppingCarList.get(i));
                ShoppingCarGoodAdapter shoppingCarGoodAdapter = new ShoppingCarGoodAdapter(shoppingCarList.get(i).getOrderMode());
                if (shoppingCarList.get(i).getUserCartVos() != null)
                    shoppingCarGoodAdapter.addData(shoppingCarList.get(i).getUserCartVos());
                shoppingCarGoodAdapterList.add(shoppingCarGoodAdapter);
            }
        }
        shoppingCarAdapter.notifyDataSetChanged();
        // The previous empty view is removed first, so at most one is attached. A new one is
        // inflated and added only when no shop remains.
        if (emptyView != null) {
            shoppingCarAdapter.removeFooterView(emptyView);
        }
        if (shoppingCarAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            ImageView iconImageView = emptyView.findViewById(R.id.empty_icon);
            TextView descriptionTextView = emptyView.findViewById(R.id.empty_text);
            iconImageView.setImageResource(R.mipmap.ic_shopping_car_empty);
            descriptionTextView.setText("购物车当前尚无服务，快去添加吧");
            shoppingCarAdapter.addFooterView(emptyView);
        }

    }

    /**
     * Applies a confirmed count change locally. Here number is the delta given to the presenter,
     * so count 2 with -1 becomes 1. The shop total is then recomputed from checked goods only, so
     * changing an unchecked good leaves the total unchanged.
     */
    @Override
    public void onChangeShoppingCarNumberSuccess(int number, int parentPosition, int childPosition) {
        List<ShoppingCarGood> shoppingCarGoodList = shoppingCarGoodAdapterList.get(parentPosition).getData();
        shoppingCarGoodList.get(childPosition).setCount(shoppingCarGoodList.get(childPosition).getCount() + number);
        shoppingCarGoodAdapterList.get(parentPosition).notifyItemChanged(childPosition);

        float totalPrice = 0;
        for (int i = 0; i < shoppingCarGoodList.size(); i++) {
            if (shoppingCarGoodList.get(i).isChecked()) {
                totalPrice += shoppingCarGoodList.get(i).getCount() * shoppingCarGoodList.get(i).getSalePrice();
            }
        }
        shoppingCarList.get(parentPosition).setTotalPrice(totalPrice);
        shoppingCarAdapter.notifyItemChanged(parentPosition);
    }

    /**
     * Posting the refresh string sends it back to onEvent, which reloads the cart through the
     * presenter.
     */
    @Override
    public void onDeleteShoppingCarSuccess() {
        showToast("删除成功");
        EventBus.getDefault().post("event_refresh_shopping_car");
    }

    //构建是否删除的提示框
    private void buildDeleteTipDialog(final int parentPosition) {
        // A parentPosition of -1 means the whole cart, and any other value is the index of the
        // shop whose checked goods are deleted. The dialog built at the end is kept in
        // mDeleteTipDialog so both buttons can dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.shopping_car_delete_dialog_view, null);

        TextView content = view.findViewById(R.id.content);
        if (parentPosition == -1) {
            content.setText("确定删除购物车的所有商品？");
        } else {
            content.setText("确定删除这个店铺选中的服务？");
        }
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteTipDialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the presenter, so the dialog closes whatever the
                // request result.
                mDeleteTipDialog.dismiss();

                if (parentPosition == -1) {
                    //清空购物车
                    mPresenter.clearShoppingCar();
                } else {
                    //删除选中
                    StringBuffer ids = new StringBuffer();
                    // Appends each checked good's id followed by a comma, then drops the last
                    // character. For example, ids 5 and 9 give "5,9," and then "5,9". This relies
                    // on the check in the delete case that at least one good is checked.
                    for (int i = 0; i < shoppingCarList.get(parentPosition).getUserCartVos().size(); i++) {
                        if (shoppingCarList.get(parentPosition).getUserCartVos().get(i).isChecked()) {
                            ids.append(shoppingCarList.get(parentPosition).getUserCartVos().get(i).getId() + ",");
                        }
                    }
                    mPresenter.deleteShoppingCar(ids.substring(0, ids.length() - 1));
                }


            }
        });

        mDeleteTipDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) (DisplayUtils.dp2px(300)), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false).show();
    }


}
