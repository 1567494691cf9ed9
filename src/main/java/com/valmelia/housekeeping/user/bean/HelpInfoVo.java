/*
 * Read-only bundle of a StudyAudit with StudyEduc and StudyGuardian lists, the same three parts
 * HelpDetailVo adds to HelpVo.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class HelpInfoVo {
    private StudyAudit studyAudit;
    private List<StudyEduc> educList;
    private List<StudyGuardian> guardianList;

    public StudyAudit getStudyAudit() {
        return studyAudit;
    }

    public List<StudyEduc> getEducList() {
        return educList;
    }

    public List<StudyGuardian> getGuardianList() {
        return guardianList;
    }
}
