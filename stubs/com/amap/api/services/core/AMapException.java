// Stand-in for AMap search's AMapException codes: the served search SDK answers 1804 here (no AMap web service).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
