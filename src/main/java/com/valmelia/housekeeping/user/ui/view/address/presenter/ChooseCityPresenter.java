/*
 * Loads the bundled city list from the city.json asset on a background thread and can filter it by
 * a name substring. It then hands a flat list of cities to the activity on the main thread.
 * selectCity starts a new AsyncTask for each call. The task reads the whole asset, parses it with
 * Gson into CityData, and flattens each initial-letter group into City objects that carry their
 * group's letter.
 */
package com.valmelia.housekeeping.user.ui.view.address.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valmelia.housekeeping.user.bean.City;
import com.valmelia.housekeeping.user.bean.CityData;
import com.valmelia.housekeeping.user.bean.CityJson;
import com.valmelia.housekeeping.user.bean.CityLetter;
import com.valmelia.housekeeping.user.ui.view.address.ChooseCityActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChooseCityPresenter {

    private ChooseCityActivity mView;

    public ChooseCityPresenter(ChooseCityActivity view) {
        mView = view;
    }

    /**
     * A null or empty keyword returns every city. Otherwise only names containing the keyword are
     * returned, matched case-sensitively as String.contains does.
     */
    public void selectCity(String keyword) {
        new CityReaderAsyncTask().execute(keyword);
    }

    private class CityReaderAsyncTask extends AsyncTask<Object, Void, List<City>> {

        @Override
        protected List<City> doInBackground(Object... strings) {
            // Only the first argument is used, and it must be a String or null.
            String keyword = (String) strings[0];
            InputStream is = null;
            List<City> cityList = new ArrayList<>();
            try {
                is = mView.getResources().getAssets().open("city.json");
                // Treats available() as the whole asset size and reads it into one buffer.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                String json = new String(buffer, "UTF-8");
                CityData cityData = new Gson().fromJson(json, CityData.class);
                for (int i = 0; i < cityData.getCity().size(); i++) {
                    for (int j = 0; j < cityData.getCity().get(i).getList().size(); j++) {
                        // The keyword is checked inside the inner loop for each name. For example,
                        // keyword "an" with group "X" holding "Xian" and "Xiamen" yields only
                        // Xian, with letter X.
                        if (!TextUtils.isEmpty(keyword)) {
                            if (cityData.getCity().get(i).getList().get(j).getName().contains(keyword)) {
                                City city = new City();
                                city.setLetter(cityData.getCity().get(i).getInitial());
                                city.setName(cityData.getCity().get(i).getList().get(j).getName());
                                cityList.add(city);
                            }
                        } else {
                            City city = new City();
                            city.setLetter(cityData.getCity().get(i).getInitial());
                            city.setName(cityData.getCity().get(i).getList().get(j).getName());
                            cityList.add(city);
                        }
                    }
                }
            } catch (Exception e) {

            } finally {
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
            // If parsing fails after the asset opens, the catch ignores the error and the empty or
            // partly filled list is still returned.
            return cityList;
        }

        @Override
        protected void onPostExecute(List<City> cityData) {
            super.onPostExecute(cityData);
            // onPostExecute runs on the main thread, so the activity can update its views
            // directly.
            mView.onGetCitySuccess(cityData);
        }
    }
}
