// Stand-in for AMap 3D map's CameraPosition: the served map never draws or fires camera events here (no GL surface).
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
