/*
 * Carries one int classify id, set only by the constructor and read back through its getter.
 */
package com.valmelia.housekeeping.user.event;

/**
 * 选中分类id
 */
public class EventCheckClassify {
    private int classifyId;

    public EventCheckClassify(int classifyId) {
        this.classifyId = classifyId;
    }

    public int getClassifyId() {
        return classifyId;
    }
}
