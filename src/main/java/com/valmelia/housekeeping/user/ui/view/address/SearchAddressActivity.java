/*
 * Lets the user search AMap points of interest by keyword within one city and returns the picked
 * PoiItem to the caller. Callers start it through goIntent with a city name, and initView wires
 * the keyword watcher, the paged result list and the city row. Every keyword change resets page to
 * 1, clears the list and calls queryAddress, while scrolling to the end raises page and calls it
 * again, so page and the adapter's data are the shared search state. Picking another city in
 * ChooseCityActivity clears the keyword, which restarts the search through the same watcher.
 */
package com.valmelia.housekeeping.user.ui.view.address;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.SearchAddressActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.adapter.NearlyPoiAdapter;
import com.valmelia.housekeeping.user.ui.view.address.presenter.SearchAddressPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;

/**
 * 选择POI地址页面
 */
public class SearchAddressActivity extends BaseActivity<SearchAddressActivityBinding, SearchAddressPresenter> {
    /**
     * Key under which the chosen PoiItem is handed back in the result Intent; it is public so the
     * caller can read it.
     */
    public static final String EXTRA_POI = "extra_poi";

    /**
     * Key for the initial city name; only goIntent writes it and only getIntentData reads it.
     */
    private static final String EXTRA_CITY_NAME = "extra_city_name";

    //选择城市请求码
    private static final int REQUEST_CODE_CHOLOSE_CITY = 22;

    //搜索时的页码
    private int page = 1;

    //每页条目数量
    private final int pageSize = 20;

    //当前搜索的POI所在的城市
    private String city;

    private NearlyPoiAdapter poiAdapter;

    //最近一次发起的搜索
    private PoiSearch.Query currentQuery;

    /**
     * The result reaches the calling activity's onActivityResult with the given requestCode,
     * carrying EXTRA_POI when the user picked an item.
     */
    public static void goIntent(Activity activity, String city, int requestCode) {
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra(EXTRA_CITY_NAME, city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        // Read before initView, which shows this city; it is null when the extra was not supplied.
        city = getIntent().getStringExtra(EXTRA_CITY_NAME);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.city.setText(city);
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, including clearing the field, starts a fresh search from page 1 over
                // an emptied list.
                page = 1;
                poiAdapter.getData().clear();
                poiAdapter.notifyDataSetChanged();
                queryAddress();
            }
        });
        binding.searchAddressResultRv.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new NearlyPoiAdapter();
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes the adapter's own data list, so the item returned is the
                // one shown in that row.
                intent.putExtra(EXTRA_POI, poiAdapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page of the current keyword and city; the new results are
                // appended to the earlier pages rather than replacing them.
                page++;
                queryAddress();
            }
        });
        binding.searchAddressResultRv.setAdapter(poiAdapter);
        binding.searchAddressResultRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .firstLineVisible(true)
                .lastLineVisible(false)
                .create());
        binding.cityView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("搜索地址").builder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the city chooser that carries data is handled; a cancelled
        // choice keeps the current city and results.
        if (requestCode == REQUEST_CODE_CHOLOSE_CITY && resultCode == RESULT_OK && null != data) {
            //清空关键词、搜索结果，重新搜索
            city = data.getStringExtra("extra_choosed_city");
            binding.city.setText(city);
            page = 1;
            poiAdapter.getData().clear();
            // Clearing the keyword fires afterTextChanged, which runs the new search in the new
            // city, so no explicit queryAddress call is needed here.
            binding.keyword.setText(null);
        }
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.cityView) {
                startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOLOSE_CITY);
            }
        }
    }

    private void queryAddress() {
        // Searches with an empty category, so only the keyword and the city narrow the results,
        // and page and pageSize pick which slice is returned.
        PoiSearch.Query query = new PoiSearch.Query(binding.keyword.getText().toString(),
                "", city);
        query.setPageNum(page);
        query.setPageSize(pageSize);
        currentQuery = query;
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (query != currentQuery) {
                    return;
                }
                if (i != AMapException.CODE_AMAP_SUCCESS) {
                    page--;
                    poiAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // A null result counts as zero items, which ends paging below.
                int size = 0;
                if (null != poiResult) {
                    size = poiResult.getPois().size();
                    poiAdapter.addData(poiResult.getPois());
                }
                poiAdapter.notifyDataSetChanged();
                // A short page is taken as the last one: with pageSize 20, a page of 13 calls
                // loadMoreEnd, while a full page of 20 calls loadMoreComplete so the next scroll
                // to the end requests page+1.
                if (size < pageSize) {
                    poiAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    poiAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                // A single-item lookup result is appended and paging ends.
                poiAdapter.addData(poiItem);
                poiAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
