// Stand-in for Meiqia (not served, customer service is an outside server): a plain screen showing "在线客服" and the client info it was given.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.util.MQConfig;

import java.util.Map;

public class MQConversationActivity extends Activity {
    public static final String EXTRA_CLIENT_INFO = "client_info";

    /**
     * Builds a static view in code with no message list, input or server connection, whereas
     * Meiqia's activity opens a live chat.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(18);
        layout.addView(title);
        @SuppressWarnings("unchecked")
        Map<String, String> clientInfo = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_CLIENT_INFO);
        if (clientInfo != null) {
            String avatar = clientInfo.get("avatar");
            if (MQConfig.isShowClientAvatar && !TextUtils.isEmpty(avatar)) {
                ImageView avatarView = new ImageView(this);
                layout.addView(avatarView, padding * 4, padding * 4);
                Glide.with(this).load(avatar).into(avatarView);
            }
            for (Map.Entry<String, String> entry : clientInfo.entrySet()) {
                if (entry.getKey().equals("avatar")) continue;
                TextView info = new TextView(this);
                info.setText(entry.getKey() + "：" + (entry.getValue() == null ? "" : entry.getValue()));
                layout.addView(info);
            }
        }
        setContentView(layout);
    }
}
