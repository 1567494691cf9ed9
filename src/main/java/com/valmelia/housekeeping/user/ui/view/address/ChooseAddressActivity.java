/*
 * Lets the user pick an address from a map. Once location permission is granted, a location fix
 * centres the camera and feeds the map's location marker. Each finished camera move reloads a
 * paged list of nearby POIs around the camera centre. Tapping a row, or getting a POI back from
 * the search screen, ends the activity with that PoiItem as the EXTRA_POI result. A city picked on
 * the city screen is geocoded and the camera moved there, which starts a fresh POI query. The
 * camera callback, load-more listener and search callback share the page counter, the stored
 * centre and isMapLoadFinish.
 */
package com.valmelia.housekeeping.user.ui.view.address;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.ChooseAddressActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.adapter.NearlyPoiAdapter;
import com.valmelia.housekeeping.user.ui.view.address.presenter.ChooseAddressPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.LocationUtils;
import com.valmelia.housekeeping.user.utils.ToastUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择地址
 */
public class ChooseAddressActivity extends BaseActivity<ChooseAddressActivityBinding, ChooseAddressPresenter>
        implements AMapLocationListener, LocationSource,
        PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {

    /**
     * Key under which the chosen PoiItem is returned to the caller, and also read back from the
     * search screen's result.
     */
    public static final String EXTRA_POI = "extra_poi";
    private static final int REQUEST_CODE_CHOOSE_CITY = 22;
    private static final int REQUEST_CODE_SEARCH_ADDRESS = 33;

    private static final int REQUEST_CODE_PERMISSION = 11;
    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Sent as the size of each POI page; a response with fewer items than this is treated as the
     * last page.
     */
    private final int pageSize = 20;

    private AMap aMap;
    private OnLocationChangedListener mListener;
    private NearlyPoiAdapter poiAdapter;
    /**
     * One-based page number: reset to 1 on each finished camera move and incremented on load-more.
     */
    private int page = 1;

    /**
     * Stays false until the first location callback, so camera moves made before then start no POI
     * query.
     */
    private boolean isMapLoadFinish;
    /**
     * Centre of the last finished camera move; load-more queries reuse it so later pages stay
     * around the same point.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void initView() {
        // MapView must get onCreate with the saved state before getMap; the other lifecycle calls
        // are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        binding.mapView.onCreate(getSavedInstanceState());

        aMap = binding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Registering this as the LocationSource makes the map call activate with the listener
        // that onLocationChanged forwards fixes to, which draws the location marker.
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_current_location));
        // Transparent fill and stroke hide the accuracy circle, leaving only the icon.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnCameraChangeListener(this);

        binding.nearlyPoiRv.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new NearlyPoiAdapter();
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's own data list, the same list onPoiSearched
                // appends to and onCameraChangeFinish clears.
                finishData(poiAdapter.getData().get(position));
            }
        });

        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page around the same stored centre; onPoiSearched appends the
                // rows.
                page++;
                queryAddress();
            }
        });
        binding.nearlyPoiRv.setAdapter(poiAdapter);

        binding.nearlyPoiRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.5F))
                .firstLineVisible(true)
                .lastLineVisible(false)
                .create());

        binding.cityView.setOnClickListener(new ViewOnClickListener());
        binding.searchView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("选择地址").builder();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handled when the result is RESULT_OK with data; cancelled returns do nothing.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK && data != null) {
            setCurrentLocationDetails(data.getStringExtra(ChooseCityActivity.EXTRA_CHOOSED_CITY));
        } else if (requestCode == REQUEST_CODE_SEARCH_ADDRESS && resultCode == RESULT_OK && data != null) {
            // A POI chosen on the search screen is passed straight back to this activity's caller.
            finishData(data.getParcelableExtra(EXTRA_POI));
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it run the @AfterPermissionGranted method when the
        // request succeeds.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        // With both permissions, LocationUtils is started with this activity as listener;
        // otherwise permission is requested and startLocation runs again on grant.
        if (EasyPermissions.hasPermissions(this, perms)) {
            LocationUtils.initLocation(this, this);
        } else {
            EasyPermissions.requestPermissions(this, "为了方便您能正常使用，需要获取定位权限", REQUEST_CODE_PERMISSION, perms);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Set even when the fix failed, so later camera moves made by the user still query POIs.
        isMapLoadFinish = true;
        // Error code 0 means a good fix. Only then are the city label and camera updated, and
        // moving the camera triggers onCameraChangeFinish and the first POI query.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            binding.city.setText(amapLocation.getCity());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
            mListener.onLocationChanged(amapLocation);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // A null result counts as zero items, which ends load-more.
        int realSize = 0;
        if (result != null) {
            realSize = result.getPois().size();
            poiAdapter.addData(result.getPois());
        }
        poiAdapter.notifyDataSetChanged();
        // With pageSize 20, a page of 13 calls loadMoreEnd and no more pages are asked for. A page
        // of exactly 20 calls loadMoreComplete, so scrolling can request another.
        if (realSize < pageSize) {
            poiAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            poiAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        poiAdapter.addData(poiItem);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A new centre starts a new search: page back to 1, list cleared, centre stored for later
        // pages.
        if (isMapLoadFinish) {
            page = 1;
            latitude = cameraPosition.target.latitude;
            longitude = cameraPosition.target.longitude;
            poiAdapter.getData().clear();
            poiAdapter.notifyDataSetChanged();
            queryAddress();
        }
    }

    private void queryAddress() {
        // Empty keyword, type and city, so only the bound below limits the results.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageNum(page);
        query.setPageSize(pageSize);

        PoiSearch poiSearch = new PoiSearch(this, query);
        // The bound is a circle around the stored centre with the given radius.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000000));
        poiSearch.setOnPoiSearchListener(this);
        // Runs asynchronously; results arrive in onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();
    }

    private void setCurrentLocationDetails(String currentCity) {
        // Forward-geocodes the chosen city name to coordinates.
        GeocodeSearch geocoderSearch = new GeocodeSearch(ChooseAddressActivity.this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only the success code is handled; any other code leaves the map and label
                // unchanged.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        // The first match is taken as the city's position.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();// 纬度
                        double longitude = address.getLatLonPoint().getLongitude();// 经度
                        // Moving the camera triggers onCameraChangeFinish, which reloads POIs
                        // around the city; the label changes only after a successful lookup.
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                        binding.city.setText(currentCity);
                    } else {
                        ToastUtils.showToast(ChooseAddressActivity.this, "地址名出错");
                    }
                }
            }
        });
        // Trimmed name with no city restriction; the reply comes in onGeocodeSearched above.
        GeocodeQuery query = new GeocodeQuery(currentCity.trim(), null);
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    private void finishData(PoiItem item) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_POI, item);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.cityView:
                    startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
                    break;
                case R.id.searchView:
                    // The current city label is passed along so the search screen can search
                    // within that city.
                    SearchAddressActivity.goIntent(ChooseAddressActivity.this, binding.city.getText().toString(), REQUEST_CODE_SEARCH_ADDRESS);
                    break;
                default:
                    break;
            }
        }
    }

}
