/*
 * Loads the banners for the help home screen through BannerModel and passes them to HelpFragment.
 * The reply is a raw string parsed here with Gson. On a network error the fragment receives null
 * through the same success method. No loading dialog is shown or dismissed by this method.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.Banner;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.BannerModel;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解忧爱心模块，业务处理
 */
public class HelpPresenter {

    private final HelpFragment mView;
    private final HelpModel helpModel;
    private final BannerModel bannerModel;

    public HelpPresenter(HelpFragment mView) {
        this.mView = mView;
        this.helpModel = new HelpModel();
        this.bannerModel = new BannerModel();
    }


    /**
     * 获取banner列表
     */
    public void selectHelpBanner() {
        Map<String, String> params = new HashMap<>();
        // 爱心banner，type=6
        params.put("type", "6");
        bannerModel.selectBanner(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The TypeToken keeps the List<Banner> element type, so Gson builds Banner
                // objects.
                BaseData<List<Banner>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Banner>>>(){}.getType());
                // The code field is not checked here, so a 20107 reply still reaches
                // onGetHelpBannerSuccess with whatever getData() holds.
                mView.onGetHelpBannerSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error path passes null, so the fragment must treat a null list as no
                // banners.
                mView.onGetHelpBannerSuccess(null);
            }
        });
    }
}
