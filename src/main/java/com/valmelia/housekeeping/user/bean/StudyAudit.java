/*
 * Holds an audit record for a person: experience, status, real name, sex, birthday, card number
 * and pictures, address, family info, update date, remark and audit date. The fields a person
 * fills in have setters, while status, updateDate, remark and auditDate are read-only, so a caller
 * can fill in the form without changing those four. The class is Serializable, so a filled
 * instance can be written whole.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class StudyAudit implements Serializable {
    private String exper;
    /**
     * status has no setter and stays 0 unless filled from outside the shown code.
     */
    private int status;
    private String realName;
    /**
     * sex is an int code; setSex stores any value with no range check.
     */
    private int sex;
    /**
     * birthday and the other dates are plain strings with no format check.
     */
    private String birthday;
    /**
     * cardNum and the two card picture fields accept any string, including null or empty.
     */
    private String cardNum;
    private String cardReversePic;
    private String cardFrontPic;
    private String address;
    private String familyInfo;
    private String updateDate;
    private String remark;
    private String auditDate;

    public String getExper() {
        return exper;
    }

    public void setExper(String exper) {
        this.exper = exper;
    }

    public int getStatus() {
        return status;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardReversePic() {
        return cardReversePic;
    }

    public void setCardReversePic(String cardReversePic) {
        this.cardReversePic = cardReversePic;
    }

    public String getCardFrontPic() {
        return cardFrontPic;
    }

    public void setCardFrontPic(String cardFrontPic) {
        this.cardFrontPic = cardFrontPic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFamilyInfo() {
        return familyInfo;
    }

    public void setFamilyInfo(String familyInfo) {
        this.familyInfo = familyInfo;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getAuditDate() {
        return auditDate;
    }
}
