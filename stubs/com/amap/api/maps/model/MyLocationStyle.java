// Stand-in for AMap 3D map's MyLocationStyle: the served map never draws or fires camera events here (no GL surface).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    /** 不画精度圈 */
    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    /** 不画精度圈 */
    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }
}
