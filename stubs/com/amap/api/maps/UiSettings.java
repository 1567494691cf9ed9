// Stand-in for AMap 3D map's UiSettings: the served map never draws or fires camera events here (no GL surface); the plain map shows no controls.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
