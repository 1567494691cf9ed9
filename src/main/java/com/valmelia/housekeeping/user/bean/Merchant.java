/*
 * Holds one merchant's shop profile, map position, ratings and sales figures, booking limits,
 * balance, sub-account contact, login token and review state as plain fields. Every field has a
 * getter and a setter that read or overwrite it with no checks. No method depends on another, so
 * the setters can be called in any order. Unset numbers read as 0 and unset text reads as null.
 */
package com.valmelia.housekeeping.user.bean;

@SuppressWarnings("all")
public class Merchant {

    /**
     * sales, praise and serviceNum are plain int counters with no bounds: negative values are
     * accepted, and the default is 0.
     */
    private int sales;
    /**
     * favorablePercent, percent and proPercent are ints, so they hold whole numbers only; a rate
     * such as 12.5 cannot be stored and must be rounded by whoever sets it.
     */
    private int favorablePercent;
    private int percent;
    private int praise;
    private int serviceNum;
    /**
     * Defaults to 0, so from this class alone an instance whose id was never set looks the same as
     * one whose id is 0.
     */
    private long id;
    private String weeks;
    /**
     * Stored as a long, so any fraction is dropped before it gets here: a caller holding 1234.9
     * must cast it, and (long) 1234.9 gives 1234.
     */
    private long distance;
    /**
     * endDate, startDate, createDate and refuseDate are kept as raw text. Nothing here parses or
     * orders them, so any format is accepted and date comparisons must be done by callers.
     */
    private String endDate;
    /**
     * latitude and longitude both default to 0.0, which is a real coordinate, so an instance whose
     * position was never set cannot be told from one placed at 0,0.
     */
    private double latitude;
    private double longitude;
    private String shopName;
    private int type;
    private String shopAvatar;
    private int appointmentDay;    //最长接受预约单日期，仅在type 0情况下有效
    private float score;    // 评分
    private int appointmentTime;    //暂停接受预约单时间，仅在type 0情况下有效
    /**
     * Kept as a float, so amounts such as 0.1 are held only approximately, and sums of many
     * balances can differ in the last digits from exact decimal arithmetic.
     */
    private float balance;
    /**
     * An int rather than a boolean, so any value is accepted and callers decide which numbers
     * count as on or off.
     */
    private int isUp;
    private String serviceAvatar;    //子账号表
    private String serviceName;    //子账号表
    private String servicePhone;    //子账号表
    private String createDate;
    private String shopTypes;
    private int proPercent;
    private String shopImage;
    private String refuseDate;
    /**
     * token and tokenExprice are stored as plain strings. No method compares the expiry with the
     * current time, so any validity check happens outside this class.
     */
    private String token;
    private String tokenExprice;
    private int orderMode;

    private String phone;
    private String shopDescription;
    private String inviteCode;
    private String startDate;
    private String refuseReason;
    private int status;

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getFavorablePercent() {
        return favorablePercent;
    }

    public void setFavorablePercent(int favorablePercent) {
        this.favorablePercent = favorablePercent;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public int getAppointmentDay() {
        return appointmentDay;
    }

    /**
     * Stores the value whatever type holds. The type-0 rule in the field comment is not enforced
     * here, so readers must test getType() before relying on this value.
     */
    public void setAppointmentDay(int appointmentDay) {
        this.appointmentDay = appointmentDay;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getAppointmentTime() {
        return appointmentTime;
    }

    /**
     * Like appointmentDay, it is accepted for every type, so a non-zero value set while type is
     * not 0 stays stored and is returned unchanged.
     */
    public void setAppointmentTime(int appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public void setServiceAvatar(String serviceAvatar) {
        this.serviceAvatar = serviceAvatar;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getShopTypes() {
        return shopTypes;
    }

    public void setShopTypes(String shopTypes) {
        this.shopTypes = shopTypes;
    }

    public int getProPercent() {
        return proPercent;
    }

    public void setProPercent(int proPercent) {
        this.proPercent = proPercent;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getRefuseDate() {
        return refuseDate;
    }

    public void setRefuseDate(String refuseDate) {
        this.refuseDate = refuseDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenExprice() {
        return tokenExprice;
    }

    public void setTokenExprice(String tokenExprice) {
        this.tokenExprice = tokenExprice;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
