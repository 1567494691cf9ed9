package com.valmelia.housekeeping.user.bean;

import java.util.List;

/**
 * Groups a list of MService items under a column name. The list is null until filled from outside
 * this class.
 */
public class TodaySupportService {
    private List<MService> servervos;
    private String columnName;

    public List<MService> getServervos() {
        return servervos;
    }

    public String getColumnName() {
        return columnName;
    }
}
