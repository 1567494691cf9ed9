// Stand-in for Meiqia (not served): builds the Intent of the stand-in customer-service screen with the client's info.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {
    private final Context context;
    private final HashMap<String, String> clientInfo = new HashMap<>();

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo.putAll(clientInfo);
        return this;
    }

    /**
     * Merges just as setClientInfo does here; in Meiqia it also overwrites the client's stored
     * info.
     */
    public MQIntentBuilder updateClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo.putAll(clientInfo);
        return this;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class)
                .putExtra(MQConversationActivity.EXTRA_CLIENT_INFO, clientInfo);
    }
}
