// Stand-in for Hyphenate IM's EMMessage: the served SDK fails verification on Java 17 and needs its maker's server; a parcel carries only the id, read back from the chat manager.
package com.hyphenate.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable {
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private static final AtomicLong lastId = new AtomicLong();

    private final String msgId;
    private final Type type;
    private final Direct direct;
    private final String from;
    private final String to;
    private final long msgTime;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private Status status = Status.CREATE;
    private boolean unread;
    private boolean listened;
    private EMCallBack callback;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.msgTime = System.currentTimeMillis();
        this.msgId = String.valueOf(lastId.updateAndGet(last -> Math.max(last + 1, msgTime * 1000)));
        this.type = type;
        this.body = body;
        // Every message built here is outgoing, and there is no way to create a RECEIVE message,
        // so conversationId() always returns the recipient.
        this.direct = Direct.SEND;
        this.from = EMClient.getInstance().getCurrentUser();
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String username) {
        // sendOriginalImage is ignored here, and the image is never uploaded.
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(imageUri), username);
    }

    public static EMMessage createVideoSendMessage(Uri videoUri, String thumbPath, int timeLength, String username) {
        Uri thumbUri = thumbPath == null || thumbPath.isEmpty() ? null : Uri.fromFile(new File(thumbPath));
        // timeLength is ignored here, so the video body holds no duration.
        return new EMMessage(Type.VIDEO, new EMVideoMessageBody(videoUri, thumbUri), username);
    }

    public static EMMessage createVoiceSendMessage(Uri voiceUri, int timeLength, String username) {
        return new EMMessage(Type.VOICE, new EMVoiceMessageBody(voiceUri, timeLength), username);
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** 单聊会话 id 是对方的用户名 */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return callback;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (value == null) {
            throw new HyphenateException(1, "attribute " + attribute + " not found");
        }
        return value.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is parcelled, so a message that sendMessage has not yet stored reads back as
        // null from createFromParcel, unlike the SDK, whose parcel restores the full message.
        dest.writeString(msgId);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            return EMClient.getInstance().chatManager().getMessage(source.readString());
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
