// Stand-in for Hyphenate IM's UriUtils: the served SDK fails verification on Java 17 and needs its maker's server.
package com.hyphenate.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Resolves a uri to a path, via MediaStore's data column for content uris; existence falls back to
 * opening the stream.
 */
public class UriUtils {

    /** 文件路径；content uri 查 MediaStore 的 _data，查不到为 "" */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return "";
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return "";
    }

    public static boolean isFileExistByUri(Context context, Uri uri) {
        if (uri == null) return false;
        String path = getFilePath(context, uri);
        if (!TextUtils.isEmpty(path)) return new File(path).exists();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }
}
