/*
 * Pairs an int flag with waitServiceUser, the number of users still waiting; both default to 0 and
 * are read or replaced without checks.
 */
package com.valmelia.housekeeping.user.bean;

/**
 * 描述：    获取排队数返回实体类
 **/
public class QueueSize {
    private int isFlag;
    private int waitServiceUser;

    public int getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }

    public int getWaitServiceUser() {
        return waitServiceUser;
    }

    public void setWaitServiceUser(int waitServiceUser) {
        this.waitServiceUser = waitServiceUser;
    }
}
