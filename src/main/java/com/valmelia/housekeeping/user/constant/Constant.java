/*
 * Holds fixed keys and package names alongside mutable static fields that any code can read or
 * overwrite, so those fields act as process-wide shared state with no synchronization.
 */
package com.valmelia.housekeeping.user.constant;

import android.os.Environment;

public class Constant {
    public static final String ALI_APP_ID = "YOUR_ALI_APP_ID";
    public static final String ALI_PID = "YOUR_ALI_PID";
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Non-final fields start at Java defaults (0.0, 0, null or false) until some code assigns
     * them.
     */
    public static double latitude;
    public static double longitude;
    public static String city;
    public static String poiname;
    public static int giveCount;
    /**
     * Boxed, so it starts as null, and unboxing it before assignment throws NullPointerException.
     */
    public static Integer maxGiveCount;
    public static int dataRadius = 5000;
    public static boolean isVerify;
    public static boolean isInitMeiqia;
    public static final String MEI_QIA_APP_KEY = "YOUR_MEI_QIA_APP_KEY";
    public static final boolean isGiveAllFree = false;
    public static boolean isAgreeUse;

    public static final String TECH_PACKAGE_NAME = "com.valmelia.housekeeping.tech";
    public static final String MERCHANT_PACKAGE_NAME = "com.valmelia.housekeeping.merchant";
    // 保存图片的目录（应用的外部图片目录）
    public static final String FILE_APPLICATION = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.valmelia.housekeeping.user/files/Pictures";
}
