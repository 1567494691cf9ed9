// Stand-in for AMap search's GeocodeSearch: the served search SDK answers 1804 here (no AMap web service); geocodes names over pois.tsv and answers on the main Looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPois;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            List<GeocodeAddress> addresses = new ArrayList<>();
            // The point is the mean of all local entries matching the name, not a geocoded address
            // as AMap's service returns.
            LatLonPoint point = LocalPois.geocode(query.locationName, query.city);
            if (point != null) addresses.add(new GeocodeAddress(point));
            listener.onGeocodeSearched(new GeocodeResult(addresses), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
