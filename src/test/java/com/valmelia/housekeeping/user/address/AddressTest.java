/*
 * Drives the address screens end to end against the test backend. It covers the list's empty
 * state, adding with validation toasts, editing, setting a default, deleting through a confirm
 * dialog, and choose mode, which posts the tapped address on EventBus. It also covers picking a
 * place on the map, changing the map's city and searching places within a city. The static helpers
 * fake a location, click past a click guard, lay out RecyclerView rows so they exist, and seed
 * addresses straight through the HTTP API. A child activity's result reaches its caller through
 * receiveResult, because Robolectric does not link the two.
 */
package com.valmelia.housekeeping.user.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.address.AddressAddActivity;
import com.valmelia.housekeeping.user.ui.view.address.ChooseAddressActivity;
import com.valmelia.housekeeping.user.ui.view.address.ChooseCityActivity;
import com.valmelia.housekeeping.user.ui.view.address.SearchAddressActivity;
import com.valmelia.housekeeping.user.ui.view.address.adapter.AddressAdapter;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Addresses: list, default, delete, choose; add and edit; pick on the map; choose a city; search a place.
 */
public class AddressTest extends AppTestBase {

    /** The device reports this position (and the app may locate). */
    public static void locateAt(double latitude, double longitude) {
        // A simulated GPS fix with a current timestamp, plus granted permissions and an enabled
        // provider, gives any location request in the app this position.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time so it reads as a fresh fix rather than one from
        // time zero.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    static void tap(View v) throws InterruptedException {
        // Sleeps 210 ms, just past the 200 ms double-click guard named in CircleFeedTest.click, so
        // that back-to-back taps in one test are not swallowed.
        Thread.sleep(210);
        v.performClick();
    }

    /** The row at position, after a layout pass of the screen (as the next frame would do). */
    public static View item(RecyclerView rv, int position) {
        // Measuring and laying out the whole window at a fixed 1080×1920 binds holders only for
        // rows that fit on that screen. A position beyond them gets no holder, and the call then
        // throws a NullPointerException.
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView rv) {
        // Counts the adapter's data, not getItemCount(), which in BaseQuickAdapter may also
        // include header, footer or empty rows.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the map from the caller's view, waits for the nearby places and picks the one at position. */
    static String pickOnMap(Activity caller, int viewId, int position) throws Exception {
        // The tap only records the map's intent, so the map activity is started here by hand from
        // that same intent.
        tap(caller.findViewById(viewId));
        Intent pick = shadowOf(caller).getNextStartedActivity();
        ChooseAddressActivity map = start(ChooseAddressActivity.class, pick);
        RecyclerView pois = map.findViewById(R.id.nearlyPoiRv);
        // Waits for more rows than position, so that the row at position is present before it is
        // read.
        waitFor(() -> count(pois) > position);
        // The title is read before the click, because the click sets the map's result with the
        // chosen place.
        String title = text(item(pois, position), R.id.addressTitle);
        item(pois, position).performClick();
        // Robolectric does not deliver the map's result on its own, so the result intent is handed
        // to the caller's onActivityResult for the original request.
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        return title;
    }

    /**
     * Seeds an address through the backend API instead of the UI. It reads the uid and token from
     * UserUtils, so it must run after loginAs. Each call adds one non-default address with a fixed
     * phone and detail, and uses the city name for both province and city.
     */
    static void saveAddress(String name, String city, String poi) throws Exception {
        FormBody form = new FormBody.Builder().add("realName", name).add("phone", "13912345678").add("province", city)
                .add("city", city).add("district", "").add("pointsOfInterest", poi).add("detail", "1号楼101")
                .add("isDefault", "0").add("userId", String.valueOf(UserUtils.getInstance().getUserId())).build();
        // A blocking call; closing the response releases its body. The HTTP status is not checked.
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/user-api/user/api/userAddress/saveUserAddress")
                .header("uid", String.valueOf(UserUtils.getInstance().getUserId())).header("token", UserUtils.getInstance().getToken())
                .post(form).build()).execute().close();
    }

