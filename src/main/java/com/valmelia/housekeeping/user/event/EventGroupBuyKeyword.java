package com.valmelia.housekeeping.user.event;

/**
 * 团购商品搜索关键字，type为商品列表类型
 */
public class EventGroupBuyKeyword {
    private int type;
    private String keyword;

    public EventGroupBuyKeyword(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public String getKeyword() {
        return keyword;
    }
}
