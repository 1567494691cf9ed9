/*
 * Callbacks the report screen receives from OrderServiceReportPresenter. On a failed request, the
 * merchant detail and question type callbacks get null, and onImageUploadSuccess gets the uploaded
 * URLs joined by commas.
 */
package com.valmelia.housekeeping.user.ui.view.report.iview;

import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.bean.MerchantDetail;
import com.valmelia.housekeeping.user.bean.SystemDict;

import java.util.List;

public interface IOrderServiceReportView {

    /**
     * 获取图片回调
     */
    void onGetImageSuccess(List<LocalMedia> result);

    /**
     * 获取商家详情回调
     */
    void onGetMerchantDetailSuccess(MerchantDetail merchantDetail);

    /**
     * 获取订单服务举报问题回调
     */
    void onGetQuestionTypeSuccess(SystemDict data);

    /**
     * 图片上传
     */
    void onImageUploadSuccess(String urls);

    /**
     * 服务举报
     */
    void onReportMerchantSuccess();
}
