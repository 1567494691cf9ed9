package com.valmelia.housekeeping.user.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Helpers of the settings/report/partner tests. */
abstract class AreaTestBase extends AppTestBase {

    /**
     * A test's activities are never destroyed, so they stay subscribed on the process-wide EventBus and answer later tests'
     * events (a stale IncomeActivity answers "event_refresh_userinfo" with a call that logs the next user out); drop them.
     */
    @After
    public void dropSubscribers() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Uploads a small file as the logged-in user; answers the body. */
    static String upload(String name) throws Exception {
        RequestBody file = RequestBody.create(MediaType.get("application/octet-stream"), new byte[]{1, 2, 3});
        return new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/user-api/user/api/aliSts/upload")
                .header("uid", String.valueOf(UserUtils.getInstance().getUserId())).header("token", UserUtils.getInstance().getToken())
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name, file).build())
                .build()).execute().body().string();
    }

    /** Clicks a view as a user does (ViewSingleClickListener drops clicks closer than 200 ms). */
    static void click(View v) {
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the item at position of a list after laying the screen out. */
    static void clickItem(Activity a, RecyclerView rv, int position) {
        layout(a);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    /** The data object of an answer. */
    static JsonObject data(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the open PictureSelector with n new images, as the selector does when the user picks them. */
    static void pickImages(int n) throws Exception {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType("image/png");
            list.add(m);
        }
        PictureSelectionConfig.listener.onResult(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A paid-for-nothing service order of the logged-in user at merchant 2 (air conditioner cleaning); answers its id. */
    static String placeOrder() throws Exception {
        String address = callBackend("userAddress/saveUserAddress", "{\"realName\":\"李四\",\"phone\":\"13900000000\",\"city\":\"上海市\",\"detail\":\"1号\"}");
        String order = callBackend("order/servicePlaceOrder", "{\"addressId\":" + data(address).get("id") + ",\"serviceIds\":[{\"serviceId\":4,\"num\":1}],\"serviceTime\":\"2030-01-01 10:00\"}");
        return data(order).get("userOrderId").getAsString();
    }
}
