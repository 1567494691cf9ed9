/*
 * Checks the two choosers that a service detail opens and what they hand back. Each test clicks a
 * row on the detail, starts the chooser itself from the intent the detail asked to start for a
 * result, taps a date and a slot, and delivers the chooser's result back with returnTo. The
 * detail's booking intent must then carry tomorrow's date and the chosen slot as a yyyy-MM-dd
 * HH:mm:ss string. The inline comments put slot index 1 at 08:30 and index 4 at 10:00, which is
 * half-hour steps from 08:00.
 */
package com.valmelia.housekeeping.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseTechActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChooseTimeTest extends ServiceTestSupport {

    /**
     * Tomorrow's date as yyyy-MM-dd, the prefix the detail puts into the booking's service date.
     */
    static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Hands the chosen screen's result back to the detail, as Android does when it finishes. */
    static void returnTo(ServiceDetailActivity detail, Activity chooser) {
        // Takes the detail's pending for-result request off the queue; starting the chooser only
        // peeked at it, so it is still there.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** The detail's 服务时间 opens the date/slot chooser; tomorrow 10:00 comes back and goes into the booking. */
    @Test
    public void chooseServiceDateAndSlot() throws Exception {
        loginAs("13900139003");
        ServiceDetailActivity detail = ServiceDetailTest.open("1");
        click(detail.findViewById(R.id.chooseServiceTime));
        ChooseServiceTimeActivity chooser = start(ChooseServiceTimeActivity.class,
                shadowOf(detail).peekNextStartedActivityForResult().intent);
        RecyclerView dates = chooser.findViewById(R.id.dateRv), times = chooser.findViewById(R.id.timeRv);
        // Seven dates and 24 slots must be loaded before any tap.
        waitFor(() -> dates.getAdapter().getItemCount() == 7 && times.getAdapter().getItemCount() == 24);

        click(chooser.findViewById(R.id.updateConfirm));   // no slot chosen yet
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // Date index 1 is tomorrow, which matches the tomorrow() prefix asserted at the end.
        tapItem(dates, 1);
        waitFor(() -> texts(times).contains("10:00"));
        tapItem(times, 4);                                 // 10:00
        screenshot(chooser, "service-choose-time");
        click(chooser.findViewById(R.id.updateConfirm));
        waitFor(chooser::isFinishing);
        returnTo(detail, chooser);
        // The detail labels the returned slot relative to today, as tomorrow at 10:00.
        assertEquals("明天 10:00", ServiceDetailTest.text(detail, R.id.fastTime1));

        click(detail.findViewById(R.id.appointed));        // opens the SKU panel first
        click(detail.findViewById(R.id.placeOrder));
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(ServicePlaceOrderActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(tomorrow() + " 10:00:00", book.getStringExtra("extra_service_date"));
    }

    /** 水电维修上门 lets the user pick the technician and a slot, and follow him; no woman technician serves it. */
    @Test
    public void chooseTechnicianAndSlot() throws Exception {
        loginAs("13900139003");
        ServiceDetailActivity detail = ServiceDetailTest.open("6");
        // Service 6 shows the technician row on its detail.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.chooseTech).getVisibility());
        click(detail.findViewById(R.id.chooseTech));
        ChooseTechActivity chooser = start(ChooseTechActivity.class, shadowOf(detail).peekNextStartedActivityForResult().intent);
        RecyclerView times = chooser.findViewById(R.id.timeRv);
        waitFor(() -> times.getAdapter().getItemCount() == 24);
        assertTrue(texts(chooser.findViewById(R.id.techVp)).contains("张师傅"));

        click(chooser.findViewById(R.id.followView));
        waitFor(() -> "已关注".equals(ServiceDetailTest.text(chooser, R.id.followText)));
        // Following is stored on the backend, and the backend's followed-worker list then names
        // the technician.
        assertTrue(callBackend("userStore/getFollowWork", null).contains("张师傅"));

        click(chooser.findViewById(R.id.femaleTechView));
        // Filtering to female technicians leaves none, which hides the confirm button; switching
        // back to all reloads the 24 slots.
        waitFor(() -> chooser.findViewById(R.id.confirmChoose).getVisibility() == View.INVISIBLE);
        click(chooser.findViewById(R.id.allTechView));
        waitFor(() -> times.getAdapter().getItemCount() == 24);

        tapItem(chooser.findViewById(R.id.dateRv), 1);
        waitFor(() -> texts(times).contains("08:00"));
        tapItem(times, 1);                                 // 08:30
        screenshot(chooser, "service-choose-tech");
        click(chooser.findViewById(R.id.vpConfirmChoose));
        waitFor(chooser::isFinishing);
        // The chooser returns the technician as a serializable extra alongside the time.
        Tech tech = (Tech) shadowOf(chooser).getResultIntent().getSerializableExtra("extra_tech");
        assertEquals("张师傅", tech.getUserName());
        returnTo(detail, chooser);
        assertEquals("明天 08:30", ServiceDetailTest.text(detail, R.id.fastTime));

        // Here appointed starts the booking directly, and the intent carries technician id 3 and
        // tomorrow at 08:30.
        click(detail.findViewById(R.id.appointed));
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(ServicePlaceOrderActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(3L, ((Tech) book.getSerializableExtra("extra_tech")).getId());
        assertEquals(tomorrow() + " 08:30:00", book.getStringExtra("extra_service_date"));
    }
}
