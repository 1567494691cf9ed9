/*
 * Robolectric test of rating a received mall order from the to-rate tab of the points orders. Two
 * store orders are created and confirmed received through the API. The second row's rating screen
 * shows the goods and names each star count, and submitting 4 stars finishes it, leaving the order
 * at status 3 with star 4. A second rating screen is kept open while its order is rated through
 * the API, so its own submit is refused and the screen stays.
 */
package com.valmelia.housekeeping.user.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.order.MallOrderTest;
import com.valmelia.housekeeping.user.order.OrderListTest;
import com.valmelia.housekeeping.user.order.OrderTestBase;
import com.valmelia.housekeeping.user.order.PlaceOrderTest;
import com.valmelia.housekeeping.user.ui.view.comment.OrderIntegralCommentActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Rate a received mall order from the mall orders' "待评价" tab. */
public class MallCommentTest extends OrderTestBase {

    @Test
    public void rateAReceivedMallOrder() throws Exception {
        long address = userWithAddress("13800138000");
        long bags = MallOrderTest.storeOrder(address, 3, 0, "SF3001");
        long filters = MallOrderTest.storeOrder(address, 6, 0, "SF3002");
        // Confirming receipt is what moves both orders into the to-rate tab.
        for (long id : new long[]{bags, filters}) api("order/confirmReceipt", "{\"storeOrderId\":" + id + "}");
        OrderActivity orders = OrderListTest.orders(OrderActivity.ORDER_TYPE_INTEGRAL, 3); // 待评价
        RecyclerView toRate = MallOrderTest.mallList(orders, 2, 2);
        // Row 1 is the storage-bag order, as the goods name asserted below shows.
        click(row(toRate, 1).findViewById(R.id.comment));
        OrderIntegralCommentActivity a = next(orders, OrderIntegralCommentActivity.class);
        assertEquals("真空压缩收纳袋 8件套", PlaceOrderTest.text(a, R.id.good_name));
        assertEquals("39.9", PlaceOrderTest.text(a, R.id.price));
        assertEquals("件", PlaceOrderTest.text(a, R.id.unit));
        assertEquals("￥6", PlaceOrderTest.text(a, R.id.postPrice));

        BaseRatingBar stars = a.findViewById(R.id.ratingBar);
        // Index 0 is unused because ratings start at 1: 1 and 2 stars are bad, 3 is middle, 4 and
        // 5 are good.
        String[] names = {null, "差评", "差评", "中评", "好评", "好评"};
        for (int i = 1; i <= 5; i++) {
            stars.setRating(i);
            assertEquals(names[i], PlaceOrderTest.text(a, R.id.ratingBarDesc));
        }
        stars.setRating(4);
        screenshot(a, "comment-rate-mall");
        click(a.findViewById(R.id.comment));
        waitFor(a::isFinishing);
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        // Rating moves the order to status 3 and stores the chosen 4 stars.
        Map<String, Object> rated = data("order/getStoreOrderDetail", "{\"storeOrderId\":" + bags + "}");
        assertEquals(3, ((Number) rated.get("status")).intValue());
        assertEquals(4, ((Number) rated.get("star")).intValue());
        // After the tab refreshes it holds one order, the one still unrated.
        MallOrderTest.mallList(orders, 2, 1); // the tab refreshes

        // rated meanwhile elsewhere: the server refuses a second rating and the screen stays
        click(row(toRate, 0).findViewById(R.id.comment));
        OrderIntegralCommentActivity again = next(orders, OrderIntegralCommentActivity.class);
        // The order is rated behind the open screen, so the screen's own submit meets an already
        // rated order.
        api("order/evaluate", "{\"storeOrderId\":" + filters + ",\"star\":5}");
        click(again.findViewById(R.id.comment));
        waitFor(() -> "订单当前状态不能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
    }
}
