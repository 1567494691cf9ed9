/*
 * Callbacks for the service comment screen: comment tags, picked images, an uploaded image URL,
 * and a published comment.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface IOrderServiceCommentView {

    void onGetCommentTagSuccess(List<String> list);

    void onGetImageSuccess(List<LocalMedia> resultList);

    void onImageUploadSuccess(String url);

    void onPublishCommentSuccess();

}
