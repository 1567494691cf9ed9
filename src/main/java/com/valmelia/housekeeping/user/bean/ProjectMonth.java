/*
 * Tracks a project's progress: current and target price, current and target count, status, help
 * count, id and project id. nowNum is an int but num is a float, so comparing them widens nowNum
 * to float, e.g. nowNum 3 against num 5.0 compares 3.0 < 5.0.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class ProjectMonth implements Serializable {
    private float nowPrice;
    private float price;
    private int nowNum;
    private float num;
    private int status;
    private int helpCount;
    private int id;
    private String projectId;

    public float getNowPrice() {
        return nowPrice;
    }

    public float getPrice() {
        return price;
    }

    public int getNowNum() {
        return nowNum;
    }

    public float getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public int getHelpCount() {
        return helpCount;
    }

    public int getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }
}
