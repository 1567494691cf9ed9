package com.valmelia.housekeeping.user.event;

/**
 * 爱心项目关注状态改变
 */
public class EventHelpCollectChange {
    private int helpId;

    public EventHelpCollectChange(int helpId) {
        this.helpId = helpId;
    }

    public int getHelpId() {
        return helpId;
    }
}
