package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A serializable team product record. It holds identity fields (id, name, type, serviceId,
 * productId), a price, an image, a start and end date, and two nested lists: captains and service
 * charges. Every field is exposed through a getter only, and nothing in the class assigns them.
 */
public class TeamProductVo implements Serializable {
    private int id;
    private String name;
    private int type;
    private String serviceId;
    private String productId;
    /**
     * Null rather than empty when never filled, so check before iterating.
     */
    private List<GroupBuyCaptain> teamCaptain;
    /**
     * The start and end dates are raw strings. Nothing here parses them or checks that start comes
     * before end.
     */
    private String endDate;
    private String image;
    private float price;
    private String startDate;
    /**
     * Holds SeckillServiceCharge entries and, like teamCaptain, defaults to null.
     */
    private List<SeckillServiceCharge> serviceCharge;

    public List<GroupBuyCaptain> getTeamCaptain() {
        return teamCaptain;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImage() {
        return image;
    }

    public float getPrice() {
        return price;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<SeckillServiceCharge> getServiceCharge() {
        return serviceCharge;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getProductId() {
        return productId;
    }
}
