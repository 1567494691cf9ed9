/*
 * Describes one seckill service: stock counts, progress, prices, a time window, scroll images,
 * description, price lines, a sample comment and per-charge entries. Only isRemind and isStore
 * have setters, so those two flags can be toggled in place while the rest stay as filled from
 * outside. The class is Serializable, and ServicePrice, ServiceComment and SeckillServiceCharge
 * each implement Serializable, so the objects it holds can be written with it.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

public class SeckillService implements Serializable {
    private int id;
    private int isRemind;
    private String image;
    private String serviceName;
    /**
     * totalCount, count and progress are stored separately; nothing here derives progress from the
     * counts, so count 30 of totalCount 100 does not set progress to 30.
     */
    private int totalCount;
    private int count;
    private int progress;
    private float salePrice;
    private float price;
    private String unitTypeName;
    private int isSetmeal;
    private String serviceId;
    private String configId;
    private int personCount;
    private int isStore;
    /**
     * startTime and endTime are plain strings with no format check here.
     */
    private String startTime;
    private String endTime;
    /**
     * scrollImg, serviceCharges2 and serviceCharge all stay null until filled; check before
     * iterating.
     */
    private List<String> scrollImg;
    private String serviceDescription;
    /**
     * Holds ServicePrice lines with name, price and unit, while serviceCharge below holds
     * SeckillServiceCharge entries that also carry a count and an id.
     */
    private List<ServicePrice> serviceCharges2;
    private String imageRemark;
    private ServiceComment serviceComment;
    private List<SeckillServiceCharge> serviceCharge;

    public int getId() {
        return id;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public String getImage() {
        return image;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCount() {
        return count;
    }

    public int getProgress() {
        return progress;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public float getPrice() {
        return price;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public int getIsSetmeal() {
        return isSetmeal;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getConfigId() {
        return configId;
    }

    public int getPersonCount() {
        return personCount;
    }

    public int getIsStore() {
        return isStore;
    }

    public void setIsStore(int isStore) {
        this.isStore = isStore;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getScrollImg() {
        return scrollImg;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public List<ServicePrice> getServiceCharges2() {
        return serviceCharges2;
    }

    public String getImageRemark() {
        return imageRemark;
    }

    public ServiceComment getServiceComment() {
        return serviceComment;
    }

    public List<SeckillServiceCharge> getServiceCharge() {
        return serviceCharge;
    }
}
