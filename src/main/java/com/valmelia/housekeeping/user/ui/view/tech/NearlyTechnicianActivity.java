/*
 * Shows technicians near a map point both as map markers and as a list, filtered by a category tab
 * and a sort option. loadData starts location once permission is held. Each successful fix moves
 * the camera, feeds the map's location layer and asks the presenter for the category menu, whose
 * reply builds the tabs. Changing the tab or sort, finishing a camera move or picking an address
 * all call selectNearlyTech, which turns the shared latLng and the selected tab into query
 * parameters. The presenter's technician reply replaces the list and redraws the markers, and a
 * bottom panel switches between full, half and collapsed heights.
 */
package com.valmelia.housekeeping.user.ui.view.tech;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.NearlyTechnicianActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.ChooseAddressActivity;
import com.valmelia.housekeeping.user.ui.view.tech.adapter.NearlyTechnicianAdapter;
import com.valmelia.housekeeping.user.ui.view.tech.iview.INearlyTechnicianView;
import com.valmelia.housekeeping.user.ui.view.tech.presenter.NearlyTechnicianPresenter;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.LocationUtils;
import com.valmelia.housekeeping.user.utils.WHChangeWithAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class NearlyTechnicianActivity extends BaseActivity<NearlyTechnicianActivityBinding, NearlyTechnicianPresenter> implements INearlyTechnicianView, AMapLocationListener, LocationSource {

    private final static int REQUEST_CODE_PERMISSION = 11;
    private final static int REQUEST_CODE_CHOOSE_ADDRESS = 22;
    /**
     * Both location permissions are checked and requested together by startLocation.
     */
    private final String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Set by activate and cleared by deactivate; fixes forwarded to it draw the map's own location
     * dot.
     */
    private OnLocationChangedListener mListener;
    private AMap aMap;
    /**
     * Measured once after layout; the full panel height that the expand and half-height states are
     * derived from.
     */
    private int nearlyPoiViewHeight;
    private int titleViewHeight;
    /**
     * Panel state: isClose means collapsed to the title strip; otherwise isExpand chooses full or
     * half height.
     */
    private boolean isExpand = true;
    private boolean isClose = false;
    /**
     * Indexes match tab positions, and index 0 is always the recommended entry with id 0.
     */
    private List<HomeMenu> mTitles = new ArrayList<>();
    private NearlyTechnicianAdapter technicianAdapter;
    /**
     * Search centre, written by a location fix, a finished camera move or a chosen address; while
     * null, selectNearlyTech does nothing.
     */
    private LatLng latLng;

    @Override
    protected void initView() {
        binding.tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectNearlyTech();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.sortType.setOnCheckedChangeListener((group, checkedId) -> selectNearlyTech());
        binding.poiAddress.setText(Constant.poiname);

        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.locationIcon.setOnClickListener(new ViewOnClickListener());
        binding.poiAddress.setOnClickListener(new ViewOnClickListener());
        // The map view must receive the saved state before getMap is used.
        binding.mapView.onCreate(getSavedInstanceState());
        aMap = binding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Makes the map call activate and deactivate, so fixes can reach its location layer
        // through mListener.
        aMap.setLocationSource(this);// 设置定位监听
        uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_current_location));
        // 自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        // Each finished camera move re-centres the search on the camera target and queries again.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                latLng = cameraPosition.target;
                selectNearlyTech();
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The snippet holds the technician id as text, written in onGetNearlyTechSuccess,
                // so parseLong reads it back. Returning true consumes the click.
                String snippet = marker.getSnippet();
                TechMainActivity.goIntent(NearlyTechnicianActivity.this, Long.parseLong(snippet));
                return true;
            }
        });
        binding.nearlyTechnicianRv.setLayoutManager(new LinearLayoutManager(this));
        technicianAdapter = new NearlyTechnicianAdapter();
        technicianAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Tech item = technicianAdapter.getItem(position);
                TechMainActivity.goIntent(NearlyTechnicianActivity.this, item.getId());
            }
        });
        binding.nearlyTechnicianRv.setAdapter(technicianAdapter);
        binding.changeHeight.setOnClickListener(new ViewOnClickListener());
        binding.close.setOnClickListener(new ViewOnClickListener());
        // Runs after layout so the heights are real. It then pins the panel's layout height to the
        // measured pixels, so later height animations start from a fixed number.
        binding.nearlyPoiView.post(new Runnable() {
            @Override
            public void run() {
                nearlyPoiViewHeight = binding.nearlyPoiView.getHeight();
                titleViewHeight = binding.titleView.getHeight();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.nearlyPoiView.getLayoutParams();
                lp.height = nearlyPoiViewHeight;
                binding.nearlyPoiView.setLayoutParams(lp);
            }
        });
    }

    @Override
    protected NearlyTechnicianPresenter getPresenter() {
        return new NearlyTechnicianPresenter(this);
    }

    @Override
    protected void loadData() {
        startLocation();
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

    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View view) {
            // Defaults to full height; the back and address branches ignore it.
            int viewIndex = nearlyPoiViewHeight;
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.locationIcon:
                case R.id.poiAddress:
                    startActivity(ChooseAddressActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.changeHeight:
                    // From collapsed, a tap always goes back to full height and shows the list
                    // again, whatever isExpand held before.
                    if (isClose) {
                        isClose = false;
                        isExpand = true;
                        viewIndex = nearlyPoiViewHeight;
                        binding.changeHeight.setImageResource(R.mipmap.ic_search_address_to_bottom);
                        binding.nearlyTechnicianRv.setVisibility(View.VISIBLE);
                        binding.resultTotal.setVisibility(View.GONE);
                        binding.close.setVisibility(View.VISIBLE);
                    } else {
                        // Flips between full and half height; for example, a 1200px panel becomes
                        // 600px, then 1200px again.
                        isExpand = !isExpand;
                        if (isExpand) {
                            viewIndex = nearlyPoiViewHeight;
                            binding.changeHeight.setImageResource(R.mipmap.ic_search_address_to_bottom);
                        } else {
                            viewIndex = nearlyPoiViewHeight / 2;
                            binding.changeHeight.setImageResource(R.mipmap.ic_search_address_to_top);
                        }
                    }
                    WHChangeWithAnim.doAnim(binding.nearlyPoiView, "height", viewIndex, 300);
                    break;
                case R.id.close:
                    isClose = true;
                    // Collapsed height is the title plus 50dp; with a 120px title on a screen
                    // where 50dp is 150px, that gives 270px.
                    viewIndex = titleViewHeight + (int) DisplayUtils.dp2px(50);
                    binding.changeHeight.setImageResource(R.mipmap.ic_search_address_to_top);
                    binding.close.setVisibility(View.GONE);
                    binding.resultTotal.setVisibility(View.VISIBLE);
                    binding.nearlyTechnicianRv.setVisibility(View.GONE);
                    WHChangeWithAnim.doAnim(binding.nearlyPoiView, "height", viewIndex, 600);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker counts. The chosen POI arrives under
        // the key extra_poi.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {
                PoiItem poi = data.getParcelableExtra("extra_poi");
                binding.poiAddress.setText(poi.getTitle());
                // The picked place becomes the search centre and is queried at once. The camera
                // does not move to it.
                latLng = new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
                selectNearlyTech();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onGetHomeMenuSuccess(List<HomeMenu> data) {
        // Tabs are appended to the tab layout, while mTitles is rebuilt, so positions stay aligned
        // only if the tab layout starts empty. Adding the first tab selects it, which fires
        // onTabSelected and so runs the first search.
        mTitles.clear();
        HomeMenu h = new HomeMenu();
        h.setName("推荐");
        h.setId(0);
        mTitles.add(h);
        if (data != null) mTitles.addAll(data);
        for (int i = 0; i < mTitles.size(); i++) {
            binding.tableLayout.addTab(binding.tableLayout.newTab().setText(mTitles.get(i).getName()));
        }
    }


    /**
     * EasyPermissions calls this method again once the permissions are granted, so location starts
     * either now or after the user agrees.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            LocationUtils.initLocation(mActivity, this);
        } else {
            EasyPermissions.requestPermissions(this, "为了方便您能正常使用，需要获取定位权限", REQUEST_CODE_PERMISSION, perms);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a successful fix; failed or null fixes are ignored.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            if (mListener != null) {
                mListener.onLocationChanged(aMapLocation);
            }
            // The menu is fetched only after a position exists, so the search its tabs trigger has
            // a centre.
            mPresenter.selectHomeMenu();
        }
    }

    @Override
    public void onGetNearlyTechSuccess(List<Tech> data) {
        // Removes every old marker before the new set is drawn.
        aMap.clear();
        int dataSize = 0;
        technicianAdapter.getData().clear();
        if (data != null) {
            dataSize = data.size();
            technicianAdapter.addData(data);
        }
        technicianAdapter.notifyDataSetChanged();
        // Each technician gets a marker whose snippet is its id. Its icon starts from the inflated
        // view with the placeholder and is replaced once the avatar loads.
        for (int i = 0; i < technicianAdapter.getData().size(); i++) {
            Tech tech = technicianAdapter.getItem(i);
            LatLng latLng = new LatLng(tech.getLatitude(), tech.getLongitude());
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .draggable(false)
                    .snippet(String.valueOf(tech.getId())));
            marker.setIcon(BitmapDescriptorFactory.fromView(getInfoWindow(tech.getAvatar(), marker)));
        }

        // Uses the selected tab's name and the count; dataSize stays 0 when the reply is null.
        binding.resultTotal.setText("共找到“" + mTitles.get(binding.tableLayout.getSelectedTabPosition()).getName() + "”相关" + dataSize + "个结果");
    }

    private void selectNearlyTech() {
        // No position or no menu tab yet: nothing to search
        if (latLng == null || binding.tableLayout.getSelectedTabPosition() < 0) {
            return;
        }
        // A single page with a 10000 page size, to fetch every result at once.
        Map<String, String> map = new HashMap<>();
        map.put("latitude", String.valueOf(latLng.latitude));
        map.put("longitude", String.valueOf(latLng.longitude));
        map.put("pageNum", "1");
        map.put("pageSize", "10000");
        // typeId comes from mTitles at the selected position, so the recommended tab sends 0.
        map.put("typeId", String.valueOf(mTitles.get(binding.tableLayout.getSelectedTabPosition()).getId()));
        // Sort codes 1, 2 and 3 follow the three options; with none checked, no orderBy key is
        // sent.
        if (binding.fastService.isChecked()) {
            map.put("orderBy", "1");
        } else if (binding.goodComment.isChecked()) {
            map.put("orderBy", "2");
        } else if (binding.serviceNumber.isChecked()) {
            map.put("orderBy", "3");
        }
        mPresenter.selectNearlyTech(map);
    }

    /**
     * Returns the inflated view so the caller can build the marker's first icon from it. The Glide
     * callback keeps a reference to both the view and the marker.
     */
    private View getInfoWindow(String url, Marker marker) {
        View view = View.inflate(this, R.layout.marker_tech_info_view, null);
        ImageView avatar = view.findViewById(R.id.avatar);
        // the marker holds a picture of this view: take it again once the avatar has loaded
        Glide.with(this).load(url).placeholder(R.mipmap.ic_launcher_gray).into(new DrawableImageViewTarget(avatar) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                marker.setIcon(BitmapDescriptorFactory.fromView(view));
            }
        });
        return view;
    }
}
