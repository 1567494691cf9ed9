// Stand-in for AMap 3D map's LocationSource: the served map never draws or fires camera events here (no GL surface).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
