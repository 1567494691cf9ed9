// Stand-in for AMap search's RegeocodeResult (only named by a listener here): the served search SDK answers 1804 here (no AMap web service).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
