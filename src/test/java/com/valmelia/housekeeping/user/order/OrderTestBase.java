package com.valmelia.housekeeping.user.order;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.bean.PrepareOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/** Helpers of the order and comment tests: calls to the backend stand-in as the logged-in user, list rows. */
public abstract class OrderTestBase extends AppTestBase {

    /** POSTs JSON to /user-api/user/api/PATH with the session's headers; answers the envelope. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> api(String path, String json) throws Exception {
        return new Gson().fromJson(callBackend(path, json), Map.class);
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> data(String path, String json) throws Exception {
        return (Map<String, Object>) api(path, json).get("data");
    }

    /** Logs PHONE in, saves an address for it and answers the address id. */
    protected static long userWithAddress(String phone) throws Exception {
        loginAs(phone);
        return ((Number) data("userAddress/saveUserAddress", "{\"realName\":\"赵六\",\"phone\":\"" + phone
                + "\",\"province\":\"上海市\",\"city\":\"上海市\",\"district\":\"浦东新区\",\"pointsOfInterest\":\"世纪公园\",\"detail\":\"1号楼\",\"isDefault\":1}")
                .get("id")).longValue();
    }

    /** Places a service order at the backend as ServicePlaceOrderActivity does; LINES is the serviceIds JSON. */
    protected static PrepareOrder placeOrder(long addressId, String lines) throws Exception {
        Map<String, Object> order = data("order/servicePlaceOrder", "{\"addressId\":" + addressId
                + ",\"serviceTime\":\"2030-01-03 10:00:00\",\"serviceIds\":" + lines + "}");
        return new Gson().fromJson(new Gson().toJson(order), PrepareOrder.class);
    }

    protected static double balance() throws Exception {
        return ((Number) data("user/getUserAccount", "{}").get("account")).doubleValue();
    }

    /** The fragments of TYPE under the activity, nested ones included, in the order they were added. */
    protected static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), type, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> void collect(FragmentManager fm, Class<T> type, List<T> out) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) out.add((T) f);
            collect(f.getChildFragmentManager(), type, out);
        }
    }

    /** Clicks V as a user does: the app's ViewSingleClickListener drops clicks within 200 ms of the last one. */
    protected static void click(View v) throws InterruptedException {
        Thread.sleep(210);
        assertTrue(v.performClick());
    }

    /** The row view at POSITION of the list, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }
}
