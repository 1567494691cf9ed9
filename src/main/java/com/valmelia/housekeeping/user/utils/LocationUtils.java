/*
 * Requests one AMap location fix and hands it to a listener. Failures are reported as null,
 * whether the client cannot be created or the fix returns an error code. A new client is made for
 * each call and destroyed inside its own callback.
 */
package com.valmelia.housekeeping.user.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位
 */
public class LocationUtils {

    private static final String TAG = "LocationUtils";

    /**
     * 定位一次后释放；失败时回调 null
     * 仅在用户同意隐私政策之后调用
     */
    public static void initLocation(Context context, AMapLocationListener listener) {
        // AMap requires these privacy flags, marked as shown and agreed, before a client is
        // constructed; this is why callers must first have the user's consent.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            // The application context keeps the client from holding on to an activity.
            AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                // Destroying the client inside the callback stops further fixes from this request.
                // An error code of 0 marks a successful fix; anything else, or no location at all,
                // becomes a null result.
                client.onDestroy();
                if (location != null && location.getErrorCode() == 0) {
                    listener.onLocationChanged(location);
                } else {
                    if (location != null) {
                        Log.e(TAG, "定位失败 " + location.getErrorCode() + ": " + location.getErrorInfo());
                    }
                    listener.onLocationChanged(null);
                }
            });
            client.startLocation();
        } catch (Exception e) {
            // Creating the client can throw, so that failure is reported like a failed fix: a
            // logged error and a null location.
            Log.e(TAG, "定位失败", e);
            listener.onLocationChanged(null);
        }
    }
}
