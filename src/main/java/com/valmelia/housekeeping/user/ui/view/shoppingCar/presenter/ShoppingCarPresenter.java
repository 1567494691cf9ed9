/*
 * Runs the cart screen's network calls through ShoppingCarModel and turns each JSON reply into
 * calls on the activity. Each method builds a string map of parameters and sends it with a
 * ResponseCallback. On success the body is parsed with Gson into BaseData and dispatched on its
 * code: token-invalid, success, or any other code shown as a toast of the server message. Network
 * errors show a generic toast. Deleting selected items and clearing the whole cart share one
 * callback, so both end in the same view refresh.
 */
package com.valmelia.housekeeping.user.ui.view.shoppingCar.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ShoppingCar;
import com.valmelia.housekeeping.user.bean.ShoppingCarGood;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ShoppingCarModel;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.ShoppingCarActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCarPresenter {


    /**
     * Held as the concrete activity because the count change reads the activity's shoppingCarList
     * field directly.
     */
    private ShoppingCarActivity mView;
    private ShoppingCarModel shoppingCarModel;

    public ShoppingCarPresenter(ShoppingCarActivity mView) {
        this.mView = mView;
        this.shoppingCarModel = new ShoppingCarModel();
    }

    /**
     * 获取购物车数据
     */
    public void selectShoppingCar() {
        Map<String, String> params = new HashMap<>();
        // The cart is requested for the currently logged-in user id.
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        shoppingCarModel.selectShoppingCar(params, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Only loading shows a progress dialog; the other requests run without one.
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Parsed with the list type so the data field becomes a List<ShoppingCar>; the raw
                // BaseData then needs the cast below.
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<ShoppingCar>>>() {
                }.getType());
                // The list goes to the view before the code is checked, so the view is updated
                // even when the reply reports an invalid token.
                mView.onGetShoppingCarSuccess((List<ShoppingCar>) baseData.getData());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A failed load passes null to the same success callback, so the view must accept
                // a null list.
                mView.onGetShoppingCarSuccess(null);
            }
        });
    }

    /**
     * 改变购物车
     *
     * @param type 操作方式
     * @param shoppingCarAdapterPosition 店铺位置
     * @param serverAdapterPosition      商品位置
     */
    public void changeShoppingCarNumber(int type, int shoppingCarAdapterPosition, int serverAdapterPosition) {
        Map<String, String> params = new HashMap<>();
        // Resolves the item id from the activity's current list: the store at
        // shoppingCarAdapterPosition, then the item at serverAdapterPosition among that store's
        // cart entries; both positions must still be valid when this runs.
        params.put("id", String.valueOf(((ShoppingCarGood) mView.shoppingCarList.get(shoppingCarAdapterPosition).getUserCartVos().get(serverAdapterPosition)).getId()));
        // Maps the caller's direction to the request value: 1 sends "1", -1 sends "0", and any
        // other value sends no type parameter at all.
        if (type == 1) {
            params.put("type", "1");
        } else if (type == -1) {
            params.put("type", "0");
        }
        shoppingCarModel.changeShoppingCarNumber(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // Parsed as raw BaseData since only the code and message are read.
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        // The same type and positions are passed back so the view can update that
                        // item locally.
                        mView.onChangeShoppingCarNumberSuccess(type, shoppingCarAdapterPosition, serverAdapterPosition);
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 删除购物车
     *
     * @param ids 购物车id
     */
    public void deleteShoppingCar(String ids) {
        Map<String, String> map = new HashMap<>();
        // ids is sent unchanged; building the id string is the caller's job.
        map.put("cartIds", ids);
        shoppingCarModel.deleteShoppingCar(map, deleteCallback);
    }

    /**
     * Created with the presenter and reused by both the delete and clear requests.
     */
    private ResponseCallback deleteCallback = new ResponseCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            Gson gson = new Gson();
            BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
            }.getType());
            switch (baseData.getCode()) {
                case RequestCode.TOKEN_INVALID:
                    mView.onTokenInvalid();
                    break;
                case RequestCode.SUCCESS:
                    mView.onDeleteShoppingCarSuccess();
                    break;
                default:
                    mView.showToast(baseData.getMessage());
                    break;
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            mView.showToast(R.string.network_error);
        }
    };

    /**
     * 清空购物车
     */
    public void clearShoppingCar() {
        Map<String, String> map = new HashMap<>();
        // The clear request names no items, only the user id.
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        shoppingCarModel.clearShoppingCar(map, deleteCallback);
    }
}
