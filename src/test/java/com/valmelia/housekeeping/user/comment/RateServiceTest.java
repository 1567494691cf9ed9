/*
 * Robolectric tests of rating one line of a finished service order. finishedOrder() builds the
 * order through the backend: the demo user with an address places it, pays, the backend's merchant
 * step runs on it, and it is finished. The order then shows in tab 4 of the service orders, with
 * one rate button per line. The tests rate a line through the UI and check the stored comment,
 * check the rating words and refusal of a line rated meanwhile, and check that a service's count
 * and good percentage follow its comments.
 */
package com.valmelia.housekeeping.user.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.ui.view.comment.OrderServiceCommentActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListHorizontalActivity;
import com.valmelia.housekeeping.user.order.OrderListTest;
import com.valmelia.housekeeping.user.order.OrderTestBase;
import com.valmelia.housekeeping.user.order.PlaceOrderTest;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Rate a finished service from the order list: stars, tags, text and images. */
public class RateServiceTest extends OrderTestBase {

    /** A finished (status 5) order of two lines for the demo user. */
    static PrepareOrder finishedOrder() throws Exception {
        // Two lines, services 5 and 6, one of each.
        return finishedOrder("[{\"serviceId\":5,\"num\":1},{\"serviceId\":6,\"num\":1}]");
    }

    /** A finished order of LINES (the serviceIds JSON) for the demo user. */
    static PrepareOrder finishedOrder(String lines) throws Exception {
        long address = userWithAddress("13800138000");
        // The steps run in this order: place, pay, merchant step, finish; the later calls act on
        // the order the earlier ones produced.
        PrepareOrder order = placeOrder(address, lines);
        data("order/pay", "{\"orderId\":" + order.getId() + ",\"payType\":3}");
        backend.merchant(order.getId(), 4, 0, null);
        api("order/finishOrder", "{\"userOrderId\":" + order.getId() + "}");
        return order;
    }

