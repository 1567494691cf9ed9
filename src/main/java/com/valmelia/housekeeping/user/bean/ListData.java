/*
 * Generic wrapper around a read-only list of T records, null when unset.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

// 分页数据
public class ListData<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
