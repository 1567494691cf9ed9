/*
 * Drives the search flow end to end under Robolectric. It starts from a category's vertical
 * service list, opens the search screen and submits a keyword, then checks the result list, its
 * price sort and its merchant filter. It then returns to search to check the stored history, the
 * clearing of that history and a hot word. Screens are reached with the click and next helpers and
 * awaited with waitFor until they show the expected content. The keyword history is checked both
 * on screen and in the LitePal table.
 */
package com.valmelia.housekeeping.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HistorySearch;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;
import com.valmelia.housekeeping.user.ui.view.search.SearchResultActivity;
import com.valmelia.housekeeping.user.ui.view.search.adapter.SearchResultAdapter;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListVerticalActivity;

import org.junit.Test;
import org.litepal.LitePal;

import java.time.Duration;

/**
 * Extends ServiceTestSupport for its delayed click, its tapItem and its texts helpers.
 */
public class SearchTest extends ServiceTestSupport {

    /** The services the list holds, in order (a grid shows only its first rows in the test window). */
    static String names(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        // Reads the adapter's data rather than the views, so it also sees rows a grid has not laid
        // out. It only works on a list backed by SearchResultAdapter. Each name is followed by
        // '|', so two items give "A|B|" and an empty list gives "".
        for (MService m : ((SearchResultAdapter) rv.getAdapter()).getData()) b.append(m.getServiceName()).append('|');
        return b.toString();
    }

    /** Jobs 27 + 28: from the 日常保洁 list, search 保洁 (kept in the history), sort by price, filter by merchant; a hot word. */
    @Test
    public void searchKeywordSortFilterAndHistory() {
        Activity classify = host();
        // Category 101 is the 日常保洁 list that the later assertions' service names come from.
        ServiceListVerticalActivity.goIntent(classify, 101);
        ServiceListVerticalActivity list = next(classify, ServiceListVerticalActivity.class);
        click(list.findViewById(R.id.search));
        SearchActivity search = next(list, SearchActivity.class);
        // The hot-word chips appear only once their data has loaded, so the test waits for all
        // five before using the search box.
        waitFor(() -> ((ViewGroup) search.findViewById(R.id.hotSearchTfl)).getChildCount() == 5);
        EditText keyword = search.findViewById(R.id.searchKeywordEt);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);      // empty: nothing happens
        assertNull(shadowOf(search).getNextStartedActivity());
        keyword.setText("保洁");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checking get(0) right after the action assumes no earlier history rows and a synchronous
        // write before the result screen is taken.
        assertEquals("保洁", LitePal.findAll(HistorySearch.class).get(0).getKeyword());

        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView rv = result.findViewById(R.id.searchResultRv);
        waitFor(() -> texts(rv).contains("日常保洁 2小时"));
        // The wait keys on one expected row, and this exact comparison then pins the default order
        // of the four matching services.
        assertEquals("日常保洁 2小时|深度保洁 全屋|新房开荒保洁|日常保洁 10次套餐|", names(rv));
        screenshot(result, "search-result");

        click(result.findViewById(R.id.sortView));
        // Advances the main looper's clock by 300 ms so delayed work posted when the condition
        // panel opens runs before its rows are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tapItem(result.findViewById(R.id.sortConditionsRv), 4);   // 价格低
        click(result.findViewById(R.id.confirmConditions));
        // The whole list is compared, so any change in the backend's prices or services breaks
        // this expected price order.
        waitFor(() -> names(rv).equals("新房开荒保洁|日常保洁 2小时|深度保洁 全屋|日常保洁 10次套餐|"));

        click(result.findViewById(R.id.serviceProviderView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tapItem(result.findViewById(R.id.serviceProviderRv), 1);  // 清风家电清洗
        screenshot(result, "search-result-merchants");
        click(result.findViewById(R.id.confirmConditions));
        // The merchant filter narrows the four results to the single service of the chosen
        // merchant.
        waitFor(() -> names(rv).equals("新房开荒保洁|"));

        // again: the history shows 保洁; a hot word searches at once; clearing empties the history
        click(result.findViewById(R.id.searchView));
        SearchActivity again = next(result, SearchActivity.class);
        ViewGroup history = again.findViewById(R.id.searchHistoryTfl);
        // The history chip count is read without a wait, so the history must already be shown when
        // the screen is created.
        assertEquals(1, history.getChildCount());
        waitFor(() -> ((ViewGroup) again.findViewById(R.id.hotSearchTfl)).getChildCount() == 5);
        screenshot(again, "search");
        click(again.findViewById(R.id.clearHistory));
        assertEquals(View.GONE, history.getVisibility());
        // Clearing both hides the history block and deletes the rows from LitePal.
        assertEquals(0, LitePal.findAll(HistorySearch.class).size());
        click(((ViewGroup) again.findViewById(R.id.hotSearchTfl)).getChildAt(3));   // 开荒保洁
        SearchResultActivity hot = next(again, SearchResultActivity.class);
        // A hot word searches without typing, and its result matches the earlier filtered list.
        waitFor(() -> names(hot.findViewById(R.id.searchResultRv)).equals("新房开荒保洁|"));
    }
}