    @Test
    public void rateAServiceWithStarsTagsTextAndImages() throws Exception {
        PrepareOrder order = finishedOrder();
        OrderActivity orders = OrderListTest.orders(1, 4); // 待评价
        RecyclerView list = OrderListTest.serviceList(orders, 5, 1);
        RecyclerView goods = row(list, 0).findViewById(R.id.serviceOrderGoodRv);
        click(row(goods, 0).findViewById(R.id.comment));
        OrderServiceCommentActivity a = next(orders, OrderServiceCommentActivity.class);
        assertEquals("油烟机深度清洗", PlaceOrderTest.text(a, R.id.serviceName));
        ViewGroup tags = a.findViewById(R.id.commentTagFl);
        // Tags load asynchronously; the test expects seven.
        waitFor(() -> tags.getChildCount() == 7);

        // Publishing before any input only shows the content-required toast.
        click(a.findViewById(R.id.publishComment));
        assertEquals("请输入服务点评内容", ShadowToast.getTextOfLatestToast());

        ((BaseRatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("好评", PlaceOrderTest.text(a, R.id.ratingBarDesc));
        // The first and third tags are selected, and they are stored comma-joined as checked
        // below.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        ((TextView) a.findViewById(R.id.content)).setText("师傅很专业，油烟机洗得很干净");
        click(row(a.findViewById(R.id.remarkImageRv), 0));
        // The picker's intent is taken off the queue, and its result is handed to the static
        // listener with two pictures.
        shadowOf(a).getNextStartedActivity(); // the picker
        PictureSelectionConfig.listener.onResult(Arrays.asList(PlaceOrderTest.picture("3"), PlaceOrderTest.picture("4")));
        screenshot(a, "comment-rate-service");
        click(a.findViewById(R.id.publishComment));
        waitFor(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // pageSize 50 keeps the new comment on the page among the seeded ones, and it is found by
        // its text.
        Map<String, Object> mine = (Map<String, Object>) ((List<?>) data("serviceComment/getServiceCommentList",
                "{\"type\":1,\"serviceId\":5,\"pageSize\":50}").get("records")).stream()
                .filter(c -> "师傅很专业，油烟机洗得很干净".equals(((Map<?, ?>) c).get("content"))).findFirst().get();
        assertEquals(4.0, ((Number) mine.get("score")).doubleValue(), 0);
        assertEquals("准时,干净", mine.get("tags"));
        // Both pictures are stored as one comma-separated imageUrl.
        assertEquals(2, ((String) mine.get("imageUrl")).split(",").length);
        // one line rated, the other still waits
        Map<String, Object> detail = data("order/serviceOrderDetail", "{\"orderId\":" + order.getId() + "}");
        // The order stays at status 5 because its second line is still unrated.
        assertEquals(5.0, ((Number) detail.get("userOrderStatus")).doubleValue(), 0);
        RecyclerView after = OrderListTest.serviceList(orders, 5, 1);
        // After the list refreshes, the rated line's rate button is no longer visible.
        waitFor(() -> row(row(after, 0).findViewById(R.id.serviceOrderGoodRv), 0).findViewById(R.id.comment).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void starsNameTheRatingAndARatedLineIsRefused() throws Exception {
        PrepareOrder order = finishedOrder();
        OrderActivity orders = OrderListTest.orders(1, 4);
        RecyclerView goods = row(OrderListTest.serviceList(orders, 5, 1), 0).findViewById(R.id.serviceOrderGoodRv);
        // The second line is opened, and that same line is then rated through the API.
        click(row(goods, 1).findViewById(R.id.comment));
        OrderServiceCommentActivity a = next(orders, OrderServiceCommentActivity.class);
        BaseRatingBar stars = a.findViewById(R.id.ratingBar);
        String[] names = {null, "差评", "差评", "中评", "好评", "好评"};
        for (int i = 1; i <= 5; i++) {
            stars.setRating(i);
            assertEquals(names[i], PlaceOrderTest.text(a, R.id.ratingBarDesc));
        }
        Map<String, Object> item = (Map<String, Object>) ((List<?>) data("order/serviceOrderDetail", "{\"orderId\":" + order.getId() + "}")
                .get("userOrderItems")).get(1);
        api("serviceComment/evaluationService", "{\"userOrderItemId\":" + ((Number) item.get("id")).longValue() + ",\"star\":5,\"comment\":\"好\"}");
        ((TextView) a.findViewById(R.id.content)).setText("再评一次");
        click(a.findViewById(R.id.publishComment));
        // The server refuses the second rating, and the screen stays open.
        waitFor(() -> "已评价过了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }

    /** A service's count and good rating come from its comments: two of one's own, 5 and 2 stars. */
    @Test
    public void ownCommentsCountAndRateTheService() throws Exception {
        // Two lines of service 7, which has no comments before this test.
        PrepareOrder order = finishedOrder("[{\"serviceId\":7,\"num\":1},{\"serviceId\":7,\"num\":1}]"); // 家具安装, no comments yet
        List<?> items = (List<?>) data("order/serviceOrderDetail", "{\"orderId\":" + order.getId() + "}").get("userOrderItems");
        for (int i = 0; i < 2; i++)
            api("serviceComment/evaluationService", "{\"userOrderItemId\":" + ((Number) ((Map<?, ?>) items.get(i)).get("id")).longValue()
                    + ",\"star\":" + (i == 0 ? 5 : 2) + ",\"comment\":\"装得" + (i == 0 ? "很好" : "一般") + "\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceDetailActivity.goIntent(caller, "7");
        ServiceDetailActivity detail = next(caller, ServiceDetailActivity.class);
        // The detail screen counts both of the user's own comments.
        waitFor(() -> PlaceOrderTest.text(detail, R.id.commentNumber).equals("2条评论"));
        ServiceListHorizontalActivity.goIntent(caller, 103, 1032);
        ServiceListHorizontalActivity list = next(caller, ServiceListHorizontalActivity.class);
        RecyclerView services = list.findViewById(R.id.searchResultRv);
        // The list is expected to hold one service.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) services.getAdapter()).getData().size() == 1);
        // One good comment of two gives 50%.
        assertEquals("好评50%", ((TextView) row(services, 0).findViewById(R.id.goodCommentPercent)).getText().toString());
    }
}
