// Stand-in for AMap 3D map's MapView: the served map never draws or fires camera events here (no GL surface); a plain surface that draws the markers, moves the camera when dragged and reports marker taps.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Only this flat colour is drawn under the markers, with no map tiles as AMap shows.
        setBackgroundColor(Color.rgb(242, 239, 233));
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here. AMap's MapView needs onCreate before it shows a map
     * and uses the bundle to restore its state, but this view draws from construction and keeps no
     * camera across recreation.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    // Web 墨卡托投影：世界宽 256dp * 2^zoom
    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.camera.zoom);
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private float screenX(LatLng p) {
        return (float) (getWidth() / 2.0 + (x(p.longitude) - x(map.camera.target.longitude)) * worldSize());
    }

    private float screenY(LatLng p) {
        return (float) (getHeight() / 2.0 + (y(p.latitude) - y(map.camera.target.latitude)) * worldSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            if (marker.getIcon() == null || marker.getPosition() == null) continue;
            Bitmap icon = marker.getIcon().getBitmap(getContext());
            canvas.drawBitmap(icon, screenX(marker.getPosition()) - icon.getWidth() / 2f, screenY(marker.getPosition()) - icon.getHeight(), null);
        }
        if (map.myLocation != null && map.myLocationStyle != null && map.myLocationStyle.getMyLocationIcon() != null) {
            Bitmap icon = map.myLocationStyle.getMyLocationIcon().getBitmap(getContext());
            LatLng p = new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            canvas.drawBitmap(icon, screenX(p) - icon.getWidth() / 2f, screenY(p) - icon.getHeight() / 2f, null);
        }
    }

    /**
     * Only a one-finger drag pans and a tap picks markers. There is no pinch or double-tap zoom,
     * rotation or tilt as in AMap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    map.dragCamera(movedTarget(event.getX() - lastX, event.getY() - lastY), false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragCamera(movedTarget(event.getX() - lastX, event.getY() - lastY), true);
                } else {
                    tapMarker(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /** 内容随手指移动 dx、dy 后的视野中心 */
    private LatLng movedTarget(float dx, float dy) {
        LatLng t = map.camera.target;
        double lng = (x(t.longitude) - dx / worldSize()) * 360 - 180;
        double my = y(t.latitude) - dy / worldSize();
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - my) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    private void tapMarker(float tx, float ty) {
        if (map.markerClickListener == null) return;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (marker.getIcon() == null || marker.getPosition() == null) continue;
            Bitmap icon = marker.getIcon().getBitmap(getContext());
            float left = screenX(marker.getPosition()) - icon.getWidth() / 2f, bottom = screenY(marker.getPosition());
            if (tx >= left && tx <= left + icon.getWidth() && ty >= bottom - icon.getHeight() && ty <= bottom) {
                // The listener's boolean result is ignored, so returning false brings none of
                // AMap's default marker handling.
                map.markerClickListener.onMarkerClick(marker);
                return;
            }
        }
    }
}
