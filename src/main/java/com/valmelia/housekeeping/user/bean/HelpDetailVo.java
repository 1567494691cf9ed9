/*
 * Extends HelpVo with a collect flag, an int planCount, a StudyAudit and lists of StudyGuardian
 * and StudyEduc entries.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class HelpDetailVo extends HelpVo {
    private boolean collect;
    private int planCount;
    private StudyAudit studyAudit;
    private List<StudyGuardian> guardianList;
    private List<StudyEduc> educList;

    public boolean isCollect() {
        return collect;
    }

    /**
     * collect is the only field added here with a setter, so the flag can be flipped on a loaded
     * record without refetching it.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getPlanCount() {
        return planCount;
    }

    public StudyAudit getStudyAudit() {
        return studyAudit;
    }

    public List<StudyGuardian> getGuardianList() {
        return guardianList;
    }

    public List<StudyEduc> getEducList() {
        return educList;
    }
}
