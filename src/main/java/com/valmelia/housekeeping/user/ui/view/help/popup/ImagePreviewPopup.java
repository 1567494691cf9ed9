/*
 * Static helpers that open XPopup's full-screen image viewer. Every overload funnels into the
 * four-argument show: a single URL becomes a one-item list at position 0, and a missing source
 * ImageView is passed on as null.
 */
package com.valmelia.housekeeping.user.ui.view.help.popup;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.valmelia.housekeeping.user.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreviewPopup {

    public static void show(Activity activity, String url) {
        show(activity, url, null);
    }

    public static void show(Activity activity, String url, ImageView imageView) {
        show(activity, Collections.singletonList(url), 0, imageView);
    }

    public static void show(Activity activity, List<String> urlList, int position) {
        show(activity, urlList, position, null);
    }

    public static void show(Activity activity, List<String> urlList, int position, ImageView imageView) {
        // Copied into a List<Object> because asImageViewer takes object data; a null urlList
        // throws here.
        List<Object> dataList = new ArrayList<>(urlList);
        new XPopup.Builder(activity).asImageViewer(imageView, position, dataList, false,
                true, -1, -1, -1, false, Color.rgb(32, 36, 46),
                null, new SmartGlideImageLoader(R.mipmap.ic_launcher_gray), null)
                .show();
    }

}
