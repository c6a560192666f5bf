package com.beldetec.goldbirdmanager.http.request_bean.member;

/**
 * 修改体检信息请求参数（json 请求体）
 */
public class UpdatePhysicalExaminationRequestBean {
    /*体检时间*/
    private String physicalExaminationTime;
    /*体检医院*/
    private String physicalExaminationHospital;
    /*体检结果*/
    private String physicalExaminationResult;

    public String getPhysicalExaminationTime() {
        return physicalExaminationTime;
    }

    public void setPhysicalExaminationTime(String physicalExaminationTime) {
        this.physicalExaminationTime = physicalExaminationTime;
    }

    public String getPhysicalExaminationHospital() {
        return physicalExaminationHospital;
    }

    public void setPhysicalExaminationHospital(String physicalExaminationHospital) {
        this.physicalExaminationHospital = physicalExaminationHospital;
    }

    public String getPhysicalExaminationResult() {
        return physicalExaminationResult;
    }

    public void setPhysicalExaminationResult(String physicalExaminationResult) {
        this.physicalExaminationResult = physicalExaminationResult;
    }
}
