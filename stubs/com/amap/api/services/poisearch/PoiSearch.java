// Stand-in for AMap search's PoiSearch: the served search SDK answers 1804 here (no AMap web service); searches pois.tsv and answers on the main Looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPois;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            // 无关键字也无范围：参数无效
            if (query.keyword.trim().isEmpty() && bound == null) {
                listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            List<PoiItem> found = LocalPois.search(query.keyword, query.city,
                    bound == null ? null : bound.center, bound == null ? 0 : bound.radius);
            int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
            int to = Math.min(found.size(), from + query.pageSize);
            listener.onPoiSearched(new PoiResult(new ArrayList<>(found.subList(from, to))), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        /**
         * ctgr is ignored in this stub, unlike AMap, where it limits results to the given POI
         * types.
         */
        public Query(String query, String ctgr, String city) {
            this.keyword = query == null ? "" : query;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
