/*
 * Callbacks for a publish form: chosen image URLs, a single thumbnail URL, and an existing HelpVo
 * to fill in.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.HelpVo;

import java.util.List;

public interface IHelpPublishView {
    void onChooseImageSuccess(List<String> urlList);

    void onChooseThumbImageSuccess(String url);

    void onGetHelpDetailSuccess(HelpVo helpVo);
}
