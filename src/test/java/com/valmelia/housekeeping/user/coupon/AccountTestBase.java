package com.valmelia.housekeeping.user.coupon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valmelia.housekeeping.user.AppTestBase;
import org.robolectric.Robolectric;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Helpers of the coupon and mall tests: calls made as the logged-in user, the backend's records, list items. */
public abstract class AccountTestBase extends AppTestBase {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Logs a new user in (its own balance, points and records). */
    protected static long newUser(String phone) throws Exception {
        loginAs(phone);
        return UserUtils.getInstance().getUserId();
    }

    /** A call to the backend stand-in as the logged-in user (what other screens of the app would send). */
    protected static String call(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(backend.url() + "/user-api/user/api/" + path)
                .header("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .header("token", UserUtils.getInstance().getToken()).post(form.build()).build();
        return CLIENT.newCall(request).execute().body().string();
    }

    /** A copy of the backend's records of a table (the stand-in keeps them in memory and writes them on its own thread). */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> table(String name) {
        try {
            Field db = backend.getClass().getDeclaredField("db");
            db.setAccessible(true);
            Object store = db.get(backend);
            Method t = store.getClass().getDeclaredMethod("t", String.class);
            t.setAccessible(true);
            return new ArrayList<>((List<Map<String, Object>>) t.invoke(store, name));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The first record of a table whose field equals the value, for this user when the table has uid. */
    protected static Map<String, Object> record(String table, String key, Object value) {
        for (Map<String, Object> m : table(table)) {
            if (m.containsKey("uid") && !String.valueOf(m.get("uid")).equals(String.valueOf(UserUtils.getInstance().getUserId()))) continue;
            if (String.valueOf(value).equals(String.valueOf(m.get(key)).replaceAll("\\.0$", ""))) return m;
        }
        return null;
    }

    /** A screen of the app that callers' goIntent(activity, ...) start from. */
    protected static Activity caller() {
        return Robolectric.setupActivity(Activity.class);
    }

    /** A click as a user makes it: the app's click listener ignores clicks within 200 ms of the last one. */
    protected static void tap(View view) {
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
    }

    /** The item view at a position of a list, laid out. */
    protected static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no item " + position);
        return holder.itemView;
    }

    /** The items a list's adapter holds (headers and footers not counted). */
    protected static int count(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** A list of the index-th shown fragment of a type (the tabs of a pager). */
    protected static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type, int index, int rvId) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) found.add(f);
        return found.get(index).getView().findViewById(rvId);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
