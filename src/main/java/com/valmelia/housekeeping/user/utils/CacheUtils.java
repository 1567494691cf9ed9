/*
 * Measures and clears the app's internal and external cache directories. The size adds up file
 * lengths recursively and is shown in KB or MB. Clearing deletes everything inside the two
 * directories but keeps the directories themselves.
 */
package com.valmelia.housekeeping.user.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部cache目录）
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // The external cache directory can be null, and getFolderSize counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    // 清空目录内容，保留目录本身
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f);
                // Children are emptied first because File.delete does not remove a directory that
                // still has contents.
                f.delete();
            }
        }
    }

    private static String formatSize(long size) {
        // Always at least KB: 512 bytes gives 0.5KB, 1536 bytes gives 1.5KB, and 5242880 bytes
        // gives 5120KB, which becomes 5MB.
        double value = size / 1024d;
        String unit = "KB";
        if (value >= 1024) {
            value /= 1024d;
            unit = "MB";
        }
        // Rounds half-up to two decimals, then drops trailing zeros, so 1.50 prints as 1.5.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + unit;
    }
}
