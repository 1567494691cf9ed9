/*
 * Holds one comment on a service: author avatar and name, date, service name, score, tags, text,
 * image URL, shop, worker name, reply count, like count and like flag. comments, likeCount and
 * isLike have setters, so a like or a reply can be reflected in place while the rest stay
 * read-only. The class is Serializable, which lets it be written as part of a SeckillService.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class ServiceComment implements Serializable {
    private String avatar;
    private String displayName;
    private String createDate;
    private String serviceName;
    /**
     * score is a float, while shopId is int and id is long.
     */
    private float score;
    private String tags;
    private String content;
    private String imageUrl;
    private int shopId;
    private String workUserName;
    private String shopName;
    private int comments;
    /**
     * setLikeCount and setIsLike are independent; neither updates the other, so a caller changing
     * one must set the other as well.
     */
    private int likeCount;
    private int isLike;
    private long id;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public float getScore() {
        return score;
    }

    public String getTags() {
        return tags;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getShopId() {
        return shopId;
    }

    public String getWorkUserName() {
        return workUserName;
    }

    public String getShopName() {
        return shopName;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getId() {
        return id;
    }
}
