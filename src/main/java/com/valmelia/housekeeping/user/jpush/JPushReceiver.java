package com.valmelia.housekeeping.user.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valmelia.housekeeping.user.event.EventName;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：收到通知或自定义消息时未读数加一，并通知刷新
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action) || JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            UserUtils.getInstance().setUnreadCount(UserUtils.getInstance().getUnreadCount() + 1);
            EventBus.getDefault().post(EventName.EVENT_NAME_JPUSH_COUNT);
        }
    }
}
