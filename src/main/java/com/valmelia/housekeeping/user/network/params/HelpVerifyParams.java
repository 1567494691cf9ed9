package com.valmelia.housekeeping.user.network.params;

import com.valmelia.housekeeping.user.bean.StudyAudit;
import com.valmelia.housekeeping.user.bean.StudyEduc;
import com.valmelia.housekeeping.user.bean.StudyGuardian;

import java.util.List;

/**
 * 爱心项目实名认证提交参数，字段同 HelpInfoVo
 */
public class HelpVerifyParams {

    private StudyAudit studyAudit;

    private List<StudyGuardian> guardianList;

    private List<StudyEduc> educList;

    public HelpVerifyParams(StudyAudit studyAudit, List<StudyGuardian> guardianList, List<StudyEduc> educList) {
        this.studyAudit = studyAudit;
        this.guardianList = guardianList;
        this.educList = educList;
    }
}
