/*
 * Small list helpers: splitting a list into fixed-size groups, a null-safe emptiness check and
 * joining strings with a delimiter.
 */
package com.valmelia.housekeeping.user.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static <T> List<List<T>> splitList(List<T> list, int groupSize) {
        int length = list.size();
        // Ceiling division: 10 items with groupSize 3 gives 4 groups sized 3, 3, 3, 1. Groups are
        // subList views backed by the input list. A groupSize of 0 throws ArithmeticException.
        int num = (length + groupSize - 1) / groupSize;
        List<List<T>> newList = new ArrayList<>(num);
        for (int i = 0; i < num; i++) {
            int fromIndex = i * groupSize;
            int toIndex = (i + 1) * groupSize < length ? (i + 1) * groupSize : length;
            newList.add(list.subList(fromIndex, toIndex));
        }
        return newList;
    }

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 用分隔符拼接
     */
    public static String stringListAppend(List<String> list, String delimiter) {
        // A null list gives an empty string rather than the text "null".
        return list == null ? "" : TextUtils.join(delimiter, list);
    }
}
