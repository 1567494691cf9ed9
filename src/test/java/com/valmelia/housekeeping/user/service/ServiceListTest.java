/*
 * Covers the three service list screens. The router test opens ServiceListParentActivity through
 * IntentUtils' link form, waits for it to finish and takes the horizontal list it started. It then
 * switches the child tab and opens a service, and checks that an unknown category finishes with
 * nothing started. The vertical test applies an area filter and then merchant filters, including a
 * merchant that lacks the current category's service. The combined test only checks the grouped
 * list's shown text. Rows are read through texts, which joins the visible TextViews' text with
 * '|', so contains matches a row's text anywhere in the list.
 */
package com.valmelia.housekeeping.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListCombineActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListHorizontalActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListParentActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListVerticalActivity;
import com.valmelia.housekeeping.user.utils.IntentUtils;

import org.junit.Test;

import java.time.Duration;

public class ServiceListTest extends ServiceTestSupport {

    /** The banner link opens the router, which opens the horizontal list of 家电清洗; a child tab switches. */
    @Test
    public void bannerRouterOpensHorizontalList() {
        Activity home = host();
        // The link names the activity by its path under the app package and passes
        // extra_classify_id in query form.
        IntentUtils.goIntent(home, "ui.view.service.ServiceListParentActivity?extra_classify_id=102");
        ServiceListParentActivity router = next(home, ServiceListParentActivity.class);
        // The router finishes itself after routing, so its isFinishing marks the point where the
        // list intent can be taken.
        waitFor(router::isFinishing);
        ServiceListHorizontalActivity list = next(router, ServiceListHorizontalActivity.class);
        waitFor(() -> true);
        // The first screenshot may catch the list before its rows arrive. A second one follows
        // once the awaited row is there.
        screenshot(list, "service-list-horizontal");
        waitFor(() -> texts(list.findViewById(R.id.searchResultRv)).contains("挂式空调清洗"));
        assertEquals("家电清洗", ((TextView) list.findViewById(R.id.title)).getText().toString());
        screenshot(list, "service-list-horizontal");
        // Child tab 1 swaps the list. The wait needs the new service, and the next assertion shows
        // the old one is gone, so the rows were replaced rather than added to.
        tapItem(list.findViewById(R.id.classifyRv), 1);
        waitFor(() -> texts(list.findViewById(R.id.searchResultRv)).contains("油烟机深度清洗"));
        assertFalse(texts(list.findViewById(R.id.searchResultRv)).contains("挂式空调清洗"));
        tapItem(list.findViewById(R.id.searchResultRv), 0);
        // The first row of the new tab opens service 5, whose id travels as a String extra.
        assertEquals("5", shadowOf(list).getNextStartedActivity().getStringExtra("extra_service_id"));

        // an unknown category: the router closes and opens nothing
        ServiceListParentActivity none = start(ServiceListParentActivity.class,
                new Intent(app(), ServiceListParentActivity.class).putExtra("extra_classify_id", "999"));
        // This router is built directly by start with the extra, skipping the link parsing used
        // above. Category 999 must still end in finishing.
        waitFor(none::isFinishing);
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    /** Vertical list of 日常保洁 with its merchants; the merchant filter narrows the list. */
    @Test
    public void verticalListFiltersByMerchant() {
        Activity classify = host();
        // Category 101 with child 1011 opens the vertical list on that child.
        ServiceListVerticalActivity.goIntent(classify, 101, 1011);
        ServiceListVerticalActivity list = next(classify, ServiceListVerticalActivity.class);
        RecyclerView services = list.findViewById(R.id.searchResultRv);
        waitFor(() -> true);
        screenshot(list, "service-list-vertical");
        // Both of the category's services must be listed before any filter is applied.
        waitFor(() -> texts(services).contains("日常保洁 10次套餐"));
        assertTrue(texts(services).contains("日常保洁 2小时"));
        screenshot(list, "service-list-vertical");

        // 面积: both values ticked (100㎡以下 日常保洁 2小时, 100㎡以上 10次套餐) list both
        click(list.findViewById(R.id.filterView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView filters = list.findViewById(R.id.filterRv);
        // The filter rows are bound only after the panel opens, so the holder at position 0 is
        // awaited before its chip group is read.
        waitFor(() -> filters.findViewHolderForAdapterPosition(0) != null);
        ViewGroup area = filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.conditionsTfl);
        click(area.getChildAt(0));
        click(area.getChildAt(1));
        click(list.findViewById(R.id.confirmConditions));
        waitFor(() -> texts(services).contains("日常保洁 2小时") && texts(services).contains("日常保洁 10次套餐"));

        tapItem(list.findViewById(R.id.classifyRv), 2);   // 开荒保洁
        waitFor(() -> texts(services).contains("新房开荒保洁"));
        click(list.findViewById(R.id.serviceProviderView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView providers = list.findViewById(R.id.serviceProviderRv);
        // Both merchants are offered although only one has this service, and the next steps rely
        // on that.
        assertTrue(texts(providers).contains("洁家到家家政") && texts(providers).contains("清风家电清洗"));
        screenshot(list, "service-list-vertical-merchants");
        tapItem(providers, 0);                             // 洁家到家家政 has no 开荒保洁
        click(list.findViewById(R.id.confirmConditions));
        // An empty result shows a placeholder containing 暂无. The wait requires it along with the
        // service being gone.
        waitFor(() -> !texts(services).contains("新房开荒保洁") && texts(services).contains("暂无"));
        click(list.findViewById(R.id.serviceProviderView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(providers.findViewHolderForAdapterPosition(1).itemView);   // 清风家电清洗 has it; a finger's tap reaches the row through the filter pager
        click(list.findViewById(R.id.confirmConditions));
        // With the second merchant chosen, the service is listed again.
        waitFor(() -> texts(services).contains("新房开荒保洁"));
    }

    /** The combined list groups each child category's services by its filter values. */
    @Test
    public void combineListGroupsByFilter() {
        Activity classify = host();
        // Category 104 with child 1042 opens the combined list.
        ServiceListCombineActivity.goIntent(classify, 104, 1042);
        ServiceListCombineActivity list = next(classify, ServiceListCombineActivity.class);
        RecyclerView groups = list.findViewById(R.id.searchResultRv);
        waitFor(() -> texts(groups).contains("住家育儿嫂"));
        String shown = texts(groups);
        // The shown text is the failure message, so a failure prints what the list held. The
        // checks pair a service name with the filter values 26天 and 白班 shown in its group.
        assertTrue(shown, shown.contains("金牌月嫂 26天") && shown.contains("26天") && shown.contains("白班"));
        screenshot(list, "service-list-combine");
    }
}
