package com.valmelia.housekeeping.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.LoginInfo;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the app under Robolectric against the backend stand-in, which is started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    protected static BackendServer backend;

    /** Each test gets a backend with fresh seed data. */
    @Before
    public void startBackend() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        backend = BackendServer.start(0);
        System.setProperty("housekeeping.backend", backend.url());
        // screens of earlier tests stay subscribed to the default bus: give each test a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the WeChat api keeps the application of the test that created it
        ReflectionHelpers.setStaticField(WechatUtils.class, "wechatApi", null);
        // the native graphics look up their JNI classes on the first decode: let it be here, on the main thread, not on Glide's
        File png = File.createTempFile("warm", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileInputStream in = new FileInputStream(png)) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        png.delete();
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not reached in 30 s", condition.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but got " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    /** Saves what the activity shows under target/screens/NAME.png. */
    protected static void screenshot(Activity activity, String name) {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Saves what a view shows (e.g. a dialog's decor view) under target/screens/NAME.png. */
    protected static void screenshot(View view, String name) {
        int width = 1080, height = 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A call to the backend stand-in as the logged-in user (POST when json is given); answers the body. */
    protected static String callBackend(String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(backend.url() + "/user-api/user/api/" + path)
                .header("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .header("token", UserUtils.getInstance().getToken());
        if (json != null) b.post(RequestBody.create(MediaType.get("application/json"), json));
        try (Response response = new OkHttpClient().newCall(b.build()).execute()) {
            return response.body().string();
        }
    }

    /** Logs a user in at the backend stand-in the way the login screens do, and keeps the session. */
    protected static void loginAs(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String api = backend.url() + "/user-api/user/api/";
        client.newCall(new okhttp3.Request.Builder().url(api + "common/sendMsgCode?type=1&phone=" + phone).build()).execute().close();
        String json = "{\"mobile\":\"" + phone + "\",\"code\":\"" + BackendServer.smsCode(phone) + "\",\"userSources\":\"3\"}";
        String body = client.newCall(new okhttp3.Request.Builder().url(api + "common/login")
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().body().string();
        BaseData<LoginInfo> login = new Gson().fromJson(body, new TypeToken<BaseData<LoginInfo>>() {
        }.getType());
        UserUtils.getInstance().setToken(login.getData().getToken());
        UserUtils.getInstance().setUserId(login.getData().getId());
        UserUtils.getInstance().setPhone(login.getData().getPhone());
        body = client.newCall(new okhttp3.Request.Builder().url(api + "user/imUser?userId=" + login.getData().getId())
                .header("uid", String.valueOf(login.getData().getId())).header("token", login.getData().getToken()).build())
                .execute().body().string();
        BaseData<EChatInfo> im = new Gson().fromJson(body, new TypeToken<BaseData<EChatInfo>>() {
        }.getType());
        UserUtils.getInstance().setEChatName(im.getData().getUsername());
        UserUtils.getInstance().setEChatPass(im.getData().getPassword());
    }
}
