/*
 * Launches screens from the app: activity routes written as ClassName?key=value&key=value within
 * the app's package, the store listing, the dialer, and the customer-service chat filled with the
 * user's stored name, avatar and phone from UserUtils. When a route or the store cannot be opened,
 * goIntent and goAppMarket show a toast through ToastUtils instead of throwing. isAvailable checks
 * installed package names.
 */
package com.valmelia.housekeeping.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valmelia.housekeeping.user.constant.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntentUtils {

    public static final void goIntent(Context context, String url) {
        if (url == null)
            return;
        Log.e("fsw--", url);
        // More than one '?' yields over two parts, and the call returns silently. The class part
        // is appended to the package name, so "order.DetailActivity?id=5" starts
        // <package>.order.DetailActivity with the string extra id="5". Pairs without exactly one
        // '=' are dropped, and values are not URL-decoded.
        String[] strings = url.split("\\?");
        if (strings.length == 0 || strings.length > 2)
            return;
        try {
            String className = strings[0];
            Intent intent = new Intent();
            Class<?> aActivity = Class.forName(context.getPackageName() + "." + className);
            intent.setClass(context, aActivity);
            if (strings.length > 1) {
                String param = strings[1];
                String[] split1 = param.split("&");
                for (int i = 0; i < split1.length; i++) {
                    String s = split1[i];
                    String[] split = s.split("=");
                    if (split.length == 2)
                        intent.putExtra(split[0], split[1]);
                }
            }
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, "未发现目标");
        }
    }

    public static void goAppMarket(Context context) {
        Uri uri;
        try {
            uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, "您的手机没有安装Android应用市场");
        }
    }

    public static void goCall(Context context, String telephone) {
        // ACTION_DIAL only fills in the number without placing the call. Unlike the methods above,
        // exceptions from startActivity reach the caller.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAvailable(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Collects every installed package name, then checks membership; a null list gives false.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    public static void goCustomer(Activity context) {
        // The chat screen is built only when Constant's flag says the SDK is initialized. Map
        // entries are null for values the user has never stored.
        if (!Constant.isInitMeiqia) {
            ToastUtils.showToast(context, "客服系统初始化失败\n请重新启动应用");
            return;
        }
        HashMap<String, String> mapClientInfo = new HashMap<>();
        mapClientInfo.put("name", UserUtils.getInstance().getUserName());
        mapClientInfo.put("avatar", UserUtils.getInstance().getAvatar());
        mapClientInfo.put("tel", UserUtils.getInstance().getPhone());
        MQConfig.isShowClientAvatar = true;
        Intent intent = new MQIntentBuilder(context)
                .setClientInfo(mapClientInfo)
                .updateClientInfo(mapClientInfo).build();
        context.startActivity(intent);
    }
}
