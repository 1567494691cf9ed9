/*
 * Records a project name, a creation date string and a float price, all read-only with no setters.
 */
package com.valmelia.housekeeping.user.bean;

public class ProjectMoney {
    private String projectName;
    private String createDate;
    private float price;

    public String getProjectName() {
        return projectName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public float getPrice() {
        return price;
    }
}
