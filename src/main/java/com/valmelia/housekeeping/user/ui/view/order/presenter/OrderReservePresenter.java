/*
 * Runs the order reservation screen by calling the address, file and order models and passing
 * parsed replies back to the activity. Images are picked through PictureSelector. The chosen
 * images are then uploaded one after another into a single comma-joined URL string for the
 * activity, and reverseOrder submits the reservation map. The upload chain keeps its progress in
 * shared fields. Code 20107 always leads to onTokenInvalid, and every request failure closes the
 * loading dialog and shows the network error toast.
 */
package com.valmelia.housekeeping.user.ui.view.order.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.AddressModel;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.OrderModel;
import com.valmelia.housekeeping.user.ui.view.order.OrderReserveActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderReservePresenter {

    /**
     * Typed as the concrete activity rather than IOrderReserveView because the callbacks also use
     * its dialog, toast, finish and onTokenInvalid methods, and it serves as the PictureSelector
     * context.
     */
    private final OrderReserveActivity mView;

    private final AddressModel addressModel;
    private final FileModel fileModel;
    private final OrderModel orderModel;

    public OrderReservePresenter(OrderReserveActivity view) {
        this.mView = view;
        this.addressModel = new AddressModel();
        this.fileModel = new FileModel();
        this.orderModel = new OrderModel();
    }

    /**
     * A 20107 reply calls onTokenInvalid. Any other code passes the parsed data, which may be
     * null, to the view. A failed request also reports null, so the view always hears back.
     */
    public void selectDefaultAddress(){
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        addressModel.selectDefaultAddress(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<UserAddress>>(){}.getType());
                if(data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else{
                    mView.onGetDefaultAddressSuccess((UserAddress) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetDefaultAddressSuccess(null);
            }
        });
    }

    /**
     * Opens an image-only gallery with a camera entry, at most 3 picks and compression.
     * selectionData pre-checks images already chosen, and the whole resulting selection is
     * returned through onGetMediaSuccessCallback; cancelling does nothing.
     */
    public void openAlbum(List<LocalMedia> selectionData){
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)//是否显示拍照图标
                .maxSelectNum(3)
                .isCompress(true)
                .synOrAsy(true)
                .selectionData(selectionData)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {// 结果回调
                        mView.onGetMediaSuccessCallback(result);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Shared state of the upload chain: the batch being sent, the URLs gathered so far (each
     * followed by a comma), and the index of the next file.
     */
    private List<LocalMedia> mediaList;
    private StringBuffer sb;
    private int currentIndex;
    /**
     * The list must be non-empty because item 0 is read directly. A new call resets the shared
     * fields, so only one batch may run at a time. The loading dialog is closed here only on
     * failure.
     */
    public void uploadMedia(List<LocalMedia> mediaList){
        mView.showDialog();
        this.mediaList = mediaList;
        sb = new StringBuffer();
        currentIndex = 0;
        uploadMedia(mediaList.get(0));
    }

    private void uploadMedia(LocalMedia media) {
        // The second test reduces to "not compressed". So a compressed image sends
        // getCompressPath, an uncompressed cropped one sends getCutPath, and any other sends
        // getRealPath.
        String filePath = (media.isCut() && !media.isCompressed()) ? media.getCutPath() :
                (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) ? media.getRealPath() : media.getCompressPath();
        fileModel.uploadFile(filePath, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>(){}.getType());
                // Only code 10200 with a payload advances the chain. Example with three images:
                // currentIndex goes 1, 2, 3, and at 3 the string "a,b,c," loses its last comma
                // before reaching the view. Any other reply stops the chain with a toast.
                if(data.getCode() == RequestCode.SUCCESS && (data.getData() != null)){
                    currentIndex++;
                    sb.append(((FileUpload) data.getData()).getUrl()).append(",");
                    if(currentIndex == mediaList.size()){
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1));
                    }else{
                        uploadMedia(mediaList.get(currentIndex));
                    }
                }else{
                    mView.dismiss();
                    mView.showToast("订单备注图片文件上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * The dialog is closed before the reply is parsed, so every outcome ends it. On 10200 the
     * refresh event string is posted on EventBus and the screen finishes; other codes except 20107
     * show the server message.
     */
    public void reverseOrder(Map<String, Object> map){
        mView.showDialog();
        orderModel.reverseOrder(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        mView.showToast("预约成功");
                        EventBus.getDefault().post("event_refresh_service_order");
                        mView.finish();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

}
