/*
 * Holds one service item's listing data, covering pricing, timing, unit, sales and shop fields, as
 * private fields with a getter and setter each. No method computes or validates anything: prices,
 * codes and dates are stored exactly as passed, so salePrice may exceed price and startDate may
 * follow endDate. Numeric fields default to zero and strings to null until set, so a zero price or
 * status cannot be told apart from a value never filled.
 */
package com.valmelia.housekeeping.user.bean;

public class MService {
    //    1固定时间 0非固定
    private int timeType;
    //    时间
    private float timeNum;
    //    重复的次数
    private int percent;
    //    最近一单时间
    private String recentTime;
    /**
     * Dates are kept as raw strings with no parsing or format check, so comparing createDate,
     * startDate or endDate here would compare text, not time.
     */
    private String createDate;
    private String imageRemark;
    /**
     * The price fields are float, so decimal amounts are approximate: 0.1f stores a value just
     * above one tenth, and summing many prices can drift by cents.
     */
    private float price;
    private float salePrice;
    private float vipPrice;
    private String serviceName;
    /**
     * sort and status are plain ints, with no allowed range checked here.
     */
    private int sort;
    private int status;
    /**
     * id and shopId are long, so they can hold identifiers past the int limit of 2147483647.
     */
    private long id;
    private String image;
    private String chooseImg;
    private long shopId;
    /**
     * isCharge is an int rather than a boolean, so any number can be stored and callers decide how
     * values other than 0 and 1 are read.
     */
    private int isCharge;
    private String serviceTypeName;
    private String startDate;

    //    福利折扣
    private int favorablePercent;
    //    工具项目描述
    private String serviceDescription;
    //    服务类型
    private int serviceType;
    //  0小时制  1 次
    private int unitType;
    /**
     * unitTypeName is stored apart from unitType, and setUnitType does not update it, so the two
     * can disagree if only one is set.
     */
    private String unitTypeName;
    //    项目商品销量
    private int sales;

    //    最低起单
    private int lowNum;

    //    消费类型 0是普通，1是团购，2是秒杀
    private int orderMode;
    //商户名称
    private String shopName;
    /**
     * dispatchType is stored and returned unchanged, with no values checked here.
     */
    private int dispatchType;
    //    服务时间类型 时间段或某个时间点
    private String checkTypes;
    //    出差价
    private float travelPrice;
    //夜间价格
    private float nightPrice;
    private String endDate;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public float getNightPrice() {
        return nightPrice;
    }

    public void setNightPrice(float nightPrice) {
        this.nightPrice = nightPrice;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public float getTravelPrice() {
        return travelPrice;
    }

    public void setTravelPrice(float travelPrice) {
        this.travelPrice = travelPrice;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getLowNum() {
        return lowNum;
    }

    public void setLowNum(int lowNum) {
        this.lowNum = lowNum;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public String getCheckTypes() {
        return checkTypes;
    }

    public void setCheckTypes(String checkTypes) {
        this.checkTypes = checkTypes;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * timeNum is a float, so fractional amounts such as 1.5 can be held; nothing here links it to
     * timeType or unitType.
     */
    public float getTimeNum() {
        return timeNum;
    }

    public void setTimeNum(float timeNum) {
        this.timeNum = timeNum;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public float getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(float vipPrice) {
        this.vipPrice = vipPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getImageRemark() {
        return imageRemark;
    }

    public void setImageRemark(String imageRemark) {
        this.imageRemark = imageRemark;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * favorablePercent is an int, so a fractional rate cannot be stored, and no arithmetic with
     * any price happens in this class.
     */
    public int getFavorablePercent() {
        return favorablePercent;
    }

    public void setFavorablePercent(int favorablePercent) {
        this.favorablePercent = favorablePercent;
    }

    public int getOrderMode() {
        return orderMode;
    }

    /**
     * setOrderMode accepts any int; nothing limits it to the 0, 1 and 2 modes listed at the field.
     */
    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecentTime() {
        return recentTime;
    }

    public void setRecentTime(String recentTime) {
        this.recentTime = recentTime;
    }

    /**
     * Returns the repeat count noted at the field, stored as an int despite the name, with no
     * percentage scaling applied.
     */
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * chooseImg and image are independent strings, so setting one leaves the other as it was.
     */
    public String getChooseImg() {
        return chooseImg;
    }

    public void setChooseImg(String chooseImg) {
        this.chooseImg = chooseImg;
    }
}
