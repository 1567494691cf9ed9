/*
 * Holds one school name with a join time string, both settable with no checks. The class is
 * Serializable, so it can be written whole.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class StudyEduc implements Serializable {
    private String schoolName;
    private String joinTime;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }
}
