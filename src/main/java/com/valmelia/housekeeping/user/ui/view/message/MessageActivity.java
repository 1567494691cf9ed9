package com.valmelia.housekeeping.user.ui.view.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.MessageActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.message.adapter.ConversationAdapter;
import com.valmelia.housekeeping.user.ui.view.message.iview.IMessageView;
import com.valmelia.housekeeping.user.ui.view.message.presenter.MessagePresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MessageActivity extends BaseActivity<MessageActivityBinding, MessagePresenter>
        implements IMessageView {

    private static final int REQUEST_CODE_PERMISSION = 11;// 权限请求码
    private final String[] perms = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ConversationAdapter conversationAdapter;
    private View emptyView;

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.conversationRv.setLayoutManager(new LinearLayoutManager(this));
        conversationAdapter = new ConversationAdapter();
        conversationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!EasyPermissions.hasPermissions(mActivity, perms)) {
                    EasyPermissions.requestPermissions(mActivity, "为了您能正常使用聊天功能，请授权给我们", REQUEST_CODE_PERMISSION, perms);
                    return;
                }
                EMConversation conversation = (EMConversation) conversationAdapter.getItem(position);
                EMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage == null) {
                    return;
                }
                String avatar = null;
                String nickname = null;
                long userId = 0;
                int type = 0;
                try {
                    if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                        avatar = lastMessage.getStringAttribute("chat_attribute_avatar_from");
                        nickname = lastMessage.getStringAttribute("chat_attribute_nickname_from");
                        String toUserId = lastMessage.getStringAttribute("chat_attribute_user_id_from");
                        String toType = lastMessage.getStringAttribute("chat_attribute_type_from");
                        userId = Long.parseLong(TextUtils.isEmpty(toUserId) ? "0" : toUserId);
                        type = Integer.parseInt(TextUtils.isEmpty(toType) ? "0" : toType);
                    } else if (lastMessage.direct() == EMMessage.Direct.SEND) {
                        //将目标用户数据传过去
                        avatar = lastMessage.getStringAttribute("chat_attribute_avatar_to");
                        nickname = lastMessage.getStringAttribute("chat_attribute_nickname_to");
                        String toUserId = lastMessage.getStringAttribute("chat_attribute_user_id_to");
                        String toType = lastMessage.getStringAttribute("chat_attribute_type_to");
                        userId = Long.parseLong(TextUtils.isEmpty(toUserId) ? "0" : toUserId);
                        type = Integer.parseInt(TextUtils.isEmpty(toType) ? "0" : toType);
                    }
                } catch (HyphenateException e) {
                    // 缺少的属性保持默认值
                }
                ChatActivity.goIntent(mActivity, lastMessage.conversationId(), nickname, avatar, userId, type);
            }
        });
        binding.conversationRv.setAdapter(conversationAdapter);
        // 刷新
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 选择会话列表
                selectEMConversation();
            }
        });
        // 客服
        binding.officialService.setOnClickListener(new OnClickListener());
        binding.systemMessage.setOnClickListener(new OnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("消息")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        mPresenter = new MessagePresenter(this);

        setUnreadCountSuccess();
        selectEMConversation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event) {
        switch (event) {
            // 推送未读数变化
            case "event_name_jpush_count":
                setUnreadCountSuccess();
                break;
            // 刷新会话
            case "event_name_refresh_conversation":
                setUnreadCountSuccess();
                selectEMConversation();
                break;
        }
    }

    public void setUnreadCountSuccess() {
        int count = UserUtils.getInstance().getUnreadCount();
        // 消息未读数
        if (count == 0) {
            binding.unreadView.setVisibility(View.INVISIBLE);
        } else if (count > 0 && count <= 99) {
            binding.unreadView.setVisibility(View.VISIBLE);
        } else {
            binding.unreadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetEMConversationSuccess(List<EMConversation> list) {
        conversationAdapter.getData().clear();
        if (list != null) {
            conversationAdapter.addData(list);
        }
        conversationAdapter.notifyDataSetChanged();

        if (emptyView != null) {
            conversationAdapter.removeFooterView(emptyView);
        }
        if (conversationAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(
                    com.valmelia.housekeeping.user.R.layout.empty_view, binding.conversationRv, false
            );
            TextView emptyText = emptyView.findViewById(R.id.empty_text);
            emptyText.setText("暂无会话！");
            conversationAdapter.addFooterView(emptyView);
        }
    }

    private void selectEMConversation() {
        mPresenter.selectEMConversation();
    }

    private class OnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.officialService) {
                // 客服
                IntentUtils.goCustomer(MessageActivity.this);
            } else if (id == R.id.systemMessage) {
                // 系统消息
                startActivity(SystemMessageActivity.class);
            }
        }
    }

}
