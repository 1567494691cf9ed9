// Stand-in for Hyphenate IM's EMChatManager: the served SDK fails verification on Java 17 and needs its maker's server; keeps conversations in memory, per user.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.util.UriUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /**
     * Conversations live only in this map, one per current user, so unlike the SDK's local
     * database, nothing survives a process restart.
     */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    private synchronized Map<String, EMConversation> conversations() {
        String user = String.valueOf(EMClient.getInstance().getCurrentUser());
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations());
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation();
            conversations().put(id, conversation);
        }
        return conversation;
    }

    /** 会话都在内存中 */
    public void loadAllConversations() {
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations().values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** 存入会话，置为成功，回调发送结果并通知监听者 */
    public void sendMessage(EMMessage message) {
        // Unlike the SDK, which sends through its server in the background, everything here runs
        // on the caller's thread: onSuccess fires before sendMessage returns, and no recipient
        // ever receives the message.
        EMCallBack callback = message.getMessageStatusCallback();
        if (!EMClient.getInstance().isConnected()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        getConversation(message.conversationId(), EMConversation.EMConversationType.Chat, true).addMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) callback.onSuccess();
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageChanged(message, message.status());
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.setListened(true);
    }

    /** 附件只在本机：文件在即成功，否则答文件不存在 */
    public void downloadAttachment(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback == null) return;
        EMMessageBody body = message.getBody();
        if (body instanceof EMFileMessageBody
                && UriUtils.isFileExistByUri(EMClient.getInstance().getContext(), ((EMFileMessageBody) body).getLocalUri())) {
            callback.onSuccess();
        } else {
            callback.onError(EMError.FILE_NOT_FOUND, "file not found");
        }
    }
}
