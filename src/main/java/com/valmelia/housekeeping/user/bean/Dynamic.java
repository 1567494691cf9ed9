/*
 * Serializable post record with author avatar, name and long uid, content, a picture list, date,
 * projectId, id, type, remark, a comment count and a list of DynamicReplyVo replies.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

public class Dynamic implements Serializable {
    private String avatar;
    private String displayName;
    private String content;
    private List<String> pics;
    private String createDate;
    private long uid;
    private int projectId;
    private int id;
    private int type;
    private List<DynamicReplyVo> replyList;
    private int commentCount;
    private String remark;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this object.
     */
    public List<String> getPics() {
        return pics;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getUid() {
        return uid;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public List<DynamicReplyVo> getReplyList() {
        return replyList;
    }

    /**
     * replyList is the only settable field, so the reply list can be replaced on a loaded record
     * while every other field stays fixed.
     */
    public void setReplyList(List<DynamicReplyVo> replyList) {
        this.replyList = replyList;
    }

    /**
     * commentCount has no setter, so replacing replyList does not change it.
     */
    public int getCommentCount() {
        return commentCount;
    }

    public String getRemark() {
        return remark;
    }
}
