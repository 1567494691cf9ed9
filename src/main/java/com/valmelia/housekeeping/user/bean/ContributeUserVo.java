/*
 * Read-only entry with a creation date, an int type code, a float price, an int num, a cover
 * picture, a title, a nested ProjectMonth and two delivery strings.
 */
package com.valmelia.housekeeping.user.bean;

public class ContributeUserVo {
    private String createDate;
    private int type;
    private float price;
    private int num;
    private String coverPic;
    private String title;
    /**
     * A reference that may be null; nothing here creates a default, so check it before reading
     * from it.
     */
    private ProjectMonth projectMonth;
    private String deliveryName;
    private String deliveryNum;

    public String getCreateDate() {
        return createDate;
    }

    public int getType() {
        return type;
    }

    /**
     * price is a float, so multiplying it by num can carry float rounding error.
     */
    public float getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getTitle() {
        return title;
    }

    public ProjectMonth getProjectMonth() {
        return projectMonth;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }
}
