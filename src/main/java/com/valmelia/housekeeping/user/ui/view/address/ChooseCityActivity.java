/*
 * Shows a letter-grouped city list with a sticky letter header and a side letter index, filled by
 * the presenter from the keyword box text. The presenter answers through onGetCitySuccess, which
 * refills the one list shared by the adapter, the row click handler and the letter lookup. The
 * keyboard's search action queries again with the current text. Tapping a row ends the activity
 * with that city's name as EXTRA_CHOOSED_CITY.
 */
package com.valmelia.housekeeping.user.ui.view.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.City;
import com.valmelia.housekeeping.user.databinding.ChooseCityActivityBinding;
import com.valmelia.housekeeping.user.databinding.ViewStickyHeaderCityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.adapter.CityAdapter;
import com.valmelia.housekeeping.user.ui.view.address.iview.IChooseCityView;
import com.valmelia.housekeeping.user.ui.view.address.presenter.ChooseCityPresenter;
import com.valmelia.housekeeping.user.ui.widget.LetterIndexView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class ChooseCityActivity extends BaseActivity<ChooseCityActivityBinding, ChooseCityPresenter> implements IChooseCityView {

    /**
     * Key ChooseAddressActivity reads to get the chosen city name.
     */
    public static final String EXTRA_CHOOSED_CITY = "extra_choosed_city";
    /**
     * Same list instance handed to the adapter, so clearing and refilling it followed by
     * notifyDataSetChanged updates the rows.
     */
    private List<City> mCityList;
    private CityAdapter mCityAdapter;
    private ViewStickyHeaderCityBinding stickyHeaderCityBinding;

    @Override
    protected void initView() {
        stickyHeaderCityBinding=binding.stickyHeader;
        // Returns true for every editor action, consuming it; only the search action starts a
        // query.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                selectCity();
            }
            return true;
        });

        binding.cityRv.setLayoutManager(new LinearLayoutManager(this));
        mCityList = new ArrayList<>();
        mCityAdapter = new CityAdapter(this, mCityList);
        mCityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent data = new Intent();
                data.putExtra(EXTRA_CHOOSED_CITY, mCityList.get(position).getName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        binding.cityRv.setAdapter(mCityAdapter);

        binding.cityRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The child under a point 5px below the list top, at the header's horizontal
                // centre, is the top row; its content description becomes the sticky header's
                // letter.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        stickyHeaderCityBinding.letter.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    stickyHeaderCityBinding.letter.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // The row just below the header's bottom edge, whose tag is read as an int.
                View transInfoView = recyclerView.findChildViewUnder(
                        stickyHeaderCityBinding.letter.getMeasuredWidth() / 2, stickyHeaderCityBinding.letter.getMeasuredHeight() + 1);

                if (transInfoView != null && transInfoView.getTag() != null) {
                    int nextSectionPosition = (int) transInfoView.getTag();
                    // Negative while that row overlaps the header: header height 40 and row top 25
                    // give -15, shifting the header up 15px.
                    int dealtY = transInfoView.getTop() - stickyHeaderCityBinding.letter.getMeasuredHeight();
                    // A tag of 2 moves the header up by dealtY while the row's top is above zero
                    // and resets it otherwise; a tag of 3 always resets it.
                    if (nextSectionPosition == 2) {
                        if (transInfoView.getTop() > 0) {
                            stickyHeaderCityBinding.letter.setTranslationY(dealtY);
                        } else {
                            stickyHeaderCityBinding.letter.setTranslationY(0);
                        }
                    } else if (nextSectionPosition == 3) {
                        stickyHeaderCityBinding.letter.setTranslationY(0);
                    }
                }
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        binding.letterNavi.setOnTouchingLetterChangedListener(new LetterIndexView.OnTouchingLetterChangedListener() {
            @Override
            public void onHit(String letter) {
                // The tip bubble shows the touched letter while the list jumps to it.
                binding.letterNviTip.setVisibility(View.VISIBLE);
                binding.letterNviTip.setText(letter);
                scrollToPosition(letter);
            }

            @Override
            public void onCancel() {
                if(binding.letterNviTip!=null) {
                    binding.letterNviTip.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.backIcon.setOnClickListener(this::onClick);

    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected ChooseCityPresenter getPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    protected void loadData() {
        // The first load uses whatever text is in the keyword box.
        selectCity();
    }

    @Override
    public void onGetCitySuccess(List<City> cityList) {
        // A null list is treated as empty, and the sticky header is hidden when there are no
        // cities.
        mCityList.clear();
        if (cityList != null) {
            mCityList.addAll(cityList);
        }
        if (mCityList.size()>0){
            stickyHeaderCityBinding.letter.setVisibility(View.VISIBLE);
        } else {
            stickyHeaderCityBinding.letter.setVisibility(View.GONE);
        }
        mCityAdapter.notifyDataSetChanged();
    }

    private void scrollToPosition(String letter) {
        // Defaults to 0, so a letter that no city matches scrolls to the top; otherwise the first
        // city with that letter is used.
        int position = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            if (TextUtils.equals(letter, mCityList.get(i).getLetter())) {
                position = i;
                break;
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.cityRv.getLayoutManager();
        // An offset of 0 places that row at the very top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void selectCity() {
        // The presenter runs the query and reports back through onGetCitySuccess.
        mPresenter.selectCity(binding.keyword.getText().toString());
    }

}
