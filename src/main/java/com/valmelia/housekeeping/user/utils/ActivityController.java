/*
 * A static list of open activities. Callers add and remove them, and finishAll finishes each one
 * that is not already finishing and then empties the list.
 */
package com.valmelia.housekeeping.user.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的Activity列表
 */
public class ActivityController {

    /**
     * Holds the activities until remove is called. Adding the same activity twice stores it twice.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy so that changes to the list during the loop cannot break it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
