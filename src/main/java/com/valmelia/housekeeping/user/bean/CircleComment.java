/*
 * Serializable comment record with author avatar and name, date, content, like and reply counts, a
 * long id, a long parentId and a respondentName.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class CircleComment implements Serializable {
    private String avatar;
    private String userName;
    private String createDate;
    private String content;
    private int likeCount;
    private int like;
    private int commentCount;
    private long id;
    private long parentId;
    private String respondentName;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * likeCount, like and commentCount are the only settable fields, so a shown comment can be
     * updated in place after a like or a reply; every other field is read-only.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getId() {
        return id;
    }

    /**
     * parentId is a long like id, so keep both as long when matching one comment to another.
     */
    public long getParentId() {
        return parentId;
    }

    public String getRespondentName() {
        return respondentName;
    }
}
