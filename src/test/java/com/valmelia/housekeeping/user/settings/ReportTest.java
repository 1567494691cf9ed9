/*
 * Robolectric tests that drive the complaint screens and then read the results back through
 * backend calls. openReport goes from an order's detail screen to its complaint screen and returns
 * that screen once its reason list has loaded. complainAboutOrderMerchant submits a complaint
 * through the UI, checking each refusal in turn, and then checks the fields the backend saved.
 * complaintCenterTabsAndDetail saves a complaint with a direct backend call, opens the complaint
 * center from settings, checks the record count on each of its three pages and opens a handled
 * record's detail. count and text read views for these checks.
 */
package com.valmelia.housekeeping.user.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.order.OrderServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.report.OrderServiceReportActivity;
import com.valmelia.housekeeping.user.ui.view.report.ReportCenterActivity;
import com.valmelia.housekeeping.user.ui.view.report.ReportDetailActivity;
import com.valmelia.housekeeping.user.ui.view.settings.SettingsActivity;

import org.junit.Test;

/** Complaint about an order's merchant, the complaint center and a complaint's detail. */
public class ReportTest extends AreaTestBase {

    /** Opens the order's detail and its complaint screen, with the reasons loaded. */
    static OrderServiceReportActivity openReport(String orderId) {
        OrderServiceDetailActivity detail = start(OrderServiceDetailActivity.class,
                new Intent(app(), OrderServiceDetailActivity.class).putExtra("extra_order_id", orderId));
        waitFor(() -> detail.binding.orderSn.getText().length() > 0);
        click(detail.binding.orderReport);
        OrderServiceReportActivity report = next(detail, OrderServiceReportActivity.class);
        // The clicks by position later on depend on this list being filled, so the screen is
        // returned only once all five reasons are present.
        waitFor(() -> report.binding.reportReasonRv.getAdapter().getItemCount() == 5);
        return report;
    }

    @Test
    public void complainAboutOrderMerchant() throws Exception {
        loginAs("13900000089");
        OrderServiceReportActivity report = openReport(placeOrder());
        assertEquals("清风家电清洗", report.binding.merchantName.getText().toString());
        click(report.binding.submit);
        assertEquals("请选择投诉类型", toast());

        clickItem(report, report.binding.reportReasonRv, 1);
        clickItem(report, report.binding.reportReasonRv, 2);
        report.binding.content.setText("师傅迟到且没清洗干净");
        click(report.binding.submit);
        // Two types and some text are given but no image, so the refusal now asks for evidence
        // pictures: the type check runs before the image check.
        assertEquals("请提供证据图片", toast());
        clickItem(report, report.binding.remarkImageRv, 0);
        pickImages(2);
        screenshot(report, "report-order-complaint");
        click(report.binding.submit);
        // The success toast is read only after the screen starts finishing, which gives the submit
        // call time to return.
        waitFor(report::isFinishing);
        assertEquals("举报成功，感谢您的反馈", toast());

        // Reads page 1 of the user's complaints, with 12 per page, and takes record 0 as the
        // complaint just submitted.
        JsonObject saved = data(callBackend("feedback/complaintList?pageNum=1&pageSize=12", null)).getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("清风家电清洗", saved.get("shopName").getAsString());
        assertEquals("挂式空调清洗", saved.get("typeName").getAsString());
        // The tags field holds the reasons at positions 1 and 2, joined by a comma in that order.
        assertEquals("迟到早退,服务质量不达标", saved.get("tags").getAsString());
        assertEquals(2, saved.get("imageUrl").getAsString().split(",").length);
    }

    @Test
    public void complaintCenterTabsAndDetail() throws Exception {
        loginAs("13800138000");
        callBackend("feedback/saveComplaint?userOrderId=" + placeOrder() + "&tagt=乱收费&comment=多收了上门费&imgs=", null);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        click(settings, R.id.reportCenter);
        ReportCenterActivity center = next(settings, ReportCenterActivity.class);
        ViewPager pager = center.findViewById(R.id.viewPager);
        // count gives -1 while a page has no view, so this one wait covers both creating the pages
        // and loading them: 2 records on page 0 and 1 record each on pages 1 and 2.
        waitFor(() -> count(pager, 0) == 2 && count(pager, 1) == 1 && count(pager, 2) == 1);
        screenshot(center, "report-center");

        pager.setCurrentItem(2);
        // findViewHolderForAdapterPosition gives null for items that have not been laid out, so a
        // layout pass follows the switch to page 2.
        layout(center);
        RecyclerView handled = pager.getChildAt(2).findViewById(R.id.reportRecordRv);
        click(handled.findViewHolderForAdapterPosition(0).itemView);
        ReportDetailActivity detail = next(center, ReportDetailActivity.class);
        screenshot(detail, "report-detail");
        assertEquals("已处理", text(detail, R.id.status));
        assertEquals("已核实，商家已道歉并赔付。", text(detail, R.id.dealResult));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.refundMoneyView).getVisibility());
        assertEquals("20元赔付已到账", text(detail, R.id.refundMoney));
    }

    static int count(ViewPager pager, int page) {
        View child = pager.getChildAt(page);
        // getData().size() counts only the adapter's records and leaves out any header, footer or
        // empty-view item that getItemCount would include.
        return child == null ? -1 : ((BaseQuickAdapter<?, ?>) ((RecyclerView) child.findViewById(R.id.reportRecordRv)).getAdapter()).getData().size();
    }

    static String text(ReportDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
