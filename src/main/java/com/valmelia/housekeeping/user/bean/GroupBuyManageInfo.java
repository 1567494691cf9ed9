/*
 * Read-only record with a string id, a name and a nested TeamProductVo product that may be null.
 */
package com.valmelia.housekeeping.user.bean;

public class GroupBuyManageInfo {
    private String id;
    private TeamProductVo product;
    private String name;

    public String getId() {
        return id;
    }

    public TeamProductVo getProduct() {
        return product;
    }

    public String getName() {
        return name;
    }
}
