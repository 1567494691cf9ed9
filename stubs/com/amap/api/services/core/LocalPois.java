// Part of the AMap search stand-in (the served SDK needs AMap web service): the places of pois.tsv (read from the class path) and the searches over them.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Loads pois.tsv once, lazily and under a lock, into a shared list of PoiItem; search filters it
 * by keyword, city and radius, geocode averages the matching points, and nearest picks the closest
 * within a limit.
 */
public class LocalPois {
    private static List<PoiItem> pois;

    private static synchronized List<PoiItem> pois() {
        if (pois == null) {
            pois = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    LocalPois.class.getResourceAsStream("/com/amap/api/services/pois.tsv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] f = line.split("\t");
                    pois.add(new PoiItem(f[0], f[1], f[2], f[3], f[4],
                            new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]))));
                }
            } catch (Exception e) {
                throw new IllegalStateException("pois.tsv not on the class path", e);
            }
        }
        return pois;
    }

    /** keyword 匹配名称或地址，city 限定城市；center 非空时只取 radius 米内，按距离排序 */
    public static List<PoiItem> search(String keyword, String city, LatLonPoint center, int radius) {
        List<PoiItem> result = new ArrayList<>();
        for (PoiItem poi : pois()) {
            if (!isEmpty(keyword) && !poi.title.contains(keyword) && !poi.snippet.contains(keyword)) continue;
            if (!isEmpty(city) && !sameCity(poi.cityName, city)) continue;
            if (center != null && distance(poi.point, center) > radius) continue;
            result.add(poi);
        }
        if (center != null) {
            result.sort(Comparator.comparingDouble(poi -> distance(poi.point, center)));
        }
        return result;
    }

    /** 城市、区或地点名 → 匹配条目的中心；无匹配为 null */
    public static LatLonPoint geocode(String name, String city) {
        if (isEmpty(name)) return null;
        name = name.trim();
        double lat = 0, lng = 0;
        int n = 0;
        for (PoiItem poi : pois()) {
            if (!isEmpty(city) && !sameCity(poi.cityName, city)) continue;
            if (sameCity(poi.cityName, name) || poi.provinceName.equals(name) || poi.adName.equals(name) || poi.title.contains(name)) {
                lat += poi.point.getLatitude();
                lng += poi.point.getLongitude();
                n++;
            }
        }
        return n == 0 ? null : new LatLonPoint(lat / n, lng / n);
    }

    /** maxMeters 内最近的条目，没有为 null */
    public static PoiItem nearest(double latitude, double longitude, double maxMeters) {
        LatLonPoint here = new LatLonPoint(latitude, longitude);
        PoiItem best = null;
        for (PoiItem poi : pois()) {
            if (distance(poi.point, here) <= maxMeters && (best == null || distance(poi.point, here) < distance(best.point, here))) {
                best = poi;
            }
        }
        return best;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean sameCity(String a, String b) {
        return a.replaceAll("市$", "").equals(b.trim().replaceAll("市$", ""));
    }

    /** 球面距离，米 */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine on a sphere of radius 6,371,000 m; one degree of latitude comes to about
        // 111,195 m.
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
