/*
 * Carries comment counts as independent ints with a getter and setter each; nothing computes or
 * checks them, so allNum is not derived from the other counts and they need not add up to it.
 */
package com.valmelia.housekeeping.user.bean;

public class CommentStatistics {
    /* * 总评论数 */
    private int allNum;
    /* * 差评数 */
    private int bad;
    /* * 投诉数 */
    private int complaint;
    /* * 好评数 */
    private int good;
    /* * 带图片评论数 */
    private int haveImg;
    /* * 中评数 */
    private int just;

    public int getAllNum() {
        return allNum;
    }

    /**
     * Any int is stored, including negatives, and every count reads zero until its setter runs.
     */
    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getBad() {
        return bad;
    }

    public void setBad(int bad) {
        this.bad = bad;
    }

    public int getComplaint() {
        return complaint;
    }

    public void setComplaint(int complaint) {
        this.complaint = complaint;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getHaveImg() {
        return haveImg;
    }

    public void setHaveImg(int haveImg) {
        this.haveImg = haveImg;
    }

    public int getJust() {
        return just;
    }

    public void setJust(int just) {
        this.just = just;
    }
}
