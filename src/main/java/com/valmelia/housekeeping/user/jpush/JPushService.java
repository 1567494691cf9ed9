/*
 * Subclasses the JPush JCommonService without adding any behaviour of its own.
 */
package com.valmelia.housekeeping.user.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
