/*
 * Drives the captain application screen. It first asks for an existing captain record. When none
 * comes back or the request fails, it falls back to the user's partner info, so the screen always
 * gets one of the two results. It also parses the province/city/district list from a bundled asset
 * on a worker thread, and it submits the application. Each public method shows the loading dialog,
 * and every way the request can end dismisses it. On fallback, selectCaptainInfo leaves the dialog
 * open for selectPartnerInfo to close.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.CaptainInfo;
import com.valmelia.housekeeping.user.bean.PartnerInfo;
import com.valmelia.housekeeping.user.bean.Province;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.PartnerModel;
import com.valmelia.housekeeping.user.ui.view.groupBuy.CaptainApplyActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.CaptainApplyResultActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptainApplyPresenter {
    private final CaptainApplyActivity mView;
    private final GroupBuyModel groupBuyModel;
    private PartnerModel partnerModel;

    public CaptainApplyPresenter(CaptainApplyActivity mView) {
        this.mView = mView;
        this.groupBuyModel = new GroupBuyModel();
        partnerModel = new PartnerModel();
    }

    /**
     * The dialog opened here stays open across the partner-info fallback and is closed by
     * whichever branch ends the chain.
     */
    public void selectCaptainInfo() {
        mView.showDialog();
        groupBuyModel.selectCaptainInfo(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<CaptainInfo> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<CaptainInfo>>() {
                        }.getType());
                // Code 20107 routes to onTokenInvalid and ends the chain without trying partner
                // info.
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // Only non-null data counts as an existing captain record; any other code with
                    // null data falls through to partner info.
                    if (data.getData() != null) {
                        mView.dismiss();
                        mView.onGetCaptainInfoSuccess(data.getData());
                    } else {
                        selectPartnerInfo();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure also falls back to partner info and leaves the dialog for
                // selectPartnerInfo to close.
                selectPartnerInfo();
            }
        });
    }

    /**
     * Called only from selectCaptainInfo's callbacks, which leave the dialog open; it queries by
     * the current user id as a string.
     */
    private void selectPartnerInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        partnerModel.selectPartnerInfo(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses before parsing, so the dialog closes whatever code comes back.
                mView.dismiss();
                BaseData<PartnerInfo> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<PartnerInfo>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // getData() may be null here, so the view must accept null partner info.
                    mView.onGetPartnerInfoSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A failure is reported as null partner info, with no toast from this presenter.
                mView.onGetPartnerInfoSuccess(null);
            }
        });
    }

    public void selectCity() {
        mView.showDialog();
        // Reads the asset and parses the JSON off the main thread, then returns the result through
        // runOnUiThread, because views may only be touched on the UI thread.
        new Thread(() -> {
            List<Province> list = null;
            try (InputStream is = mView.getResources().getAssets()
                    .open("province_city_district.json")) {
                int len = is.available();
                byte[] buff = new byte[len];
                is.read(buff);
                String json = new String(buff, StandardCharsets.UTF_8);
                list = new Gson().fromJson(json, new TypeToken<List<Province>>() {
                }.getType());
            } catch (Exception e) {
                // Any failure leaves list null, and the view still receives that null, so the
                // dialog is always dismissed.
                e.printStackTrace();
            }
            // Copies the value into an effectively final local, because the lambda cannot capture
            // list, which is reassigned.
            List<Province> finalList = list;
            mView.runOnUiThread(() -> {
                mView.dismiss();
                mView.onGetPcdSuccess(finalList);
            });
        }).start();
    }

    public void captainApply(Map<String, Object> map) {
        mView.showDialog();
        groupBuyModel.captainApply(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                // 10200 opens the result screen with 0 and finishes this activity, so going back
                // skips the form; 20107 goes to onTokenInvalid; any other code shows a toast.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        CaptainApplyResultActivity.goIntent(mView, 0);
                        mView.finish();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Uses the fixed fallback text when StringUtils.isNoChars reports that the
                        // server message is empty.
                        String message = StringUtils.isNoChars(data.getMessage()) ? "提交失败" : data.getMessage();
                        mView.showToast(message);
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network failure shows a string resource instead of any server message.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
