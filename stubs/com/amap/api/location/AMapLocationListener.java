// Stand-in for AMap location's AMapLocationListener: the served location SDK never reports here (it needs AMap's service and network).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
