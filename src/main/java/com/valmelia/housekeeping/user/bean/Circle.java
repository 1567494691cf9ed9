/*
 * Serializable list item with author, location, content, resource, date, count and id fields. It
 * implements MultiItemEntity, whose getItemType() lets a BaseMultiItemQuickAdapter pick the layout
 * registered for that type, and Serializable, so an item can be passed in an Intent extra.
 */
package com.valmelia.housekeeping.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class Circle implements Serializable, MultiItemEntity {
    private int status;
    private String avatar;
    private String displayName;
    private int distance;
    private String address;
    private String content;
    private String resUrl;
    private int sourceType;
    private String createDate;
    private int commentCount;
    private int likeCount;
    private String refuseReason;
    private int like;
    /**
     * Backs getItemType(); it has no setter, so its value comes only from whatever writes the
     * private field, and an unset value of 0 selects the layout registered for type 0.
     */
    private int itemType;
    private String shopType;
    private String score;
    private String skillTags;
    /**
     * id and userId are longs, while every count and code here is an int.
     */
    private long id;
    private long userId;

    public int getStatus() {
        return status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * commentCount, likeCount and like are the only settable fields, so a shown item can reflect a
     * new comment or like in place while everything else stays as loaded.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getItemType() {
        return itemType;
    }

    public String getShopType() {
        return shopType;
    }

    public String getScore() {
        return score;
    }

    public String getSkillTags() {
        return skillTags;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }
}
