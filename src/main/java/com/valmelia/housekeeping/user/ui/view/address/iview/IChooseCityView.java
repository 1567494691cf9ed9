/*
 * Callback that delivers the loaded City list to the city chooser.
 */
package com.valmelia.housekeeping.user.ui.view.address.iview;

import com.valmelia.housekeeping.user.bean.City;

import java.util.List;

public interface IChooseCityView {

    void onGetCitySuccess(List<City> cityList);
}
