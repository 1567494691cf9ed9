// Replacement for AppUpdate (not served): downloads the APK through OkHttp into the app's files, shows progress in a notification, then offers it for install.
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String CHANNEL = "app_update";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager instance;
    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(smallIcon).setContentTitle("正在下载新版本").setOnlyAlertOnce(true);
        // The APK goes to internal files, unlike AppUpdate, which by default writes to the app's
        // external cache directory.
        File apk = new File(context.getFilesDir(), apkName);
        Handler main = new Handler(Looper.getMainLooper());
        // The download runs on a plain thread here, unlike AppUpdate, which downloads in its own
        // service.
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                long total = response.body().contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            nm.notify(NOTIFY_ID, notification.setProgress(100, percent, total <= 0).build());
                        }
                    }
                }
                nm.cancel(NOTIFY_ID);
                main.post(() -> install(apk));
            } catch (Exception e) {
                apk.delete();
                nm.notify(NOTIFY_ID, notification.setContentTitle("新版本下载失败").setProgress(0, 0, false).build());
            }
        }).start();
    }

    // 安装包在应用私有目录，这里直接以文件地址打开安装界面
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
