/*
 * Exercises the points mall against the test backend: browsing and filtering goods, the
 * lucky-charm free goods, and placing and paying a points order. Tests set user state by writing
 * into the map returned by user() and read a payment's effects back from it. call() posts to
 * backend endpoints directly to set up addresses and lucky-charm orders. Screens are reached
 * either by starting them with an intent or by clicking through and taking the launched activity
 * with next, so each check follows the click that led to that screen.
 */
package com.valmelia.housekeeping.user.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.coupon.AccountTestBase;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralGoodDetailActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralMallActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralPayOrderActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralPaySuccessActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralPlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.LuckyCharmGoodActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderIntegralDetailActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class MallTest extends AccountTestBase {

    /**
     * Reads the good bound at position from the adapter's data list rather than from the item
     * view, so sort and filter results are checked by id. The adapter must be a BaseQuickAdapter
     * holding IntegralGood objects.
     */
    private static IntegralGood good(RecyclerView rv, int position) {
        return (IntegralGood) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(position);
    }

    /**
     * The tests write balances into this map and later read the payment's results back from it, so
     * it is treated as the current user's stored record itself.
     */
    private static Map<String, Object> user() {
        return record("users", "id", UserUtils.getInstance().getUserId());
    }

    /**
     * Saves one default address for the signed-in user; the order screen refuses payment until one
     * exists.
     */
    private static void addAddress() throws Exception {
        call("userAddress/saveUserAddress", "realName", "王五", "phone", "13900000400", "province", "上海市", "city", "上海市",
                "district", "徐汇区", "pointsOfInterest", "徐家汇", "detail", "2号楼202", "isDefault", "1");
    }

    /** The mall home: banner, classes, sort by sales both ways, a keyword; a good opens its detail. */
    @Test
    public void mallHomeClassesSortAndSearch() throws Exception {
        IntegralMallActivity mall = start(IntegralMallActivity.class, new Intent(app(), IntegralMallActivity.class));
        RecyclerView goods = mall.binding.integralGoodRv;
        // Two goods and two class-menu entries mean the first page has loaded; the checks after
        // this rely on it.
        waitFor(() -> count(goods) == 2 && count(mall.binding.integralMallMenuRv) == 2);
        assertEquals(2, count(mall.binding.parentClassifyRv));
        assertEquals(View.VISIBLE, mall.binding.integralMallBanner.getVisibility());
        screenshot(mall, "mall-home");

        tap(mall.binding.saleSortView);                      // sales, most first
        waitFor(() -> good(goods, 0).getId() == 2);
        tap(mall.binding.saleSortView);                      // and fewest first
        waitFor(() -> good(goods, 0).getId() == 6);
        item(mall.binding.integralMallMenuRv, 1).performClick();   // 收纳整理
        waitFor(() -> count(goods) == 1 && good(goods, 0).getId() == 3);
        mall.binding.searchKeywordEt.setText("大米");
        // Calling onEditorAction with the search action runs the same path as the keyboard's
        // search key.
        mall.binding.searchKeywordEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(goods) == 0);
        // An empty keyword drops the search but keeps the class filter, so the single good of that
        // class, id 3, comes back.
        mall.binding.searchKeywordEt.setText("");
        mall.binding.searchKeywordEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(goods) == 1 && good(goods, 0).getId() == 3);
        item(mall.binding.parentClassifyRv, 1).performClick();     // 食品生鲜: the rice is a lucky-charm free good
        // Switching the parent class also replaces the class menu, now one entry, and the goods
        // list, now good 5.
        waitFor(() -> count(mall.binding.integralMallMenuRv) == 1 && count(goods) == 1 && good(goods, 0).getId() == 5);
        item(goods, 0).performClick();
        IntegralGoodDetailActivity detail = next(mall, IntegralGoodDetailActivity.class);
        waitFor(() -> detail.binding.goodName.getText().length() > 0);
        assertEquals("物理压榨花生油 1.8L", detail.binding.goodName.getText().toString());
    }

    /** Jobs 61, 60: the mall banner's link opens the lucky-charm free goods; a good's detail leads to the order. */
    @Test
    public void luckyCharmGoodsByBannerAndDetail() throws Exception {
        newUser("13900000401");
        IntegralMallActivity mall = start(IntegralMallActivity.class, new Intent(app(), IntegralMallActivity.class));
        // The banner is filled asynchronously; one item means its link is in place before its
        // image is clicked.
        waitFor(() -> mall.binding.integralMallBanner.getItemCount() == 1);
        mall.binding.integralMallBanner.getItemImageView(0).performClick();
        LuckyCharmGoodActivity free = next(mall, LuckyCharmGoodActivity.class);
        RecyclerView goods = free.binding.luckCharmGoodRv;
        waitFor(() -> count(goods) == 2);
        screenshot(free, "mall-lucky-goods");
        item(goods, 0).performClick();
        IntegralGoodDetailActivity detail = next(free, IntegralGoodDetailActivity.class);
        waitFor(() -> detail.binding.goodName.getText().length() > 0);
        // A lucky-charm good shows a free price, a claim button and free postage instead of a
        // points price.
        assertEquals("锦鲤免费领", detail.binding.price.getText().toString());
        assertEquals("立即领取", detail.binding.buyGood.getText().toString());
        assertEquals("邮费：免邮费", detail.binding.postPrice.getText().toString());
        assertEquals(2, count(detail.binding.imageDetailRv));
        screenshot(detail, "mall-good-detail");
        // Pressing the claim button opens the order screen for the same good, checked by its name.
        tap(detail.binding.buyGood);
        IntegralPlaceOrderActivity order = next(detail, IntegralPlaceOrderActivity.class);
        assertEquals("超细纤维清洁抹布 10条装", order.binding.goodName.getText().toString());
    }

    /** Jobs 62-64: place an order (address, points), pay it (Alipay unpaid, then balance), the success screen's links. */
    @Test
    public void placePayAndSucceed() throws Exception {
        newUser("13900000402");
        // With 100.0 in the account and 1000 points, the user can pay this order by balance and
        // still has points left, which the asserts after payment check.
        user().put("account", 100.0);
        user().put("point", 1000);
        IntegralGoodDetailActivity detail = start(IntegralGoodDetailActivity.class,
                new Intent(app(), IntegralGoodDetailActivity.class).putExtra("extra_good_id", "6"));
        waitFor(() -> detail.binding.goodName.getText().length() > 0);
        assertEquals("邮费：5", detail.binding.postPrice.getText().toString());
        tap(detail.binding.buyGood);
        // This user has no address yet, so the order screen shows the choose-address entry and
        // refuses to pay with a toast.
        IntegralPlaceOrderActivity noAddress = next(detail, IntegralPlaceOrderActivity.class);
        waitFor(() -> noAddress.binding.chooseAddress.getVisibility() == View.VISIBLE);
        tap(noAddress.binding.payOrder);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        addAddress();
        // A new order screen started from the same intent loads the address just saved.
        IntegralPlaceOrderActivity order = start(IntegralPlaceOrderActivity.class, noAddress.getIntent());
        waitFor(() -> order.binding.addressView.getVisibility() == View.VISIBLE
                && order.binding.luckyCharm.getVisibility() == View.GONE);      // no lucky charm: full price
        // The quantity field caps the entered points at 600, both for a value beyond int range and
        // for one just above the cap.
        order.binding.number.setText("99999999999");
        assertEquals("600", order.binding.number.getText().toString());
        order.binding.number.setText("700");
        assertEquals("600", order.binding.number.getText().toString());       // at most the good's points
        // With the points at 600 the amount due reads ¥30.9, and the pay screen shows the same
        // figure.
        assertEquals("￥30.9", order.binding.totalPrice.getText().toString());
        screenshot(order, "mall-place-order");
        tap(order.binding.payOrder);
        // Placing the order goes through the backend, so the test waits for the pay screen to be
        // launched before taking it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        IntegralPayOrderActivity pay = next(order, IntegralPayOrderActivity.class);
        assertEquals("30.9", pay.binding.payTotal.getText().toString());
        // Paying with no method chosen only raises a toast.
        tap(pay.binding.pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(pay.binding.aliView);
        tap(pay.binding.pay);
        // Choosing Alipay brings up a dialog. The test waits until it is showing with its confirm
        // button and presses it, then pays from the balance instead.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        screenshot(pay, "mall-pay");
        tap(pay.binding.balanceView);
        tap(pay.binding.pay);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Balance 100.0 − 30.9 = 69.1, points 1000 − 600 = 400, and a points bill of type 2
        // records −600.
        assertEquals(69.1, (double) user().get("account"), 0.001);
        assertEquals(400L, ((Number) user().get("point")).longValue());
        assertEquals(-600L, ((Number) record("pointBills", "type", 2).get("value")).longValue());

        IntegralPaySuccessActivity success = next(pay, IntegralPaySuccessActivity.class);
        screenshot(success, "mall-pay-success");
        tap(success.binding.orderDetail);
        Intent detailIntent = shadowOf(success).getNextStartedActivity();
        assertEquals(OrderIntegralDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(0, ((Number) record("orders", "kind", "store").get("status")).intValue());   // paid, to ship
        tap(success.binding.goMain);
        // The success screen's two links open the order's detail and the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** Points the user lacks refuse the payment; a lucky charm in use gets its free good at once, paid. */
    @Test
    public void pointsShortAndLuckyFreeGood() throws Exception {
        newUser("13900000403");
        user().put("account", 100.0);
        // 100 points are fewer than the 300 the order asks for, so the payment must be refused.
        user().put("point", 100);
        addAddress();
        // The good is built from JSON so the test can set usePoint and isVipFree without a detail
        // screen; goIntent launches the order screen for it from caller.
        IntegralGood rag = new com.google.gson.Gson().fromJson("{\"id\":1,\"storeName\":\"抹布\",\"price\":19.9,\"usePoint\":500,\"isVipFree\":1}", IntegralGood.class);
        android.app.Activity caller = caller();
        IntegralPlaceOrderActivity.goIntent(caller, rag);
        IntegralPlaceOrderActivity order = next(caller, IntegralPlaceOrderActivity.class);
        waitFor(() -> order.binding.addressView.getVisibility() == View.VISIBLE);
        order.binding.number.setText("300");
        tap(order.binding.payOrder);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        IntegralPayOrderActivity pay = next(order, IntegralPayOrderActivity.class);
        tap(pay.binding.balanceView);
        tap(pay.binding.pay);
        // The refusal names the points held, 100, and the unchanged balance of 100.0 shows no
        // money was taken.
        waitFor(() -> "积分不足，当前积分100".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100.0, (double) user().get("account"), 0.001);

        // Buys a lucky charm through the backend and pays its deposit order with pay type 3;
        // setting userStatus to 3 then marks the charm fully paid.
        call("userLucky/buyLucky", "vipLuckyId", "1", "address", "1");
        Map<String, Object> deposit = record("orders", "kind", "lucky");
        call("order/pay", "orderId", String.valueOf(deposit.get("id")), "payType", "3");
        record("userLucky", "uid", UserUtils.getInstance().getUserId()).put("userStatus", 3);   // reviewed and paid in full
        IntegralPlaceOrderActivity.goIntent(caller, rag);
        IntegralPlaceOrderActivity free = next(caller, IntegralPlaceOrderActivity.class);
        // With an active charm, the order screen shows the charm and the free total, and paying
        // goes straight to the success screen without the pay screen.
        waitFor(() -> free.binding.luckyCharm.getVisibility() == View.VISIBLE
                && "免费领取".equals(free.binding.totalPrice.getText().toString()));
        tap(free.binding.payOrder);
        waitFor(() -> shadowOf(free).peekNextStartedActivity() != null);
        assertTrue(next(free, IntegralPaySuccessActivity.class) != null);
    }
}
