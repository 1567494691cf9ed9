/*
 * Callbacks for a technician profile screen that deliver service records, the technician's detail,
 * and the follow state sent by a successful collect request.
 */
package com.valmelia.housekeeping.user.ui.view.tech.iview;

import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.TechDetail;

import java.util.List;

public interface ITechMainView {

    void onGetServiceDataSuccess(List<MService> serviceList);

    void onGetTechDetailSuccess(TechDetail techDetail);

    void onCollectSuccess(int state);
}