    static void fill(Activity add, String detail, String name, String phone) {
        ((EditText) add.findViewById(R.id.detail)).setText(detail);
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.telephone)).setText(phone);
    }

    @Test
    public void addAndEditAddress() throws Exception {
        loginAs("13900000901");
        locateAt(31.2304, 121.4737);
        AddressActivity list = start(AddressActivity.class, new Intent(app(), AddressActivity.class));
        RecyclerView rv = list.findViewById(R.id.addressRv);
        // A new user starts with no addresses, so the empty view is what shows that the first load
        // has finished.
        waitFor(() -> list.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.menu_text).performClick();
        AddressAddActivity add = next(list, AddressAddActivity.class);
        // Saving before any place is picked must stop at the first validation toast.
        tap(add.findViewById(R.id.save));
        assertEquals("请选择兴趣点", ShadowToast.getTextOfLatestToast());
        String poi = pickOnMap(add, R.id.chooseAddress, 0);
        assertEquals(poi, text(add, R.id.addressTitle));
        // The detail is left empty while name and phone are set, so only the detail check can fail
        // here.
        fill(add, "", "王芳", "13911112222");
        tap(add.findViewById(R.id.save));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        fill(add, "3号楼502", "王芳", "13911112222");
        screenshot(add, "address-add");
        tap(add.findViewById(R.id.save));
        // The add screen finishes and the list reloads from the backend with the one saved
        // address.
        waitFor(() -> count(rv) == 1);
        assertTrue(add.isFinishing());

        list.findViewById(R.id.menu_text).performClick();
        add = next(list, AddressAddActivity.class);
        String second = pickOnMap(add, R.id.chooseAddress, 1);
        fill(add, "8楼", "赵磊", "13933334444");
        tap(add.findViewById(R.id.save));
        waitFor(() -> count(rv) == 2);
        screenshot(list, "address-list");
        // Rows appear in the order of saving, so the second address is at position 1.
        assertEquals(second, text(item(rv, 1), R.id.poiAddress));

        // edit the first: the form is filled from the record, a new name is saved
        item(rv, 0).findViewById(R.id.editAddress).performClick();
        AddressAddActivity edit = next(list, AddressAddActivity.class);
        assertEquals("王芳", text(edit, R.id.name));
        ((EditText) edit.findViewById(R.id.name)).setText("王芳芳");
        tap(edit.findViewById(R.id.save));
        waitFor(() -> count(rv) == 2 && "王芳芳".equals(text(item(rv, 0), R.id.name)));   // the list empties while it reloads
        assertEquals(poi, text(item(rv, 0), R.id.poiAddress));
    }

    public static class Chosen {
        UserAddress address;

        @Subscribe
        public void on(UserAddress address) {
            this.address = address;
        }
    }

    @Test
    public void defaultDeleteAndChoose() throws Exception {
        loginAs("13900000902");
        saveAddress("张三", "上海市", "人民广场");
        saveAddress("李四", "杭州市", "武林广场");
        AddressActivity list = start(AddressActivity.class, new Intent(app(), AddressActivity.class));
        RecyclerView rv = list.findViewById(R.id.addressRv);
        AddressAdapter adapter = (AddressAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        screenshot(list, "address-list-two");
        // Making the second address default must leave exactly one default in the reloaded list,
        // and that one must be 李四.
        item(rv, 1).findViewById(R.id.defaultAddress).performClick();
        waitFor(() -> adapter.getData().size() == 2 && adapter.getData().stream().filter(a -> a.getIsDefault() == 1).count() == 1
                && adapter.getData().stream().anyMatch(a -> a.getIsDefault() == 1 && a.getRealName().equals("李四")));

        item(rv, 0).findViewById(R.id.deleteAddress).performClick();
        // The name is read after the delete tap but before the dialog's confirm, while position 0
        // still holds the address about to go.
        String deleted = adapter.getItem(0).getRealName();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> adapter.getData().size() == 1);
        assertTrue(!adapter.getItem(0).getRealName().equals(deleted));

        // choose mode (an order's address): the tapped address is posted and the list closes
        Chosen chosen = new Chosen();
        EventBus.getDefault().register(chosen);
        // Choose mode is started from the list screen, so next(list, …) picks it up.
        AddressActivity.goIntent(list, true);
        AddressActivity choose = next(list, AddressActivity.class);
        RecyclerView chooseRv = choose.findViewById(R.id.addressRv);
        waitFor(() -> count(chooseRv) == 1);
        item(chooseRv, 0).performClick();
        // The post was delivered during the click, so chosen.address is already set. Unregistering
        // keeps this subscriber from receiving later posts.
        EventBus.getDefault().unregister(chosen);
        // Only one address is left after the delete, so the chosen one must have its id.
        assertEquals(adapter.getItem(0).getId(), chosen.address.getId());
        assertTrue(choose.isFinishing());
    }

    @Test
    public void pickOnMapFollowsTheCamera() {
        locateAt(31.2304, 121.4737);
        ChooseAddressActivity map = start(ChooseAddressActivity.class, new Intent(app(), ChooseAddressActivity.class));
        RecyclerView pois = map.findViewById(R.id.nearlyPoiRv);
        waitFor(() -> count(pois) > 1);
        screenshot(map, "address-map");
        // The city and the first nearby place come from the simulated fix through the map's
        // reverse lookup.
        assertEquals("上海市", text(map, R.id.city));
        assertEquals("人民广场", text(item(pois, 0), R.id.addressTitle));
        // moving the map to the West Lake lists the places there first
        ((MapView) map.findViewById(R.id.mapView)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.2590, 120.1480)));
        // Moving the camera triggers a new nearby search. The wait ends only when the first row
        // changes, since the old rows stay listed until the results arrive.
        waitFor(() -> count(pois) > 1 && text(item(pois, 0), R.id.addressTitle).equals("断桥残雪"));
        item(pois, 0).performClick();
        // The click puts the picked PoiItem into the map's result under EXTRA_POI; its city shows
        // that the search followed the camera.
        PoiItem poi = shadowOf(map).getResultIntent().getParcelableExtra(ChooseAddressActivity.EXTRA_POI);
        assertEquals("杭州市", poi.getCityName());
    }

    @Test
    public void chooseCity() throws Exception {
        locateAt(31.2304, 121.4737);
        ChooseAddressActivity map = start(ChooseAddressActivity.class, new Intent(app(), ChooseAddressActivity.class));
        RecyclerView pois = map.findViewById(R.id.nearlyPoiRv);
        waitFor(() -> count(pois) > 1);
        // The city picker is started by hand from the recorded intent, and its result is later fed
        // back under that same request.
        tap(map.findViewById(R.id.cityView));
        Intent request = shadowOf(map).getNextStartedActivity();
        ChooseCityActivity cities = start(ChooseCityActivity.class, request);
        RecyclerView rv = cities.findViewById(R.id.cityRv);
        // Waits for the full city list to load before filtering it.
        waitFor(() -> rv.getAdapter().getItemCount() == 37);
        screenshot(cities, "address-city");
        EditText keyword = cities.findViewById(R.id.keyword);
        keyword.setText("州");
        // Sends the keyboard's search action, which is what runs the keyword filter; setting the
        // text alone does not filter.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        screenshot(cities, "address-city-search");
        // 福州 广州 杭州 ...: the letter header shows once per letter
        assertEquals("H", text(item(rv, 2), R.id.letter));
        assertEquals("杭州市", text(item(rv, 2), R.id.city_name));
        item(rv, 2).findViewById(R.id.city_name).performClick();
        // The chosen city goes back to the map, which must show it and search places there.
        shadowOf(map).receiveResult(request, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        waitFor(() -> text(map, R.id.city).equals("杭州市"));
        waitFor(() -> count(pois) > 0 && ((PoiItem) ((BaseQuickAdapter<?, ?>) pois.getAdapter()).getData().get(0)).getCityName().equals("杭州市"));

        // a city without known places: the map stays and says so
        shadowOf(map).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(ChooseCityActivity.EXTRA_CHOOSED_CITY, "广州市"));
        waitFor(() -> "地址名出错".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast the map keeps the previous city.
        assertEquals("杭州市", text(map, R.id.city));
    }

    @Test
    public void searchAddress() throws Exception {
        locateAt(31.2304, 121.4737);
        ChooseAddressActivity map = start(ChooseAddressActivity.class, new Intent(app(), ChooseAddressActivity.class));
        // The search screen is opened only after the map has a city, since the search keeps to the
        // city the map passes on.
        waitFor(() -> text(map, R.id.city).equals("上海市"));
        tap(map.findViewById(R.id.searchView));
        Intent request = shadowOf(map).getNextStartedActivity();
        SearchAddressActivity search = start(SearchAddressActivity.class, request);
        RecyclerView rv = search.findViewById(R.id.searchAddressResultRv);
        ((EditText) search.findViewById(R.id.keyword)).setText("广场");
        // 人民广场 and 港汇恒隆广场, not the squares of other cities
        waitFor(() -> count(rv) == 2);
        screenshot(search, "address-search");
        String title = text(item(rv, 1), R.id.addressTitle);
        item(rv, 1).performClick();
        // Once the search result reaches it, the map forwards the picked place as its own result
        // and finishes.
        shadowOf(map).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        PoiItem poi = shadowOf(map).getResultIntent().getParcelableExtra(ChooseAddressActivity.EXTRA_POI);
        assertEquals(title, poi.getTitle());
        assertTrue(map.isFinishing());

        // another city clears the keyword and the results
        search = start(SearchAddressActivity.class, request);
        SearchAddressActivity other = search;
        RecyclerView otherRv = other.findViewById(R.id.searchAddressResultRv);
        ((EditText) other.findViewById(R.id.keyword)).setText("广场");
        waitFor(() -> count(otherRv) == 2);
        tap(other.findViewById(R.id.cityView));
        Intent cityRequest = shadowOf(other).getNextStartedActivity();
        // The city result is delivered directly, and the main looper is then drained so that its
        // handling has run before the asserts.
        shadowOf(other).receiveResult(cityRequest, Activity.RESULT_OK, new Intent().putExtra(ChooseCityActivity.EXTRA_CHOOSED_CITY, "北京市"));
        shadowOf(other.getMainLooper()).idle();
        assertEquals("", text(other, R.id.keyword));
        assertEquals(0, count(otherRv));
        ((EditText) other.findViewById(R.id.keyword)).setText("广场");
        waitFor(() -> count(otherRv) == 1);
        assertEquals("天安门广场", text(item(otherRv, 0), R.id.addressTitle));
    }
}
