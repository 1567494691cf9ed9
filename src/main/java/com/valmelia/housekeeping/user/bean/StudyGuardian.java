/*
 * Holds one guardian's name, int type code, phone, card number and card picture, each with a
 * getter and a setter. No setter checks its input, so any type value, an empty phone or a null
 * card number is stored as given. The class is Serializable with no transient fields, so all five
 * are written.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class StudyGuardian implements Serializable {
    private String name;
    private int type;
    private String phone;
    private String cardNum;
    private String cardPic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }
}
