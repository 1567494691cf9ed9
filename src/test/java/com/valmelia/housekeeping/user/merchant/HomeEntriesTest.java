/*
 * Checks two entries of the home screen: the nearby-technicians list and map, and the
 * new-merchants tab. The helpers turn views into checkable values. names joins the technicians'
 * shown names in list order, poi builds an AMap PoiItem from a Parcel to hand back as a chosen
 * place, and shows renders the map off screen and looks for one exact colour. The location is
 * faked through the shadowed LocationManager before MainActivity starts, so the list's distances
 * are measured from that point.
 */
package com.valmelia.housekeeping.user.merchant;

import static com.valmelia.housekeeping.user.circle.CircleFeedTest.click;
import static com.valmelia.housekeeping.user.circle.CircleFeedTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.PoiItem;
import com.google.android.material.tabs.TabLayout;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.circle.CircleFeedTest;
import com.valmelia.housekeeping.user.ui.view.address.ChooseAddressActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.tech.NearlyTechnicianActivity;

import org.junit.Test;

import java.net.URL;
import java.util.Arrays;

public class HomeEntriesTest extends AppTestBase {

    /**
     * Stops at the first position whose view is not bound or has no username view, so only rows
     * that exist in the layout count. An empty list gives "", which split(" ") turns into one
     * element, not zero.
     */
    static String names(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount() && item(rv, i) != null && item(rv, i).findViewById(R.id.username) != null; i++)
            sb.append(((TextView) item(rv, i).findViewById(R.id.username)).getText()).append(' ');
        return sb.toString().trim();
    }

    static PoiItem poi(String title, double lat, double lng) {
        // Writes five strings and then latitude and longitude in the order PoiItem.CREATOR reads
        // them, and rewinds to position 0 so the read starts at the first string.
        Parcel p = Parcel.obtain();
        for (String s : new String[]{title, "", "上海市", "上海市", "黄浦区"}) p.writeString(s);
        p.writeDouble(lat);
        p.writeDouble(lng);
        p.setDataPosition(0);
        return PoiItem.CREATOR.createFromParcel(p);
    }

    /** Whether the map, drawn 2400 px square around its centre, has a pixel of the colour. */
    static boolean shows(View map, int colour) {
        // Exact 2400 px measure specs fix the area the map lays out. The scan of 5,760,000 pixels
        // compares full ARGB values, so any alpha or blending difference counts as no match.
        map.measure(View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 2400, 2400);
        Bitmap drawn = Bitmap.createBitmap(2400, 2400, Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        int[] pixels = new int[2400 * 2400];
        drawn.getPixels(pixels, 0, 2400, 0, 0, 2400, 2400);
        return Arrays.stream(pixels).anyMatch(p -> p == colour);
    }

    @Test
    public void nearbyTechniciansByDistanceCategoryAndPlace() throws Exception {
        // Location permissions and an enabled GPS provider holding the simulated point are set
        // before MainActivity starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        CircleFeedTest.located();
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main.findViewById(R.id.nearlyTechnician));
        NearlyTechnicianActivity near = next(main, NearlyTechnicianActivity.class);
        RecyclerView list = near.findViewById(R.id.nearlyTechnicianRv);
        waitFor(() -> names(list).split(" ").length == 4);
        assertEquals("王阿姨 陈阿姨 李师傅 张师傅", names(list));  // nearest first
        screenshot(near, "tech-nearby");
        // the markers show the technicians' avatars once these have loaded
        int avatar = BitmapFactory.decodeStream(new URL(backend.url() + "/files/tech/1.png").openStream()).getPixel(0, 0);
        waitFor(() -> shows(near.findViewById(R.id.mapView), avatar));

        TabLayout tabs = near.findViewById(R.id.tableLayout);
        tabs.getTabAt(2).select();  // 家电清洗 and its kinds
        waitFor(() -> "李师傅 张师傅".equals(names(list)));
        assertEquals("共找到“家电清洗”相关2个结果", ((TextView) near.findViewById(R.id.resultTotal)).getText().toString());

        click(near.findViewById(R.id.poiAddress));
        Intent choose = shadowOf(near).getNextStartedActivity();
        assertEquals(ChooseAddressActivity.class.getName(), choose.getComponent().getClassName());
        // Returning the other place as the chooser's result moves the search centre, which
        // reverses the order of the two remaining technicians.
        shadowOf(near).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("extra_poi", poi("外滩", 31.2415, 121.4881)));
        waitFor(() -> "张师傅 李师傅".equals(names(list)));
        assertEquals("外滩", ((TextView) near.findViewById(R.id.poiAddress)).getText().toString());
        near.findViewById(R.id.goodComment).performClick();  // best rated first, wherever they are
        waitFor(() -> "李师傅 张师傅".equals(names(list)));
    }

    @Test
    public void newMerchantsOnHome() {
        CircleFeedTest.located();
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(3, false);  // the "新店" tab
        // The wait first checks that the list view exists in the pager before reading its adapter,
        // since the page may not be built yet.
        waitFor(() -> pager.findViewById(R.id.newStoreServiceRv) != null && ((RecyclerView) pager.findViewById(R.id.newStoreServiceRv)).getAdapter().getItemCount() >= 3);
        RecyclerView shops = pager.findViewById(R.id.newStoreServiceRv);
        screenshot(main, "merchant-new");
        assertEquals("安居维修服务", ((TextView) item(shops, 0).findViewById(R.id.merchantName)).getText().toString());  // newest first
        item(shops, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantMainActivity.class.getName(), open.getComponent().getClassName());
        // The second shop carries merchant id 2; a result of 0 would be the default, meaning no id
        // was passed.
        assertEquals(2L, open.getLongExtra("extra_merchant_id", 0));
    }
}
