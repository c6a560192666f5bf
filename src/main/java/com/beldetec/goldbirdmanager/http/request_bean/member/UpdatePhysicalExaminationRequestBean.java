/*
 * Holds the three examination text fields that RetrofitClient.UpdatePhysicalExamination passes to
 * ApiService as its body argument. It is passed apart from the query bean that holds the user id,
 * and it does not go through HttpRequest. It has setters only, so values are written here and read
 * by whatever serializes the body.
 */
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

    public void setPhysicalExaminationTime(String physicalExaminationTime) {
        this.physicalExaminationTime = physicalExaminationTime;
    }

    public void setPhysicalExaminationHospital(String physicalExaminationHospital) {
        this.physicalExaminationHospital = physicalExaminationHospital;
    }

    public void setPhysicalExaminationResult(String physicalExaminationResult) {
        this.physicalExaminationResult = physicalExaminationResult;
    }
}
